/*
 * Loops a guardian attack sound that follows the guardian on each update while it lives and has a
 * target, then sets done, which stays set.
 */
package unnamed;

public class GuardianSound
  extends FinishableSound
{
  private final EntityElderGuardian guardian;
  
  public GuardianSound(EntityElderGuardian guardianIn)
  {
    super(new ResourceLocation("minecraft:mob.guardian.attack"));
    this.guardian = guardianIn;
    this.attenuationType = ISound.AttenuationType.NONE;
    this.repeat = true;
    this.repeatDelay = 0;
  }
  
  @Override
  public void update()
  {
    if ((!this.guardian.isDead) && (this.guardian.hasTargetedEntity()))
    {
      this.x = ((float)this.guardian.posX);
      this.y = ((float)this.guardian.posY);
      this.z = ((float)this.guardian.posZ);
      float f = this.guardian.getAttackAnimationScale(0.0F);
      // Volume is the square of the animation scale and pitch rises linearly with it: a scale of
      // 0.5 gives volume 0.25 and pitch 0.95.
      this.volume = (0.0F + 1.0F * f * f);
      this.pitch = (0.7F + 0.5F * f);
    }
    else
    {
      this.done = true;
    }
  }
}
