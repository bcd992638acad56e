/*
 * Pairs a 2D position with a navmesh Space it leads to, and measures how far a query point lies
 * from that position.
 */
package unnamed;

import org.newdawn.slick.util.pathfinding.navmesh.Space;

public class AnchorPoint
{
	private float posX, posY;
	private Space target;
	
	public AnchorPoint(float px, float py, Space target)
	{
		this.posX = px;
		this.posY = py;
		this.target = target;
	}

	public float distanceSquaredTo(float tx, float ty) {
		float dx = tx - posX;
		float dy = ty - posY;
		
		// Squared distance with no square root: from (1,2) to (4,6) gives 9 + 16 = 25, which ranks
		// points in the same order as true distance.
		return dx*dx + dy*dy;
	}

	// ------ GETTERS ------
	
	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}

	public Space getTarget() {
		return target;
	}
}
