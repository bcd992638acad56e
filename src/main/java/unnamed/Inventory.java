/*
 * Keeps an ordered list of container entries and prints them, indented, under an Inventory
 * heading.
 */
package unnamed;

import java.util.ArrayList;

public class Inventory 
{
	private ArrayList items;
	
	public Inventory()
	{
		this.items = new ArrayList();
	}
	
	private void addItem(ContainerEntry item) 
	{
		items.add(item);
	}
	
	public void dump(String prefix)
	{
		System.out.println(prefix + "Inventory");
		
		// Each entry prints with one more tab than the heading, so nesting shows as indentation.
		for(int i = 0; i < items.size(); i++)
		{
			((ContainerEntry)items.get(i)).print(prefix + "\t");
		}
	}
}
