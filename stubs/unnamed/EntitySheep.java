// Stand-in for the game's sheep: its fleece colour and whether it is sheared.
package unnamed;

public class EntitySheep extends EntityLiving {
    private EnumDyeColor fleeceColor = EnumDyeColor.WHITE;
    private boolean sheared;

    public EntitySheep(World world) {
        super(world);
    }

    public EnumDyeColor getFleeceColor() {
        return this.fleeceColor;
    }

    public void setFleeceColor(EnumDyeColor color) {
        this.fleeceColor = color;
    }

    /**
     * No setter exists, so a sheep here is never sheared, unlike the game's.
     */
    public boolean isSheared() {
        return this.sheared;
    }
}
