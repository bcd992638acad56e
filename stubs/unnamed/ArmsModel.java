// Stand-in for the game's villager zombie model: the zombie model on the villager's 64x64 sheet.
package unnamed;

public class ArmsModel extends ZombieModel {
    public ArmsModel() {
        super(0.0F, false);
    }
}
