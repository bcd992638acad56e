// Stand-in for the game's particle kinds.
package unnamed;

public enum EnumParticleTypes {
    CRIT,
    CRIT_MAGIC,
    HEART,
    VILLAGER_HAPPY,
    VILLAGER_ANGRY,
    EXPLOSION_LARGE,
    EXPLOSION_HUGE,
    EXPLOSION_NORMAL,
    SMOKE_NORMAL,
    SPELL
}
