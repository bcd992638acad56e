package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Caches opened {@link RegionFile}s and creates chunk input/output streams
 * through them.
 */
public class RegionFileCache {
   
   /**
    * A Map of region files accessible through a corresponding {@link File}.
    * This Map caches opened region files so they don't get opened multiple
    * times when a chunk is saved/loaded.
    * 
    * @see unnamed.RegionFile
    */
   private static final Map<File, RegionFile> regionFiles = Maps.newHashMap();
   
   /**
    * Retrieves the {@link RegionFile} that holds the given chunk, opening it
    * if it is not cached yet. All cached files are closed once 256 are open.
    *
    * @param basePath - The world base path.
    * @param chunkX - The x coordinate of the chunk.
    * @param chunkZ - The z coordinate of the chunk.
    * @return - The RegionFile from the specified world.
    * @see unnamed.RegionFile
    */
   public synchronized static RegionFile getRegionFile(final File basePath, final int chunkX, final int chunkZ) {
      final File regionDir = new File(basePath, "region");
      final File regionFile = new File(regionDir, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
      final RegionFile cachedRegionFile = RegionFileCache.regionFiles.get(regionFile);
      if (cachedRegionFile != null) return cachedRegionFile;
      if (!regionDir.exists()) {
         regionDir.mkdirs();
      }
      if (RegionFileCache.regionFiles.size() >= 256) {
         RegionFileCache.closeAll();
      }
      final RegionFile newRegionFile = new RegionFile(regionFile);
      RegionFileCache.regionFiles.put(regionFile, newRegionFile);
      return newRegionFile;
   }
   
   /**
    * Closes all {@link RegionFile} instances.
    */
   public synchronized static void closeAll() {
      for (final RegionFile regionFile : RegionFileCache.regionFiles.values()) {
         try {
            if (regionFile != null) {
               regionFile.close();
            }
         } catch (final IOException e) {
            e.printStackTrace();
         }
      }
      RegionFileCache.regionFiles.clear();
   }
   
   /**
    * Creates a new {@link DataInputStream} for the chunk.
    * 
    * @param chunkX - The X chunk coordinate.
    * @param chunkZ - The Z chunk coordinate.
    * @return - The chunk input stream.
    */
   public static DataInputStream getChunkInputStream(final File basePath, final int chunkX, final int chunkZ) {
      final RegionFile regionFile = RegionFileCache.getRegionFile(basePath, chunkX, chunkZ);
      return regionFile.getInputStream(chunkX & 31, chunkZ & 31);
   }
   
   /**
    * Creates a new {@link DataOutputStream} for the chunk.
    * 
    * @param chunkX - The X chunk coordinate.
    * @param chunkZ - The Z chunk coordinate.
    * @return - The chunk output stream.
    */
   public static DataOutputStream getChunkOutputStream(final File basePath, final int chunkX, final int chunkZ) {
      final RegionFile regionFile = RegionFileCache.getRegionFile(basePath, chunkX, chunkZ);
      return regionFile.getOutputStream(chunkX & 31, chunkZ & 31);
   }
   
}
