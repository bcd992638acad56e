// Stand-in for the game's entity attribute (speed, health, ...): its name.
package unnamed;

public interface IAttribute {
    String getName();
}
