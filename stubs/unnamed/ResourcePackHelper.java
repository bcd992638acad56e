// Stand-in for the render add-on's resource pack helper: the file a file pack reads from.
package unnamed;

import java.io.File;

public class ResourcePackHelper {
    public static File getResourcePackFile(AbstractResourcePack pack) {
        return pack.resourcePackFile;
    }
}
