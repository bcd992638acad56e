// Stand-in for the game's entity base: position, motion, rotation, a box, plain movement with block collisions, the fall distance and its landing, what the server's entity tracker reads, its saved form, and its time in a portal.
package unnamed;

import java.util.Random;

public class Entity {
    private static int nextId;
    private int entityId = ++nextId;
    public World world;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public boolean noClip;
    public boolean isCollidedHorizontally;
    public boolean inPortal;
    public boolean isDead;
    public int timeUntilPortal;
    public int ticksExisted;
    public int dimension;
    public float fallDistance;
    public float stepHeight = 0.6F;
    public float width = 0.6F;
    public float height = 1.8F;
    public Entity ridingEntity;
    public AxisAlignedBox boundingBox = new AxisAlignedBox(0, 0, 0, 0, 0, 0);
    protected Random rand = new Random();
    private boolean sprinting;

    public Entity(World world) {
        this.world = world;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public AxisAlignedBox getBoundingBox() {
        return this.boundingBox;
    }

    /**
     * Placed there, the entity has not moved from anywhere: its previous position is the same.
     */
    public void setPosition(double x, double y, double z) {
        // The game's setPosition leaves the previous position as it was; here it is reset too.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float w = this.width / 2.0F;
        this.boundingBox = new AxisAlignedBox(x - w, y, z - w, x + w, y + this.height, z + w);
    }

    public BlockPos getPosition() {
        return new BlockPos(this.posX, this.posY, this.posZ);
    }

    /**
     * The game's update also handles riding, portals, water, fire, lava and falling out of the
     * world; here only the previous position and the tick count move on.
     */
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.ticksExisted;
    }

    /**
     * What the entity wears; a plain entity wears nothing.
     */
    public ItemStack[] getInventory() {
        return null;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    public void mountEntity(Entity entity) {
        // The game also clears the old mount's rider and moves the entity onto the new mount; here
        // only these links change, so a dismounted entity stays its old mount's rider.
        this.ridingEntity = entity;
        if (entity != null) {
            entity.riddenByEntity = this;
        }
    }

    public boolean interactAt(EntityPlayer player, Vec3 hitVec) {
        return false;
    }

    public boolean isSneaking() {
        // Always false; the game reads a sneaking flag from the shared data.
        return false;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isEntityInvulnerable(DamageSource source) {
        // Always false; the game's entity can be made invulnerable, though not against the void or
        // a creative player.
        return false;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return false;
    }

    public void playSound(String name, float volume, float pitch) {
        this.world.playSound(this.posX, this.posY, this.posZ, name, volume, pitch, false);
    }

    protected boolean pushOutOfBlocks(double x, double y, double z) {
        // Pushes nothing; the game's moves an entity out of the solid block it is stuck in.
        return false;
    }

    public double getDistanceToEntity(Entity other) {
        double x = this.posX - other.posX;
        double y = this.posY - other.posY;
        double z = this.posZ - other.posZ;
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Moves by the given amounts, stopped by the world's solid blocks one axis at a time.
     */
    public void moveEntity(double x, double y, double z) {
        if (this.noClip) {
            this.boundingBox = this.boundingBox.offset(x, y, z);
        } else {
            // Unlike the game's, this does not step up by stepHeight, keep a sneaking entity on
            // edges, slow it in webs, call updateFallState or tell touched blocks.
            double wantedX = x;
            double wantedY = y;
            double wantedZ = z;
            java.util.List<AxisAlignedBox> boxes = this.world.getCollidingBoxes(this, this.boundingBox.stretch(x, y, z));
            for (AxisAlignedBox box : boxes) {
                y = box.calculateYOffset(this.boundingBox, y);
            }
            this.boundingBox = this.boundingBox.offset(0, y, 0);
            for (AxisAlignedBox box : boxes) {
                x = box.calculateXOffset(this.boundingBox, x);
            }
            this.boundingBox = this.boundingBox.offset(x, 0, 0);
            for (AxisAlignedBox box : boxes) {
                z = box.calculateZOffset(this.boundingBox, z);
            }
            this.boundingBox = this.boundingBox.offset(0, 0, z);
            this.isCollidedHorizontally = wantedX != x || wantedZ != z;
            this.onGround = wantedY != y && wantedY < 0.0D;
            this.isCollidedVertically = wantedY != y;
            if (wantedX != x) {
                this.motionX = 0.0D;
            }
            if (wantedY != y) {
                this.motionY = 0.0D;
            }
            if (wantedZ != z) {
                this.motionZ = 0.0D;
            }
        }
        this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0D;
        this.posY = this.boundingBox.minY;
        this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0D;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public Vec3 getPositionVector() {
        return new Vec3(this.posX, this.posY, this.posZ);
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.setPosition(x, y, z);
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    private boolean invisible;

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public void setDead() {
        this.isDead = true;
    }

    public boolean isInWater() {
        // The game's water check is a flag set each tick when water touches the box; here only the
        // block at the feet counts.
        return this.world.getBlockState(new BlockPos(this)).getBlock().getMaterial() == Material.WATER;
    }

    public boolean isInLava() {
        return this.world.getBlockState(new BlockPos(this)).getBlock().getMaterial() == Material.LAVA;
    }

    public int getMaxFallHeight() {
        return 3;
    }

    public float getDistance(Entity other) {
        return (float) this.getDistanceToEntity(other);
    }

    public double getDistanceSqToEntity(Entity other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    /** The values the server shares with the client's copy (the game's data watcher). */
    public final EntityDataList dataWatcher = new EntityDataList();

    /**
     * The entity's name: its name in the entity registry.
     */
    public String getName() {
        // The game gives a custom name first and otherwise translates the registry name; here the
        // registry name is returned raw.
        String name = EntityList.getEntityString(this);
        return name == null ? "generic" : name;
    }

    public ITextComponent getDisplayName() {
        // The game also formats the name by team and attaches the hover event; here it is the
        // plain name.
        return new TextComponent(this.getName());
    }

    /**
     * A player's right click on the entity; a plain entity does nothing with it.
     */
    public boolean interactFirst(EntityPlayer player) {
        return false;
    }

    public void handleStatusUpdate(byte id) {
    }

    private final java.util.UUID uniqueId = java.util.UUID.randomUUID();

    public java.util.UUID getUniqueID() {
        return this.uniqueId;
    }

    public HoverEvent getHoverEvent() {
        // The game's value also carries the entity's type and UUID; here it is the name only.
        return new HoverEvent(HoverEvent.Action.SHOW_ENTITY, new TextComponent(this.getName()));
    }

    public boolean isAlive() {
        return this.isEntityAlive();
    }

    public double getDistanceSqToCenter(BlockPos pos) {
        return pos.distanceSq(this.posX - 0.5D, this.posY, this.posZ - 0.5D);
    }

    /**
     * The entity's saved form, as the game writes it: position, motion, rotation, dimension.
     */
    public void writeToNBT(NBTTagCompound compound) {
        // The game also saves the fall distance, fire, air, invulnerability, UUID and custom name;
        // none are kept here, so a reloaded entity gets a new UUID.
        compound.setTag("Pos", doubles(this.posX, this.posY, this.posZ));
        compound.setTag("Motion", doubles(this.motionX, this.motionY, this.motionZ));
        NBTTagList rotation = new NBTTagList();
        rotation.appendTag(this.rotationYaw);
        rotation.appendTag(this.rotationPitch);
        compound.setTag("Rotation", rotation);
        compound.setBoolean("OnGround", this.onGround);
        compound.setInteger("Dimension", this.dimension);
        compound.setInteger("PortalCooldown", this.timeUntilPortal);
        this.writeEntityToNBT(compound);
    }

    /**
     * What a kind of entity saves of its own.
     */
    public void writeEntityToNBT(NBTTagCompound compound) {
    }

    public void readEntityFromNBT(NBTTagCompound compound) {
    }

    public void readFromNBT(NBTTagCompound compound) {
        NBTTagList pos = compound.getTagList("Pos", 6);
        NBTTagList motion = compound.getTagList("Motion", 6);
        NBTTagList rotation = compound.getTagList("Rotation", 5);
        this.setPosition(pos.getDoubleAt(0), pos.getDoubleAt(1), pos.getDoubleAt(2));
        // The game resets any saved motion above 10 on an axis to 0; here motion is taken as
        // saved.
        this.motionX = motion.getDoubleAt(0);
        this.motionY = motion.getDoubleAt(1);
        this.motionZ = motion.getDoubleAt(2);
        this.rotationYaw = rotation.getFloatAt(0);
        this.rotationPitch = rotation.getFloatAt(1);
        this.onGround = compound.getBoolean("OnGround");
        this.dimension = compound.getInteger("Dimension");
        this.timeUntilPortal = compound.getInteger("PortalCooldown");
        this.readEntityFromNBT(compound);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double value : values) {
            list.appendTag(value);
        }
        return list;
    }

    /**
     * The horizontal way the entity faces: south 0, west 1, north 2, east 3.
     */
    public int getDirection() {
        return MathHelper.floor(this.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
    }

    /**
     * In a portal block: the entity is in a portal, unless it came through one just now, which
     * keeps it waiting until it has stepped out for the cooldown.
     */
    public void setPortal(BlockPos pos) {
        if (this.timeUntilPortal > 0) {
            this.timeUntilPortal = this.getPortalCooldown();
        } else {
            // The game also records the portal block and the portal's shape here; only the flag is
            // set.
            this.inPortal = true;
        }
    }

    public int getPortalCooldown() {
        // The game's plain entity waits 300 ticks; 10 is its player's value.
        return 10;
    }

    /**
     * Ticks in a portal before it takes the entity (the game gives a player in creative mode 1).
     */
    public int getMaxInPortalTime() {
        // The game's plain entity goes through at once (0); 80 is its player's value.
        return 80;
    }

    /**
     * Full sky and block light, packed as the game packs them.
     */
    public int getBrightnessForRender(float partialTicks) {
        // The game reads the light at the entity's position instead.
        return 15728880;
    }

    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    public float prevRotationYaw;
    public float prevRotationPitch;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.setPosition(x, y, z);
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    public float rotationYawHead;
    public boolean isAirBorne;
    public boolean velocityChanged;
    public boolean forceSpawn;
    public int chunkCoordX;
    public int chunkCoordZ;

    public float getRotationYawHead() {
        return this.rotationYawHead;
    }

    public EntityDataList getDataList() {
        return this.dataWatcher;
    }

    /**
     * The entity's own NBT sent to clients: none here.
     */
    public NBTTagCompound getTagCompound() {
        return null;
    }

    public boolean isSpectatedByPlayer(PlayerData player) {
        return true;
    }


    public float getExplosionResistance(Explosion explosion, World world, BlockPos pos, IBlockState state) {
        return state.getBlock().getExplosionResistance(this);
    }

    public boolean canExplodeBlock(Explosion explosion, World world, BlockPos pos, IBlockState state, float strength) {
        return true;
    }

    public boolean isImmuneToExplosions() {
        return false;
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(this.getDistanceSq(x, y, z));
    }

    public boolean isImmuneToFire;
    public boolean ignoreFrustumCheck;
    public boolean isCollidedVertically;

    public boolean isSilent() {
        // The game keeps a silent flag an entity can be given; here it is always false.
        return false;
    }

    public void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    /**
     * Adds a push of the given size in the direction the entity faces, turned by the strafe.
     */
    public void moveRelative(float strafe, float forward, float friction) {
        float length = strafe * strafe + forward * forward;
        if (length >= 1.0E-4F) {
            length = Math.max(1.0F, (float) Math.sqrt(length));
            float scale = friction / length;
            strafe *= scale;
            forward *= scale;
            double yaw = Math.toRadians(this.rotationYaw);
            this.motionX += strafe * Math.cos(yaw) - forward * Math.sin(yaw);
            this.motionZ += forward * Math.cos(yaw) + strafe * Math.sin(yaw);
        }
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public void onKillCommand() {
        this.setDead();
    }

    /**
     * The parts an entity is made of; a plain entity has none.
     */
    public Entity[] getParts() {
        return null;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    /**
     * A plain entity takes no fall damage.
     */
    public void fall(float distance, float damageMultiplier) {
    }

    /**
     * As the game's: while off the ground a move down adds to the fall distance; on landing the
     * block below takes the fall (Block.onFallenUpon), and the distance starts again, as it does in
     * water.
     */
    protected void updateFallState(double y, boolean onGround) {
        if (this.isInWater()) {
            this.fallDistance = 0.0F;
        } else if (onGround) {
            if (this.fallDistance > 0.0F) {
                BlockPos below = new BlockPos(this.posX, this.posY - 0.2D, this.posZ);
                this.world.getBlockState(below).getBlock().onFallenUpon(this.world, below, this, this.fallDistance);
                this.fallDistance = 0.0F;
            }
        } else if (y < 0.0D) {
            this.fallDistance -= y;
        }
    }

    /**
     * Whether traps (a tripwire) ignore the entity: none does here.
     */
    public boolean doesNotTriggerTraps() {
        return false;
    }

    /** Who rides this entity, as mountEntity sets it. */
    public Entity riddenByEntity;
}
