/*
 * Sets up a biome whose only spawn entry is MobEntity (with the arguments 10, 4, 4). Dirt is used
 * for both top and filler blocks, a CustomDecorator is installed, and the sky color is 0 at every
 * temperature.
 */
package unnamed;

public class EntityPreviewRenderer extends Biome
{
    public EntityPreviewRenderer(int biomeID)
    {
        super(biomeID);
        // All four spawn lists are emptied first, so whatever the Biome constructor put there is
        // dropped and only the entry added below remains.
        this.spawnableMonsterList.clear();
        this.spawnableCreatureList.clear();
        this.spawnableWaterCreatureList.clear();
        this.spawnableAmbientList.clear();
        this.spawnableMonsterList.add(new Biome.SpawnListEntry(MobEntity.class, 10, 4, 4));
        this.topBlock = Blocks.DIRT.getDefaultState();
        this.fillerBlock = Blocks.DIRT.getDefaultState();
        this.decorator = new CustomDecorator();
    }

    @Override
    public int getSkyColorByTemp(float temperature)
    {
        return 0;
    }
}
