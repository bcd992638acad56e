package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.net.URL;

/**
 * ClassSource2 implementation for a directory of JAR or ZIP files.
 *
 */
final class JarDirectoryClassSource
        implements ClassSource2 {
    
    /** Jar(or other) files to decode resources from. */
    JarClassSource [] jarFiles;
    
    /**
     * Open Jar files in directory.
     *
     * @param dirName Directory with Jar file sources.
     */
    JarDirectoryClassSource(String dirName)
            throws LoadException2 {
        File dir = new File(dirName);
        File [] entries = dir.listFiles(new FilenameFilter () {
            @Override
            @SuppressWarnings("empty-statement")
            public boolean accept(File dir, String name) {
                name = name.toLowerCase();
                // The empty statements let .jar and .zip names fall through to return true. The
                // name is lowercased first, so ".JAR" matches too.
                if (name.endsWith(".jar"));
                else if (name.endsWith(".zip")); else
                return false;
                return true;
            }
        });
        // listFiles returns null when the path is not a readable directory. jarFiles then stays
        // null, and every lookup returns null.
        if (entries != null) {
            jarFiles = new JarClassSource[entries.length];
            // listFiles gives no order guarantee, so which archive comes first, and therefore wins
            // on duplicates, can vary.
            for (int i = 0; i < entries.length; i++)
                jarFiles[i] = new JarClassSource(entries[i].getPath());
        }
    }
    
    /**
     * Get InputStream for named class.
     *
     * @param classname Class name.
     * @return Stream from the first Jar file holding the class, or null if none does.
     */
    @Override
    public InputStream openStream(String classname)
            throws LoadException2 {
        InputStream s;
        if (jarFiles != null) {
            for (int i = 0; i < jarFiles.length; i++) {
                // The first archive holding the name wins, and later copies are never reached.
                s = jarFiles[i].openStream(classname);
                if(s != null)
                    return s;
            }
        }
        return null;
    }
    
    /**
     * Find resource by name.
     *
     * @return Resource as URL or null if not found.
     */
    @Override
    public URL getResource(String classname) {
        URL u;
        if(jarFiles != null) {
            for(int i = 0; i < jarFiles.length; i++) {
                u = jarFiles[i].getResource(classname);
                if(u != null)
                    return u;
            }
        }
        return null;
    }
    
    /**
     * Close the Jar files.
     */
    @Override
    public void close() {
        if(jarFiles != null) {
            for(int i = 0; i < jarFiles.length; i++) {
                jarFiles[i].close();
            }
        }
    }
    
}
