package unnamed;

/**
 * Supplies the quads for one block at x, y, z with its data value.
 */
public abstract interface BlockModelGetter
{
  public abstract PointList getBakedQuad(IBlockAccess blockAccess, int x, int y, int z, int data);
}
