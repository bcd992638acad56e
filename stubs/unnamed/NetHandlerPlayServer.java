// Stand-in for the game's server-side handler of a player's connection (the server's PacketHandler2): applies the player's movement, chat, digging, window clicks, held slot, item use (a right click, and letting go of an item in use) and clicks on entities to the server's player and world, and opens the window of a container block it right-clicks (ServerWindows).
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

    public void visit(C03PacketPlayer packet) {
        if (packet.isMoving()) {
            this.player.setPosition(packet.getX(), packet.getY(), packet.getZ());
        }
        if (packet.isRotating()) {
            this.player.rotationYaw = packet.getYaw();
            this.player.rotationPitch = packet.getPitch();
            this.player.rotationYawHead = packet.getYaw();
        }
        this.player.onGround = packet.isOnGround();
    }

    /**
     * A chat line goes to every player as "<name> line".
     */
    public void visit(ChatMessagePacket packet) {
        this.server.broadcast(new TextComponent("<" + this.player.getName() + "> " + packet.getMessage()));
    }

    /**
     * A block broken (the stand-in takes the client's word for it) turns to air in the server's world.
     */
    public void visit(PlayerDiggingPacket packet) {
        if (packet.getAction() == PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK) {
            this.player.world.setBlockToAir(packet.getPosition());
            LOGGER.info("{} broke the block at {} {} {}", this.player.getName(), packet.getPosition().getX(), packet.getPosition().getY(), packet.getPosition().getZ());
        } else if (packet.getAction() == PlayerDiggingPacket.Action.RELEASE_USE_ITEM) {
            this.player.stopUsingItem();
        }
    }

    public void visit(ClickWindowPacket packet) {
        if (this.player.openContainer.windowId == packet.getWindowId()) {
            this.player.openContainer.slotClick(packet.getSlotId(), packet.getUsedButton(), packet.getMode(), this.player);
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

    public void visit(ClientStatusPacket packet) {
    }

    public void visit(ClientSettingsPacket packet) {
    }

    public void visit(ConfirmTransactionPacket packet) {
    }

    public void visit(BytePositionPacket packet) {
    }

    public void visit(PluginMessagePacket packet) {
    }

    /**
     * A right click on an entity reaches the entity in the server's world, as the player's; a
     * left click attacks it.
     */
    public void visit(InteractPacket packet) {
        Entity entity = this.player.world.getEntityById(packet.getEntityId());
        if (entity == null || entity == this.player) {
            return;
        }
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

    /**
     * A right click with the held item, as the client's PlayerController sends it: on a block
     * (its window, for a container block; else the block's onBlockActivated, unless the player
     * sneaks with an item, and else the item's onItemUse), or in the air (face 255: the item's onItemRightClick), on the server's player
     * and world. A stack used up leaves the slot.
     */
    public void visit(BlockItemPacket packet) {
        ItemStack stack = this.player.inventory.getCurrentItem();
        World world = this.player.world;
        if (packet.getPlacedBlockDirection() == 255) {
            if (stack != null) {
                LOGGER.info("{} used {} in the air", this.player.getName(), stack.getItem().getClass().getSimpleName());
                ItemStack result = stack.useItemRightClick(world, this.player);
                this.player.inventory.mainInventory[this.player.inventory.currentItem] = result.stackSize <= 0 ? null : result;
            }
            return;
        }
        if (ServerWindows.onBlockPlacement(this.player, packet)) {
            return;
        }
        BlockPos pos = packet.getPosition();
        EnumFacing side = EnumFacing.values()[packet.getPlacedBlockDirection()];
        IBlockState state = world.getBlockState(pos);
        if ((!this.player.isSneaking() || stack == null) && state.getBlock().onBlockActivated(world, pos, state, this.player, side, packet.getFacingX(), packet.getFacingY(), packet.getFacingZ())) {
            return;
        }
        if (stack != null) {
            LOGGER.info("{} used {} on the block at {}", this.player.getName(), stack.getItem().getClass().getSimpleName(), pos);
            stack.onItemUse(this.player, world, pos, side, packet.getFacingX(), packet.getFacingY(), packet.getFacingZ());
            if (stack.stackSize <= 0) {
                this.player.inventory.mainInventory[this.player.inventory.currentItem] = null;
            }
        }
    }

    public void visit(SpectatePacket packet) {
    }

    public void visit(ResourcePackStatusPacket packet) {
    }
}
