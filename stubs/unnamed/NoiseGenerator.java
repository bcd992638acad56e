// Stand-in for the game's base of noise generators.
package unnamed;

public abstract class NoiseGenerator {
}
