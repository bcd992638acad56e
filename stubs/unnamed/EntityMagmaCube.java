// Stand-in for the game's entity class of the magma cube: a type that spawn lists name.
package unnamed;

public class EntityMagmaCube extends MonsterEntity {
    public EntityMagmaCube(World world) {
        super(world);
    }
}
