// Stand-in for the game's bed block: 9/16 high, its facing, occupied and part (foot or head) properties, facing and part kept in its metadata.
package unnamed;

public class BedBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", java.util.Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
    public static final PropertyBool OCCUPIED = PropertyBool.create("occupied");
    public static final PropertyEnum PART = PropertyEnum.create("part", Part.class);

    public BedBlock() {
        // Wood here; the game's bed is cloth.
        super(Material.WOOD);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, OCCUPIED, PART);
    }

    /**
     * Bits 0 and 1 the facing, bit 3 the head.
     */
    @Override
    public int getMetaFromState(IBlockState state) {
        // OCCUPIED is lost here; the game stores an occupied head in bit 2 (4).
        return ((EnumFacing) state.getValue(FACING)).getHorizontalIndex() | (state.getValue(PART) == Part.HEAD ? 8 : 0);
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, EnumFacing.byHorizontalIndex(meta & 3)).withProperty(PART, (meta & 8) != 0 ? Part.HEAD : Part.FOOT);
    }

    public enum Part implements IStringSerializable {
        HEAD, FOOT;

        public String getName() {
            return this.name().toLowerCase();
        }
    }
}
