// Stand-in for the game's model rotations: only the unturned one is used here.
package unnamed;

public enum ModelRotation {
    X0_Y0
}
