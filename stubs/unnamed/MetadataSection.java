// Stand-in for the game's section of a resource pack's metadata (pack.mcmeta).
package unnamed;

public interface MetadataSection {
}
