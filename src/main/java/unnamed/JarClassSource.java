package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class JarClassSource implements ClassSource2
{
    JarFile jarFile;
    String jarUrl;

    JarClassSource(String pathname) throws LoadException2
    {
        try
        {
            jarFile = new JarFile(pathname);
            jarUrl = (new File(pathname)).getCanonicalFile().toURI().toURL().toString();
        }
        catch (IOException e)
        {
            throw new LoadException2(pathname);
        }
    }

    @Override
    public InputStream openStream(String classname) throws LoadException2
    {
        try
        {
            String jarname = classname.replace('.', '/') + ".class";
            JarEntry je = jarFile.getJarEntry(jarname);

            if (je != null)
            {
                return jarFile.getInputStream(je);
            }
        }
        catch (IOException e)
        {
            throw new LoadException2("broken jar file?: " + jarFile.getName());
        }

        return null;
    }

    @Override
    public URL getResource(String classname)
    {
        String jarname = classname.replace('.', '/') + ".class";
        JarEntry je = jarFile.getJarEntry(jarname);

        if (je != null)
        {
            try
            {
                return new URL("jar:" + jarUrl + "!/" + jarname);
            }
            catch (MalformedURLException e) {} // Ignore
        }

        return null;
    }

    @Override
    public void close()
    {
        try
        {
            jarFile.close();
            jarFile = null;
        }
        catch (IOException e) {} // Ignore
    }

    @Override
    public String toString()
    {
        return jarFile == null ? "<null>" : jarFile.toString();
    }
}
