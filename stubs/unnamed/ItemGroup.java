// Stand-in for the game's creative inventory tabs.
package unnamed;

/**
 * Unlike the game's tabs, these carry no label.
 */
public class ItemGroup {
    public static final ItemGroup BUILDING_BLOCKS = new ItemGroup();
    public static final ItemGroup MISC = new ItemGroup();
    public static final ItemGroup TOOLS = new ItemGroup();
    public static final ItemGroup DECORATIONS = new ItemGroup();
    public static final ItemGroup MATERIALS = new ItemGroup();
    public static final ItemGroup REDSTONE = new ItemGroup();
    public static final ItemGroup FOOD = new ItemGroup();
}
