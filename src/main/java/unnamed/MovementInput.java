package unnamed;

public class MovementInput {
	/** The player's sideways movement input. */
	public static float strafeSpeed;

	/** The player's forward movement input. */
	public static float forwardSpeed;

	/** Whether or not the player is trying to jump. */
	public boolean jumping;

	/** Whether or not the player is trying to sneak. */
	public boolean sneaking;

	public void reset() {
	}
}
