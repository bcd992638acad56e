/*
 * Stores WindowState items through its JsonListStore superclass. Its FileStorage writes the whole
 * manager as pretty-printed JSON with Gson, and on load parses the file into a second manager and
 * copies that manager's items in. getWindowState scans the items in order and compares titles.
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
 * The click GUI frames' window states, saved in the client folder as "windows.json". Loading
 * replaces the states held with those in the file.
 */
public class WindowManager extends JsonListStore<WindowState> {

    public WindowManager() {
        setup(new FileStorage() {
            @Override
            public void save(File file) throws IOException {
                PrintWriter writer = new PrintWriter(new FileWriter(file));
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // WindowManager.this is the outer manager, not the anonymous FileStorage, so the
                // manager itself is what gets written.
                writer.println(gson.toJson(WindowManager.this));
                writer.close();
            }

            @Override
            public void load(File file) throws IOException {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                // The file is parsed into a separate manager that serves only to carry its items.
                WindowManager saved = new Gson().fromJson(reader, WindowManager.class);
                reader.close();
                // An empty file holds no states; the ones held are kept.
                if (saved != null) {
                    // The current states are cleared before copying, so a state that is not in the
                    // file is dropped.
                    WindowManager.this.getItems().clear();
                    for (WindowState state : saved.getItems()) {
                        // Null elements, such as a JSON null in the array, are skipped, so
                        // getWindowState never meets a null state.
                        if (state != null) {
                            WindowManager.this.add(state);
                        }
                    }
                }
            }
        }, "windows");
    }

    /**
     * The last state held for the title, or null.
     */
    public WindowState getWindowState(String title) {
        WindowState found = null;
        // The loop has no early exit, so with duplicate titles the later item, as ordered by load,
        // is returned.
        for (WindowState state : getItems()) {
            if (state.getTitle().equals(title)) {
                found = state;
            }
        }
        return found;
    }
}
