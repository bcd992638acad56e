/*
 * Holds one tab-list action and a batch of per-player entries, and reads or writes them in a
 * layout chosen by that action. The constructors turn PlayerData objects into entries that record
 * profile, ping, game type and tab-list display name. read decodes the action, then a var-int
 * count, then that many entries, appending each one to the list. write sends the action, the count
 * and the same per-entry fields in the same order. processPacket hands the packet to a
 * PacketHandler visitor through dispatch.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import unnamed.WorldSettings.GameType;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PlayerListItemPacket implements Packet {
	
	public Action action;
	/**
	 * Raw list of Entry objects; read appends without clearing, and getEntries returns this same
	 * live list, so changes made by callers alter what write sends.
	 */
	private final List players = Lists.newArrayList();
	
	public PlayerListItemPacket() {}
	
	public PlayerListItemPacket(Action action, PlayerData... players) {
		this.action = action;
		for(PlayerData playerData : players) {
			this.players.add(new Entry(playerData.getGameProfile(), playerData.ping, playerData.gameModeManager.getGameType(), playerData.getTabListDisplayName()));
		}
	}
	
	public PlayerListItemPacket(Action action, Iterable players) {
		this.action = action;
		for(Object player : players) {
			// Each element is cast to PlayerData, so any other element type throws
			// ClassCastException.
			PlayerData playerData = (PlayerData) player;
			this.players.add(new Entry(playerData.getGameProfile(), playerData.ping, playerData.gameModeManager.getGameType(), playerData.getTabListDisplayName()));
		}
	}

	@Override
	public void read(PacketBuffer data) throws IOException {
		this.action = data.readEnumValue(Action.class);
		int entryCount = data.readVarInt();

		for(int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
			// Fields the action does not carry keep these defaults; for example, a REMOVE_PLAYER
			// entry ends with ping 0, a null game type, a null display name and a profile holding
			// only a UUID.
			GameProfile profile = null;
			int ping = 0;
			GameType gameType = null;
			ITextComponent displayName = null;
			switch(this.action) {
				case ADD_PLAYER:
					// The name is limited to 16 characters here, while property strings below
					// allow up to 32767.
					profile = new GameProfile(data.readUuid(), data.readString(16));
					int count = data.readVarInt();
					// each property: name, value and an optional signature
					for(int i = 0; i < count; ++i) {
						String name = data.readString(32767);
						String value = data.readString(32767);
						String signature;
						if(data.readBoolean()) {
							signature = data.readString(32767);
							profile.getProperties().put(name, new Property(name, value, signature));
						} else {
							profile.getProperties().put(name, new Property(name, value));
						}
					}

					// After the properties come game type, ping and the optional display name, in
					// the same order that write emits them.
					gameType = GameType.getById(data.readVarInt());
					ping = data.readVarInt();
					if(data.readBoolean()) {
						displayName = data.readTextComponent();
					}
					break;
				case UPDATE_GAME_MODE:
					// Non-add actions carry only the UUID, so the profile is built with a null
					// name.
					profile = new GameProfile(data.readUuid(), null);
					gameType = GameType.getById(data.readVarInt());
					break;
				case UPDATE_LATENCY:
					profile = new GameProfile(data.readUuid(), null);
					ping = data.readVarInt();
					break;
				case UPDATE_DISPLAY_NAME:
					profile = new GameProfile(data.readUuid(), null);
					if(data.readBoolean()) {
						displayName = data.readTextComponent();
					}
					break;
				case REMOVE_PLAYER:
					profile = new GameProfile(data.readUuid(), null);
					break;
			}
			
			this.players.add(new Entry(profile, ping, gameType, displayName));
		}
	}
	
	@Override
	public void write(PacketBuffer data) throws IOException {
		data.writeEnumValue(this.action);
		// The count is written ahead of the entries so that read knows how many to loop over.
		data.writeVarInt(this.players.size());
		Iterator<Entry> playersIterator = this.players.iterator();
		while(playersIterator.hasNext()) {
			Entry entry = playersIterator.next();
			switch(this.action) {
				case ADD_PLAYER:
					// For ADD_PLAYER, the profile and the game type must be non-null, because both
					// are dereferenced here.
					data.writeUuid(entry.getProfile().getId());
					data.writeString(entry.getProfile().getName());
					data.writeVarInt(entry.getProfile().getProperties().size());
					Iterator<Property> propertyIterator = entry.getProfile().getProperties().values().iterator();
					while(propertyIterator.hasNext()) {
						Property property = propertyIterator.next();
						data.writeString(property.getName());
						data.writeString(property.getValue());
						if(property.hasSignature()) {
							data.writeBoolean(true);
							data.writeString(property.getSignature());
						} else {
							data.writeBoolean(false);
						}
					}

					data.writeVarInt(entry.getGameType().getId());
					data.writeVarInt(entry.getPing());
					// A boolean flag comes before the optional display name, matching the
					// readBoolean check in read.
					if(entry.getDisplayName() == null) {
						data.writeBoolean(false);
					} else {
						data.writeBoolean(true);
						data.writeTextComponent(entry.getDisplayName());
					}
					break;
				case UPDATE_GAME_MODE:
					data.writeUuid(entry.getProfile().getId());
					// Here the entry's game type must be set, since getId is called on it.
					data.writeVarInt(entry.getGameType().getId());
					break;
				case UPDATE_LATENCY:
					data.writeUuid(entry.getProfile().getId());
					data.writeVarInt(entry.getPing());
					break;
				case UPDATE_DISPLAY_NAME:
					data.writeUuid(entry.getProfile().getId());
					if(entry.getDisplayName() == null) {
						data.writeBoolean(false);
					} else {
						data.writeBoolean(true);
						data.writeTextComponent(entry.getDisplayName());
					}
					break;
				case REMOVE_PLAYER:
					data.writeUuid(entry.getProfile().getId());
					break;
			}
		}
	}
	
	public void dispatch(PacketHandler visitor) {
		visitor.visit(this);
	}

	@Override
	public void processPacket(INetHandler handler) {
		// The handler must be a PacketHandler, or the cast throws.
		this.dispatch((PacketHandler) handler);
	}
	
	/**
	 * Entry is an inner class, so creating one needs an enclosing packet, which is captured in
	 * outer.
	 */
	public class Entry {
		
		private final int ping;
		private final GameType gameType;
		private final GameProfile profile;
		private final ITextComponent displayName;
		final PlayerListItemPacket outer;
		
		public Entry(GameProfile profile, int ping, GameType gameType, ITextComponent displayName) {
			this.outer = PlayerListItemPacket.this;
			this.profile = profile;
			this.ping = ping;
			this.gameType = gameType;
			this.displayName = displayName;
		}
		
		public GameProfile getProfile() {
			return this.profile;
		}

		public int getPing() {
			return this.ping;
		}

		public GameType getGameType() {
			return this.gameType;
		}

		public ITextComponent getDisplayName() {
			return this.displayName;
		}
	}
	
	public List getEntries() {
		return this.players;
	}
	
	public Action getAction() {
		return this.action;
	}
	
	public enum Action {
		ADD_PLAYER, 
		UPDATE_GAME_MODE,
		UPDATE_LATENCY,
		UPDATE_DISPLAY_NAME,
		REMOVE_PLAYER;
	}
}
