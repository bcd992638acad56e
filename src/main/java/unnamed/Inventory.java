package unnamed;

import java.util.ArrayList;

/**
 * Holds InventoryItems. dump indents each item one tab deeper than the header.
 */
public class Inventory 
{
	private ArrayList items;
	
	public Inventory()
	{
		this.items = new ArrayList();
	}
	
	private void addItem(InventoryItem item) 
	{
		items.add(item);
	}
	
	public void dump(String prefix)
	{
		System.out.println(prefix + "Inventory");
		
		for(int i = 0; i < items.size(); i++)
		{
			((InventoryItem)items.get(i)).dump(prefix + "\t");
		}
	}
}
