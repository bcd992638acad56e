/*
 * A network packet that carries a spawned living entity's id, type, position, angles, motion and
 * data entries. On the sending side, the entity constructor packs these into compact fixed-point
 * fields, and write sends them in a fixed order. On the receiving side, read fills the same fields
 * in that same order and decodes the data entries. The two orders must stay in step. processPacket
 * hands the packet to the handler's visit method.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class EntitySpawnPacket implements Packet {
   private int entityId;
   private int entityType;
   private int posX;
   private int posY;
   private int posZ;
   private int motionX;
   private int motionY;
   private int motionZ;
   private byte yaw;
   private byte pitch;
   private byte headYaw;
   private EntityDataList dataManager;
   private List dataEntries;

   public EntitySpawnPacket() {
   }

   public EntitySpawnPacket(EntityLivingBase entity) {
      this.entityId = entity.getEntityId();
      // The type is narrowed to a byte. write and read both mask it with 255, so the receiver sees
      // a value from 0 to 255.
      this.entityType = (byte)EntityList.getEntityID(entity);
      // Positions are stored in 1/32 steps. For example, 10.5 becomes 336, and floor makes -0.01
      // become -1.
      this.posX = MathHelper.floor(entity.posX * 32.0D);
      this.posY = MathHelper.floor(entity.posY * 32.0D);
      this.posZ = MathHelper.floor(entity.posZ * 32.0D);
      // A full turn is 256 steps, so 90 degrees becomes 64. 270 degrees becomes 192, which the
      // byte cast stores as -64 with the same bits.
      this.yaw = (byte)((int)(entity.rotationYaw * 256.0F / 360.0F));
      this.pitch = (byte)((int)(entity.rotationPitch * 256.0F / 360.0F));
      this.headYaw = (byte)((int)(entity.rotationYawHead * 256.0F / 360.0F));
      // Clamping to ±3.9 keeps speed × 8000 within ±31200. That fits the short written for each
      // axis, whose maximum is 32767.
      double maxMotion = 3.9D;
      double clampedMotionX = entity.motionX;
      double clampedMotionY = entity.motionY;
      double clampedMotionZ = entity.motionZ;
      if (clampedMotionX < -maxMotion) {
         clampedMotionX = -maxMotion;
      }

      if (clampedMotionY < -maxMotion) {
         clampedMotionY = -maxMotion;
      }

      if (clampedMotionZ < -maxMotion) {
         clampedMotionZ = -maxMotion;
      }

      if (clampedMotionX > maxMotion) {
         clampedMotionX = maxMotion;
      }

      if (clampedMotionY > maxMotion) {
         clampedMotionY = maxMotion;
      }

      if (clampedMotionZ > maxMotion) {
         clampedMotionZ = maxMotion;
      }

      // The int cast truncates toward zero, so 0.00005 × 8000 = 0.4 becomes 0.
      this.motionX = (int)(clampedMotionX * 8000.0D);
      this.motionY = (int)(clampedMotionY * 8000.0D);
      this.motionZ = (int)(clampedMotionZ * 8000.0D);
      this.dataManager = entity.getDataList();
   }

   @Override
   public void read(PacketBuffer data) throws IOException {
      this.entityId = data.readVarInt();
      // The mask undoes the sign extension of readByte.
      this.entityType = data.readByte() & 255;
      this.posX = data.readInt();
      this.posY = data.readInt();
      this.posZ = data.readInt();
      this.yaw = data.readByte();
      this.pitch = data.readByte();
      this.headYaw = data.readByte();
      // readShort sign-extends, so negative speeds come back unchanged.
      this.motionX = data.readShort();
      this.motionY = data.readShort();
      this.motionZ = data.readShort();
      this.dataEntries = EntityDataList.readEntries(data);
   }

   @Override
   public void write(PacketBuffer data) throws IOException {
      data.writeVarInt(this.entityId);
      data.writeByte(this.entityType & 255);
      data.writeInt(this.posX);
      data.writeInt(this.posY);
      data.writeInt(this.posZ);
      data.writeByte(this.yaw);
      data.writeByte(this.pitch);
      data.writeByte(this.headYaw);
      data.writeShort(this.motionX);
      data.writeShort(this.motionY);
      data.writeShort(this.motionZ);
      // dataManager is set only by the entity constructor, so write can be used only on a packet
      // built from an entity.
      this.dataManager.writeTo(data);
   }

   public void dispatch(PacketHandler visitor) {
      visitor.visit(this);
   }

   public List getDataEntries() {
      // On the receiving side this returns the entries decoded by read. On the sending side it
      // fetches all the entries once and caches them.
      if (this.dataEntries == null) {
         this.dataEntries = this.dataManager.getAllEntries();
      }

      return this.dataEntries;
   }

   public int getEntityId() {
      return this.entityId;
   }

   public int getEntityType() {
      return this.entityType;
   }

   public int getPosX() {
      return this.posX;
   }

   public int getPosY() {
      return this.posY;
   }

   public int getPosZ() {
      return this.posZ;
   }

   public int getMotionX() {
      return this.motionX;
   }

   public int getMotionY() {
      return this.motionY;
   }

   public int getMotionZ() {
      return this.motionZ;
   }

   public byte getYaw() {
      return this.yaw;
   }

   public byte getPitch() {
      return this.pitch;
   }

   public byte getHeadYaw() {
      return this.headYaw;
   }

   @Override
   public void processPacket(INetHandler handler) {
      // The handler must be a PacketHandler, or the cast throws ClassCastException.
      this.dispatch((PacketHandler)handler);
   }
}
