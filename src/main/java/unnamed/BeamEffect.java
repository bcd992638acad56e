/*
 * A three-tick particle that draws the source entity along a line from the source's position
 * toward the target's interpolated position, raised by yOffset. Movement along the line speeds up
 * over time. onUpdate counts ticks and expires the particle when the count reaches lifetime.
 */
package unnamed;

public class BeamEffect extends Particle {

    private Entity source;
    private Entity target;
    private int ticks;
    private int lifetime;
    private float yOffset;
    private RenderManager renderer = Minecraft2.getInstance().getRenderManager();

    
    public BeamEffect(World worldIn, Entity source, Entity target, float yOffset) {

        super(worldIn, source.posX, source.posY, source.posZ, source.motionX, source.motionY, source.motionZ);
        this.source = source;
        this.target = target;
        this.lifetime = 3;
        this.yOffset = yOffset;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {

        // Progress through the lifetime, squared for an accelerating approach. Example: ticks 1
        // and partialTicks 0.5 give 1.5/3 = 0.5, squared to 0.25.
        float np = ((float) ticks + partialTicks) / (float) this.lifetime;
        
        np = np * np;

        // The source's current position is used without interpolation, while the target's position
        // is interpolated between its last and current tick.
        double sourceX = this.source.posX;
        double sourceY = this.source.posY;
        double sourceZ = this.source.posZ;
        
        double targetX = this.target.lastTickPosX + (this.target.posX - this.target.lastTickPosX) * (double) partialTicks;
        double targetY = this.target.lastTickPosY + (this.target.posY - this.target.lastTickPosY) * (double) partialTicks + (double) this.yOffset;
        double targetZ = this.target.lastTickPosZ + (this.target.posZ - this.target.lastTickPosZ) * (double) partialTicks;

        double px = sourceX + (targetX - sourceX) * (double) np;
        double py = sourceY + (targetY - sourceY) * (double) np;
        double pz = sourceZ + (targetZ - sourceZ) * (double) np;

        int i = this.getBrightnessForRender(partialTicks);
        // Splits the packed brightness into two 16-bit halves: the low half goes to j and the high
        // half to k.
        int j = i % 65536;
        int k = i / 65536;
        
        GlHelper.setLightmapCoords(GlHelper.lightmapTexUnit, ((float)j) / 1.0F, ((float)k) / 1.0F);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        
        // Makes the position relative to the interpolated view origin before rendering.
        px = px - interpPosX;
        py = py - interpPosY;
        pz = pz - interpPosZ;
        
        renderer.renderEntityWithPosYaw(this.source, (float)px, (float)py, (float)pz, this.source.rotationYaw, partialTicks);
    }

    @Override
    public void onUpdate() {
        ++this.ticks;

        // The particle expires on the third update, since lifetime is set to 3.
        if (this.ticks == this.lifetime) {
           this.setExpired();
        }
    }

    @Override
    public int getFxLayer() {
        return 3;
    }
}
