package unnamed;

import java.awt.Color;

public class DistanceModule extends Module2
{
    public NumericSetting<Double> distance = new NumericSetting<>("Distance", 0.7D, 0.1D, 5.0D);

    public DistanceModule()
    {
        super(new FeatureModule("Phase", 0, new Color(40, 255, 10)), ModuleCategory.WORLD);
        addSetting(this.distance);
        addOptions(new ModeOption[] {new SkipModule(this)});
        addOptions(new ModeOption[] {new PhaseMode(this)});
        addOptions(new ModeOption[] {new OldModule(this)});
    }

    public boolean isAnyBlockInRange()
    {
        for (int i = MathHelper.floor(player.boundingBox.minX); i < MathHelper.floor(player.boundingBox.maxX) + 1; i++)
        {
            for (int j = MathHelper.floor(player.boundingBox.minY); j < MathHelper.floor(player.boundingBox.maxY) + 1; j++)
            {
                for (int k = MathHelper.floor(player.boundingBox.minZ); k < MathHelper.floor(player.boundingBox.maxZ) + 1; k++)
                {
                    Block block = GameHolder.getWorld().getBlockState(new BlockPos(i, j, k)).getBlock();

                    if (block != null && !( block instanceof BlockAir))
                    {
                        AxisAlignedBox boundingBox = block.getCollisionBox(GameHolder.getWorld(), new BlockPos(i, j, k), GameHolder.getWorld().getBlockState(new BlockPos(i, j, k)));

                        if(block instanceof FunnelBlock) boundingBox = new AxisAlignedBox(i, j, k, i+1, j+1, k+1);

                        if (boundingBox != null && player.boundingBox.intersects(boundingBox)) return true;
                    }
                }
            }
        }

        return false;
    }
}
