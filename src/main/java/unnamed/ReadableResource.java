/*
 * Declares a resource that can be read and reports its path.
 */
package unnamed;

import java.io.IOException;

public interface ReadableResource
{
    void read() throws IOException;

    String getPath();
}
