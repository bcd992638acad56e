// Stand-in for the game's particle kinds.
package unnamed;

public enum EnumParticleTypes {
    CRIT,
    CRIT_MAGIC,
    SMOKE_NORMAL,
    VILLAGER_HAPPY,
    PORTAL,
    REDSTONE,
    HEART,
    VILLAGER_ANGRY,
    EXPLOSION_LARGE,
    EXPLOSION_HUGE,
    EXPLOSION_NORMAL,
    SPELL
}
