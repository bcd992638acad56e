// Stand-in for the game's particle kinds and their ids.
package unnamed;

public enum EnumParticleTypes {
    CRIT(9),
    CRIT_MAGIC(10),
    WATER_SPLASH(5),
    DRIP_WATER(18),
    DRIP_LAVA(19),
    FLAME(26),
    BLOCK_CRACK(37);

    private final int id;

    EnumParticleTypes(int id) {
        this.id = id;
    }

    public int getParticleID() {
        return this.id;
    }
}
