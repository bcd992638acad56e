/*
 * Network message carrying a block event: a block position, two one-byte event values and a block
 * type. write and read must keep the same field order (position, id, parameter, block id), and
 * processPacket routes the decoded packet to a PacketHandler through handleWith.
 */
package unnamed;

import java.io.IOException;

public class BlockEventPacket implements Packet
{
	private BlockPos position;
	private int eventId;
	private int eventParam;
	private Block block;
	
	/**
	 * Leaves every field unset until read fills it from the buffer.
	 */
	public BlockEventPacket() {}
	
	public BlockEventPacket(BlockPos pos, Block blockType, int eventID, int eventParameter)
	{
		this.position = pos;
		this.eventId = eventID;
		this.eventParam = eventParameter;
		this.block = blockType;
	}
	
	@Override
	public void read(PacketBuffer data) throws IOException 
	{
		this.position = data.readBlockPos();
        this.eventId = data.readUnsignedByte();
        this.eventParam = data.readUnsignedByte();
        // Only the low 12 bits of the id survive the mask 4095, so 4100 becomes 4; write applies
        // the same mask before sending.
        this.block = Block.getBlockById(data.readVarInt() & 4095);
	}
	
	@Override
	public void write(PacketBuffer data) throws IOException 
	{
		data.writeBlockPos(this.position);
        // writeByte keeps only the low 8 bits and read uses readUnsignedByte, so values outside 0
        // to 255 come back changed: 300 is read as 44.
        data.writeByte(this.eventId);
        data.writeByte(this.eventParam);
        data.writeVarInt(Block.getIdFromBlock(this.block) & 4095);
	}
	
	public void handleWith(PacketHandler handler)
	{
		handler.visit(this);
	}
	
	public BlockPos getPosition() {
		return position;
	}

	public int getEventId() {
		return eventId;
	}

	public int getEventParam() {
		return eventParam;
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		// The cast is unchecked, so a handler that is not a PacketHandler throws
		// ClassCastException.
		handleWith((PacketHandler)handler);
	}
}
