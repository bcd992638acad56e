package unnamed;

import org.newdawn.slick.util.pathfinding.Mover;

/**
 * Supplies the quads for one block at x, y, z with its data value.
 */
public abstract interface BlockModelGetter
{
  public abstract PointList getBakedQuad(Mover blockAccess, int x, int y, int z, int data);
}
