/*
 * Adds a done flag, false at first, that subclasses set and isRepairable reports.
 */
package unnamed;

public abstract class FinishableSound
  extends AbstractSound
  implements Repairable
{
  protected boolean done = false;
  
  protected FinishableSound(ResourceLocation soundResource)
  {
    super(soundResource);
  }
  
  @Override
  public boolean isRepairable()
  {
    return this.done;
  }
}
