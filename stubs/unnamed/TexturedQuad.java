// Stand-in for the game's model face: four vertices with texture coordinates on the sheet, drawn as one quad with its normal.
package unnamed;

public class TexturedQuad {
    private TexVertex[] vertices;

    public TexturedQuad(TexVertex[] vertices, int u1, int v1, int u2, int v2, float textureWidth, float textureHeight) {
        this.vertices = vertices;
        vertices[0] = vertices[0].setTexturePosition(u2 / textureWidth, v1 / textureHeight);
        vertices[1] = vertices[1].setTexturePosition(u1 / textureWidth, v1 / textureHeight);
        vertices[2] = vertices[2].setTexturePosition(u1 / textureWidth, v2 / textureHeight);
        vertices[3] = vertices[3].setTexturePosition(u2 / textureWidth, v2 / textureHeight);
    }

    public void flip() {
        TexVertex[] flipped = new TexVertex[this.vertices.length];
        for (int i = 0; i < this.vertices.length; i++) {
            flipped[i] = this.vertices[this.vertices.length - i - 1];
        }
        this.vertices = flipped;
    }

    public void draw(BufferBuilder buffer, float scale) {
        TexVertex a = this.vertices[0];
        TexVertex b = this.vertices[1];
        TexVertex c = this.vertices[2];
        float ax = b.x - a.x, ay = b.y - a.y, az = b.z - a.z;
        float bx = c.x - b.x, by = c.y - b.y, bz = c.z - b.z;
        float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
        float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (length > 0) {
            nx /= length;
            ny /= length;
            nz /= length;
        }
        buffer.beginQuads();
        buffer.setNormal(nx, ny, nz);
        for (TexVertex vertex : this.vertices) {
            buffer.addVertexWithUV(vertex.x * scale, vertex.y * scale, vertex.z * scale, vertex.texturePositionX, vertex.texturePositionY);
        }
        Tessellator.getInstance().draw();
    }
}
