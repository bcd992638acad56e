// Stand-in for the game's creature kinds that some enchantments hit harder: none is used here.
package unnamed;

public enum EnumCreatureAttribute {
}
