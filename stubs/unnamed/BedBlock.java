// Stand-in for the game's bed block: its facing, occupied and part (foot or head) properties.
package unnamed;

public class BedBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", java.util.Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
    public static final PropertyBool OCCUPIED = PropertyBool.create("occupied");
    public static final PropertyEnum canStand = PropertyEnum.create("part", Part.class);

    public BedBlock() {
        super(Material.WOOD);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, OCCUPIED, canStand);
    }

    public enum Part implements IStringSerializable {
        HEAD, FOOT;

        public String getName() {
            return this.name().toLowerCase();
        }
    }
}
