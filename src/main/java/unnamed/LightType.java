/*
 * Pairs each light type with a fixed value: SKY 15, BLOCK 0.
 */
package unnamed;

public enum LightType
{
  SKY(15),  BLOCK(0);
  
  public final int lightValue;
  
  private LightType(int lightValueIn)
  {
    this.lightValue = lightValueIn;
  }
}
