// Stand-in for the game's marker of a mob that shoots: its ranged attack at a target.
package unnamed;

public interface RangedAttackMob {
    void attackEntityWithRangedAttack(EntityLivingBase target, float strength);
}
