/*
 * Keeps a copy of OpenGL fixed-function state in static fields. State changes go through setters
 * that compare each request with that copy and call GL only when a value differs. Toggled
 * capabilities share the CapState helper. Grouped settings live in small holder classes whose
 * constructors seed the values GL is assumed to start with. Texture bindings are cached per unit
 * in an array indexed by the active-unit offset, so setActiveTexture must run before bind calls
 * meant for another unit. The copy stays right only while every change goes through these methods;
 * changes made directly in GL, including by popAttributes, are not seen.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL;
import static org.lwjgl.opengl.GL13.GL_ACTIVE_TEXTURE;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GlStateCache {

	private static GlStateCache.CapState lightingState = new CapState(GL_LIGHTING);
	/**
	 * Indexed 0 to 7 by enableLight and disableLight; the static block fills each slot with the
	 * capability for GL_LIGHT0 plus its index.
	 */
	private static GlStateCache.CapState[] lightStates = new CapState[8];
	private static GlStateCache.CapState normalizeState = new CapState(GL_NORMALIZE);
	private static GlStateCache.CapState rescaleNormalState = new CapState(GL_RESCALE_NORMAL);
	/**
	 * Starts at GL_SMOOTH, so a first shadeModel(GL_SMOOTH) is skipped without reaching GL.
	 */
	private static int shadeModel = GL_SMOOTH;
	private static GlStateCache.AlphaState alphaState = new AlphaState();
	private static GlStateCache.BlendState blendState = new BlendState();
	private static GlStateCache.ColorMaskState colorMaskState = new ColorMaskState();
	private static GlStateCache.ColorMaterialState colorMaterialState = new ColorMaterialState();
	/**
	 * Vertex color as last sent through color(); it starts at opaque white, so color(1, 1, 1, 1)
	 * before any other color call issues nothing.
	 */
	private static GlStateCache.Color4 currentColor = new GlStateCache.Color4();
	private static GlStateCache.CullState cullState = new CullState();
	private static GlStateCache.DepthState depthState = new DepthState();
	private static GlStateCache.FogState fogState = new FogState();
	private static GlStateCache.LogicOpState logicOpState = new LogicOpState();
	private static GlStateCache.PolygonOffsetState polygonOffsetState = new PolygonOffsetState();
	private static GlStateCache.ClearState clearState = new ClearState();
	private static GlStateCache.StencilState stencilState = new StencilState();
	private static GlStateCache.ViewportState viewportState = new ViewportState();
	/**
	 * Public switch read by clear(); while it is false, every clear request is dropped.
	 */
	public static boolean clearEnabled = true;

	/**
	 * One slot per texture unit, indexed by activeTextureUnit. With 32 slots, an offset outside 0
	 * to 31 throws ArrayIndexOutOfBoundsException on the next texture call.
	 */
	private static GlStateCache.TextureUnitState[] textureUnits = new TextureUnitState[32];
	/**
	 * An offset from GlHelper.defaultTexUnit, not a GL enum value; 0 means the default unit
	 * itself.
	 */
	private static int activeTextureUnit = 0;
	private static GlStateCache.TexGenGroup texGenState = new TexGenGroup();

	static {
		// Filled here rather than inline because each light needs its own capability value,
		// GL_LIGHT0 + i.
		for(int i = 0; i < 8; ++i) {
			lightStates[i] = new CapState(GL_LIGHT0 + i);
		}

		for(int i = 0; i < textureUnits.length; ++i) {
			textureUnits[i] = new TextureUnitState();
		}
	}

	/**
	 * Saves the enable and lighting attribute groups on GL's attribute stack; the cached copies
	 * are not saved with them.
	 */
	public static void pushAttributes() {
		glPushAttrib(GL_ENABLE_BIT | GL_LIGHTING_BIT);
	}

	/**
	 * Restores GL state from the stack, but the cached values are not rolled back with it, so they
	 * can differ from GL until a setter next changes them.
	 */
	public static void popAttributes() {
		glPopAttrib();
	}

	public static void disableAlphaTest() {
		alphaState.capability.disable();
	}

	public static void enableAlphaTest() {
		alphaState.capability.enable();
	}

	/**
	 * Func and reference are checked together. The cached reference starts at -1, so the first
	 * call with any reference of 0 or more reaches GL even when func is GL_ALWAYS.
	 */
	public static void alphaFunc(int func, float ref) {
		if(func != alphaState.func || ref != alphaState.alphaRef) {
			alphaState.func = func;
			alphaState.alphaRef = ref;
			glAlphaFunc(func, ref);
		}

	}

	public static void enableLighting() {
		lightingState.enable();
	}

	public static void disableLighting() {
		lightingState.disable();
	}

	/**
	 * Takes an index from 0 to 7, not a GL_LIGHTn enum; enableLight(1) toggles GL_LIGHT0 + 1.
	 */
	public static void enableLight(int light) {
		lightStates[light].enable();
	}

	public static void disableLight(int light) {
		lightStates[light].disable();
	}

	public static void enableColorMaterial() {
		colorMaterialState.capability.enable();
	}

	public static void disableColorMaterial() {
		colorMaterialState.capability.disable();
	}

	/**
	 * Skips the GL call only when both face and mode match the cache, which starts at
	 * front-and-back with ambient-and-diffuse.
	 */
	public static void colorMaterial(int face, int mode) {
		if(face != colorMaterialState.face || mode != colorMaterialState.mode) {
			colorMaterialState.face = face;
			colorMaterialState.mode = mode;
			glColorMaterial(face, mode);
		}

	}

	public static void disableDepth() {
		depthState.capability.disable();
	}

	public static void enableDepth() {
		depthState.capability.enable();
	}

	public static void depthFunc(int func) {
		if(func != depthState.func) {
			depthState.func = func;
			glDepthFunc(func);
		}

	}

	public static void depthMask(boolean flag) {
		if(flag != depthState.depthMask) {
			depthState.depthMask = flag;
			glDepthMask(flag);
		}

	}

	public static void disableBlend() {
		blendState.capability.disable();
	}

	public static void enableBlend() {
		blendState.capability.enable();
	}

	/**
	 * Compares and stores only the RGB factors; the cached alpha factors keep their old values.
	 */
	public static void blendFunc(int srcFactor, int dstFactor) {
		if(srcFactor != blendState.srcRgb || dstFactor != blendState.dstRgb) {
			blendState.srcRgb = srcFactor;
			blendState.dstRgb = dstFactor;
			glBlendFunc(srcFactor, dstFactor);
		}

	}

	/**
	 * Skipped only when all four factors match the cache; the GL call itself goes through
	 * GlHelper.
	 */
	public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
		if(srcRgb != blendState.srcRgb || dstRgb != blendState.dstRgb || srcAlpha != blendState.srcAlpha || dstAlpha != blendState.dstAlpha) {
			blendState.srcRgb = srcRgb;
			blendState.dstRgb = dstRgb;
			blendState.srcAlpha = srcAlpha;
			blendState.dstAlpha = dstAlpha;
			GlHelper.blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
		}

	}

	public static void enableFog() {
		fogState.capability.enable();
	}

	public static void disableFog() {
		fogState.capability.disable();
	}

	/**
	 * Each fog parameter is cached on its own, so changing only the density issues a single glFogf
	 * and leaves the other parameters untouched.
	 */
	public static void fogMode(int mode) {
		if(mode != fogState.mode) {
			fogState.mode = mode;
			glFogi(GL_FOG_MODE, mode);
		}

	}

	/**
	 * Floats are compared with !=, so a NaN argument never equals the cache and always reaches GL.
	 */
	public static void fogDensity(float density) {
		if(density != fogState.density) {
			fogState.density = density;
			glFogf(GL_FOG_DENSITY, density);
		}

	}

	public static void fogStart(float start) {
		if(start != fogState.start) {
			fogState.start = start;
			glFogf(GL_FOG_START, start);
		}

	}

	public static void fogEnd(float end) {
		if(end != fogState.end) {
			fogState.end = end;
			glFogf(GL_FOG_END, end);
		}

	}

	public static void enableCullFace() {
		cullState.capability.enable();
	}

	public static void disableCullFace() {
		cullState.capability.disable();
	}

	public static void cullFace(int mode) {
		if(mode != cullState.mode) {
			cullState.mode = mode;
			glCullFace(mode);
		}

	}

	public static void enablePolygonOffset() {
		polygonOffsetState.fillCapability.enable();
	}

	public static void disablePolygonOffsetFill() {
		polygonOffsetState.fillCapability.disable();
	}

	/**
	 * If either value differs, both are sent to GL; the cache starts at factor 0 and units 0.
	 */
	public static void polygonOffset(float factor, float units) {
		if(factor != polygonOffsetState.factor || units != polygonOffsetState.units) {
			polygonOffsetState.factor = factor;
			polygonOffsetState.units = units;
			glPolygonOffset(factor, units);
		}

	}

	public static void enableColorLogicOp() {
		logicOpState.capability.enable();
	}

	public static void disableColorLogicOp() {
		logicOpState.capability.disable();
	}

	public static void logicOp(int opcode) {
		if(opcode != logicOpState.opcode) {
			logicOpState.opcode = opcode;
			glLogicOp(opcode);
		}

	}

	/**
	 * Binds to the 2D target of whichever unit setActiveTexture last selected. The cache is per
	 * unit, so binding the same name on unit 0 and then on unit 1 issues two GL calls.
	 */
	public static void bindTexture(int texture) {
		if(texture != textureUnits[activeTextureUnit].boundTexture) {
			textureUnits[activeTextureUnit].boundTexture = texture;
			glBindTexture(GL_TEXTURE_2D, texture);
		}

	}

	public static void enableTexture2D() {
		textureUnits[activeTextureUnit].capability.enable();
	}

	public static void disableTexture2D() {
		textureUnits[activeTextureUnit].capability.disable();
	}

	public static void enableTexGen(GlStateCache.TexCoordAxis axis) {
		getTexGenState(axis).capability.enable();
	}

	public static void disableTexGen(GlStateCache.TexCoordAxis axis) {
		getTexGenState(axis).capability.disable();
	}

	/**
	 * The cached mode starts at -1, so the first call for each axis always reaches glTexGeni.
	 */
	public static void texGenMode(GlStateCache.TexCoordAxis axis, int mode) {
		GlStateCache.TexGenState texgenstate = getTexGenState(axis);
		if(mode != texgenstate.mode) {
			texgenstate.mode = mode;
			glTexGeni(texgenstate.coord, GL_TEXTURE_GEN_MODE, mode);
		}

	}

	/**
	 * Not cached: the parameters go straight to GL on every call.
	 */
	public static void texGenParams(GlStateCache.TexCoordAxis axis, int pname, FloatBuffer params) {
		glTexGen(getTexGenState(axis).coord, pname, params);
	}

	/**
	 * Maps the axis to its TexGenState; a null axis throws NullPointerException at the switch.
	 */
	private static GlStateCache.TexGenState getTexGenState(GlStateCache.TexCoordAxis axis) {
		switch(axis) {
		case S:
			return texGenState.s;
		case T:
			return texGenState.t;
		case R:
			return texGenState.r;
		case Q:
			return texGenState.q;
		default:
			return texGenState.s;
		}
	}

	// The cached unit index is relative to the helper's default texture unit.
	public static void setActiveTexture(int texture) {
		// Example: if the default unit is GL_TEXTURE0 and the argument is GL_TEXTURE0 + 2, the
		// cached index becomes 2 and GL is told to switch units.
		if(activeTextureUnit != texture - GlHelper.defaultTexUnit) {
			activeTextureUnit = texture - GlHelper.defaultTexUnit;
			GlHelper.setActiveTexture(texture);
		}

	}

	public static void enableCurrentTexture2D() {
		textureUnits[activeTextureUnit].capability.enable();
	}

	public static void disableCurrentTexture2D() {
		textureUnits[activeTextureUnit].capability.disable();
	}

	/**
	 * Not cached; the new name is not bound on any unit.
	 */
	public static int genTextures() {
		return glGenTextures();
	}

	public static void deleteTexture(int texture) {
		// Name 0 is skipped entirely, so neither GL nor the cache is touched.
		if(texture != 0) {
			glDeleteTextures(texture);
			// GL unbinds a deleted name and may hand it out again. Every unit that cached this
			// name is therefore reset to 0; otherwise a later bind of the reused name would be
			// skipped.
			GlStateCache.TextureUnitState[] units = textureUnits;
			int count = units.length;

			for(int i = 0; i < count; ++i) {
				GlStateCache.TextureUnitState unit = units[i];
				if(unit.boundTexture == texture) {
					unit.boundTexture = 0;
				}
			}

		}
	}

	public static void bindCurrentTexture(int texture) {
		if(texture != textureUnits[activeTextureUnit].boundTexture) {
			textureUnits[activeTextureUnit].boundTexture = texture;
			glBindTexture(GL_TEXTURE_2D, texture);
		}

	}

	/**
	 * Binds regardless of the cache, pushing the cached name for the active unit back into GL when
	 * the two may have drifted apart.
	 */
	public static void rebindCurrentTexture() {
		glBindTexture(GL_TEXTURE_2D, textureUnits[activeTextureUnit].boundTexture);
	}

	public static void enableNormalize() {
		normalizeState.enable();
	}

	public static void disableNormalize() {
		normalizeState.disable();
	}

	public static void shadeModel(int mode) {
		if(mode != shadeModel) {
			shadeModel = mode;
			glShadeModel(mode);
		}

	}

	public static void enableRescaleNormal() {
		rescaleNormalState.enable();
	}

	public static void disableRescaleNormal() {
		rescaleNormalState.disable();
	}

	/**
	 * All four cached values start at 0, so a first viewport(0, 0, 0, 0) is skipped.
	 */
	public static void viewport(int x, int y, int width, int height) {
		if(x != viewportState.x || y != viewportState.y || width != viewportState.width || height != viewportState.height) {
			viewportState.x = x;
			viewportState.y = y;
			viewportState.width = width;
			viewportState.height = height;
			glViewport(x, y, width, height);
		}

	}

	public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
		if(red != colorMaskState.red || green != colorMaskState.green || blue != colorMaskState.blue || alpha != colorMaskState.alpha) {
			colorMaskState.red = red;
			colorMaskState.green = green;
			colorMaskState.blue = blue;
			colorMaskState.alpha = alpha;
			glColorMask(red, green, blue, alpha);
		}

	}

	/**
	 * The cache starts at 1.0, so clearDepth(1.0) issues nothing until a different depth has been
	 * set.
	 */
	public static void clearDepth(double depth) {
		if(depth != clearState.clearDepth) {
			clearState.clearDepth = depth;
			glClearDepth(depth);
		}

	}

	public static void clearColor(float red, float green, float blue, float alpha) {
		if(red != clearState.clearColor.red || green != clearState.clearColor.green || blue != clearState.clearColor.blue || alpha != clearState.clearColor.alpha) {
			clearState.clearColor.red = red;
			clearState.clearColor.green = green;
			clearState.clearColor.blue = blue;
			clearState.clearColor.alpha = alpha;
			glClearColor(red, green, blue, alpha);
		}

	}

	/**
	 * Not cached, since a clear leaves no setting behind; the call is only gated by clearEnabled.
	 */
	public static void clear(int mask) {
		if(clearEnabled) {
			glClear(mask);
		}

	}

	/**
	 * Matrix calls pass straight through; the matrix stacks are not mirrored in any cached field.
	 */
	public static void matrixMode(int mode) {
		glMatrixMode(mode);
	}

	public static void loadIdentity() {
		glLoadIdentity();
	}

	public static void pushMatrix() {
		glPushMatrix();
	}

	public static void popMatrix() {
		glPopMatrix();
	}

	public static void getFloat(int pname, FloatBuffer params) {
		glGetFloat(pname, params);
	}

	public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
		glOrtho(left, right, bottom, top, zNear, zFar);
	}

	public static void rotate(float angle, float x, float y, float z) {
		glRotatef(angle, x, y, z);
	}

	public static void scale(float x, float y, float z) {
		glScalef(x, y, z);
	}

	public static void scaleDouble(double x, double y, double z) {
		glScaled(x, y, z);
	}

	public static void translate(float x, float y, float z) {
		glTranslatef(x, y, z);
	}

	public static void translateDouble(double x, double y, double z) {
		glTranslated(x, y, z);
	}

	public static void multMatrix(FloatBuffer matrix) {
		glMultMatrix(matrix);
	}

	public static void color(float red, float green, float blue, float alpha) {
		if(red != currentColor.red || green != currentColor.green || blue != currentColor.blue || alpha != currentColor.alpha) {
			currentColor.red = red;
			currentColor.green = green;
			currentColor.blue = blue;
			currentColor.alpha = alpha;
			glColor4f(red, green, blue, alpha);
		}

	}

	/**
	 * Forces alpha to 1, so color3(r, g, b) behaves exactly like color(r, g, b, 1).
	 */
	public static void color3(float red, float green, float blue) {
		color(red, green, blue, 1.0F);
	}

	// Invalid cached values force the next color() call through to GL.
	public static void resetColor() {
		float reset = -1.0F;
		currentColor.alpha = reset;
		currentColor.blue = reset;
		currentColor.green = reset;
		currentColor.red = reset;
	}

	public static void callList(int list) {
		glCallList(list);
	}

	/**
	 * Reverses the offset stored by setActiveTexture and returns a GL unit enum, such as
	 * defaultTexUnit + 2 for index 2.
	 */
	public static int getActiveTextureUnit() {
		return GlHelper.defaultTexUnit + activeTextureUnit;
	}

	public static int getBoundTexture() {
		return textureUnits[activeTextureUnit].boundTexture;
	}

	// Compares the cached texture state with what GL actually reports.
	public static void checkTexture() {
		// Both glGetInteger queries run only while the debug log is enabled.
		if(DebugLog.isEnabled()) {
			int gl_activetexture = glGetInteger(GL_ACTIVE_TEXTURE);
			int gl_texture_binding_2d = glGetInteger(GL_TEXTURE_BINDING_2D);
			int activetexture = getActiveTextureUnit();
			int texture_binding_2d = getBoundTexture();
			// Nothing is logged while the cached binding is 0, so a mismatch on a unit with no
			// cached texture is not reported.
			if(texture_binding_2d > 0 && (gl_activetexture != activetexture || gl_texture_binding_2d != texture_binding_2d)) {
				DebugLog.log((new StringBuilder()).append("checkTexture: act: ").append(activetexture).append(", glAct: ").append(gl_activetexture).append(", tex: ").append(texture_binding_2d).append(", glTex: ").append(gl_texture_binding_2d).toString());
			}
		}

	}

	/**
	 * Reads from the start to the limit whatever the incoming position is. Each name goes through
	 * deleteTexture so the cached bindings are cleared too. The final rewind leaves the position
	 * at 0 so the buffer can be reused.
	 */
	public static void deleteTextures(IntBuffer buffer) {
		buffer.rewind();

		while(buffer.position() < buffer.limit()) {
			int i = buffer.get();
			deleteTexture(i);
		}

		buffer.rewind();
	}

	public static enum TexCoordAxis {
		S("S", 0),
		T("T", 1),
		R("R", 2),
		Q("Q", 3);

		/**
		 * The name and index arguments are accepted but not stored.
		 */
		private TexCoordAxis(String name, int index) {
		}
	}

	/**
	 * Cached clear values; a depth of 1.0 and transparent black are the starting values assumed
	 * for GL.
	 */
	static class ClearState {
		public double clearDepth;
		public Color4 clearColor;
		public int clearStencil;

		private ClearState() {
			clearDepth = 1.0D;
			clearColor = new Color4(0.0F, 0.0F, 0.0F, 0.0F);
			clearStencil = 0;
		}
	}

	static class PolygonOffsetState {
		public CapState fillCapability;
		public CapState lineCapability;
		public float factor;
		public float units;

		private PolygonOffsetState() {
			fillCapability = new CapState(GL_POLYGON_OFFSET_FILL);
			lineCapability = new CapState(GL_POLYGON_OFFSET_LINE);
			factor = 0.0F;
			units = 0.0F;
		}
	}

	static class LogicOpState {
		public CapState capability;
		public int opcode;

		private LogicOpState() {
			capability = new CapState(GL_COLOR_LOGIC_OP);
			opcode = GL_COPY;
		}
	}

	/**
	 * A mask of -1 has every bit set, so no stencil bits are masked out.
	 */
	static class StencilFuncState {
		public int func;
		public int ref;
		public int mask;

		private StencilFuncState() {
			func = GL_ALWAYS;
			ref = 0;
			mask = -1;
		}
	}

	/**
	 * Pairs the coordinate enum passed to glTexGen with the capability that switches generation
	 * for it. A mode of -1 is not a GL enum value, which forces the first texGenMode call through.
	 */
	static class TexGenState {
		public CapState capability;
		public int coord;
		public int mode;

		public TexGenState(int coordinate, int genCapability) {
			mode = -1;
			coord = coordinate;
			capability = new CapState(genCapability);
		}
	}

	static class StencilState {
		public StencilFuncState func;
		public int writeMask;
		public int failOp;
		public int zFailOp;
		public int zPassOp;

		private StencilState() {
			func = new StencilFuncState();
			writeMask = -1;
			failOp = GL_KEEP;
			zFailOp = GL_KEEP;
			zPassOp = GL_KEEP;
		}
	}

	static class FogState {
		public CapState capability;
		public int mode;
		public float density;
		public float start;
		public float end;

		private FogState() {
			capability = new CapState(GL_FOG);
			mode = GL_EXP;
			density = 1.0F;
			start = 0.0F;
			end = 1.0F;
		}
	}

	static class CullState {
		public CapState capability;
		public int mode;

		private CullState() {
			capability = new CapState(GL_CULL_FACE);
			mode = GL_BACK;
		}
	}

	static class DepthState {
		public CapState capability;
		public boolean depthMask;
		public int func;

		private DepthState() {
			capability = new CapState(GL_DEPTH_TEST);
			depthMask = true;
			func = GL_LESS;
		}
	}

	static class BlendState {
		public CapState capability;
		public int srcRgb;
		public int dstRgb;
		public int srcAlpha;
		public int dstAlpha;

		private BlendState() {
			capability = new CapState(GL_BLEND);
			srcRgb = GL_ONE;
			dstRgb = GL_ZERO;
			srcAlpha = GL_ONE;
			dstAlpha = GL_ZERO;
		}
	}

	static class ColorMaterialState {
		public CapState capability;
		public int face;
		public int mode;

		private ColorMaterialState() {
			capability = new CapState(GL_COLOR_MATERIAL);
			face = GL_FRONT_AND_BACK;
			mode = GL_AMBIENT_AND_DIFFUSE;
		}
	}

	static class Color4 {
		public float red;
		public float green;
		public float blue;
		public float alpha;

		public Color4() {
			red = 1.0F;
			green = 1.0F;
			blue = 1.0F;
			alpha = 1.0F;
		}

		/**
		 * The fields are set to 1 and then overwritten, so the result holds exactly the arguments.
		 */
		public Color4(float r, float g, float b, float a) {
			red = 1.0F;
			green = 1.0F;
			blue = 1.0F;
			alpha = 1.0F;
			red = r;
			green = g;
			blue = b;
			alpha = a;
		}
	}

	static class ColorMaskState {
		public boolean red;
		public boolean green;
		public boolean blue;
		public boolean alpha;

		private ColorMaskState() {
			red = true;
			green = true;
			blue = true;
			alpha = true;
		}
	}

	/**
	 * Each unit caches its own GL_TEXTURE_2D enable flag and bound name, where 0 means nothing is
	 * bound.
	 */
	static class TextureUnitState {
		public CapState capability;
		public int boundTexture;

		private TextureUnitState() {
			capability = new CapState(GL_TEXTURE_2D);
			boundTexture = 0;
		}
	}

	static class TexGenGroup {
		public TexGenState s;
		public TexGenState t;
		public TexGenState r;
		public TexGenState q;

		private TexGenGroup() {
			s = new TexGenState(GL_S, GL_TEXTURE_GEN_S);
			t = new TexGenState(GL_T, GL_TEXTURE_GEN_T);
			r = new TexGenState(GL_R, GL_TEXTURE_GEN_R);
			q = new TexGenState(GL_Q, GL_TEXTURE_GEN_Q);
		}
	}

	static class ViewportState {
		public int x;
		public int y;
		public int width;
		public int height;

		private ViewportState() {
			x = 0;
			y = 0;
			width = 0;
			height = 0;
		}
	}

	static class AlphaState {
		public CapState capability;
		public int func;
		public float alphaRef;

		private AlphaState() {
			capability = new CapState(GL_ALPHA_TEST);
			func = GL_ALWAYS;
			alphaRef = -1.0F;
		}
	}

	/**
	 * Caches one glEnable capability. The enabled flag starts false whatever GL holds, so the
	 * first enable() always calls glEnable, while a disable() before any enable() does nothing.
	 */
	static class CapState {
		private final int capId;
		private boolean enabled;

		public CapState(int capability) {
			enabled = false;
			capId = capability;
		}

		public void disable() {
			setEnabled(false);
		}

		public void enable() {
			setEnabled(true);
		}

		/**
		 * Only a change of value reaches GL; repeated enable() calls cost just one boolean
		 * compare.
		 */
		public void setEnabled(boolean enable) {
			if(enable != enabled) {
				enabled = enable;
				if(enable) {
					glEnable(capId);
				} else {
					glDisable(capId);
				}
			}

		}
	}
}
