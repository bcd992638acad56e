// Stand-in for the game's particle: an entity with a colour, scale, age and lifetime; a tick lets it fall by its gravity, moves it (it stops on a solid block) and ages it until it dies; it is drawn as a small square in its colour facing the view.
package unnamed;

import org.lwjgl.opengl.GL11;

public class Particle extends Entity {
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;
    protected float particleRed = 1.0F;
    protected float particleGreen = 1.0F;
    protected float particleBlue = 1.0F;
    protected float particleAlpha = 1.0F;
    protected float particleScale;
    protected int particleAge;
    protected int particleMaxAge;
    protected float particleGravity;
    protected boolean canCollide = true;
    protected int particleTextureIndex;

    protected Particle(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
        this.lastTickPosX = this.prevPosX = x;
        this.lastTickPosY = this.prevPosY = y;
        this.lastTickPosZ = this.prevPosZ = z;
        this.particleScale = (world.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.particleMaxAge = (int) (4.0F / (world.rand.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        // Motion is kept exactly as given; the game's particle adds random spread and rescales it.
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public void setParticleTextureIndex(int index) {
        this.particleTextureIndex = index;
    }

    /**
     * Ignores the size, which the game's entity takes as its width and height.
     */
    public void setSize(float width, float height) {
    }

    public void setRGBColor(float red, float green, float blue) {
        this.particleRed = red;
        this.particleGreen = green;
        this.particleBlue = blue;
    }

    public float getRedColor() {
        return this.particleRed;
    }

    public float getGreenColor() {
        return this.particleGreen;
    }

    public float getBlueColor() {
        return this.particleBlue;
    }

    public Particle multiplyScale(float scale) {
        this.particleScale *= scale;
        return this;
    }

    /**
     * The next picture across in the particle texture.
     */
    public void finishSpawn() {
        ++this.particleTextureIndex;
    }

    public void setExpired() {
        this.setDead();
    }

    /**
     * Moves by the amounts; a particle that collides stops on the top of a solid block.
     */
    public void move(double x, double y, double z) {
        // Only a downward move into a solid block is stopped; the game's particle collides with
        // block boxes on all three axes.
        double newY = this.posY + y;
        if (this.canCollide && y < 0.0D && this.world.getBlockState(new BlockPos(MathHelper.floor(this.posX + x), MathHelper.floor(newY), MathHelper.floor(this.posZ + z))).getBlock().getMaterial().isSolid()) {
            newY = MathHelper.floor(newY) + 1.0D;
            this.onGround = true;
            this.motionY = 0.0D;
        } else {
            this.onGround = false;
        }
        this.setPosition(this.posX + x, newY, this.posZ + z);
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setExpired();
        }
        this.motionY -= 0.04D * this.particleGravity;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
    }

    /**
     * A square of the particle's scale (a tenth of a block per unit), facing the view.
     */
    public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Untextured and ignores the buffer, unlike the game's, which adds a quad textured from
        // its sheet by index.
        float size = 0.1F * this.particleScale;
        float x = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float y = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float z = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
        GL11.glColor4f(this.particleRed, this.particleGreen, this.particleBlue, this.particleAlpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(x - rotX * size - rotXY * size, y - rotZ * size, z - rotYZ * size - rotXZ * size);
        GL11.glVertex3f(x - rotX * size + rotXY * size, y + rotZ * size, z - rotYZ * size + rotXZ * size);
        GL11.glVertex3f(x + rotX * size + rotXY * size, y + rotZ * size, z + rotYZ * size + rotXZ * size);
        GL11.glVertex3f(x + rotX * size - rotXY * size, y - rotZ * size, z + rotYZ * size - rotXZ * size);
        GL11.glEnd();
    }

    public int getFxLayer() {
        return 0;
    }
}
