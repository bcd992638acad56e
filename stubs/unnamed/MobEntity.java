// Stand-in for the game's item camera transforms (named MobEntity in the project's files): none here, the default one.
package unnamed;

public class MobEntity {

    public static final MobEntity DEFAULT = new MobEntity();
}
