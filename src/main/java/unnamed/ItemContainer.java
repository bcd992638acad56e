/*
 * Holds named, conditioned child entries and prints them as a tree, with each level indented one
 * tab deeper than its parent.
 */
package unnamed;

import java.util.ArrayList;

public class ItemContainer extends ContainerEntry
{
  private ArrayList children = new ArrayList();
  
  private void addItem(ContainerEntry item)
  {
    this.children.add(item);
  }
  
  private void setName(String name)
  {
    this.name = name;
  }
  
  private void setCondition(int condition)
  {
    this.condition = condition;
  }
  
  @Override
  public void print(String indent)
  {
    System.out.println(indent + "Item Container " + this.name + "," + this.condition);
    // Children print recursively with the longer indent.
    for (int i = 0; i < this.children.size(); i++) {
      ((ContainerEntry)this.children.get(i)).print(indent + "\t");
    }
  }
}
