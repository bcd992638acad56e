// Stand-in for the game's entity made of parts: a hit on a part goes to it.
package unnamed;

public interface IEntityMultiPart {
    World getWorld();

    boolean attackEntityFromPart(EnderDragonPart part, DamageSource source, float damage);
}
