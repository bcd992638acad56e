// Stand-in for the game's statistic value formatter (how a statistic's number is shown).
package unnamed;

public interface ITextComponent2 {
}
