/*
 * Client-side player that turns local input and state changes into packets on its connection, and
 * opens screens through the minecraft object. Each tick onUpdate runs the superclass update and
 * then takes one of two paths. While riding it sends rotation and steering; otherwise
 * onUpdateWalkingPlayer compares current sprint, sneak, position and rotation against the
 * last-sent fields and sends only what changed. onLivingUpdate reads movementInput to handle
 * sprint and fly toggles, the portal and nausea blur, the horse jump charge and pushing out of
 * blocks before calling the superclass. setPlayerHealth turns a lower health value into a local
 * damage event.
 */
package unnamed;

public class ClientPlayer extends EntityPlayer {
    public final NetHandlerPlayClient connection;
    private final StatFileWriter statFileWriter;
    /**
     * Position and rotation as last reported to the server, the baseline onUpdateWalkingPlayer
     * measures against; Y is the bounding box minY, not posY.
     */
    private double lastSentX;
    private double lastSentY;
    private double lastSentZ;
    private float lastSentYaw;
    private float lastSentPitch;

    /**
     * Sneak and sprint states as last reported, so an action packet is sent only on a change, not
     * every tick.
     */
    private boolean previousSneaking;
    private boolean previousSprinting;
    /**
     * Ticks since a position was last sent; at 20 a position packet is forced even without
     * movement.
     */
    private int ticksSinceMovePacket;
    /**
     * False until the first setPlayerHealth call, so that call sets health directly instead of
     * being treated as damage.
     */
    private boolean healthSet;
    private String brand;

    public MovementInput movementInput;

    protected Minecraft2 minecraft;
    protected int sprintToggleTimer;

    /**
     * Ticks left before sprinting stops by itself; setSprinting(true) sets 600 and onLivingUpdate
     * counts it down.
     */
    public int sprintTimeout;
    /**
     * Arm yaw and pitch eased toward the view rotation in updateEntityActionState; the prev fields
     * hold the value from the tick before.
     */
    public float renderArmYaw;
    public float renderArmPitch;

    public float prevRenderArmYaw;
    public float prevRenderArmPitch;
    /**
     * Horse jump charge counter: counts up while jump is held, is set to -10 on release and then
     * climbs back to 0 as a cooldown.
     */
    private int rideJumpTicks;
    private float rideJumpPower;

    /**
     * Portal or nausea effect strength, kept between 0 and 1 by onLivingUpdate; prevPortalTime is
     * the value from the previous tick.
     */
    public float portalTime;
    public float prevPortalTime;

    /**
     * The game profile is taken from the connection, and the dimension starts at 0.
     */
    public ClientPlayer(Minecraft2 minecraft, World world, NetHandlerPlayClient connection, StatFileWriter stat) {
        super(world, connection.getGameProfile());
        this.connection = connection;
        this.statFileWriter = stat;
        this.minecraft = minecraft;
        this.dimension = 0;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float f) {
        // Incoming attacks are ignored here; local health only drops through damageEntity, which
        // setPlayerHealth calls.
        return false;
    }

    @Override
    public void heal(float amount) {
    }


    @Override
    public void mountEntity(Entity entityIn) {
        // The superclass mounts first; a riding sound starts only for minecarts.
        super.mountEntity(entityIn);

        if (entityIn instanceof EntityMinecart) {
            this.minecraft.getSoundHandler().playSound(new MinecartRidingSound(this, (EntityMinecart) entityIn));
        }
    }

    @Override
    public void onUpdate() {
        // While the block column under the player is not loaded, the whole tick is skipped: no
        // movement and no packets.
        if (!this.world.isBlockLoaded(new BlockPos(this.posX, 0.0D, this.posZ))) {
        }else{
            super.onUpdate();

            if (this.isRiding()) {
                // While riding, only rotation plus strafe, forward, jump and sneak input are sent;
                // the vehicle's position is not reported here.
                this.connection.sendPacket(new C03PacketPlayer.Rotation(this.rotationYaw, this.rotationPitch, this.onGround));
                this.connection.sendPacket(new PlayerLookPacket(this.moveStrafing, this.moveForward, this.movementInput.jumping, this.movementInput.sneaking));
            } else {
                this.onUpdateWalkingPlayer();
            }
        }
    }

    public void onUpdateWalkingPlayer() {
        boolean flag = this.isSprinting();

        // An action packet is sent only on the tick the sprint state flips, and the stored state
        // is updated so it is sent once.
        if (flag != this.previousSprinting) {
            if (flag) {
                this.connection.sendPacket(new EntityActionPacket(this, EntityActionPacket.Action.START_SPRINTING));
            } else {
                this.connection.sendPacket(new EntityActionPacket(this, EntityActionPacket.Action.STOP_SPRINTING));
            }

            this.previousSprinting = flag;
        }

        boolean flag1 = this.isSneaking();

        if (flag1 != this.previousSneaking) {
            if (flag1) {
                this.connection.sendPacket(new EntityActionPacket(this, EntityActionPacket.Action.START_SNEAKING));
            } else {
                this.connection.sendPacket(new EntityActionPacket(this, EntityActionPacket.Action.STOP_SNEAKING));
            }

            this.previousSneaking = flag1;
        }

        // Movement is reported only when this player is the camera entity.
        if (this.isCurrentViewEntity()) {
            double d0 = this.posX - this.lastSentX;
            double d1 = (this.getBoundingBox().minY) - this.lastSentY;
            double d2 = this.posZ - this.lastSentZ;
            double d3 = (double) (this.rotationYaw - this.lastSentYaw);
            double d4 = (double) (this.rotationPitch - this.lastSentPitch);
            // The movement test compares squared distance with 9.0E-4, which means a 0.03 block
            // move. For example, 0.02 on both x and z gives 0.0008, so no position is sent until
            // further movement or until 20 ticks pass.
            boolean flag2 = d0 * d0 + d1 * d1 + d2 * d2 > 9.0E-4D || this.ticksSinceMovePacket >= 20;
            boolean flag3 = d3 != 0.0D || d4 != 0.0D;

            // With no vehicle, the smallest packet that carries the changes is chosen; with
            // nothing changed, an onGround-only packet still goes out.
            if (this.ridingEntity == null) {
                if (flag2 && flag3) {
                    this.connection.sendPacket(new C03PacketPlayer.PositionRotation(this.posX, this.getBoundingBox().minY, this.posZ, this.rotationYaw, this.rotationPitch, this.onGround));
                } else if (flag2) {
                    this.connection.sendPacket(new C03PacketPlayer.Position(this.posX, this.getBoundingBox().minY, this.posZ, this.onGround));
                } else if (flag3) {
                    this.connection.sendPacket(new C03PacketPlayer.Rotation(this.rotationYaw, this.rotationPitch, this.onGround));
                } else {
                    this.connection.sendPacket(new C03PacketPlayer(this.onGround));
                }
            } else {
                // Riding: motion X and Z go in the position slots with Y as -999. flag2 is then
                // cleared, so the last-sent position and tick counter are not reset.
                this.connection.sendPacket(new C03PacketPlayer.PositionRotation(this.motionX, -999.0D, this.motionZ, this.rotationYaw, this.rotationPitch, this.onGround));
                flag2 = false;
            }

            // The counter increments before a possible reset, so after a send it is 0 and then
            // counts up from the next tick.
            ++this.ticksSinceMovePacket;

            if (flag2) {
                this.lastSentX = this.posX;
                this.lastSentY = this.getBoundingBox().minY;
                this.lastSentZ = this.posZ;
                this.ticksSinceMovePacket = 0;
            }

            if (flag3) {
                this.lastSentYaw = this.rotationYaw;
                this.lastSentPitch = this.rotationPitch;
            }
        }
    }

    @Override
    public EntityItem dropOneItem(boolean dropAll) {
        // The drop is only requested from the server as a digging action at ORIGIN; no item entity
        // is returned or created here.
        PlayerDiggingPacket.Action action = dropAll ? PlayerDiggingPacket.Action.DROP_ALL_ITEMS : PlayerDiggingPacket.Action.DROP_ITEM;
        this.connection.sendPacket(new PlayerDiggingPacket(action, BlockPos.ORIGIN, EnumFacing.DOWN));
        return null;
    }

    @Override
    protected void joinEntityItemWithWorld(EntityItem droppedItem) {
    }

    public void sendChatMessage(String message) {
        this.connection.sendPacket(new ChatMessagePacket(message));
    }

    @Override
    public void swingItem() {
        super.swingItem();
        // The superclass swing animation runs first, then a PacketHeartbeat is sent.
        this.connection.sendPacket(new PacketHeartbeat());
    }

    @Override
    public void respawnPlayer() {
        // Only a respawn request is sent; nothing is reset locally.
        this.connection.sendPacket(new ClientStatusPacket(ClientStatusPacket.State.PERFORM_RESPAWN));
    }

    @Override
    protected void damageEntity(DamageSource damageSrc, float damageAmount) {
        // Health is reduced by the raw amount, with no armor or absorption applied.
        if (!this.isEntityInvulnerable(damageSrc)) {
            this.setHealth(this.getHealth() - damageAmount);
        }
    }

    @Override
    public void closeScreen() {
        // The server is told which window closed before local cleanup; closeScreenAndDropStack
        // alone skips that packet.
        this.connection.sendPacket(new CloseWindowRequestPacket(openContainer.windowId));
        this.closeScreenAndDropStack();
    }

    public void closeScreenAndDropStack() {
        // The stack held on the cursor is cleared first, then the container is closed and the
        // screen removed.
        this.inventory.setItemStack((ItemStack) null);
        super.closeScreen();
        this.minecraft.displayScreen((ScreenBase) null);
    }

    public void setPlayerHealth(float health) {
        if (this.healthSet) {
            // f is the drop in health: positive for damage, negative for healing, zero for no
            // change.
            float f = this.getHealth() - health;

            if (f <= 0.0F) {
                this.setHealth(health);

                // Healing grants half the normal invulnerability time; an unchanged value grants
                // none.
                if (f < 0.0F) {
                    this.hurtResistantTime = this.maxHurtResistantTime / 2;
                }
            } else {
                // Damage, for example from 20 to 14: f is 6, damageEntity subtracts 6 to reach 14,
                // and hurt effects and full invulnerability are set.
                this.lastDamage = f;  // lastDamage
                this.setHealth(this.getHealth());
                this.hurtResistantTime = this.maxHurtResistantTime;
                this.damageEntity(DamageSource.generic, f);
                this.hurtTime = 10;  // hurtTime
                this.maxHurtTime = this.hurtTime;  // maxHurtTime
            }
        } else {
            this.setHealth(health);
            this.healthSet = true;
        }
    }

    @Override
    public void addStat(TextComponentEntry stat, int amount) {
        // Stats are recorded only when non-null and marked independent.
        if (stat != null && stat.independent) {
            super.addStat(stat, amount);
        }
    }

    @Override
    public void sendPlayerAbilities() {
        this.connection.sendPacket(new PlayerAbilities(this.capabilities));
    }

    @Override
    public boolean isUser() {
        return true;
    }

    protected void sendHorseJump() {
        // The jump power is scaled to an integer percentage; 0.75 becomes 75, and fractions are
        // truncated.
        this.connection.sendPacket(new EntityActionPacket(this, EntityActionPacket.Action.RIDING_JUMP, (int) (this.getHorseJumpPower() * 100.0F)));
    }

    public void sendHorseInventory() {
        this.connection.sendPacket(new EntityActionPacket(this, EntityActionPacket.Action.OPEN_INVENTORY));
    }

    public void setClientBrand(String brandIn) {
        this.brand = brandIn;
    }

    public String getClientBrand() {
        return this.brand;
    }

    public StatFileWriter getStatFileWriter() {
        return this.statFileWriter;
    }

    @Override
    public void addChatComponentMessage(ITextComponent component) {
        this.minecraft.ingameGui.getChatGui().printChatMessage(component);
    }

    @Override
    protected boolean pushOutOfBlocks(double x, double y, double z) {
        // The return value is always false; the push is applied only by changing motion.
        if (this.noClip) {
            return false;
        } else {
            BlockPos pos = new BlockPos(x, y, z);
            // d0 and d1 are the fractional offsets inside the block on x and z, that is the
            // distance to the west and north faces.
            double d0 = x - (double) pos.getX();
            double d1 = z - (double) pos.getZ();

            // Only when this spot is blocked, the open neighbour with the nearest face is chosen.
            // For example, at x 10.3 with west and east both open, west (0.3) beats east (0.7). On
            // a tie the earlier check wins, because the test is strict.
            if (!isOpenBlockSpace(pos)) {
                // -1 means no open neighbour was found, and the motion is left unchanged.
                byte direction = -1;
                double nearestDistance = 9999.0D;

                if (isOpenBlockSpace(pos.west()) && d0 < nearestDistance) {
                    nearestDistance = d0;
                    direction = 0;
                }

                if (isOpenBlockSpace(pos.east()) && 1.0D - d0 < nearestDistance) {
                    nearestDistance = 1.0D - d0;
                    direction = 1;
                }

                if (isOpenBlockSpace(pos.north()) && d1 < nearestDistance) {
                    nearestDistance = d1;
                    direction = 4;
                }

                if (isOpenBlockSpace(pos.south()) && 1.0D - d1 < nearestDistance) {
                    nearestDistance = 1.0D - d1;
                    direction = 5;
                }

                // Only the axis of the chosen direction is set, to a speed of 0.1.
                float speed = 0.1F;

                if (direction == 0) {
                    this.motionX = -speed;
                }

                if (direction == 1) {
                    this.motionX = speed;
                }

                if (direction == 4) {
                    this.motionZ = -speed;
                }

                if (direction == 5) {
                    this.motionZ = speed;
                }
            }

            return false;
        }
    }

    private boolean isOpenBlockSpace(BlockPos pos) {
        // Open means neither this block nor the one above is a normal cube, so there is a
        // two-block-high gap.
        if (!this.world.getBlockState(pos).getBlock().isNormalCube() && !this.world.getBlockState(pos.up()).getBlock().isNormalCube()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        // Starting a sprint arms a 600 tick auto-stop; stopping clears it.
        this.sprintTimeout = sprinting ? 600 : 0;
    }

    public void setExperienceStats(float experience, int totalExperience, int level) {
        this.experience = experience;
        this.experienceTotal = totalExperience;
        this.experienceLevel = level;
    }

    /**
     * Adds a chat message to the player.
     */
    @Override
    public void addChatMessage(ITextComponent component) {
        this.minecraft.ingameGui.getChatGui().printChatMessage(component);
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        // Only permission levels of zero or below are allowed.
        return permLevel <= 0;
    }

    @Override
    public BlockPos getPosition() {
        // Each coordinate is offset by 0.5 before it is converted to a block position.
        return new BlockPos(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D);
    }

    @Override
    public void playSound(String name, float volume, float pitch) {
        this.world.playSound(this.posX, this.posY, this.posZ, name, volume, pitch, false);
    }

    @Override
    public boolean isServerWorld() {
        return true;
    }

    public boolean isRidingHorse() {
        // Only a saddled Horse counts; any other vehicle returns false.
        if (this.ridingEntity != null && this.ridingEntity instanceof Horse) {
            Horse entityliving = (Horse) this.ridingEntity;
            return entityliving.isHorseSaddled();
        }

        return false;
    }

    public float getHorseJumpPower() {
        return this.rideJumpPower;
    }

    @Override
    public void openSignEditor(SignTileEntity signTile) {
        this.minecraft.displayScreen(new SignEditScreen(signTile));
    }

    @Override
    public void openCommandBlock(CommandBlockLogic commandBlock) {
        this.minecraft.displayScreen(new CommandBlockScreen(commandBlock));
    }

    @Override
    public void displayBookScreen(ItemStack book) {
        Item item = book.getItem();

        // Only a writable book opens an editor; any other item does nothing.
        if (item == Items.writableBook) {
            this.minecraft.displayScreen(new BookScreen(this, book, true));
        }
    }

    @Override
    public void displayChestScreen(ContainerInventory chestInventory) {
        // Inventories that are not TileEntityProvider use the fallback name, which reaches the
        // final ChestScreen branch.
        String s = chestInventory instanceof TileEntityProvider ? ((TileEntityProvider) chestInventory).getName2() : "minecraft:container";

        if ("minecraft:chest".equals(s)) {
            this.minecraft.displayScreen(new ChestScreen(this.inventory, chestInventory));
        } else if ("minecraft:hopper".equals(s)) {
            this.minecraft.displayScreen(new GuiHopper(this.inventory, chestInventory));
        } else if ("minecraft:furnace".equals(s)) {
            this.minecraft.displayScreen(new GuiFurnace(this.inventory, chestInventory));
        } else if ("minecraft:brewing_stand".equals(s)) {
            this.minecraft.displayScreen(new BrewingStandScreen(this.inventory, chestInventory));
        } else if ("minecraft:beacon".equals(s)) {
            this.minecraft.displayScreen(new BeaconScreen(this.inventory, chestInventory));
        } else if (!"minecraft:dispenser".equals(s) && !"minecraft:dropper".equals(s)) {
            this.minecraft.displayScreen(new ChestScreen(this.inventory, chestInventory));
        } else {
            this.minecraft.displayScreen(new DispenserScreen(this.inventory, chestInventory));
        }
    }

    @Override
    public void displayHorseScreen(Horse horse, ContainerInventory horseInventory) {
        this.minecraft.displayScreen(new HorseInventoryScreen(this.inventory, horseInventory, horse));
    }

    @Override
    public void displayGui(TileEntityProvider teContainer) {
        String s = teContainer.getName2();

        // Names other than these three open nothing.
        if ("minecraft:crafting_table".equals(s)) {
            this.minecraft.displayScreen(new CraftingScreen(this.inventory, this.world));
        } else if ("minecraft:enchanting_table".equals(s)) {
            this.minecraft.displayScreen(new EnchantmentScreen(this.inventory, this.world, teContainer));
        } else if ("minecraft:anvil".equals(s)) {
            this.minecraft.displayScreen(new AnvilScreen(this.inventory, this.world));
        }
    }

    @Override
    public void displayVillagerTradeScreen(Villager merchant) {
        this.minecraft.displayScreen(new MerchantScreen(this.inventory, merchant, this.world));
    }

    @Override
    public void onCriticalHit(Entity entityIn) {
        this.minecraft.effectRenderer.emitParticleAtEntity(entityIn, EnumParticleTypes.CRIT);
    }

    @Override
    public void onEnchantmentCritical(Entity entityIn) {
        this.minecraft.effectRenderer.emitParticleAtEntity(entityIn, EnumParticleTypes.CRIT_MAGIC);
    }

    /**
     * Returns if this entity is sneaking.
     */
    @Override
    public boolean isSneaking() {
        // A null movementInput or a sleeping player never counts as sneaking.
        boolean flag = this.movementInput != null ? this.movementInput.sneaking : false;
        return flag && !this.sleeping;
    }

    /**
     * Copies the movement input into the entity's movement state and eases the arm rotation.
     */
    @Override
    public void updateEntityActionState() {
        super.updateEntityActionState();

        // Input is copied only when this player is the camera. The arm values close half the gap
        // each tick: with the arm yaw at 0 and the view yaw at 90, it goes to 45, then 67.5.
        if (this.isCurrentViewEntity()) {
            this.moveStrafing = MovementInput.strafeSpeed;
            this.moveForward = MovementInput.forwardSpeed;
            this.isJumping = this.movementInput.jumping;
            this.prevRenderArmYaw = this.renderArmYaw;
            this.prevRenderArmPitch = this.renderArmPitch;
            this.renderArmPitch = (float) ((double) this.renderArmPitch + (double) (this.rotationPitch - this.renderArmPitch) * 0.5D);
            this.renderArmYaw = (float) ((double) this.renderArmYaw + (double) (this.rotationYaw - this.renderArmYaw) * 0.5D);
        }
    }

    protected boolean isCurrentViewEntity() {
        return this.minecraft.getRenderViewEntity() == this;
    }
    @Override
    public void onLivingUpdate() {
        // When the timeout reaches exactly 0, sprinting is stopped.
        if (this.sprintTimeout > 0) {
            --this.sprintTimeout;

            if (this.sprintTimeout == 0) {
                this.setSprinting(false);
            }
        }

        if (this.sprintToggleTimer > 0) {
            --this.sprintToggleTimer;
        }

        this.prevPortalTime = this.portalTime;

        // inPortal is cleared at the end of this branch, so it must be set again each tick to keep
        // the effect growing. At 0.0125 per tick it takes 80 ticks to reach 1, and the trigger
        // sound plays only when starting from 0.
        if (this.inPortal) {
            if (this.minecraft.currentScreen != null && !this.minecraft.currentScreen.doesGuiPauseGame()) {
                this.minecraft.displayScreen((ScreenBase) null);
            }

            if (this.portalTime == 0.0F) {
                this.minecraft.getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("portal.trigger"), this.rand.nextFloat() * 0.4F + 0.8F));
            }

            this.portalTime += 0.0125F;

            if (this.portalTime >= 1.0F) {
                this.portalTime = 1.0F;
            }

            this.inPortal = false;
        } else if (this.isPotionActive(Potion.nausea) && this.getActivePotionEffect(Potion.nausea).getDuration() > 60) {
            this.portalTime += 0.006666667F;

            if (this.portalTime > 1.0F) {
                this.portalTime = 1.0F;
            }
        } else {
            if (this.portalTime > 0.0F) {
                this.portalTime -= 0.05F;
            }

            if (this.portalTime < 0.0F) {
                this.portalTime = 0.0F;
            }
        }

        if (this.timeUntilPortal > 0) {
            --this.timeUntilPortal;
        }

        // Jump, sneak and forward state are captured before the input is reset, so later checks
        // can detect presses and releases.
        boolean wasJumping = this.movementInput.jumping;
        boolean wasSneaking = this.movementInput.sneaking;
        float threshold = 0.8F;
        boolean wasForward = MovementInput.forwardSpeed >= threshold;

        //Update MovementInput
        this.movementInput.reset();

        //Call slowdown events
        CancellableEvent cEvent = EventBus.callEvent(new GenericEvent());
        // Using an item on foot scales input to 20% unless the event is cancelled. A forward speed
        // of 1.0 becomes 0.2, below the 0.8 threshold, so any sprint ends at the check below.
        if (this.isUsingItem() && !this.isRiding() && !cEvent.isCancelled()) {
            MovementInput.strafeSpeed *= 0.2F;
            MovementInput.forwardSpeed *= 0.2F;
            this.sprintToggleTimer = 0;
        }

        // The four corners are tested at 0.35 of the width from the centre, half a block above the
        // feet.
        this.pushOutOfBlocks(this.posX - (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ + (double) this.width * 0.35D);
        this.pushOutOfBlocks(this.posX - (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ - (double) this.width * 0.35D);
        this.pushOutOfBlocks(this.posX + (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ - (double) this.width * 0.35D);
        this.pushOutOfBlocks(this.posX + (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ + (double) this.width * 0.35D);
        // Sprinting needs food above 6, unless flying is allowed.
        boolean canSprint = this.getFoodStats().getFoodLevel() > 6.0F || this.capabilities.allowFlying;

        // Double-tap to sprint: a fresh forward press from rest on the ground opens a 7 tick
        // window, and a second press inside it, or the sprint key held, starts sprinting.
        if (this.onGround && !wasSneaking && !wasForward && MovementInput.forwardSpeed >= threshold && !this.isSprinting() && canSprint && !this.isUsingItem() && !this.isPotionActive(Potion.blindness)) {
            if (this.sprintToggleTimer <= 0 && !this.minecraft.gameSettings.keyBindSprint.getIsKeyPressed()) {
                this.sprintToggleTimer = 7;
            } else {
                this.setSprinting(true);
            }
        }

        // Holding the sprint key starts a sprint even in the air or without a double tap.
        if (!this.isSprinting() && MovementInput.forwardSpeed >= threshold && canSprint && !this.isPotionActive(Potion.blindness) && this.minecraft.gameSettings.keyBindSprint.getIsKeyPressed()) {
            this.setSprinting(true);
        }

        // Sprinting ends when forward input drops below 0.8, the player hits a wall, or sprinting
        // becomes unavailable.
        if (this.isSprinting() && (MovementInput.forwardSpeed < threshold || this.isCollidedHorizontally || !canSprint)) {
            this.setSprinting(false);
        }

        if (this.capabilities.allowFlying) {
            // Spectators are forced to fly. For others, a jump press with flyToggleTimer at 0 arms
            // it to 7, and a press while it is non-zero toggles flight and reports the change.
            if (this.minecraft.playerController.isSpectator()) {
                if (!this.capabilities.isFlying) {
                    this.capabilities.isFlying = true;
                    this.sendPlayerAbilities();
                }
            } else if (!wasJumping && this.movementInput.jumping) {
                if (this.flyToggleTimer == 0) {
                    this.flyToggleTimer = 7;
                } else {
                    this.capabilities.isFlying = !this.capabilities.isFlying;
                    this.sendPlayerAbilities();
                    this.flyToggleTimer = 0;
                }
            }
        }


        //Flying
        if (this.capabilities.isFlying && this.isCurrentViewEntity()) {
            // Sneak and jump move the player down and up at three times the fly speed; pressing
            // both cancels out.
            if (this.movementInput.sneaking) {
                this.motionY -= this.capabilities.getFlySpeed() * 3.0F;
            }

            if (this.movementInput.jumping) {
                this.motionY += this.capabilities.getFlySpeed() * 3.0F;
            }
        }

        if (this.isRidingHorse()) {
            // During the release cooldown the counter climbs from -10, and power returns to 0 when
            // it reaches 0.
            if (this.rideJumpTicks < 0) {
                ++this.rideJumpTicks;

                if (this.rideJumpTicks == 0) {
                    this.rideJumpPower = 0.0F;
                }
            }

            // Release sends the current power; a fresh press restarts the charge from 0.
            if (wasJumping && !this.movementInput.jumping) {
                this.rideJumpTicks = -10;
                this.sendHorseJump();
            } else if (!wasJumping && this.movementInput.jumping) {
                this.rideJumpTicks = 0;
                this.rideJumpPower = 0.0F;
            } else if (wasJumping) {
                ++this.rideJumpTicks;

                if (this.rideJumpTicks < 10) {
                    // Ticks 1 to 9 give 0.1 to 0.9. From tick 10 the power is 0.8 + 0.2/(ticks -
                    // 9), so 1.0 at tick 10, 0.9 at tick 11, and it falls toward 0.8 while held.
                    this.rideJumpPower = (float) this.rideJumpTicks * 0.1F;
                } else {
                    this.rideJumpPower = 0.8F + 2.0F / (float) (this.rideJumpTicks - 9) * 0.1F;
                }
            }
        } else {
            this.rideJumpPower = 0.0F;
        }

        // The superclass movement runs after all input and motion changes above.
        super.onLivingUpdate();

        // Landing ends flight for non-spectators, and the server is told.
        if (this.onGround && this.capabilities.isFlying && !this.minecraft.playerController.isSpectator()) {
            this.capabilities.isFlying = false;
            this.sendPlayerAbilities();
        }
    }

    /**
     * The position last sent to the server.
     */
    public Vec3 getLastPosition() {
        return new Vec3(this.lastSentX, this.lastSentY, this.lastSentZ);
    }
}
