// Stand-in for the game's sound interface.
package unnamed;

public interface ISound {
    enum AttenuationType {
        NONE,
        LINEAR
    }
}
