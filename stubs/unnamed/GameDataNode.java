// Stand-in for the 2D library's XML test entity (tests.xml.Entity): a name it prints.
package unnamed;

public class GameDataNode {
    protected String name;

    public void dump(String prefix) {
        System.out.println(prefix + "Entity " + this.name);
    }
}
