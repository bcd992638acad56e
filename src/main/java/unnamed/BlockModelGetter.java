package unnamed;

import org.newdawn.slick.util.pathfinding.Mover;

/**
 * Finds a path for the mover from sx, sy to tx, ty, or null when there is none.
 */
public abstract interface BlockModelGetter
{
  public abstract PointList findPath(Mover mover, int sx, int sy, int tx, int ty);
}
