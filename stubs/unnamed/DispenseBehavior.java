// Stand-in for the game's dispense behaviour: what a dispenser does with the stack it fires; NONE leaves it.
package unnamed;

public interface DispenseBehavior {
    DispenseBehavior NONE = (source, stack) -> stack;

    ItemStack dispense(WorldBlockPosition source, ItemStack stack);
}
