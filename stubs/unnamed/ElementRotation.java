// Stand-in for the game's rotation of one model element (none used here).
package unnamed;

public class ElementRotation {
}
