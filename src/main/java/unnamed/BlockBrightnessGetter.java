package unnamed;

import org.newdawn.slick.util.pathfinding.Mover;

/**
 * Estimates the cost for the mover from x, y to the target tx, ty on the given map.
 */
public abstract interface BlockBrightnessGetter
{
  public abstract float getCost(WorldRule rule, Mover mover, int x, int y, int tx, int ty);
}
