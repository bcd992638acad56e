/*
 * Packet holding a Difficulty and a boolean and dispatched to a PacketHandler. Only the Difficulty
 * id is serialized.
 */
package unnamed;

import java.io.IOException;

public class TypedFlagPacket implements Packet {
	private Difficulty type;
	/**
	 * Set only by the two-argument constructor; a packet filled by read keeps false.
	 */
	private boolean powered;

	public TypedFlagPacket() {
	}

	public TypedFlagPacket(Difficulty type, boolean powered) {
		this.type = type;
		this.powered = powered;
	}

	public void processPacket(PacketHandler visitor) {
		visitor.visit(this);
	}

	@Override
	public void read(PacketBuffer data) throws IOException {
		// Only the type travels, as one unsigned byte id from 0 to 255, mapped back through
		// Difficulty.getById.
		type = Difficulty.getById(data.readUnsignedByte());
	}

	@Override
	public void write(PacketBuffer data) throws IOException {
		// The boolean is not written, so it never reaches the receiving side.
		data.writeByte(this.type.getId());
	}

	public boolean isPowered() {
		return this.powered;
	}

	public Difficulty getType() {
		return this.type;
	}

	@Override
	public void processPacket(INetHandler handler) {
		processPacket((PacketHandler) handler);
	}
}
