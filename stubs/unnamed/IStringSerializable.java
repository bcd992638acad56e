// Stand-in for the game's interface of values with a saved name.
package unnamed;

public interface IStringSerializable {
    String getName();
}
