// Stand-in for the bytecode library's class-file source (javassist.ClassPath); ClassSource hands these on to its javassist pool.
package unnamed;

import java.io.InputStream;
import java.net.URL;

public interface ClassSource2 {
    InputStream openStream(String classname) throws LoadException2;

    URL getResource(String classname);

    void close();
}
