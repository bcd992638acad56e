/*
 * Lists the names of resources in a resource pack whose paths, relative to "assets/minecraft/",
 * start with a prefix and end with a suffix. The default pack cannot be listed, so a
 * caller-supplied list of candidate paths is checked instead. Other packs are read from their
 * folder or zip file. average is a separate integer mean helper.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourceLister
{
    public static String[] listResources(ResourcePack rp, String prefix, String suffix, String[] defaultPaths)
    {
        // Default packs are not walked; only those defaultPaths the pack reports it has are
        // returned.
        if (rp instanceof DefaultResourcePack)
        {
            return filterExisting(rp, defaultPaths);
        }
        else if (!(rp instanceof AbstractResourcePack))
        {
            // Packs that are neither default nor AbstractResourcePack, packs with no file, and
            // files that are neither a folder nor a regular file all give an empty array, never
            // null.
            return new String[0];
        }
        else
        {
            AbstractResourcePack arp = (AbstractResourcePack)rp;
            File tpFile = ResourcePackHelper.getResourcePackFile(arp);

            if (tpFile == null)
            {
                return new String[0];
            }
            else
            {
                return tpFile.isDirectory() ? listFilesRecursive(tpFile, "", prefix, suffix) : (tpFile.isFile() ? listZipResources(tpFile, prefix, suffix) : new String[0]);
            }
        }
    }

    private static String[] filterExisting(ResourcePack rp, String[] paths)
    {
        if (paths == null)
        {
            return new String[0];
        }
        else
        {
            List list = new ArrayList();

            for (int i = 0; i < paths.length; ++i)
            {
                String path = paths[i];
                // Each path becomes a ResourceLocation as written, so the entries must be in the
                // form the pack's hasResource expects.
                ResourceLocation loc = new ResourceLocation(path);

                if (rp.hasResource(loc))
                {
                    list.add(path);
                }
            }

            return (String[])list.toArray(new String[list.size()]);
        }
    }

    private static String[] listFilesRecursive(File tpFile, String basePath, String prefix, String suffix)
    {
        List list = new ArrayList();
        String prefixAssets = "assets/minecraft/";
        File[] files = tpFile.listFiles();

        // listFiles returns null when the folder cannot be read; that yields an empty result
        // instead of an exception.
        if (files == null)
        {
            return new String[0];
        }
        else
        {
            for (int i = 0; i < files.length; ++i)
            {
                File file = files[i];

                if (file.isFile())
                {
                    // basePath holds the path from the pack root with a trailing slash, so a file
                    // at assets/minecraft/textures/a.png with prefix "textures/" and suffix ".png"
                    // is listed as "textures/a.png".
                    String dirPath = basePath + file.getName();

                    if (dirPath.startsWith(prefixAssets))
                    {
                        dirPath = dirPath.substring(prefixAssets.length());

                        if (dirPath.startsWith(prefix) && dirPath.endsWith(suffix))
                        {
                            list.add(dirPath);
                        }
                    }
                }
                else if (file.isDirectory())
                {
                    // Recursion appends each folder name and "/", and its results are added to
                    // this level's list, so nested files come back flat.
                    String dirPath = basePath + file.getName() + "/";
                    String[] names = listFilesRecursive(file, dirPath, prefix, suffix);

                    for (int n = 0; n < names.length; ++n)
                    {
                        String name = names[n];
                        list.add(name);
                    }
                }
            }

            return (String[])list.toArray(new String[list.size()]);
        }
    }

    private static String[] listZipResources(File tpFile, String prefix, String suffix)
    {
        List list = new ArrayList();
        String prefixAssets = "assets/minecraft/";

        try
        {
            ZipFile zipFile = new ZipFile(tpFile);
            Enumeration en = zipFile.entries();

            while (en.hasMoreElements())
            {
                ZipEntry entry = (ZipEntry)en.nextElement();
                String name = entry.getName();

                // Zip entry names use "/" and are relative to the archive root. Folder entries end
                // with "/" and are kept only if the suffix matches that.
                if (name.startsWith(prefixAssets))
                {
                    name = name.substring(prefixAssets.length());

                    if (name.startsWith(prefix) && name.endsWith(suffix))
                    {
                        list.add(name);
                    }
                }
            }

            zipFile.close();
            return (String[])list.toArray(new String[list.size()]);
        }
        catch (IOException exception)
        {
            // Any read failure prints the stack trace and returns an empty array, dropping names
            // already collected.
            exception.printStackTrace();
            return new String[0];
        }
    }

    /**
     * Integer mean that truncates toward zero. For example, {1, 2, 4} sums to 7 and 7/3 gives 2.
     * An empty array returns 0, and a sum past int range wraps before dividing.
     */
    public static int average(int[] vals)
    {
        if (vals.length <= 0)
        {
            return 0;
        }
        else
        {
            int sum = 0;

            for (int i = 0; i < vals.length; ++i)
            {
                int val = vals[i];
                sum += val;
            }

            sum /= vals.length;
            return sum;
        }
    }
}
