// Stand-in for the game's reader of resource pack metadata sections.
package unnamed;

/**
 * Empty here, unlike the game's serializer, which registers section types and parses them from
 * JSON.
 */
public class MetadataSerializer {
}
