// Stand-in for the game's face bakery: the face of the box from..to (in sixteenths) as a quad, its corners in block units with the sprite's texture coordinates; rotations and UV locking are not used here.
package unnamed;

import javax.vecmath.Vector3f;

public class FaceBakery {
    public BakedQuad bakeQuad(Vector3f from, Vector3f to, ModelFace face, Path sprite, EnumFacing facing, ModelRotation rotation, ElementRotation partRotation, boolean uvLocked, boolean shade) {
        float[] min = {from.x / 16.0F, from.y / 16.0F, from.z / 16.0F};
        float[] max = {to.x / 16.0F, to.y / 16.0F, to.z / 16.0F};
        int axis = facing.getFrontOffsetX() != 0 ? 0 : facing.getFrontOffsetY() != 0 ? 1 : 2;
        float plane = facing.getFrontOffsetX() + facing.getFrontOffsetY() + facing.getFrontOffsetZ() > 0 ? max[axis] : min[axis];
        int a = (axis + 1) % 3;
        int b = (axis + 2) % 3;
        float[][] corners = {{min[a], min[b]}, {max[a], min[b]}, {max[a], max[b]}, {min[a], max[b]}};
        float[] uvs = face.uv.uvs;
        // The face's uv rotation is not applied here, unlike the game's bakery.
        float[][] texture = {{uvs[0], uvs[1]}, {uvs[2], uvs[1]}, {uvs[2], uvs[3]}, {uvs[0], uvs[3]}};
        // Five floats a vertex (x, y, z, u, v); the game packs seven ints with colour and shade.
        float[] data = new float[4 * 5];
        for (int i = 0; i < 4; i++) {
            data[i * 5 + axis] = plane;
            data[i * 5 + a] = corners[i][0];
            data[i * 5 + b] = corners[i][1];
            data[i * 5 + 3] = sprite == null ? texture[i][0] / 16.0F : sprite.interpolateU(texture[i][0] / 16.0F);
            data[i * 5 + 4] = sprite == null ? texture[i][1] / 16.0F : sprite.interpolateV(texture[i][1] / 16.0F);
        }
        return new BakedQuad(data, face.tintIndex, facing);
    }
}
