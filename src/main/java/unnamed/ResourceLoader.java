/*
 * Named source of input streams, looked up by resource string, that can be reloaded.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceLoader {
   void reload();

   InputStream openStream(String resource);

   String getName();
}
