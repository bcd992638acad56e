/*
 * Persists per-module settings as JSON under the "modules" store. Saving gathers each registered
 * module's data, and loading applies stored entries back to the modules it finds by name.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 *  FeatureModule configuration manager
 */
public class ModuleConfig extends JsonListStore<FeatureModule>
{

    public ModuleConfig()
    {
        setup(new FileStorage()
        {
            @Override
            public void save(File file) throws IOException
            {
                // The list is emptied before it is refilled, so it holds only the data gathered in
                // this call.
                ModuleConfig.this.getItems().clear();

                PrintWriter writer = new PrintWriter(new FileWriter(file));
                Gson gson = new GsonBuilder().setPrettyPrinting().create();

                for (Module2 module : ClientMain.getModuleManager().getModules().getItems())
                {
                    ModuleConfig.this.add(module.getData());
                }

                String data = gson.toJson(ClientMain.getModuleManager().getConfigManager());
                writer.println(data);
                writer.close();
            }

            @Override
            public void load(File file) throws IOException
            {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                // The parsed store is a separate instance, so this object's own list is left as it
                // was and only the modules are changed.
                ModuleConfig manager = new GsonBuilder().setPrettyPrinting()
                        .create().fromJson(reader, ModuleConfig.class);

                // Gson yields null for an empty file, and in that case nothing is applied.
                if (manager == null)
                {
                    reader.close();
                    return;
                }

                for (int i = 0; i <= manager.getItems().size() - 1; ++i)
                {
                    FeatureModule data = manager.getItems().get(i);

                    if (data != null)
                    {
                        // Entries whose name matches no current module are skipped.
                        Module2 module = ClientMain.getModuleManager().getModules().getModuleByName(data.getName());

                        if (module != null)
                        {
                            // A failure while applying one entry is printed and the loop goes on,
                            // so the other modules still get their settings.
                            try
                            {
                                module.applyData(data);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                reader.close();
            }
        }, "modules");
    }

}
