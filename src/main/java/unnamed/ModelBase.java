/*
 * Base for models that hold shared render flags, a list of boxes and named integer points. The
 * render and animation hooks do nothing here, so subclasses override only those they need.
 * randomBox picks a box uniformly from the list, putNamedPoint and getNamedPoint store and look up
 * points by name, and copyBoxState and copyFrom copy selected state between objects.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ModelBase {
	public float scale;
	public boolean child;
	public boolean visible;
	public List boxes;
	private Map namedPoints;
	public int textureWidth;
	public int textureHeight;

	public ModelBase() {
		this.visible = true;
		this.boxes = Lists.newArrayList();
		this.namedPoints = Maps.newHashMap();
		// A fresh model assumes a 64 by 32 texture until a subclass changes these.
		this.textureWidth = 64;
		this.textureHeight = 32;
	}

	public void renderCube(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
	}

	public void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
	}

	public void setLivingAnimations(final EntityLivingBase entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
	}

	public ModelRenderer randomBox(final Random random) {
		// Random.nextInt throws IllegalArgumentException for a bound of zero, so the box list must
		// hold at least one box first.
		return (ModelRenderer) this.boxes.get(random.nextInt(this.boxes.size()));
	}

	protected void putNamedPoint(final String s, final int n, final int n2) {
		this.namedPoints.put(s, new Point(n, n2));
	}

	public Point getNamedPoint(final String s) {
		// Returns null for a name that was never stored.
		return (Point) this.namedPoints.get(s);
	}

	public static void copyBoxState(final ModelRenderer modelRenderer, final ModelRenderer modelRenderer2) {
		modelRenderer2.rotateAngleX = modelRenderer.rotateAngleX;
		modelRenderer2.rotateAngleY = modelRenderer.rotateAngleY;
		modelRenderer2.rotateAngleZ = modelRenderer.rotateAngleZ;
		modelRenderer2.rotationPointX = modelRenderer.rotationPointX;
		modelRenderer2.rotationPointY = modelRenderer.rotationPointY;
		modelRenderer2.scaleValue = modelRenderer.scaleValue;
	}

	/**
	 * Only the three flags are copied; boxes, named points and texture size keep their own values.
	 */
	public void copyFrom(final ModelBase other) {
		this.scale = other.scale;
		this.child = other.child;
		this.visible = other.visible;
	}
}
