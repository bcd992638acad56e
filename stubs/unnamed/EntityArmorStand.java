// Stand-in for the game's armour stand (EntityTrackerEntry tells it apart): the pose of each part (all straight), arms not shown, base plate shown.
package unnamed;

public class EntityArmorStand extends Entity {
    public EntityArmorStand(World world) {
        super(world);
    }

    /**
     * Every part returns this one fixed pose; in the game each part's pose is a watched value that
     * can be changed.
     */
    private final Rotations straight = new Rotations(0.0F, 0.0F, 0.0F);

    public Rotations getHeadPose() {
        return this.straight;
    }

    public Rotations getBodyPose() {
        return this.straight;
    }

    public Rotations getLeftArmPose() {
        return this.straight;
    }

    public Rotations getRightArmPose() {
        return this.straight;
    }

    public Rotations getLeftLegPose() {
        return this.straight;
    }

    public Rotations getRightLegPose() {
        return this.straight;
    }

    public boolean hasShowArms() {
        return false;
    }

    public boolean hasNoBasePlate() {
        return false;
    }
}
