// Stand-in for the game's client connection, the client's PacketHandler: packets that go out are posted to the client and, unless cancelled, sent through its NetworkManager; packets that arrive from the server (or that receivePacket is handed as if from it) are posted and, unless cancelled, dispatched to the visit for their type, which applies them to the client's world.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.authlib.GameProfile;

public class NetHandlerPlayClient implements PacketHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    private final GameProfile profile;
    public final NetworkManager networkManager;
    public final java.util.List<Packet> sentPackets;
    private final Map<UUID, GameProfile> playerInfo = new HashMap<UUID, GameProfile>();
    private final Map<UUID, NetworkPlayerInfo> playerInfoEntries = new java.util.LinkedHashMap<UUID, NetworkPlayerInfo>();

    public NetHandlerPlayClient(GameProfile profile) {
        this(profile, new NetworkManager(true));
    }

    public NetHandlerPlayClient(GameProfile profile, NetworkManager networkManager) {
        this.profile = profile;
        this.networkManager = networkManager;
        this.sentPackets = networkManager.sentPackets;
        networkManager.setNetHandler(this);
    }

    /**
     * The player list's entries, one for each player the server listed.
     */
    public java.util.Collection<NetworkPlayerInfo> getPlayerInfos() {
        this.playerInfoEntries.keySet().retainAll(this.playerInfo.keySet());
        for (GameProfile each : this.playerInfo.values()) {
            if (!this.playerInfoEntries.containsKey(each.getId())) {
                this.playerInfoEntries.put(each.getId(), new NetworkPlayerInfo(each));
            }
        }
        return this.playerInfoEntries.values();
    }

    public NetworkManager getNetworkManager() {
        return this.networkManager;
    }

    public GameProfile getGameProfile() {
        return this.profile;
    }

    public void sendPacket(Packet packet) {
        PacketEvent event = EventBus.callEvent(new PacketEvent(packet, PacketEvent.Type2.SEND));
        if (!event.isCancelled()) {
            this.networkManager.sendPacket(event.getPacket());
        }
    }

    /**
     * A packet from the server: posted to the client and, unless cancelled, handled.
     */
    public void receivePacket(Packet packet) {
        PacketEvent event = EventBus.callEvent(new PacketEvent(packet, PacketEvent.Type2.RECEIVE));
        if (!event.isCancelled()) {
            event.getPacket().processPacket(this);
        }
    }

    public void visit(PacketSpawnPlayer packet) {
        FakePlayer other = new FakePlayer(Minecraft2.world, this.playerInfo.get(packet.getUuid()));
        other.setPositionAndRotation(packet.getX() / 32.0D, packet.getY() / 32.0D, packet.getZ() / 32.0D, packet.getYaw() * 360 / 256.0F, packet.getPitch() * 360 / 256.0F);
        Minecraft2.world.addEntity(packet.getEntityId(), other);
        LOGGER.info("Spawned player {} (entity {}) at {} {} {}", other.getName(), packet.getEntityId(), other.posX, other.posY, other.posZ);
    }

    public void visit(ComponentMessage packet) {
        // Every message goes to the chat here; the game's client shows type 2 above the hotbar
        // instead.
        Minecraft2.getInstance().ingameGui.getChatGui().printChatMessage(packet.getComponent());
    }

    /**
     * The client's own container for the server's window, on its own copy of the inventory (a
     * furnace's with its fields); the server's stacks and properties follow.
     */
    public void visit(WindowPacket packet) {
        if ("minecraft:crafting_table".equals(packet.getType()) || "minecraft:enchanting_table".equals(packet.getType())) {
            Minecraft2.player.displayGui(new LocalBlockIntercommunication(packet.getType(), packet.getTitle()));
        } else if ("minecraft:furnace".equals(packet.getType())) {
            Minecraft2.player.displayChestScreen(new FurnaceTileEntity());
        } else if ("minecraft:dispenser".equals(packet.getType())) {
            Minecraft2.player.displayChestScreen(new TileEntityDispenser());
        } else {
            Minecraft2.player.displayChestScreen(new RepairInventory(packet.getTitle(), false, packet.getSlotCount()));
        }
        Minecraft2.player.openContainer.windowId = packet.getWindowId();
    }

    public void visit(ChunkDataPacket packet) {
        for (int i = 0; i < packet.size(); i++) {
            ChunkDataUtil.fill(Minecraft2.world, packet.getChunkX(i), packet.getChunkZ(i), packet.getBitMaskAt(i), packet.getDataAt(i));
        }
        LOGGER.info("Received {} chunks", packet.size());
    }

    public void visit(PacketJoinGame packet) {
        // The game's client builds a new client world for the dimension and difficulty and puts
        // the player in it; here the world stays as it is, and only the entity id and game type
        // are taken.
        Minecraft2.player.setEntityId(packet.getEntityId());
        Minecraft2.getInstance().playerController.setGameType(packet.getGameType());
        LOGGER.info("Joined the game as entity {} ({}, world type {}, dimension {})", packet.getEntityId(), packet.getGameType(), packet.getWorldType().getName(), packet.getDimension());
    }

    public void visit(Entity2 packet) {
        Entity entity = packet.getEntityFromWorld(Minecraft2.world);
        if (entity != null) {
            // The entity jumps to its new place here; the game's client moves it there over a few
            // ticks.
            entity.setPosition(entity.posX + packet.getDeltaX() / 32.0D, entity.posY + packet.getDeltaY() / 32.0D, entity.posZ + packet.getDeltaZ() / 32.0D);
            if (packet.hasRotation()) {
                entity.rotationYaw = packet.getYaw() * 360 / 256.0F;
                entity.rotationPitch = packet.getPitch() * 360 / 256.0F;
            }
            entity.onGround = packet.isOnGround();
        }
    }

    public void visit(PlayerPositionPacket packet) {
        // Every value is taken as absolute and nothing goes back; the game's client adds the
        // values the packet marks as relative and answers with the player's position and look.
        Minecraft2.player.setPositionAndRotation(packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
    }

    public void visit(PacketIntArray packet) {
        for (int id : packet.getValues()) {
            Minecraft2.world.removeEntityById(id);
        }
    }

    public void visit(PacketEntityHeadLook packet) {
        Entity entity = Minecraft2.world.getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.rotationYawHead = packet.getYaw() * 360 / 256.0F;
        }
    }

    public void visit(PacketEntityVelocity packet) {
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity.getEntityId() == packet.getEntityId()) {
                entity.motionX = packet.getMotionX() / 8000.0D;
                entity.motionY = packet.getMotionY() / 8000.0D;
                entity.motionZ = packet.getMotionZ() / 8000.0D;
            }
        }
    }

    public void visit(PacketEntityTeleport packet) {
        Entity entity = Minecraft2.world.getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.setPositionAndRotation(packet.getX() / 32.0D, packet.getY() / 32.0D, packet.getZ() / 32.0D, packet.getYaw() * 360 / 256.0F, packet.getPitch() * 360 / 256.0F);
        }
    }

    public void visit(PlayerListItemPacket packet) {
        // Only additions, removals and the player's own game mode are applied; the game's client
        // also keeps each listed player's latency, display name and game mode.
        for (Object item : packet.getEntries()) {
            PlayerListItemPacket.Entry entry = (PlayerListItemPacket.Entry) item;
            if (packet.getAction() == PlayerListItemPacket.Action.ADD_PLAYER) {
                this.playerInfo.put(entry.getProfile().getId(), entry.getProfile());
            } else if (packet.getAction() == PlayerListItemPacket.Action.REMOVE_PLAYER) {
                this.playerInfo.remove(entry.getProfile().getId());
            } else if (packet.getAction() == PlayerListItemPacket.Action.UPDATE_GAME_MODE && entry.getProfile().getId().equals(this.profile.getId())) {
                // The player's own game mode: the controller digs and breaks by it.
                Minecraft2.getInstance().playerController.setGameType(entry.getGameType());
            }
        }
    }

    /**
     * What an entity holds (slot 0) or wears (1 to 4, boots first), as the server's tracker sends it.
     */
    public void visit(PacketSetSlot2 packet) {
        Entity entity = Minecraft2.world.getEntityById(packet.getWindowId());
        if (entity instanceof EntityPlayer) {
            InventoryPlayer inventory = ((EntityPlayer) entity).inventory;
            if (packet.getSlot() == 0) {
                inventory.mainInventory[inventory.currentItem] = packet.getStack();
            } else {
                inventory.armorInventory[packet.getSlot() - 1] = packet.getStack();
            }
        }
    }

    // The packets the stand-in world has nothing to apply to.

    /**
     * A dropped item (type 2), an arrow (60), primed TNT (50), an ender crystal (51), a thrown
     * potion (73, its damage value in the data) or a falling block (70, its state in the data)
     * joins the client's world.
     */
    public void visit(PacketSpawnObject packet) {
        // Any other type leaves entity null and nothing joins the world; the game's client also
        // makes boats, projectiles, fireballs, item frames and leash knots, reads a minecart's
        // kind from the data and sets motion from the packet.
        Entity entity = null;
        if (packet.getType() == 2) {
            entity = new EntityItem(Minecraft2.world);
        } else if (packet.getType() == 60) {
            entity = new EntityArrow(Minecraft2.world);
        } else if (packet.getType() == 70) {
            entity = new EntityFallingBlock(Minecraft2.world, packet.getX(), packet.getY(), packet.getZ(), Block.getStateById(packet.getData()));
        } else if (packet.getType() == 10) {
            entity = new EntityMinecart(Minecraft2.world);
        } else if (packet.getType() == 51) {
            entity = new EnderCrystal(Minecraft2.world);
        } else if (packet.getType() == 50) {
            entity = new EntityTntPrimed(Minecraft2.world, packet.getX(), packet.getY(), packet.getZ(), null);
        } else if (packet.getType() == 73) {
            entity = new ThrownPotion(Minecraft2.world, packet.getX(), packet.getY(), packet.getZ(), packet.getData());
        }
        if (entity != null) {
            entity.setPosition(packet.getX(), packet.getY(), packet.getZ());
            Minecraft2.world.addEntity(packet.getEntityId(), entity);
        }
        // A minecart joining the world starts its rolling sound, as in the game.
        if (entity instanceof EntityMinecart) {
            Minecraft2.getInstance().getSoundHandler().playSound(new MinecartSound((EntityMinecart) entity));
        }
    }

    /**
     * An experience orb joins the client's world.
     */
    public void visit(PacketSpawnExperienceOrb packet) {
        Minecraft2.world.addEntity(packet.getEntityId(), new ExperienceOrb(Minecraft2.world, packet.getX(), packet.getY(), packet.getZ(), packet.getXpValue()));
    }

    public void visit(SpawnGlobalEntityPacket packet) {
    }


    public void visit(TextUtilPacket packet) {
    }

    public void visit(PacketSpawnPainting packet) {
    }

    /**
     * A critical hit (4) or a magic one (5): the crits burst around the entity hit.
     */
    public void visit(PacketAnimation packet) {
        Entity entity = Minecraft2.world.getEntityById(packet.getEntityId());
        // Swing, hurt and wake-up animations are ignored here, unlike in the game's client.
        if (entity != null && (packet.getAnimationType() == 4 || packet.getAnimationType() == 5)) {
            Minecraft2.getInstance().effectRenderer.emitParticleAtEntity(entity, packet.getAnimationType() == 4 ? EnumParticleTypes.CRIT : EnumParticleTypes.CRIT_MAGIC);
        }
    }

    public void visit(StatisticsPacket packet) {
    }

    public void visit(BlockBreakAnimPacket packet) {
    }

    public void visit(SignEditorOpenPacket packet) {
    }

    public void visit(TileEntityUpdatePacket packet) {
    }

    public void visit(BlockEventPacket packet) {
    }

    public void visit(BlockBreakAckPacket packet) {
    }

    public void visit(TabCompletePacket packet) {
    }

    public void visit(MultiBlockChangePacket packet) {
        for (int i = 0; i < packet.getCount(); i++) {
            Minecraft2.world.setBlockState(packet.getPosition(i), packet.getState(i));
        }
    }

    public void visit(MapsPacket packet) {
    }

    public void visit(SlotPacket packet) {
    }

    public void visit(CloseWindowPacket packet) {
    }

    public void visit(WindowItemsPacket packet) {
        Container2 container = packet.getWindowId() == 0 ? Minecraft2.player.inventoryContainer : Minecraft2.player.openContainer;
        if (container.windowId == packet.getWindowId() && packet.getStacks().length == container.inventorySlots.size()) {
            container.putStacksInSlots(packet.getStacks());
        }
    }

    public void visit(WindowPropertyPacket packet) {
        if (Minecraft2.player.openContainer.windowId == packet.getWindowId()) {
            Minecraft2.player.openContainer.updateProgressBar(packet.getProperty(), packet.getValue());
        }
    }

    /**
     * A slot of the player's own container (window 0) or of the open one, as the server has it;
     * window -1: the stack held.
     */
    public void visit(PacketSetSlot packet) {
        if (packet.getWindowId() == -1) {
            Minecraft2.player.inventory.setItemStack(packet.getStack());
            return;
        }
        Container2 container = packet.getWindowId() == 0 ? Minecraft2.player.inventoryContainer : Minecraft2.player.openContainer;
        if (container.windowId == packet.getWindowId() && packet.getSlot() >= 0 && packet.getSlot() < container.inventorySlots.size()) {
            container.putStackInSlot(packet.getSlot(), packet.getStack());
        }
    }

    public void visit(BlockChangePacket packet) {
        Minecraft2.world.setBlockState(packet.getPosition(), packet.getBlock());
    }


    /**
     * Nothing sends it in the play state here: a refused login's goes to NetHandlerLoginClient.
     */
    public void visit(DisconnectPacket packet) {
    }

    public void visit(EntityBlockPacket packet) {
    }

    public void visit(EntityStatusPacket packet) {
    }

    public void visit(PacketEntityAttach packet) {
    }

    /**
     * An explosion on the server: the client's world has it too (its sound and particles, the
     * blocks gone), and the player is pushed as the server says.
     */
    public void visit(ExplosionPacket packet) {
        new Explosion(Minecraft2.world, null, packet.getCenterX(), packet.getCenterY(), packet.getCenterZ(), packet.getRadius(), packet.getPositions()).affectWorld(true);
        Minecraft2.player.motionX += packet.getKnockbackX();
        Minecraft2.player.motionY += packet.getKnockbackY();
        Minecraft2.player.motionZ += packet.getKnockbackZ();
    }

    public void visit(ChangeGameStatePacket packet) {
    }

    public void visit(PacketHeldItem packet) {
    }

    public void visit(ChunkColumnPacket packet) {
    }

    public void visit(EffectPacket packet) {
    }

    public void visit(ParticlesPacket packet) {
    }

    public void visit(AbilitiesSyncPacket packet) {
    }

    public void visit(GameStateMessage packet) {
    }

    public void visit(PacketHeldItemSlot packet) {
    }

    /**
     * The player is back (its place and health follow): alive again, the death screen closed.
     */
    public void visit(RespawnPacket packet) {
        // The game's client replaces the player entity (and the world, on a change of dimension)
        // and takes the packet's game type; here the same entity is only marked alive.
        Minecraft2.player.isDead = false;
        if (Minecraft2.getInstance().currentScreen instanceof DeathScreen) {
            Minecraft2.getInstance().displayScreen(null);
        }
    }

    public void visit(PacketWindowId packet) {
    }

    public void visit(DisplayScoreboardPacket packet) {
    }

    public void visit(PacketEntityMetadata packet) {
        Entity entity = Minecraft2.world.getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.getDataList().updateFromList(packet.getEntries());
        }
    }


    public void visit(SetExperiencePacket packet) {
        Minecraft2.player.experience = packet.getExperience();
        Minecraft2.player.experienceLevel = packet.getLevel();
        Minecraft2.player.experienceTotal = packet.getTotal();
    }

    public void visit(UpdateHealthPacket packet) {
        // Only health is taken here; the game's client also sets the food level and saturation
        // from this packet.
        Minecraft2.player.setPlayerHealth(packet.getHealth());
    }

    public void visit(TeamsPacket packet) {
    }

    public void visit(ScorePacket packet) {
    }

    public void visit(BlockPosPacket packet) {
    }

    public void visit(LongPairPacket packet) {
    }

    public void visit(EquipmentPacket packet) {
    }

    public void visit(SoundEffectPacket packet) {
    }

    public void visit(CoordinatePacket packet) {
    }

    public void visit(UpdateAttributesPacket packet) {
    }

    public void visit(PacketEntityMove packet) {
        Entity entity = Minecraft2.world.getEntityById(packet.getEntityId());
        if (entity instanceof EntityLivingBase) {
            ((EntityLivingBase) entity).addPotionEffect(packet.getEffect());
        }
    }

    public void visit(CombatEventPacket packet) {
    }

    public void visit(TypedFlagPacket packet) {
    }

    public void visit(CameraPacket packet) {
    }

    public void visit(WorldBorderPacket packet) {
    }

    public void visit(TitlePacket packet) {
    }

    public void visit(SetCompressionPacket packet) {
    }

    public void visit(PlayerListHeaderFooterPacket packet) {
    }

    public void visit(ResourcePackSendPacket packet) {
    }

    public void visit(PacketUpdateEntityTag packet) {
    }

    /**
     * A mob the server tracks: made from the entity registry by its type, where the server has it.
     */
    public void visit(EntitySpawnPacket packet) {
        Entity entity = EntityList.createEntity(packet.getEntityType(), Minecraft2.world);
        if (entity == null) {
            return;
        }
        // The game's client also takes the mob's motion from the packet; here it is not set.
        entity.setPositionAndRotation(packet.getPosX() / 32.0D, packet.getPosY() / 32.0D, packet.getPosZ() / 32.0D, packet.getYaw() * 360 / 256.0F, packet.getPitch() * 360 / 256.0F);
        entity.rotationYawHead = packet.getHeadYaw() * 360 / 256.0F;
        entity.getDataList().updateFromList(packet.getDataEntries());
        Minecraft2.world.addEntity(packet.getEntityId(), entity);
        // A many-part mob's parts take the ids after its own, as the server's parts have them.
        Entity[] parts = entity.getParts();
        for (int i = 0; parts != null && i < parts.length; i++) {
            parts[i].setEntityId(packet.getEntityId() + i + 1);
        }
        LOGGER.info("Spawned {} (entity {}) at {} {} {}", entity.getName(), packet.getEntityId(), entity.posX, entity.posY, entity.posZ);
    }

    /**
     * A villager's offers ("trades"): the trade screen opens on the client's merchant
     * (VillagerEntity), which keeps the offers read from the packet.
     */
    public void visit(CustomPayloadPacket packet) {
        if (!"trades".equals(packet.getChannelName())) {
            return;
        }
        try {
            PacketBuffer data = packet.getBufferData();
            int windowId = data.readInt();
            MerchantRecipeList offers = MerchantRecipeList.readFromBuf(data);
            Minecraft2 game = Minecraft2.getInstance();
            // The game's client only fills a trade screen that is already open for that window id;
            // here one is opened if none is.
            if (!(game.currentScreen instanceof MerchantScreen)) {
                Minecraft2.player.displayVillagerTradeScreen(new VillagerEntity(Minecraft2.player, null));
            }
            ((MerchantScreen) game.currentScreen).getMerchant().setRecipes(offers);
            Minecraft2.player.openContainer.windowId = windowId;
        } catch (java.io.IOException e) {
            LOGGER.error("Bad trade offers", e);
        }
    }

    public NetworkPlayerInfo getPlayerInfo(String name) {
        for (NetworkPlayerInfo each : this.getPlayerInfos()) {
            if (each.getGameProfile().getName().equals(name)) {
                return each;
            }
        }
        return null;
    }
}
