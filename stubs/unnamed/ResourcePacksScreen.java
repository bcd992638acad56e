// Stand-in for the game's resource packs screen: one toggle per folder under resourcepacks/ in the game's folder (FolderResourcePack); Done reloads the resources with the chosen ones.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourcePacksScreen extends ScreenBase implements OptionPage.OptionCallback {
    private final ScreenBase parent;
    private final List<ResourcePack> available = new ArrayList<ResourcePack>();
    private final List<ResourcePack> chosen = new ArrayList<ResourcePack>();

    public ResourcePacksScreen(ScreenBase parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.available.clear();
        this.chosen.clear();
        // Lists only folders, while the game's screen also takes zip files from this folder, shows
        // the available and chosen packs in two lists and has a button that opens the folder.
        File[] folders = new File(this.minecraft.dataDir, "resourcepacks").listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            for (File folder : folders) {
                this.available.add(new FolderResourcePack(folder));
            }
        }
        List<String> active = new ArrayList<String>();
        for (ResourcePack pack : this.minecraft.getResourceManager().getPacks()) {
            active.add(pack.getPackName());
        }
        for (int i = 0; i < this.available.size(); i++) {
            ResourcePack pack = this.available.get(i);
            boolean on = active.contains(pack.getPackName());
            if (on) {
                this.chosen.add(pack);
            }
            this.buttonList.add(new ToggleButton(this, i, this.width / 2 - 75, 32 + i * 24, pack.getPackName(), on));
        }
        this.buttonList.add(new CallbackButton(200, this.width / 2 - 75, this.height - 26, "gui.done"));
    }

    public void onValueChanged(int id, float value) {
    }

    public void setOption(int id, boolean value) {
        ResourcePack pack = this.available.get(id);
        this.chosen.remove(pack);
        if (value) {
            this.chosen.add(pack);
        }
    }

    @Override
    protected void actionPerformed(TexturedButton button) throws IOException {
        if (button.buttonId == 200) {
            this.minecraft.refreshResources(new ArrayList<ResourcePack>(this.chosen));
            this.minecraft.displayScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(0, 0, this.width, this.height, 0xC0202020);
        this.drawCenteredString(this.fontRenderer, "resourcePack.title", this.width / 2, 12, 16777215);
        if (this.available.isEmpty()) {
            this.drawCenteredString(this.fontRenderer, "resourcePack.folderInfo", this.width / 2, 40, 0xFFA0A0A0);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
