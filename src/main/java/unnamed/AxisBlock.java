package unnamed;

public abstract class AxisBlock extends Block {

   public static final PropertyEnum AXIS = PropertyEnum.create("axis", EnumFacing.Axis.class);


   protected AxisBlock(Material material) {
      super(material);
   }
}
