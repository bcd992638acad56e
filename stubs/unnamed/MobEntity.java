// Stand-in for the game's item camera transforms (named MobEntity in the project's files): none here.
package unnamed;

public class MobEntity {
}
