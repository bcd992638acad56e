/*
 * Keeps one server entity in step with the players near it. The constructor records the entity's
 * position as fixed-point (times 32) and its angles as 256ths of a turn. tick compares the live
 * entity with those records and sends relative-move, rotation, teleport, velocity, head-look,
 * attach, metadata and attribute packets to every player in trackingPlayers. addPlayer admits or
 * drops a player by range and chunk visibility, and sends each new tracker a spawn packet followed
 * by the entity's current state. Every broadcast iterates the shared trackingPlayers set, and
 * tickCounter counts calls to tick, so its 10- and 60-call intervals are measured in those calls.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTrackerEntry {

    /**
     * Used only by createSpawnPacket, to warn when a spawn packet is built for a dead entity.
     */
    private static final Logger LOGGER = LogManager.getLogger();

    public Entity trackedEntity;

    /**
     * Half-width in blocks of the square x/z area that isInRange accepts; there is no vertical
     * limit.
     */
    public int range;

    /**
     * An update pass runs whenever tickCounter is a multiple of this; a value of zero would make
     * the modulo in tick throw ArithmeticException.
     */
    public int updateFrequency;

    // Positions are stored as fixed-point values (block coordinate * 32).
    public int encodedPosX;
    public int encodedPosY;
    public int encodedPosZ;
    // Angles are stored in 1/256ths of a full turn.
    public int encodedYaw;
    public int encodedPitch;

    /**
     * Last head yaw sent, in the same 256ths encoding; tick resends it only when it moves by 4 or
     * more.
     */
    public int encodedHeadYaw;

    /**
     * Velocity last sent to clients; tick sends a new one once the change from these values is
     * longer than 0.02.
     */
    public double lastMotionX;
    public double lastMotionY;
    public double lastMotionZ;
    /**
     * Number of completed tick calls. While it is 0, no movement packet is built except for
     * arrows.
     */
    public int tickCounter;

    /**
     * Position at the last addPlayers sweep; a new sweep runs once the entity is more than 4
     * blocks away from it (squared distance over 16).
     */
    private double lastTrackedPosX;
    private double lastTrackedPosY;
    private double lastTrackedPosZ;

    /**
     * False until the first tick, which forces the first sweep regardless of distance.
     */
    private boolean positionInitialized;

    /**
     * Enables velocity packets, both in tick and right after a spawn packet in addPlayer.
     */
    private boolean sendVelocityUpdates;

    /**
     * Counts non-riding update passes since the last teleport; above 400, the next pass sends a
     * full teleport instead of a relative move.
     */
    private int packetsSinceSync;

    /**
     * Vehicle reported in the last attach packet; tick sends a new attach packet when this differs
     * from ridingEntity, including after a dismount to null.
     */
    private Entity lastVehicle;

    /**
     * True when the previous update pass treated the entity as riding. The riding branch
     * overwrites the encoded position without sending it, so the next non-riding pass must use a
     * teleport.
     */
    private boolean isRiding;

    /**
     * onGround value at construction or at the last teleport; a mismatch forces the next movement
     * packet to be a teleport.
     */
    private boolean lastOnGround;

    /**
     * Reset at the start of each tick and set only when that tick ran the addPlayers sweep.
     */
    public boolean positionUpdated;

    /**
     * Players that have been sent the spawn packet, held as PlayerData; each broadcast method
     * iterates this set.
     */
    public Set trackingPlayers = Sets.newHashSet();

    /**
     * Example: posX 10.5 is stored as floor(336.0) = 336, and yaw 90 degrees as floor(64.0) = 64.
     */
    public EntityTrackerEntry(Entity entity, int rangeValue, int updateRate, boolean velocityUpdates) {
        trackedEntity = entity;
        range = rangeValue;
        updateFrequency = updateRate;
        sendVelocityUpdates = velocityUpdates;
        encodedPosX = MathHelper.floorDouble(entity.posX * 32.0D);
        encodedPosY = MathHelper.floorDouble(entity.posY * 32.0D);
        encodedPosZ = MathHelper.floorDouble(entity.posZ * 32.0D);
        encodedYaw = MathHelper.floorFloat(entity.rotationYaw * 256.0F / 360.0F);
        encodedPitch = MathHelper.floorFloat(entity.rotationPitch * 256.0F / 360.0F);
        encodedHeadYaw = MathHelper.floorFloat(entity.getRotationYawHead() * 256.0F / 360.0F);
        lastOnGround = entity.onGround;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by entity id, matching hashCode, so a hash set of entries holds at most one
        // entry per entity id.
        return other instanceof EntityTrackerEntry ? ((EntityTrackerEntry) other).trackedEntity.getEntityId() == trackedEntity.getEntityId() : false;
    }

    @Override
    public int hashCode() {
        return trackedEntity.getEntityId();
    }

    public void tick(List players) {
        positionUpdated = false;

        // The first call, or a move of more than 4 blocks from the last sweep point, re-offers the
        // entity to every candidate player.
        if (!positionInitialized || trackedEntity.getDistanceSq(lastTrackedPosX, lastTrackedPosY, lastTrackedPosZ) > 16.0D) {
            lastTrackedPosX = trackedEntity.posX;
            lastTrackedPosY = trackedEntity.posY;
            lastTrackedPosZ = trackedEntity.posZ;
            positionInitialized = true;
            positionUpdated = true;
            addPlayers(players);
        }

        // Also refreshes the attach packet every 60 ticks while riding.
        if (lastVehicle != trackedEntity.ridingEntity || trackedEntity.ridingEntity != null && tickCounter % 60 == 0) {
            lastVehicle = trackedEntity.ridingEntity;
            sendPacketToAll(new PacketEntityAttach(0, trackedEntity, trackedEntity.ridingEntity));
        }

        // Every 10 ticks, a framed map is sent to each player in the given list, not only to
        // trackers. Each element is cast to PlayerData.
        if (trackedEntity instanceof EntityItemFrame && tickCounter % 10 == 0) {
            EntityItemFrame entityWithItem = (EntityItemFrame) trackedEntity;
            ItemStack heldItem = entityWithItem.getDisplayedItem();

            if (heldItem != null && heldItem.getItem() instanceof ItemMap) {
                MapData mapData = Items.filledMap.getMapData(heldItem, trackedEntity.world);
                Iterator playerIterator = players.iterator();

                while (playerIterator.hasNext()) {
                    EntityPlayer player = (EntityPlayer) playerIterator.next();
                    PlayerData playerData = (PlayerData) player;
                    mapData.updateVisiblePlayers(playerData, heldItem);
                    Packet packet = Items.filledMap.createMapDataPacket(heldItem, trackedEntity.world, playerData);

                    if (packet != null) {
                        playerData.connection.sendPacket(packet);
                    }
                }
            }

            sendPendingUpdates();
        }

        // An update pass runs on the frequency interval, when isAirBorne was set, or when metadata
        // changed.
        if (tickCounter % updateFrequency == 0 || trackedEntity.isAirBorne || trackedEntity.getDataList().hasChanged()) {
            int yaw;

            if (trackedEntity.ridingEntity == null) {
                ++packetsSinceSync;
                int newX = MathHelper.floorDouble(trackedEntity.posX * 32.0D);
                int newY = MathHelper.floorDouble(trackedEntity.posY * 32.0D);
                int newZ = MathHelper.floorDouble(trackedEntity.posZ * 32.0D);
                int newYaw = MathHelper.floorFloat(trackedEntity.rotationYaw * 256.0F / 360.0F);
                int newPitch = MathHelper.floorFloat(trackedEntity.rotationPitch * 256.0F / 360.0F);
                int deltaX = newX - encodedPosX;
                int deltaY = newY - encodedPosY;
                int deltaZ = newZ - encodedPosZ;
                Packet packet = null;
                // A change of 4 fixed-point units (1/8 block) triggers a position send. Example:
                // posX 10.5 to 10.6 gives 336 to 339, a delta of 3, so nothing is sent unless
                // tickCounter % 60 == 0. encodedPosX stays 336, so later moves add up against it.
                boolean shouldSendPosition = Math.abs(deltaX) >= 4 || Math.abs(deltaY) >= 4 || Math.abs(deltaZ) >= 4 || tickCounter % 60 == 0;
                // 4 units equals 4/256 of a turn, 5.625 degrees.
                boolean shouldSendRotation = Math.abs(newYaw - encodedYaw) >= 4 || Math.abs(newPitch - encodedPitch) >= 4;

                if (tickCounter > 0 || trackedEntity instanceof EntityArrow) {
                    // Relative moves fit in a byte; otherwise fall back to a full teleport.
                    if (deltaX >= -128 && deltaX < 128 && deltaY >= -128 && deltaY < 128 && deltaZ >= -128 && deltaZ < 128 && packetsSinceSync <= 400 && !isRiding && lastOnGround == trackedEntity.onGround) {
                        // The packet type depends on what crossed its threshold; if nothing did,
                        // packet stays null and no movement packet goes out.
                        if (shouldSendPosition && shouldSendRotation) {
                            // The byte cast keeps the low 8 bits, so an angle such as 300 becomes
                            // 44, which is the same direction modulo a full turn.
                            packet = new Entity2.ExtendedEntity(trackedEntity.getEntityId(), (byte) deltaX, (byte) deltaY, (byte) deltaZ, (byte) newYaw, (byte) newPitch, trackedEntity.onGround);
                        } else if (shouldSendPosition) {
                            packet = new Entity2.BasicEntity(trackedEntity.getEntityId(), (byte) deltaX, (byte) deltaY, (byte) deltaZ, trackedEntity.onGround);
                        } else if (shouldSendRotation) {
                            packet = new Entity2.FlaggedEntity(trackedEntity.getEntityId(), (byte) newYaw, (byte) newPitch, trackedEntity.onGround);
                        }
                    } else {
                        // Reached when any delta is outside a byte (128 units = 4 blocks), after
                        // more than 400 passes, right after riding, or when onGround changed; the
                        // absolute coordinates are sent.
                        lastOnGround = trackedEntity.onGround;
                        packetsSinceSync = 0;
                        packet = new PacketEntityTeleport(trackedEntity.getEntityId(), newX, newY, newZ, (byte) newYaw, (byte) newPitch, trackedEntity.onGround);
                    }
                }

                if (sendVelocityUpdates) {
                    double dx = trackedEntity.motionX - lastMotionX;
                    double dy = trackedEntity.motionY - lastMotionY;
                    double dz = trackedEntity.motionZ - lastMotionZ;
                    double threshold = 0.02D;
                    double distanceSq = dx * dx + dy * dy + dz * dz;

                    // The second condition sends a final zero velocity when the entity has stopped
                    // exactly but the last value sent was not zero.
                    if (distanceSq > threshold * threshold || distanceSq > 0.0D && trackedEntity.motionX == 0.0D && trackedEntity.motionY == 0.0D && trackedEntity.motionZ == 0.0D) {
                        lastMotionX = trackedEntity.motionX;
                        lastMotionY = trackedEntity.motionY;
                        lastMotionZ = trackedEntity.motionZ;
                        sendPacketToAll(new PacketEntityVelocity(trackedEntity.getEntityId(), lastMotionX, lastMotionY, lastMotionZ));
                    }
                }

                // Velocity goes out before the movement packet, and pending metadata and
                // attributes go out after it.
                if (packet != null) {
                    sendPacketToAll(packet);
                }

                sendPendingUpdates();

                // The records advance only when their packet category was sent, which is what lets
                // sub-threshold moves accumulate.
                if (shouldSendPosition) {
                    encodedPosX = newX;
                    encodedPosY = newY;
                    encodedPosZ = newZ;
                }

                if (shouldSendRotation) {
                    encodedYaw = newYaw;
                    encodedPitch = newPitch;
                }

                isRiding = false;
            } else {
                // While riding, only rotation is sent; the position records are silently refreshed
                // from the entity so the teleport after dismount starts from current values.
                yaw = MathHelper.floorFloat(trackedEntity.rotationYaw * 256.0F / 360.0F);
                int pitch = MathHelper.floorFloat(trackedEntity.rotationPitch * 256.0F / 360.0F);
                boolean shouldSendRotation = Math.abs(yaw - encodedYaw) >= 4 || Math.abs(pitch - encodedPitch) >= 4;

                if (shouldSendRotation) {
                    sendPacketToAll(new Entity2.FlaggedEntity(trackedEntity.getEntityId(), (byte) yaw, (byte) pitch, trackedEntity.onGround));
                    encodedYaw = yaw;
                    encodedPitch = pitch;
                }

                encodedPosX = MathHelper.floorDouble(trackedEntity.posX * 32.0D);
                encodedPosY = MathHelper.floorDouble(trackedEntity.posY * 32.0D);
                encodedPosZ = MathHelper.floorDouble(trackedEntity.posZ * 32.0D);
                sendPendingUpdates();
                isRiding = true;
            }

            // Reuses the yaw variable for the head yaw, with the same 4-unit threshold.
            yaw = MathHelper.floorFloat(trackedEntity.getRotationYawHead() * 256.0F / 360.0F);

            if (Math.abs(yaw - encodedHeadYaw) >= 4) {
                sendPacketToAll(new PacketEntityHeadLook(trackedEntity, (byte) yaw));
                encodedHeadYaw = yaw;
            }

            // Cleared here so that isAirBorne forces only a single update pass.
            trackedEntity.isAirBorne = false;
        }

        // Incremented after all checks, so the first call sees 0.
        ++tickCounter;

        // Sent outside the update pass, and also to the entity's own connection when it is a
        // player.
        if (trackedEntity.velocityChanged) {
            sendPacketToSelfAndTrackers(new PacketEntityVelocity(trackedEntity));
            trackedEntity.velocityChanged = false;
        }
    }

    /**
     * Flushes changed metadata and dirty attributes to trackers and to the entity itself. The
     * dirty set is cleared afterwards, so each attribute change is sent once.
     */
    private void sendPendingUpdates() {
        EntityDataList metadata = trackedEntity.getDataList();

        if (metadata.hasChanged()) {
            sendPacketToSelfAndTrackers(new PacketEntityMetadata(trackedEntity.getEntityId(), metadata, false));
        }

        if (trackedEntity instanceof EntityLivingBase) {
            ServerAttributeMap attributeMap = (ServerAttributeMap) ((EntityLivingBase) trackedEntity).getAttributeMap();
            Set dirty = attributeMap.getDirtyAttributes();

            if (!dirty.isEmpty()) {
                sendPacketToSelfAndTrackers(new UpdateAttributesPacket(trackedEntity.getEntityId(), dirty));
            }

            dirty.clear();
        }
    }

    /**
     * Reaches trackers only; a tracked player never tracks itself, because addPlayer skips it.
     */
    public void sendPacketToAll(Packet packet) {
        Iterator trackerIterator = trackingPlayers.iterator();

        while (trackerIterator.hasNext()) {
            PlayerData player = (PlayerData) trackerIterator.next();
            player.connection.sendPacket(packet);
        }
    }

    /**
     * Adds the entity's own connection when the entity is a player, so that player also receives
     * its own updates.
     */
    public void sendPacketToSelfAndTrackers(Packet packet) {
        sendPacketToAll(packet);

        if (trackedEntity instanceof PlayerData) {
            ((PlayerData) trackedEntity).connection.sendPacket(packet);
        }
    }

    /**
     * Tells each tracker to drop the entity but leaves trackingPlayers unchanged.
     */
    public void removeFromAllPlayers() {
        Iterator iterator = trackingPlayers.iterator();

        while (iterator.hasNext()) {
            PlayerData player = (PlayerData) iterator.next();
            player.removeEntity(trackedEntity);
        }
    }

    /**
     * Does nothing for a player that is not tracking; otherwise it tells the client to drop the
     * entity and forgets the player.
     */
    public void removePlayer(PlayerData player) {
        if (trackingPlayers.contains(player)) {
            player.removeEntity(trackedEntity);
            trackingPlayers.remove(player);
        }
    }

    /**
     * Skips the entity itself. A player in range is added when it is not yet tracking and either
     * watches the entity's chunk or forceSpawn is set. A tracked player out of range is removed.
     */
    public void addPlayer(PlayerData player) {
        if (player != trackedEntity) {
            if (isInRange(player)) {
                if (!trackingPlayers.contains(player) && (isVisibleTo(player) || trackedEntity.forceSpawn)) {
                    trackingPlayers.add(player);
                    Packet spawnPacket = createSpawnPacket();
                    player.connection.sendPacket(spawnPacket);

                    // Full metadata (flag true) is sent only when the data list is not blank.
                    if (!trackedEntity.getDataList().isBlank()) {
                        player.connection.sendPacket(new PacketEntityMetadata(trackedEntity.getEntityId(), trackedEntity.getDataList(), true));
                    }

                    NBTTagCompound tag = trackedEntity.getTagCompound();

                    if (tag != null) {
                        player.connection.sendPacket(new PacketUpdateEntityTag(trackedEntity.getEntityId(), tag));
                    }

                    if (trackedEntity instanceof EntityLivingBase) {
                        ServerAttributeMap attributeMap = (ServerAttributeMap) ((EntityLivingBase) trackedEntity).getAttributeMap();
                        Collection attributes = attributeMap.getWatchedAttributes();

                        if (!attributes.isEmpty()) {
                            player.connection.sendPacket(new UpdateAttributesPacket(trackedEntity.getEntityId(), attributes));
                        }
                    }

                    // Resets the shared velocity baseline to the value this player is about to
                    // receive, which also affects tick's comparison for all other trackers.
                    lastMotionX = trackedEntity.motionX;
                    lastMotionY = trackedEntity.motionY;
                    lastMotionZ = trackedEntity.motionZ;

                    // Skipped when the spawn packet is an EntitySpawnPacket, the kind
                    // createSpawnPacket builds for MobMarker entities.
                    if (sendVelocityUpdates && !(spawnPacket instanceof EntitySpawnPacket)) {
                        player.connection.sendPacket(new PacketEntityVelocity(trackedEntity.getEntityId(), trackedEntity.motionX, trackedEntity.motionY, trackedEntity.motionZ));
                    }

                    if (trackedEntity.ridingEntity != null) {
                        // Riders use 0 as the first argument; the leash holder below uses 1.
                        player.connection.sendPacket(new PacketEntityAttach(0, trackedEntity, trackedEntity.ridingEntity));
                    }

                    if (trackedEntity instanceof EntityLiving && ((EntityLiving) trackedEntity).getLeashHolder() != null) {
                        player.connection.sendPacket(new PacketEntityAttach(1, trackedEntity, ((EntityLiving) trackedEntity).getLeashHolder()));
                    }

                    int slot;

                    if (trackedEntity instanceof EntityLivingBase) {
                        // Checks equipment slots 0 to 4 and skips empty (null) slots.
                        for (slot = 0; slot < 5; ++slot) {
                            EntityLivingBase living = (EntityLivingBase) trackedEntity;
                            ItemStack stack = living.getEquipmentInSlot(slot);

                            if (stack != null) {
                                player.connection.sendPacket(new PacketSetSlot2(trackedEntity.getEntityId(), slot, stack));
                            }
                        }
                    }

                    if (trackedEntity instanceof EntityPlayer) {
                        EntityPlayer trackedPlayer = (EntityPlayer) trackedEntity;

                        if (trackedPlayer.isPlayerSleeping()) {
                            // A sleeping player is announced with the block position it occupies.
                            player.connection.sendPacket(new EntityBlockPacket(trackedPlayer, new BlockPos(trackedEntity)));
                        }
                    }

                    if (trackedEntity instanceof EntityLivingBase) {
                        EntityLivingBase livingEntity = (EntityLivingBase) trackedEntity;
                        Iterator effectIterator = livingEntity.getActivePotionEffects().iterator();

                        while (effectIterator.hasNext()) {
                            PotionEffect effect = (PotionEffect) effectIterator.next();
                            // One packet is sent per active potion effect.
                            player.connection.sendPacket(new PacketEntityMove(trackedEntity.getEntityId(), effect));
                        }
                    }
                }
            } else if (trackingPlayers.contains(player)) {
                // The player left range, so it stops tracking and its client is told to drop the
                // entity.
                trackingPlayers.remove(player);
                player.removeEntity(trackedEntity);
            }
        }
    }

    public boolean isInRange(PlayerData player) {
        // Integer division truncates toward zero, so encodedPosX -33 gives -1 rather than floor
        // -2. Example: with range 64, encodedPosX 336 gives block 10, and a player at x 80 has dx
        // 70, which is out of range.
        double dx = player.posX - encodedPosX / 32;
        double dz = player.posZ - encodedPosZ / 32;
        // Inside the square, the entity's own isSpectatedByPlayer decides.
        return dx >= -range && dx <= range && dz >= -range && dz <= range ? trackedEntity.isSpectatedByPlayer(player) : false;
    }

    private boolean isVisibleTo(PlayerData player) {
        // Visible means the player's world player manager has the player watching the entity's
        // current chunk.
        return player.getServerWorld().getPlayerManager().isPlayerWatchingChunk(player, trackedEntity.chunkCoordX, trackedEntity.chunkCoordZ);
    }

    public void addPlayers(List players) {
        for (int i = 0; i < players.size(); ++i) {
            // Each list element must be a PlayerData, or the cast throws.
            addPlayer((PlayerData) players.get(i));
        }
    }

    /**
     * Returns the first branch whose instanceof test matches, so a subtype must be tested before
     * its supertype, as the small fireball and wither skull are inside the fireball branch. A dead
     * entity only triggers a warning and still gets a packet.
     */
    private Packet createSpawnPacket() {
        if (trackedEntity.isDead) {
            LOGGER.warn("Fetching addPacket for removed entity");
        }

        if (trackedEntity instanceof EntityItem) {
            return new PacketSpawnObject(trackedEntity, 2, 1);
        } else if (trackedEntity instanceof PlayerData) {
            return new PacketSpawnPlayer((EntityPlayer) trackedEntity);
        } else if (trackedEntity instanceof EntityMinecart) {
            EntityMinecart minecart = (EntityMinecart) trackedEntity;
            return new PacketSpawnObject(trackedEntity, 10, minecart.getMinecartType().getNetworkId());
        } else if (trackedEntity instanceof EntityBoat) {
            return new PacketSpawnObject(trackedEntity, 1);
        } else if (trackedEntity instanceof MobMarker) {
            // Refreshes the head-yaw record so the next tick does not resend the head direction
            // just delivered with the spawn.
            encodedHeadYaw = MathHelper.floorFloat(trackedEntity.getRotationYawHead() * 256.0F / 360.0F);
            return new EntitySpawnPacket((EntityLivingBase) trackedEntity);
        } else if (trackedEntity instanceof EntityFishHook) {
            EntityPlayer angler = ((EntityFishHook) trackedEntity).angler;
            // Fish hooks and arrows carry their owner's id and fall back to their own id when
            // there is no owner.
            return new PacketSpawnObject(trackedEntity, 90, angler != null ? angler.getEntityId() : trackedEntity.getEntityId());
        } else if (trackedEntity instanceof EntityArrow) {
            Entity shooter = ((EntityArrow) trackedEntity).shootingEntity;
            return new PacketSpawnObject(trackedEntity, 60, shooter != null ? shooter.getEntityId() : trackedEntity.getEntityId());
        } else if (trackedEntity instanceof EntitySnowball) {
            return new PacketSpawnObject(trackedEntity, 61);
        } else if (trackedEntity instanceof ThrownPotion) {
            return new PacketSpawnObject(trackedEntity, 73, ((ThrownPotion) trackedEntity).getPotionDamage());
        } else if (trackedEntity instanceof EntityExpBottle) {
            return new PacketSpawnObject(trackedEntity, 75);
        } else if (trackedEntity instanceof EnderPearlEntity) {
            return new PacketSpawnObject(trackedEntity, 65);
        } else if (trackedEntity instanceof HomingProjectile) {
            return new PacketSpawnObject(trackedEntity, 72);
        } else if (trackedEntity instanceof EntityFireworkRocket) {
            return new PacketSpawnObject(trackedEntity, 76);
        } else if (trackedEntity instanceof EntityFireball) {
            EntityFireball source = (EntityFireball) trackedEntity;
            PacketSpawnObject spawnPacket = null;
            byte type = 63;

            if (trackedEntity instanceof EntitySmallFireball) {
                type = 64;
            } else if (trackedEntity instanceof EntityWitherSkull) {
                type = 66;
            }

            if (source.shootingEntity != null) {
                spawnPacket = new PacketSpawnObject(trackedEntity, type, ((EntityFireball) trackedEntity).shootingEntity.getEntityId());
            } else {
                spawnPacket = new PacketSpawnObject(trackedEntity, type, 0);
            }

            // Acceleration is scaled by 8000 and truncated toward zero, so 0.1 becomes 800.
            spawnPacket.setSpeedX((int) (source.accelerationX * 8000.0D));
            spawnPacket.setSpeedY((int) (source.accelerationY * 8000.0D));
            spawnPacket.setSpeedZ((int) (source.accelerationZ * 8000.0D));
            return spawnPacket;
        } else if (trackedEntity instanceof EntityEgg) {
            return new PacketSpawnObject(trackedEntity, 62);
        } else if (trackedEntity instanceof EntityTntPrimed) {
            return new PacketSpawnObject(trackedEntity, 50);
        } else if (trackedEntity instanceof EnderCrystal) {
            return new PacketSpawnObject(trackedEntity, 51);
        } else if (trackedEntity instanceof EntityFallingBlock) {
            EntityFallingBlock blockSource = (EntityFallingBlock) trackedEntity;
            return new PacketSpawnObject(trackedEntity, 70, Block.getStateId(blockSource.getBlockState()));
        } else if (trackedEntity instanceof EntityArmorStand) {
            return new PacketSpawnObject(trackedEntity, 78);
        } else if (trackedEntity instanceof EntityPainting) {
            return new PacketSpawnPainting((EntityPainting) trackedEntity);
        } else if (trackedEntity instanceof EntityItemFrame) {
            EntityItemFrame entityWithItem = (EntityItemFrame) trackedEntity;
            PacketSpawnObject spawnPacket = new PacketSpawnObject(trackedEntity, 71, entityWithItem.facingDirection.getHorizontalIndex());
            BlockPos position = entityWithItem.getHangingPosition();
            // Replaces the entity position with the hanging block position times 32, the same
            // fixed-point scale as the tracker records.
            spawnPacket.setX(MathHelper.floorFloat(position.getX() * 32));
            spawnPacket.setY(MathHelper.floorFloat(position.getY() * 32));
            spawnPacket.setZ(MathHelper.floorFloat(position.getZ() * 32));
            return spawnPacket;
        } else if (trackedEntity instanceof LeashKnotEntity) {
            LeashKnotEntity knot = (LeashKnotEntity) trackedEntity;
            PacketSpawnObject spawnPacket = new PacketSpawnObject(trackedEntity, 77);
            BlockPos position = knot.getHangingPosition();
            spawnPacket.setX(MathHelper.floorFloat(position.getX() * 32));
            spawnPacket.setY(MathHelper.floorFloat(position.getY() * 32));
            spawnPacket.setZ(MathHelper.floorFloat(position.getZ() * 32));
            return spawnPacket;
        } else if (trackedEntity instanceof ExperienceOrb) {
            return new PacketSpawnExperienceOrb((ExperienceOrb) trackedEntity);
        } else {
            // Unknown entity types throw IllegalArgumentException, which propagates out of
            // addPlayer after the player has been added to trackingPlayers.
            throw new IllegalArgumentException("Don\'t know how to add " + trackedEntity.getClass() + "!");
        }
    }

    public void stopTracking(PlayerData player) {
        if (trackingPlayers.contains(player)) {
            trackingPlayers.remove(player);
            player.removeEntity(trackedEntity);
        }
    }

}
