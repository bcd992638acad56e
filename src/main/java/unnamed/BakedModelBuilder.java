package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3f;

public class BakedModelBuilder {

	/**
	 * Load a sprite from vanilla assets and prepare it for 3D rendering
	 */
	public static PathNavigation bakeNamedSprite(String spriteName, int tint) {
		// The sprite is looked up by name in the texture map held by the DebugLog instance.
		return bakeSpriteModel(DebugLog.getClient().getTextureMap().getAtlasSprite(spriteName), tint);
	}
	
	/**
	 * Prepare a sprite for 3D rendering by adapting the sprite
	 */
	public static PathNavigation bakeSpriteModel(Path image,
			int tint) {
		// Stays empty: every quad belongs to one facing.
		List<BakedQuad> generalFaces = new ArrayList<BakedQuad>();
		EnumFacing[] facings = EnumFacing.values();
		List<List<BakedQuad>> faceFaces = new ArrayList<List<BakedQuad>>(facings.length);
		// One single-quad list per facing, added in EnumFacing.values() order, so the list index
		// equals the facing's ordinal.
		for (EnumFacing facing : facings) {
			List<BakedQuad> quads = new ArrayList<BakedQuad>();
			quads.add(bakeFaceQuad(facing, image, tint));
			faceFaces.add(quads);
		}
		return new BakedSpriteModel(generalFaces, faceFaces, true, true, image, ItemCameraTransforms.DEFAULT);
	}
	
	private static BakedQuad bakeFaceQuad(EnumFacing face,
			Path image, int tint) {
		Vector3f from = new Vector3f(0, 0, 0);
		// The quad spans the whole 0 to 16 block, and the UV covers the whole sprite.
		Vector3f to = new Vector3f(16, 16, 16);
		FaceUv uv = new FaceUv(new float[] { 0, 0, 16, 16 }, 0);
		// The tint is passed on to the face; the texture reference is "#" plus the
		// face name.
		ModelFace modelFace = new ModelFace(face, tint, "#" + face.getName(), uv);
		ModelRotation state = ModelRotation.X0_Y0;
		ElementRotation partRotation = null;
		boolean uvLocked = false;
		boolean shade = true;
		FaceBakery faceBakery = new FaceBakery();
		return faceBakery.bakeQuad(
				from, to, modelFace, image, face, state, partRotation, uvLocked, shade);
	}
}
