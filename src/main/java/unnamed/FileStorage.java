package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Reads and writes a store's file.
 */
public interface FileStorage {
    void load(File file) throws IOException;

    void save(File file) throws IOException;
}
