/*
 * Receives four packet types through handle overloads. The compile-time type of the argument
 * selects the overload.
 */
package unnamed;

public interface ExtendedMessageHandler extends INetHandler {
   void handle(EncryptionResponsePacket packet);

   void handle(QueryPacket packet);

   void handle(DisconnectPacket packet);

   void handle(UpdatePacket packet);
}
