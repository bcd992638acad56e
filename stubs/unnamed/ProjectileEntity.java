// Stand-in for the game's block dust particle base: a particle of a block state, in the block's map colour, falling with gravity.
package unnamed;

public class ProjectileEntity extends Particle {
    protected final IBlockState sourceState;

    protected ProjectileEntity(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, IBlockState state) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sourceState = state;
        this.particleGravity = 1.0F;
        this.particleScale /= 2.0F;
        MapColor colour = state.getBlock().getMapColor(state);
        int rgb = colour != null ? colour.colorValue : 0x808080;
        this.setRGBColor((rgb >> 16 & 255) / 255.0F * 0.6F, (rgb >> 8 & 255) / 255.0F * 0.6F, (rgb & 255) / 255.0F * 0.6F);
    }

    public ProjectileEntity init() {
        return this;
    }
}
