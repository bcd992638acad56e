// Stand-in for the game's texture atlas sprite (named Path in the project's files): its name.
package unnamed;

public class Path {
    private final String iconName;

    public Path(String iconName) {
        this.iconName = iconName;
    }
}
