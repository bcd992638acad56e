/*
 * Network packet carrying two longs. They are written and read as two 8-byte values, numerator
 * then denominator, and the packet is dispatched to a PacketHandler visitor.
 */
package unnamed;

import java.io.IOException;

public class LongPairPacket implements Packet {
	private long numerator;
	private long denominator;

	public LongPairPacket() {
	}

	public LongPairPacket(long numerator, long denominator, boolean positive) {
		this.numerator = numerator;
		this.denominator = denominator;
		// A false positive flag is stored as a negated denominator. Because negating zero would
		// lose the sign, a zero denominator becomes -1 instead: (3, 0, false) stores 3 and -1.
		if (!positive) {
			this.denominator = -this.denominator;
			if (this.denominator == 0)
				this.denominator = -1L;
		}
	}

	@Override
	public void read(PacketBuffer data) throws IOException {
		numerator = data.readLong();
		denominator = data.readLong();
	}

	@Override
	public void write(PacketBuffer data) throws IOException {
		data.writeLong(numerator);
		data.writeLong(denominator);
	}

	public void processPacket(PacketHandler handler) {
		handler.visit(this);
	}

	public long getNumerator() {
		return this.numerator;
	}

	public long getDenominator() {
		return this.denominator;
	}

	@Override
	public void processPacket(INetHandler handler) {
		processPacket((PacketHandler) handler);
	}
}
