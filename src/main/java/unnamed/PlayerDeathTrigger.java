/*
 * Builds a player_death notification, adding player and killer name properties only for arguments
 * that are not null.
 */
package unnamed;

public class PlayerDeathTrigger extends Notification
{
	public PlayerDeathTrigger(EntityLivingBase player, EntityLivingBase killer)
	{
		super("player_death");
		if (player != null)
		{
			addProperty("player", player.getName());
		}
		if (killer != null)
		{
			addProperty("killer", killer.getName());
		}

	}

}
