/*
 * Describes damage caused by a given entity. The entity is kept as the damage source, and a thorns
 * flag can be set through a chainable call. The death message is built from a translation key
 * derived from the damage type.
 */
package unnamed;

public class EntityDamageSource
  extends DamageSource
{
  protected Entity attacker;
  private boolean thornsEnabled = false;
  
  public EntityDamageSource(String type, Entity attacker)
  {
    super(type);
    this.attacker = attacker;
  }
  
  /**
   * Returns this so the call can be chained straight onto the constructor.
   */
  public EntityDamageSource setThorns()
  {
    thornsEnabled = true;
    return this;
  }
  
  public boolean isThornsEnabled()
  {
    return thornsEnabled;
  }
  
  @Override
  public Entity getSourceOfDamage()
  {
    return attacker;
  }
  
  @Override
  public ITextComponent getDeathMessage(EntityLivingBase victim)
  {
    // A held item is looked up only when the attacker is a living entity. Otherwise it stays null
    // and the plain death message is used.
    ItemStack heldItem = (attacker instanceof EntityLivingBase) ? ((EntityLivingBase)attacker).getHeldItem() : null;
    String deathKey = "death.attack." + damageType;
    String itemKey = deathKey + ".item";
    // a named held item is mentioned when the item variant can be translated
    return (heldItem != null) && (heldItem.hasDisplayName()) && (Translations.canTranslate(itemKey)) ? new TextComponentTranslation(itemKey, new Object[] { victim.getDisplayName(), attacker.getDisplayName(), heldItem.getChatComponent() }) : new TextComponentTranslation(deathKey, new Object[] { victim.getDisplayName(), attacker.getDisplayName() });
  }
  
  @Override
  public boolean isExplosion()
  {
    return super.isExplosion();
  }
}
