package unnamed;

import org.newdawn.slick.util.pathfinding.Mover;

/**
 * Supplies brightness for the block at x, y, z with its data value under the given rule.
 */
public abstract interface BlockBrightnessGetter
{
  public abstract float getBrightness(WorldRule rule, Mover blockAccess, int x, int y, int z, int data);
}
