// Stand-in for the game's item camera transforms: the ways an item is shown.
package unnamed;

public class ItemTransforms {
    public enum Type {
        NONE, THIRD_PERSON, FIRST_PERSON, HEAD, GUI, GROUND, FIXED
    }
}
