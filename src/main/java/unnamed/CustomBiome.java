package unnamed;

/**
 * A custom biome with sand as top and filler block
 *
 *
 */
public class CustomBiome extends Biome {

	/**
	 * Clears the spawnable list, makes both surface layers sand, and sets the decorator values to
	 * zero or -999.
	 */
	public CustomBiome(int id) {
		super(id);
		this.spawnableCreatureList.clear();
		this.topBlock = Blocks.SAND.getDefaultState();
		this.fillerBlock = Blocks.SAND.getDefaultState();
		this.decorator.treeCount = -999;
		this.decorator.deadBushCount = 0;
		this.decorator.lavaLakeCount = 0;
		this.decorator.lavaSpringCount = 0;
	}
	
}
