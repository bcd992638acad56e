// Stand-in for the game's server-side handler of a player's connection (the server's PacketHandler2): applies the player's movement (and its fall), moves it on a teleport (telling its client), chat (and commands), digging, dropping the held item or stack, item use (a right click through its PlayerInteractionManager, where a container block's own code opens its window, ServerWindows; letting go of an item in use), clicks on entities, window clicks, held slot and the trade offer chosen to the server's player and world; a dead player's movement, item use and clicks on entities are ignored, and its respawn request brings it back.
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NetHandlerPlayServer implements PacketHandler2 {
    private static final Logger LOGGER = LogManager.getLogger();
    protected final MinecraftServer server;
    public final NetworkManager netManager;
    public final PlayerData player;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager netManager, PlayerData player) {
        this.server = server;
        this.netManager = netManager;
        this.player = player;
        player.connection = this;
        netManager.setNetHandler(this);
    }

    public void sendPacket(Packet packet) {
        this.netManager.sendPacket(packet);
    }

    /**
     * Moves the player (a teleport): its place and view on the server, and its client told with a
     * position packet.
     */
    public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
        this.player.setPositionAndRotation(x, y, z, yaw, pitch);
        this.sendPacket(new PlayerPositionPacket(this.player.world, x, y, z, yaw, pitch, 0));
    }

    /**
     * The player's place and view as its client says, and its fall: a move down off the ground
     * adds to it, the landing hurts. Its motion is its client's: a knockback's, sent by its
     * tracker entry, ends here. A dead player does not move.
     */
    public void visit(C03PacketPlayer packet) {
        if (this.player.isDead) {
            return;
        }
        this.player.motionX = this.player.motionY = this.player.motionZ = 0.0D;
        double moveY = packet.isMoving() ? packet.getY() - this.player.posY : 0.0D;
        if (packet.isMoving()) {
            // The client's position is taken as it comes, with no check of distance, speed or
            // collision, which the game's server makes before it accepts a move.
            this.player.setPosition(packet.getX(), packet.getY(), packet.getZ());
        }
        this.player.updateFallState(moveY, packet.isOnGround());
        if (packet.isRotating()) {
            this.player.rotationYaw = packet.getYaw();
            this.player.rotationPitch = packet.getPitch();
            this.player.rotationYawHead = packet.getYaw();
        }
        this.player.onGround = packet.isOnGround();
    }

    /**
     * A chat line goes to every player as "<name> line"; one starting with "/" is a command the
     * server's ServerCommandManager runs.
     */
    public void visit(ChatMessagePacket packet) {
        if (packet.getMessage().startsWith("/")) {
            LOGGER.info("{} issued server command: {}", this.player.getName(), packet.getMessage());
            this.server.getCommandManager().executeCommand(this.player, packet.getMessage());
            return;
        }
        // The line is broadcast as it comes; the game's server also rejects illegal characters and
        // counts spam.
        this.server.broadcast(new TextComponent("<" + this.player.getName() + "> " + packet.getMessage()));
    }

    /**
     * Digging goes to the player's PlayerInteractionManager: a start hits the block, a stop
     * breaks it if the time its hardness gives has passed, an abort stops. A drop throws one held
     * item, or the held stack.
     */
    public void visit(PlayerDiggingPacket packet) {
        PlayerInteractionManager manager = this.player.gameModeManager;
        boolean standing = !this.player.world.isAirBlock(packet.getPosition());
        // No reach or spawn-protection check is made here, though the game's server makes both
        // before digging.
        if (packet.getAction() == PlayerDiggingPacket.Action.START_DESTROY_BLOCK) {
            manager.onPlayerDamageBlock(packet.getPosition(), packet.getFacing());
        } else if (packet.getAction() == PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK) {
            manager.finishDestroyBlock(packet.getPosition());
        } else if (packet.getAction() == PlayerDiggingPacket.Action.ABORT_DESTROY_BLOCK) {
            manager.cancelDestroyBlock();
        } else if (packet.getAction() == PlayerDiggingPacket.Action.DROP_ITEM || packet.getAction() == PlayerDiggingPacket.Action.DROP_ALL_ITEMS) {
            this.player.dropOneItem(packet.getAction() == PlayerDiggingPacket.Action.DROP_ALL_ITEMS);
        }
        if (standing && this.player.world.isAirBlock(packet.getPosition())) {
            LOGGER.info("{} broke the block at {} {} {}", this.player.getName(), packet.getPosition().getX(), packet.getPosition().getY(), packet.getPosition().getZ());
        } else if (packet.getAction() == PlayerDiggingPacket.Action.RELEASE_USE_ITEM) {
            this.player.stopUsingItem();
        }
    }

    /**
     * A right click with the held item, as the client's PlayerController sends it, goes to the
     * player's PlayerInteractionManager: on a block tryUseItemOnBlock (the block's
     * onBlockActivated, unless the player sneaks with an item, and else the item's onItemUse), in
     * the air (face 255) tryUseItem (the item's onItemRightClick). A stack used up leaves the slot.
     * A dead player uses nothing.
     */
    public void visit(BlockItemPacket packet) {
        if (this.player.isDead) {
            return;
        }
        ItemStack held = this.player.inventory.getCurrentItem();
        if (packet.getPlacedBlockDirection() == 255) {
            if (held != null) {
                LOGGER.info("{} used {} in the air", this.player.getName(), held.getItem().getClass().getSimpleName());
                this.player.gameModeManager.tryUseItem(this.player, this.player.world, held);
            }
            return;
        }
        // The game's server checks reach and spawn protection here and sends the block back to the
        // client; neither happens in this code.
        BlockPos pos = packet.getPosition();
        if (!this.player.gameModeManager.tryUseItemOnBlock(this.player, this.player.world, held, pos, EnumFacing.values()[packet.getPlacedBlockDirection() % 6], packet.getFacingX(), packet.getFacingY(), packet.getFacingZ()) || held == null) {
            return;
        }
        LOGGER.info("{} used {} on the block at {}", this.player.getName(), held.getItem().getClass().getSimpleName(), pos);
        if (held.stackSize <= 0) {
            this.player.inventory.mainInventory[this.player.inventory.currentItem] = null;
        }
    }

    /**
     * The click on the server's own container; its changes, and the stack now held, go back to
     * the client; where its result is not the client's, the whole window goes back.
     */
    public void visit(ClickWindowPacket packet) {
        if (this.player.openContainer.windowId == packet.getWindowId()) {
            ItemStack result = this.player.openContainer.slotClick(packet.getSlotId(), packet.getUsedButton(), packet.getMode(), this.player);
            this.player.openContainer.detectAndSendChanges();
            if (!ItemStack.areItemStacksEqual(result, packet.getClickedItem())) {
                this.sendPacket(new WindowItemsPacket(packet.getWindowId(), this.player.openContainer.getInventory()));
            }
            // No transaction confirmation goes back, whereas the game's server answers each click
            // with one, accepted or not.
            this.sendPacket(new PacketSetSlot(-1, -1, this.player.inventory.getItemStack()));
        }
    }

    public void visit(CloseWindowRequestPacket packet) {
        this.player.openContainer.onContainerClosed(this.player);
        this.player.openContainer = this.player.inventoryContainer;
    }

    public void visit(HeldItemChangePacket packet) {
        if (packet.getSlotId() >= 0 && packet.getSlotId() < 9) {
            this.player.inventory.currentItem = packet.getSlotId();
        }
    }

    public void visit(EntityActionPacket packet) {
        if (packet.getAction() == EntityActionPacket.Action.START_SNEAKING || packet.getAction() == EntityActionPacket.Action.STOP_SNEAKING) {
            this.player.setSneaking(packet.getAction() == EntityActionPacket.Action.START_SNEAKING);
        } else if (packet.getAction() == EntityActionPacket.Action.START_SPRINTING || packet.getAction() == EntityActionPacket.Action.STOP_SPRINTING) {
            this.player.setSprinting(packet.getAction() == EntityActionPacket.Action.START_SPRINTING);
        }
    }

    // The packets the stand-in server does nothing with.

    public void visit(PacketHeartbeat packet) {
    }

    public void visit(TabCompleteRequestPacket packet) {
    }

    public void visit(ClientSettingsPacket packet) {
    }

    public void visit(ConfirmTransactionPacket packet) {
    }

    /**
     * A dead player's request to respawn: the server brings it back (MinecraftServer.respawnPlayer).
     */
    public void visit(ClientStatusPacket packet) {
        if (packet.getStatus() == ClientStatusPacket.State.PERFORM_RESPAWN && this.player.isDead) {
            this.server.respawnPlayer(this.player);
        }
    }

    /**
     * A click on an enchanting table's offer: the server's table enchants, and the changes go back.
     */
    public void visit(BytePositionPacket packet) {
        if (this.player.openContainer.windowId == packet.getWindowId() && this.player.openContainer.enchantItem(this.player, packet.getButton())) {
            this.player.openContainer.detectAndSendChanges();
        }
    }

    /**
     * The offer the player chose in the trade window ("trades": its index), as the game's server
     * takes it: the open trade container follows it.
     */
    public void visit(PluginMessagePacket packet) {
        if ("trades".equals(packet.getChannel()) && this.player.openContainer instanceof MerchantContainer) {
            ((MerchantContainer) this.player.openContainer).setCurrentRecipeIndex(packet.getPayload().readInt());
        }
    }

    /**
     * A right click on an entity reaches the entity in the server's world, as the player's; a
     * left click attacks it. A dead player does neither.
     */
    public void visit(InteractPacket packet) {
        Entity entity = this.player.world.getEntityById(packet.getEntityId());
        if (entity == null || entity == this.player || this.player.isDead) {
            return;
        }
        // There is no distance check here; the game's server refuses targets out of reach.
        if (packet.getAction() == InteractPacket.Action.INTERACT) {
            this.player.interactWith(entity);
        } else if (packet.getAction() == InteractPacket.Action.ATTACK) {
            this.player.attackTargetEntityWithCurrentItem(entity);
        }
    }

    public void visit(KeepAlivePacket packet) {
    }

    public void visit(PlayerAbilities packet) {
    }

    public void visit(PlayerLookPacket packet) {
    }

    public void visit(CreativeInventoryActionPacket packet) {
    }

    public void visit(UpdateSignPacket packet) {
    }

    public void visit(SpectatePacket packet) {
    }

    public void visit(ResourcePackStatusPacket packet) {
    }
}
