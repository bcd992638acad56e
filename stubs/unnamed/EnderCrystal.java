// Stand-in for the game's ender crystal: it stands on the End's pillars and heals the dragon near it; a hit destroys it with an explosion.
package unnamed;

public class EnderCrystal extends Entity {
    public int innerRotation;

    public EnderCrystal(World world) {
        super(world);
        this.width = 2.0F;
        this.height = 2.0F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // The game also keeps fire burning in the crystal's block each tick; not here.
        ++this.innerRotation;
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isDead || this.world.isRemote) {
            return false;
        }
        this.setDead();
        this.world.newExplosion(null, this.posX, this.posY, this.posZ, 6.0F, false, true);
        return true;
    }
}
