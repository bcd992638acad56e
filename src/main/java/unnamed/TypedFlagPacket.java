package unnamed;

import java.io.IOException;

public class TypedFlagPacket implements Packet {
	private Difficulty type;
	private boolean powered;

	public TypedFlagPacket() {
	}

	public TypedFlagPacket(Difficulty type, boolean powered) {
		this.type = type;
		this.powered = powered;
	}

	public void processPacket(ItemVisitor visitor) {
		visitor.handleTypedFlagPacket(this);
	}

	@Override
	public void readFields(PacketBuffer data) throws IOException {
		// Only the type travels, as one unsigned byte id from 0 to 255, mapped back through
		// Difficulty.byId.
		type = Difficulty.byId(data.readUnsignedByte());
	}

	@Override
	public void writeFields(PacketBuffer data) throws IOException {
		// Must stay symmetric with readFields.
		data.writeByte(this.type.getId());
	}

	public boolean isPowered() {
		return this.powered;
	}

	public Difficulty getType() {
		return this.type;
	}

	@Override
	public void dispatch(INetHandler handler) {
		processPacket((ItemVisitor) handler);
	}
}
