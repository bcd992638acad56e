package unnamed;

public class CreativeContainer extends Biome
{

    public CreativeContainer(int id)
    {
        super(id);
        this.spawnableMonsterList.clear();
        this.topBlock = Blocks.STONE.getDefaultState();
        this.fillerBlock = Blocks.STONE.getDefaultState();
        this.decorator.treeCount = -999;
        this.decorator.grassCount = 0;
        this.decorator.flowerCount = 0;
        this.decorator.waterLakeCount = 0;
    }

}
