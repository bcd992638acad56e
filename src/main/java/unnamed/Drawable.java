/*
 * Contract for drawing against a living entity, plus a visibility check.
 */
package unnamed;

public interface Drawable {

   void draw(EntityLivingBase entity, float f1, float f2, float f3, float f4, float f5, float f6, float f7);

   boolean isVisible();
}
