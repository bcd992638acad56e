/*
 * Carries a batch of chunk columns. The list constructor encodes each chunk with
 * ChunkDataUtil.build and records its coordinates. write sends a sky-light flag, the count, then a
 * header of x, z and a 16-bit mask for each chunk, then all data blobs in the same order, and read
 * parses that layout back. Data lengths are never sent: read derives each one from the mask's bit
 * count and the sky-light flag, so both sides must agree on ChunkDataUtil.sizeFor. Handlers
 * receive the packet through processPacket.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChunkDataPacket implements Packet {
   /**
    * Parallel arrays: index i of chunkXs, chunkZs and chunks all describe the same chunk.
    */
   private int[] chunkXs;
   private int[] chunkZs;
   private ChunkDataUtil.Entry[] chunks;
   private boolean hasSkyLight;

   public ChunkDataPacket() {
   }

   public ChunkDataPacket(List chunkList) {
      int size = chunkList.size();
      this.chunkXs = new int[size];
      this.chunkZs = new int[size];
      this.chunks = new ChunkDataUtil.Entry[size];
      // Sky light is taken from the first chunk's world only, so an empty list throws here, and
      // every chunk is assumed to share that world's setting.
      this.hasSkyLight = !((Chunk2)chunkList.get(0)).getWorld().provider.hasNoSkylight();

      for(int j = 0; j < size; ++j) {
         Chunk2 chunk = (Chunk2)chunkList.get(j);
         ChunkDataUtil.Entry entry = ChunkDataUtil.build(chunk, true, this.hasSkyLight, '\uffff');
         this.chunkXs[j] = chunk.chunkX;
         this.chunkZs[j] = chunk.chunkZ;
         this.chunks[j] = entry;
      }

   }

   @Override
   public void read(PacketBuffer data) throws IOException {
      this.hasSkyLight = data.readBoolean();
      int size = data.readVarInt();
      // A negative count is rejected. A large count is not bounded here.
      if (size < 0) {
         throw new IOException("Invalid chunk count: " + size);
      }

      // All headers come before any data on the wire, so they are buffered first. The data lengths
      // are only known once every mask has been read.
      List<Integer> idList = new ArrayList<Integer>();
      List<Integer> countList = new ArrayList<Integer>();
      List<ChunkDataUtil.Entry> entryList = new ArrayList<ChunkDataUtil.Entry>();

      int index;
      for(index = 0; index < size; ++index) {
         idList.add(data.readInt());
         countList.add(data.readInt());
         ChunkDataUtil.Entry entry = new ChunkDataUtil.Entry();
         // The mask turns the signed short into the range 0..65535. For example, a raw -1 becomes
         // 65535, so bitCount sees 16 set bits.
         entry.bitMask = data.readShort() & '\uffff';
         entryList.add(entry);
      }

      this.chunkXs = new int[size];
      this.chunkZs = new int[size];
      this.chunks = new ChunkDataUtil.Entry[size];

      for(index = 0; index < size; ++index) {
         this.chunkXs[index] = idList.get(index);
         this.chunkZs[index] = countList.get(index);
         this.chunks[index] = entryList.get(index);
      }

      for(index = 0; index < size; ++index) {
         // Example: mask 0b101 has 2 set bits, so the buffer is sizeFor(2, hasSkyLight, true)
         // bytes long, and readBytes fills it completely.
         this.chunks[index].data = new byte[ChunkDataUtil.sizeFor(Integer.bitCount(this.chunks[index].bitMask), this.hasSkyLight, true)];
         data.readBytes(this.chunks[index].data);
      }

   }

   @Override
   public void write(PacketBuffer data) throws IOException {
      data.writeBoolean(this.hasSkyLight);
      // The count comes from chunks.length while the loops run over chunkXs.length. Both
      // constructors and read keep the two lengths equal.
      data.writeVarInt(this.chunks.length);

      int i;
      for(i = 0; i < this.chunkXs.length; ++i) {
         data.writeInt(this.chunkXs[i]);
         data.writeInt(this.chunkZs[i]);
         data.writeShort((short)(this.chunks[i].bitMask & '\uffff'));
      }

      for(i = 0; i < this.chunkXs.length; ++i) {
         // Data blobs follow all the headers, in header order, which matches the second pass in
         // read.
         data.writeBytes(this.chunks[i].data);
      }

   }

   public void accept(PacketHandler visitor) {
      visitor.visit(this);
   }

   public int getChunkX(int index) {
      return this.chunkXs[index];
   }

   public int getChunkZ(int index) {
      return this.chunkZs[index];
   }

   public int size() {
      return this.chunkXs.length;
   }

   public byte[] getDataAt(int index) {
      return this.chunks[index].data;
   }

   public int getBitMaskAt(int index) {
      return this.chunks[index].bitMask;
   }

   @Override
   public void processPacket(INetHandler handler) {
      // The cast fails for any handler that is not a PacketHandler.
      this.accept((PacketHandler) handler);
   }
}
