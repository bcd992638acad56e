// Stand-in for the bytecode library's class-loader source: hands on to javassist.LoaderClassPath (which holds the loader weakly).
package unnamed;

import java.io.InputStream;
import java.net.URL;
import javassist.LoaderClassPath;
import javassist.NotFoundException;

public class WeakClassLoaderSource implements ClassSource2 {
    private LoaderClassPath path;

    public WeakClassLoaderSource(ClassLoader loader) {
        path = new LoaderClassPath(loader);
    }

    @Override
    public InputStream openStream(String classname) throws LoadException2 {
        if (path == null)
            return null;
        try {
            return path.openClassfile(classname);
        } catch (NotFoundException e) {
            throw new LoadException2(classname, e);
        }
    }

    @Override
    public URL getResource(String classname) {
        return path == null ? null : path.find(classname);
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        path = null;
    }
}
