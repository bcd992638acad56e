// Stand-in for the 2D library's XML test item (tests.xml.Item): a name and a condition it prints.
package unnamed;

public class ContainerEntry {
    protected String name;
    protected int condition;

    public void print(String indent) {
        System.out.println(indent + "Item " + this.name + "," + this.condition);
    }
}
