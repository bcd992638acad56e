/*
 * Receives data and control packets through two handle overloads, chosen by the packet's static
 * type.
 */
package unnamed;

public interface MessageHandler extends INetHandler {
   void handle(DataPacket packet);

   void handle(ControlPacket packet);
}
