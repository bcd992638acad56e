package unnamed;

/**
 * Lets a player rider steer the creature, with a timed speed boost started by activate().
 */
public class FollowPlayerAI extends TimedAction {
    private final CreatureEntity entity;
    private final float maxSpeed;
    private float currentSpeed;
    private boolean active;
    private int ticks;
    private int duration;

    public FollowPlayerAI(CreatureEntity entityIn, float maxSpeedIn) {
        this.entity = entityIn;
        this.maxSpeed = maxSpeedIn;
        this.setMutexBits(7);
    }

    @Override
    public void onEnable() {
        this.currentSpeed = 0.0F;
    }

    @Override
    public void onDisable() {
        this.active = false;
        this.currentSpeed = 0.0F;
    }

    @Override
    public boolean checkCondition() {
        // Runs only while the creature is alive and ridden by a player. A running boost keeps it
        // going even when canBeSteered() is false.
        if (this.entity.isEntityAlive() && this.entity.riddenByEntity != null && this.entity.riddenByEntity instanceof EntityPlayer) {
            return this.active || this.entity.canBeSteered();
        } else {
            return false;
        }
    }

    @Override
    public void onTick() {
        EntityPlayer entityplayer = (EntityPlayer) this.entity.riddenByEntity;
        FleeingCreature entitycreature = (FleeingCreature) this.entity;
        // Turns toward the rider's yaw by half the difference, capped at 5 degrees per tick. For
        // example, a gap of 30 becomes 15, which is then capped to 5.
        float yawDelta = MathHelper.wrapDegrees(entityplayer.rotationYaw - this.entity.rotationYaw) * 0.5F;
        if (yawDelta > 5.0F) {
            yawDelta = 5.0F;
        }

        if (yawDelta < -5.0F) {
            yawDelta = -5.0F;
        }

        this.entity.rotationYaw = MathHelper.wrapDegrees(this.entity.rotationYaw + yawDelta);
        if (this.currentSpeed < this.maxSpeed) {
            // Speed closes 1% of the remaining gap each tick. For example, with a max of 0.3 the
            // first tick from 0 gives 0.003. The clamp below keeps float error from overshooting.
            this.currentSpeed += (this.maxSpeed - this.currentSpeed) * 0.01F;
        }

        if (this.currentSpeed > this.maxSpeed) {
            this.currentSpeed = this.maxSpeed;
        }

        int blockX = MathHelper.floorDouble(this.entity.posX);
        int blockY = MathHelper.floorDouble(this.entity.posY);
        int blockZ = MathHelper.floorDouble(this.entity.posZ);
        float speed = this.currentSpeed;
        if (this.active) {
            if (this.ticks++ > this.duration) {
                this.active = false;
            }

            // ticks/duration runs from 0 to 1, so the sine rises and falls back. At the midpoint,
            // speed is 2.15 times the base.
            speed += speed * 1.15F * MathHelper.sin((float) this.ticks / (float) this.duration * 3.1415927F);
        }

        float friction = 0.91F;
        if (this.entity.onGround) {
            // On the ground, friction comes from the block below. In the air it stays at 0.91.
            friction = this.entity.world.getBlockState(new BlockPos(MathHelper.floorFloat(blockX), MathHelper.floorFloat(blockY) - 1, MathHelper.floorFloat(blockZ))).getBlock().slipperiness * 0.91F;
        }

        // The constant equals 0.546³, so the factor is 1 at friction 0.546 and smaller on
        // slipperier ground.
        float frictionFactor = 0.16277136F / (friction * friction * friction);
        float sinYaw = MathHelper.sin(entitycreature.rotationYaw * 3.1415927F / 180.0F);
        float cosYaw = MathHelper.cos(entitycreature.rotationYaw * 3.1415927F / 180.0F);
        float moveSpeed = entitycreature.getAIMoveSpeed() * frictionFactor;
        // Dividing by at least 1 makes step equal moveSpeed once speed is 1 or more, and speed
        // times moveSpeed below that.
        float scale = Math.max(speed, 1.0F);
        scale = moveSpeed / scale;
        float step = speed * scale;
        float offsetX = -(step * sinYaw);
        float offsetZ = step * cosYaw;
        // Keeps only the larger axis and pushes it half the entity's width outward, so the probe
        // lands just past the entity's edge.
        if (MathHelper.abs(offsetX) > MathHelper.abs(offsetZ)) {
            if (offsetX < 0.0F) {
                offsetX -= this.entity.width / 2.0F;
            }

            if (offsetX > 0.0F) {
                offsetX += this.entity.width / 2.0F;
            }

            offsetZ = 0.0F;
        } else {
            offsetX = 0.0F;
            if (offsetZ < 0.0F) {
                offsetZ -= this.entity.width / 2.0F;
            }

            if (offsetZ > 0.0F) {
                offsetZ += this.entity.width / 2.0F;
            }
        }

        int targetX = MathHelper.floorDouble(this.entity.posX + offsetX);
        int targetZ = MathHelper.floorDouble(this.entity.posZ + offsetZ);
        int sizeX = MathHelper.floorFloat(this.entity.width + 1.0F);
        int sizeY = MathHelper.floorFloat(this.entity.height + entityplayer.height + 1.0F);
        int sizeZ = MathHelper.floorFloat(this.entity.width + 1.0F);
        // Jump checks run only when the probe falls in a different block column.
        if (blockX != targetX || blockZ != targetZ) {
            Block currentBlock = this.entity.world.getBlockState(new BlockPos(blockX, blockY, blockZ)).getBlock();
            // No jumping while standing in a fence gate or slab, or in air directly above one.
            boolean canJump = !this.isSpecialBlock(currentBlock) && (currentBlock.getMaterial() != Material.AIR || !this.isSpecialBlock(this.entity.world.getBlockState(new BlockPos(blockX, blockY - 1, blockZ)).getBlock()));
            // Jumps only when the feet-level check at the target returns 0 and the checks one
            // block higher, at both the current and the target column, return 1.
            if (canJump && 0 == WalkNodeProcessor.checkEntityEntry(this.entity.world, this.entity, targetX, blockY, targetZ, sizeX, sizeY, sizeZ, false, false, true) && 1 == WalkNodeProcessor.checkEntityEntry(this.entity.world, this.entity, blockX, blockY + 1, blockZ, sizeX, sizeY, sizeZ, false, false, true) && 1 == WalkNodeProcessor.checkEntityEntry(this.entity.world, this.entity, targetX, blockY + 1, targetZ, sizeX, sizeY, sizeZ, false, false, true)) {
                entitycreature.getJumpHelper().setJumping();
            }
        }

        // occasionally wear down the steering item; a broken one is replaced by its base item
        if (!entityplayer.capabilities.isCreativeMode && this.currentSpeed >= this.maxSpeed * 0.5F && this.entity.getRNG().nextFloat() < 0.006F && !this.active) {
            ItemStack heldItem = entityplayer.getHeldItem();
            if (heldItem != null && heldItem.getItem() == Items.CARROT_ON_A_STICK) {
                heldItem.damageItem(1, entityplayer);
                // The replacement keeps the worn item's tag and goes into the selected hotbar
                // slot.
                if (heldItem.stackSize == 0) {
                    ItemStack replacement = new ItemStack(Items.FISHING_ROD);
                    replacement.setTagCompound(heldItem.getTagCompound());
                    entityplayer.inventory.mainInventory[entityplayer.inventory.currentItem] = replacement;
                }
            }
        }

        this.entity.moveEntityWithHeading(0.0F, speed);
    }

    private boolean isSpecialBlock(Block block) {
        if (!(block instanceof FenceGate) && !(block instanceof BlockSlab)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isActive2() {
        return this.active;
    }

    public void activate() {
        this.active = true;
        this.ticks = 0;
        // The duration ranges from 140 to 980 ticks inclusive.
        this.duration = this.entity.getRNG().nextInt(841) + 140;
    }

    public boolean shouldActivate() {
        // A boost can start only when none is running and speed is above 30% of max.
        return !this.isActive2() && this.currentSpeed > this.maxSpeed * 0.3F;
    }
}
