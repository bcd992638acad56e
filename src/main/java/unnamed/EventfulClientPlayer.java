package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class EventfulClientPlayer extends ClientPlayer {
	
	private boolean canJump = true;
	public EventfulClientPlayer(Minecraft2 game, World playerWorld, NetHandlerPlayClient netHandler, StatFileWriter statFile) {
		super(game, playerWorld, netHandler, statFile);
		
		for(final Module2 m: ClientMain.getModuleManager().getModules().getItems()) {
			m.mc = Minecraft2.getInstance(); 
			m.player = this;
			if(m.getMode() != null) m.setMode(m.getMode());
		}
	}
	
	@Override
	public void setHeldItemSlot(final int slot) {
		final SlotEvent e = new SlotEvent(slot);
		EventBus.callEvent(e);
		if(e.isCancelled()) return;
		super.setHeldItemSlot(e.getSlot());
	}
	
	public Vec3 getLocation() {
		return new Vec3(posX, posY, posZ);
	}
	
	public void setLocation(Location location) {
		super.setPosition(location.getX(), location.getY(), location.getZ());
	}
	
	public void sendPosition(){
		this.connection.sendPacket(new PlayerPositionPacket(world, posX, posY, posZ,0,0,0));
	}
	
	public void sendFallPackets() {
		for (int i = 0; i < 116; i++) {
			Minecraft2.player.connection.sendPacket(new C03PacketPlayer
					.Position(Minecraft2.player.posX,Minecraft2.player.posY+0.049,Minecraft2.player.posZ,false));
			Minecraft2.player.connection.sendPacket(new C03PacketPlayer
					.Position(Minecraft2.player.posX,Minecraft2.player.posY,Minecraft2.player.posZ,false));
		}
		Minecraft2.player.connection.sendPacket(new C03PacketPlayer
				.Position(Minecraft2.player.posX,Minecraft2.player.posY,Minecraft2.player.posZ,true));
	}
	
	public static boolean isInLiquid() {
        if (GameHolder.getPlayer() == null)
            return false; 
        boolean inLiquid = false;
        int y = (int)GameHolder.getPlayer().boundingBox.minY;
        for (int x = MathHelper.floor(GameHolder.getPlayer().boundingBox.minX); x < MathHelper.floor(GameHolder.getPlayer().boundingBox.maxX) + 1; x++) {
            for (int z = MathHelper.floor(GameHolder.getPlayer().boundingBox.minZ); z < MathHelper.floor(GameHolder.getPlayer().boundingBox.maxZ) + 1; z++) {
                Block block = GameHolder.getWorld().getBlockState(new BlockPos(x, y, z)).getBlock();
                if (block != null && !(block instanceof BlockAir)) {
                    if (!(block instanceof LiquidBlock))
                        return false; 
                    inLiquid = true;
                } 
            } 
        } 
        return inLiquid;
    }
	
	public static boolean isOnLiquid() {
        if (GameHolder.getPlayer() == null)
            return false; 
        boolean onLiquid = false;
        int y = (int)GameHolder.getPlayer().boundingBox.shift(0.0D, -0.01D, 0.0D).minY;
        for (int x = MathHelper.floor(GameHolder.getPlayer().boundingBox.minX); x < MathHelper.floor(GameHolder.getPlayer().boundingBox.maxX) + 1; x++) {
            for (int z = MathHelper.floor(GameHolder.getPlayer().boundingBox.minZ); z < MathHelper.floor(GameHolder.getPlayer().boundingBox.maxZ) + 1; z++) {
                Block block = GameHolder.getWorld().getBlockState(new BlockPos(x, y, z)).getBlock();
                if (block != null && !(block instanceof BlockAir)) {
                    if (!(block instanceof LiquidBlock))
                        return false; 
                    onLiquid = true;
                } 
            } 
        } 
        return onLiquid;
    }
	
	@Override
	protected float getJumpUpwardsMotion() {
		if(!canJump) return 0.0f;
		return super.getJumpUpwardsMotion();
	}
	
	public boolean getCanJump() {
		return canJump;
	}
	
	public void setCanJump(boolean canJump) {
		this.canJump = canJump;
	}
	
	
	public static boolean isHeadBlocked() {
		if(GameHolder.getPlayer() == null) return false;
		int y = (int) GameHolder.getPlayer().getPosition().add(0, 2, 0).getY();
		for(int x = MathHelper.floor(GameHolder.getPlayer().boundingBox.minX); x < MathHelper.floor(GameHolder.getPlayer().boundingBox.maxX) + 1; x++) {
			for(int z = MathHelper.floor(GameHolder.getPlayer().boundingBox.minZ); z < MathHelper.floor(GameHolder.getPlayer().boundingBox.maxZ) + 1; z++) {
				Block block = GameHolder.getWorld().getBlockState(new BlockPos(x, y, z)).getBlock();
				if(block == null || (block instanceof BlockAir)) continue;
				if(block.isFullBlock()) return true;
			}
		}
		return false;
	}
	
	@Override
	protected boolean pushOutOfBlocks(final double x, final double y, final double z) {
		final CancellableEvent e = new PushOutOfBlocksEvent();
		EventBus.callEvent(e);
		if(e.isCancelled()) return false;
		else return super.pushOutOfBlocks(x, y, z);
	}
	
	public boolean isInsideBlock() {
		for(int x = MathHelper.floor(boundingBox.minX); x < MathHelper.floor(boundingBox.maxX) + 1; x++) {
			for(int y = MathHelper.floor(boundingBox.minY); y < MathHelper.floor(boundingBox.maxY) + 1; y++) {
				for(int z = MathHelper.floor(boundingBox.minZ); z < MathHelper.floor(boundingBox.maxZ) + 1; z++) {
					final Block block = Minecraft2.world.getBlockState(new BlockPos(x, y, z)).getBlock();
					if(block != null && !(block instanceof BlockAir)) {
						final AxisAlignedBox boundingBox = block.getCollisionBox(Minecraft2.world, new BlockPos(x, y, z), Minecraft2.world.getBlockState(new BlockPos(x, y, z)));
						if(boundingBox != null && this.boundingBox.intersects(boundingBox)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	@Override
	public void setPosition(final double posX, final double posY, final double posZ) {
		final PositionEvent event = EventBus.callEvent(new PositionEvent(posX, posY, posZ));
		if(event.isCancelled()) return;
		super.setPosition(event.posX, event.posY, event.posZ);
	}
	
	@Override
	public boolean canSprint() {
		final SprintEvent e = new SprintEvent();
		EventBus.callEvent(e);
		return !e.isCancelled() ? super.canSprint() : false;
	}
	
	public boolean isMoving()
    {
		return moveForward != 0.0f || moveStrafing != 0.0f;
    }
	
	public void sendChatMessage2(String msg)
    {
		sendMessage(new TextComponent(msg.replaceAll("&", "§")));
    }
	
	public float getHorizontalSpeed(){
        return (float) Math.sqrt(motionX * motionX + motionZ * motionZ);
    }
	
	public void setSpeed(float speed){
		motionX = -(Math.sin(getMovementYaw()) * speed);
		motionZ =  (Math.cos(getMovementYaw()) * speed);
    }
	
	@Override
	public boolean attackEntity(Entity par1Entity)
    {
		if(EventBus.callEvent(new EntityTypePair(par1Entity, EntityType.PRE)).isCancelled()) return false;
        boolean bool = super.attackEntity(par1Entity);
        EventBus.callEvent(new EntityTypePair(par1Entity, EntityType.POST));
        return bool;
    }
	
	public float getMovementYaw(){
        float yaw = this.rotationYaw;
        if (moveForward < 0.0f) {
            yaw += 180;
        }
        float forward = 1;
        if (moveForward < 0.0f) {
           forward = -0.5f;
        } else if (moveForward > 0.0f) {
           forward = 0.5f;
        } else {
           forward = 1;
        }
        if (moveStrafing > 0.0f) {
            yaw -= 90 * forward;
        }
        if (moveStrafing < 0.0f) {
            yaw += 90 * forward;
        }
        yaw *= 0.017453292f;
        return yaw;
    }
	
	@Override
	public void onUpdate() {
		EventBus.callEvent(new PositionHolder(EntityType.PRE));
		super.onUpdate();
		EventBus.callEvent(new PositionHolder(EntityType.POST));
	}
	
	public static void updateKeyState(KeyBinding parKeyBinding)
    {
		if(parKeyBinding.getKeyCode() < 0) {
			KeyBinding.setKeyBindState(parKeyBinding.getKeyCode(), Mouse.isButtonDown(parKeyBinding.getKeyCode() + 100));
		} else {
			KeyBinding.setKeyBindState(parKeyBinding.getKeyCode(), Keyboard.isKeyDown(parKeyBinding.getKeyCode()));
		}
    }
	
	@Override
	public void onUpdateWalkingPlayer() {
		final MovementUpdate event = EventBus.callEvent(new MovementUpdate(this.getLocation(), this.onGround,
				this.rotationYaw, this.rotationPitch, EntityType.PRE));
		if(event.isCancelled()) return;
		final Vec3 loc = this.getLocation();
		final boolean tGround = this.onGround;
		final float tYaw = this.rotationYaw;
		final float tPitch = this.rotationPitch;
		this.setLocation(event.getLocation());
		this.onGround = event.isOnGround();
		this.rotationYaw = event.getYaw();
		this.rotationPitch = event.getPitch();
		super.onUpdateWalkingPlayer();
		this.setLocation(loc);
		this.onGround = tGround;
		this.rotationYaw = tYaw;
		this.rotationPitch = tPitch;
		EventBus.callEvent(new MovementUpdate(this.getLocation(), this.onGround, this.rotationYaw,
				this.rotationPitch, EntityType.POST));
	}
	
	@Override
	public void sendChatMessage(final String input) {
		ChatEvent event = null;
		String message = input;
		if(message.startsWith(".")){
			final String[] commandUndone = message.split("\\s+");
			String name = commandUndone[0].replaceFirst(".", "");
			final List<String> args = new ArrayList<String>();
			for (int i = 1; i <= commandUndone.length - 1; i++) {
				args.add(commandUndone[i]);
			}

			for(final CommandBase command : ClientMain.getModuleManager().getCommandList().getItems()) {
				if(command.getName().equalsIgnoreCase(name)) {
					if(args.size() < 1) command.execute(new ArrayList<String>());
					else command.execute(args);
				}
				for(final String alias: command.getAliases()) {
					if(alias.equalsIgnoreCase(name)) {
						if(args.size() < 1) command.execute(new ArrayList<String>());
						else command.execute(args);
					}
				}
			}
			return;
		}
		event = EventBus.callEvent(new ChatEvent(input));
		if(event != null) {
			message = event.getMessage();
			if(event.isCancelled()) {
				return;
			}
		}
		this.connection.sendPacket(new ChatMessagePacket(message));
	}
	
	public void sendPositionPacket(){
		connection.sendPacket(new C03PacketPlayer.PositionRotation(posX, posY, posZ,rotationYaw,rotationPitch,onGround));
	}
	public void sendFallPositionPacket() {
		connection.sendPacket(new C03PacketPlayer.PositionRotation(posX, Double.MAX_VALUE, posZ,rotationYaw,rotationPitch,onGround));
	}
	
	public int[] findHotbarItemSlot() {
		int slot = -1;
		int count = 0;
		for(int i = 0; i < 45; i++) {
			if(this.inventoryContainer.getSlot(i).getHasStack() && (this.inventoryContainer.getSlot(i).getStack().getItem() instanceof Vehicle) && (this.inventoryContainer.getSlot(i).getStack() != this.getHeldItem())) {
				slot = i;
				count++;
			}
		}
		return new int[] { slot, count };
	}
	
	/**
	 * Swap contents of hotbar with contents of other slot
	 * 
	 * @param slot Absolute slot to swap
	 * @param hotbarNum Hotbar index to swap with
	 */
	public void swapHotbar(int slot, int hotbarNum) {
		this.minecraft.playerController.windowClick(this.inventoryContainer.windowId, slot, hotbarNum, 2, this);
	}
	
}
