// Stand-in for the game's particle kinds.
package unnamed;

public enum EnumParticleTypes {
    CRIT,
    CRIT_MAGIC,
    SMOKE_NORMAL,
    REDSTONE
}
