// Stand-in for the game's particle kinds and their ids.
package unnamed;

/**
 * Only some of the game's kinds are here, each with an id alone and no name.
 */
public enum EnumParticleTypes {
    EXPLOSION_NORMAL(0),
    EXPLOSION_LARGE(1),
    EXPLOSION_HUGE(2),
    WATER_SPLASH(5),
    CRIT(9),
    CRIT_MAGIC(10),
    SMOKE_NORMAL(11),
    SPELL(15),
    DRIP_WATER(18),
    DRIP_LAVA(19),
    VILLAGER_ANGRY(20),
    VILLAGER_HAPPY(21),
    PORTAL(24),
    FLAME(26),
    REDSTONE(30),
    HEART(34),
    BLOCK_CRACK(37);

    private final int id;

    EnumParticleTypes(int id) {
        this.id = id;
    }

    public int getParticleID() {
        return this.id;
    }
}
