package unnamed;

import java.awt.Color;

public class DistanceModule extends ModuleBase
{
    public NumericSetting<Double> distance = new NumericSetting<>("Distance", 0.7D, 0.1D, 5.0D);

    public DistanceModule()
    {
        super(new FeatureModule("Phase", 0, new Color(40, 255, 10)), ModuleCategory.WORLD);
        addSetting(this.distance);
        addModes(new ModeOption[] {new SkipModule(this)});
        addModes(new ModeOption[] {new PhaseMode(this)});
        addModes(new ModeOption[] {new OldModule(this)});
    }

    public boolean isAnyBlockInRange()
    {
        for (int i = MathHelper.floor(Minecraft.playerBox.minX); i < MathHelper.floor(Minecraft.playerBox.maxX) + 1; i++)
        {
            for (int j = MathHelper.floor(Minecraft.playerBox.minY); j < MathHelper.floor(Minecraft.playerBox.maxY) + 1; j++)
            {
                for (int k = MathHelper.floor(Minecraft.playerBox.minZ); k < MathHelper.floor(Minecraft.playerBox.maxZ) + 1; k++)
                {
                    Block block = Minecraft.getWorld().getBlockState(new BlockPos(i, j, k)).getBlock();

                    if (block != null && !( block instanceof AirBlock))
                    {
                        AxisAlignedBox boundingBox = block.getCollisionBox(GameHolder.getClientWorld(), new BlockPos(i, j, k), GameHolder.getClientWorld().getBlockState(new BlockPos(i, j, k)));

                        if(block instanceof FunnelBlock) boundingBox = new AxisAlignedBox(i, j, k, i+1, j+1, k+1);

                        if (boundingBox != null && Minecraft.playerBox.intersects(boundingBox)) return true;
                    }
                }
            }
        }

        return false;
    }
}
