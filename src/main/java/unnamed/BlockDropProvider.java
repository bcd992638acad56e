package unnamed;

public interface BlockDropProvider {

    boolean canHarvest(DropSource source, World2 world2);

    ItemStack getItemForState(DropSource source);

    int getHarvestLevel();

    ItemStack getDefaultStack();

    ItemStack[] getDrops(DropSource source);

}
