/*
 * Carries a variable-length int array as a var-int count followed by that many var-ints. read
 * rejects negative counts.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class PacketIntArray
  implements Packet
{
  private int[] values;
  
  public PacketIntArray() {}
  
  /**
   * Keeps the given array itself, so later changes by the caller show up in what write sends.
   */
  public PacketIntArray(int... values)
  {
    this.values = values;
  }
  
  @Override
  public void read(PacketBuffer buffer)
    throws IOException
  {
    int count = buffer.readVarInt();
    if (count < 0) {
      throw new IOException("Negative array length: " + count);
    }
    // grow as values arrive so the array never outruns the data actually sent
    int[] read = new int[Math.min(count, 16)];
    for (int i = 0; i < count; i++) {
      if (i == read.length) {
        // Capacity doubles but never exceeds count: for count 40 the array goes 16, 32, then 40.
        // The long multiply keeps the doubling from overflowing.
        read = Arrays.copyOf(read, (int)Math.min((long)count, read.length * 2L));
      }
      read[i] = buffer.readVarInt();
    }
    values = read;
  }
  
  @Override
  public void write(PacketBuffer buffer)
    throws IOException
  {
    buffer.writeVarInt(values.length);
    for (int i = 0; i < values.length; i++) {
      buffer.writeVarInt(values[i]);
    }
  }
  
  public void handle(PacketHandler handler)
  {
    handler.visit(this);
  }
  
  public int[] getValues()
  {
    return values;
  }
  
  @Override
  public void processPacket(INetHandler handler)
  {
    handle((PacketHandler) handler);
  }
}
