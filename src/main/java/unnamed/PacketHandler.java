/*
 * Forms the handler side of a visitor scheme: it extends INetHandler and declares 72 visit
 * overloads, one per packet class, each taking the packet and returning nothing. Java picks an
 * overload from the argument's compile-time type, so code that holds a packet only through a
 * shared supertype cannot reach these directly and must dispatch from a point where the concrete
 * class is known. Every non-abstract implementer has to define all 72 methods, so adding a
 * declaration here breaks each such class until it gains the matching method.
 */
package unnamed;

public interface PacketHandler extends INetHandler
{
    /**
     * Interface methods are implicitly public and abstract, so these modifiers change nothing; an
     * overload that implementers could leave out would need a default body instead.
     */
    public abstract void visit(PacketSpawnObject packet);

    public abstract void visit(PacketSpawnExperienceOrb packet);

    public abstract void visit(SpawnGlobalEntityPacket packet);

    public abstract void visit(EntitySpawnPacket packet);

    public abstract void visit(TextUtilPacket packet);

    public abstract void visit(PacketSpawnPainting packet);

    public abstract void visit(PacketSpawnPlayer packet);

    public abstract void visit(PacketAnimation packet);

    public abstract void visit(StatisticsPacket packet);

    public abstract void visit(BlockBreakAnimPacket packet);

    public abstract void visit(SignEditorOpenPacket packet);

    public abstract void visit(TileEntityUpdatePacket packet);

    public abstract void visit(BlockEventPacket packet);

    public abstract void visit(BlockBreakAckPacket packet);

    public abstract void visit(ComponentMessage packet);

    public abstract void visit(TabCompletePacket packet);

    public abstract void visit(MultiBlockChangePacket packet);

    public abstract void visit(MapsPacket packet);

    public abstract void visit(SlotPacket packet);

    public abstract void visit(CloseWindowPacket packet);

    public abstract void visit(WindowItemsPacket packet);

    public abstract void visit(WindowPacket packet);

    public abstract void visit(WindowPropertyPacket packet);

    /**
     * PacketSetSlot and the PacketSetSlot2 overload further down are separate classes with
     * separate methods; an implementer must supply both, and a call binds to whichever matches the
     * argument's declared type.
     */
    public abstract void visit(PacketSetSlot packet);

    public abstract void visit(CustomPayloadPacket packet);

    public abstract void visit(DisconnectPacket packet);

    public abstract void visit(EntityBlockPacket packet);

    public abstract void visit(EntityStatusPacket packet);

    public abstract void visit(PacketEntityAttach packet);

    public abstract void visit(ExplosionPacket packet);

    public abstract void visit(ChangeGameStatePacket packet);

    public abstract void visit(PacketHeldItem packet);

    public abstract void visit(ChunkColumnPacket packet);

    public abstract void visit(ChunkDataPacket packet);

    public abstract void visit(EffectPacket packet);

    public abstract void visit(PacketJoinGame packet);

    /**
     * Entity2 is dispatched like the packet classes around it, and its parameter is still named
     * packet.
     */
    public abstract void visit(Entity2 packet);

    public abstract void visit(PlayerPositionPacket packet);

    public abstract void visit(ParticlesPacket packet);

    public abstract void visit(AbilitiesSyncPacket packet);

    public abstract void visit(GameStateMessage packet);

    public abstract void visit(PacketIntArray packet);

    public abstract void visit(PacketHeldItemSlot packet);

    public abstract void visit(RespawnPacket packet);

    public abstract void visit(PacketEntityHeadLook packet);

    public abstract void visit(PacketWindowId packet);

    public abstract void visit(DisplayScoreboardPacket packet);

    public abstract void visit(PacketEntityMetadata packet);

    public abstract void visit(PacketEntityVelocity packet);

    public abstract void visit(PacketSetSlot2 packet);

    public abstract void visit(SetExperiencePacket packet);

    public abstract void visit(UpdateHealthPacket packet);

    public abstract void visit(TeamsPacket packet);

    public abstract void visit(ScorePacket packet);

    public abstract void visit(BlockPosPacket packet);

    public abstract void visit(LongPairPacket packet);

    public abstract void visit(EquipmentPacket packet);

    public abstract void visit(SoundEffectPacket packet);

    public abstract void visit(CoordinatePacket packet);

    public abstract void visit(PacketEntityTeleport packet);

    public abstract void visit(UpdateAttributesPacket packet);

    public abstract void visit(PacketEntityMove packet);

    public abstract void visit(CombatEventPacket packet);

    public abstract void visit(TypedFlagPacket packet);

    public abstract void visit(CameraPacket packet);

    public abstract void visit(WorldBorderPacket packet);

    public abstract void visit(TitlePacket packet);

    public abstract void visit(SetCompressionPacket packet);

    public abstract void visit(PlayerListHeaderFooterPacket packet);

    public abstract void visit(ResourcePackSendPacket packet);

    public abstract void visit(PacketUpdateEntityTag packet);

    /**
     * If one of these classes extended another listed here, a call with the subclass as its static
     * type would bind to the more specific overload. Overload choice never looks at the runtime
     * class.
     */
    public abstract void visit(PlayerListItemPacket packet);
}
