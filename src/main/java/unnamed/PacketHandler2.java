/*
 * Declares 23 visit overloads on top of INetHandler, one per packet class of a second group,
 * forming the same visitor-style handler contract as PacketHandler. Overloads bind to the
 * argument's static type, and each concrete implementer must define all 23.
 */
package unnamed;

public interface PacketHandler2 extends INetHandler
{
    public abstract void visit(PacketHeartbeat packet);

    public abstract void visit(ChatMessagePacket packet);

    public abstract void visit(TabCompleteRequestPacket packet);

    public abstract void visit(ClientStatusPacket packet);

    public abstract void visit(ClientSettingsPacket packet);

    public abstract void visit(ConfirmTransactionPacket packet);

    public abstract void visit(BytePositionPacket packet);

    public abstract void visit(ClickWindowPacket packet);

    public abstract void visit(CloseWindowRequestPacket packet);

    public abstract void visit(PluginMessagePacket packet);

    public abstract void visit(InteractPacket packet);

    public abstract void visit(KeepAlivePacket packet);

    /**
     * C03PacketPlayer has a single overload here, so any subtype passed with its own static type
     * still binds to this method unless a more specific overload is declared.
     */
    public abstract void visit(C03PacketPlayer packet);

    public abstract void visit(PlayerAbilities packet);

    public abstract void visit(PlayerDiggingPacket packet);

    public abstract void visit(EntityActionPacket packet);

    public abstract void visit(PlayerLookPacket packet);

    public abstract void visit(HeldItemChangePacket packet);

    public abstract void visit(CreativeInventoryActionPacket packet);

    public abstract void visit(UpdateSignPacket packet);

    public abstract void visit(BlockItemPacket packet);

    public abstract void visit(SpectatePacket packet);

    public abstract void visit(ResourcePackStatusPacket packet);
}
