/*
 * Carries a text component and a one-byte mode across the network. write sends the component and
 * then the mode, and read restores them in that same order. processPacket passes the message on
 * through dispatch to the handler's visit method. Only modes 1 and 2 pass isValid.
 */
package unnamed;

import java.io.IOException;

public class ComponentMessage implements Packet {
    private ITextComponent component;

    private byte mode;

    /**
     * Empty instance for reading. Mode stays 0, which isValid rejects until read runs.
     */
    public ComponentMessage() {
    }

    /**
     * Sets the mode to 1, one of the two values isValid accepts.
     */
    public ComponentMessage(ITextComponent component) {
        this(component, (byte) 1);
    }

    public ComponentMessage(ITextComponent component, byte mode) {
        this.component = component;
        this.mode = mode;
    }

    @Override
    public void read(PacketBuffer data) throws IOException {
        // Read order must mirror write: the component first, then one mode byte.
        this.component = data.readTextComponent();
        this.mode = data.readByte();
    }

    @Override
    public void write(PacketBuffer data) throws IOException {
        data.writeTextComponent(component);
        data.writeByte(mode);
    }

    public void dispatch(PacketHandler handler) {
        handler.visit(this);
    }

    public ITextComponent getComponent() {
        return component;
    }

    public boolean isValid() {
        return mode == 1 || mode == 2;
    }
    public byte getMode() {
        return mode;
    }

    @Override
    public void processPacket(INetHandler handler) {
        // Throws ClassCastException if the handler is not a PacketHandler.
        dispatch((PacketHandler) handler);
    }
}
