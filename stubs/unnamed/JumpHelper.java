// Stand-in for the game's mob jump helper: a jump asked for by a goal, made on the mob's next move.
package unnamed;

public class JumpHelper {
    private final EntityLivingBase entity;
    private boolean jumping;

    public JumpHelper(EntityLivingBase entity) {
        this.entity = entity;
    }

    public void setJumping() {
        this.jumping = true;
    }

    public void doJump() {
        this.entity.isJumping = this.jumping;
        this.jumping = false;
    }
}
