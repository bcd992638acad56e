/*
 * Holds an item and an integer data value in a block entity. NBT storage writes the item by
 * registry name, while the update packet replaces that name with the numeric item id. readFromNBT
 * accepts either form.
 */
package unnamed;

public class TileEntityItem
  extends TileEntity
{
  private Item item;
  private int data;
  
  public TileEntityItem() {}
  
  public TileEntityItem(Item item, int data)
  {
    this.item = item;
    this.data = data;
  }
  
  @Override
  public void writeToNBT(NBTTagCompound compound)
  {
    super.writeToNBT(compound);
    
    ResourceLocation name = (ResourceLocation)Item.REGISTRY.getNameForObject(item);
    // A null registry name is written as an empty string, so the Item key is always present.
    compound.setString("Item", name == null ? "" : name.toString());
    compound.setInteger("Data", data);
  }
  
  @Override
  public void readFromNBT(NBTTagCompound compound)
  {
    super.readFromNBT(compound);
    // the item is stored either by name or by numeric id
    if (compound.hasKey("Item", 8))
    {
      item = Item.getByName(compound.getString("Item"));
    }
    else
    {
      item = Item.getItemById(compound.getInteger("Item"));
    }
    data = compound.getInteger("Data");
  }
  
  @Override
  public Packet getUpdatePacket()
  {
    NBTTagCompound compound = new NBTTagCompound();
    writeToNBT(compound);
    // Removing the string entry first lets the integer id take its place under the same key.
    compound.removeTag("Item");
    compound.setInteger("Item", Item.getId(item));
    return new TileEntityUpdatePacket(pos, 5, compound);
  }
  
  public void setItemAndData(Item item, int data)
  {
    this.item = item;
    this.data = data;
  }
  
  public Item getItem()
  {
    return item;
  }
  
  public int getData()
  {
    return data;
  }
}
