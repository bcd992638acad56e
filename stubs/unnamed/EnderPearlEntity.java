// Stand-in for the game's thrown ender pearl (EntityTrackerEntry tells it apart).
package unnamed;

/**
 * It neither flies nor teleports; the game's pearl moves its thrower to where it lands.
 */
public class EnderPearlEntity extends Entity {
    public EnderPearlEntity(World world) {
        super(world);
    }
}
