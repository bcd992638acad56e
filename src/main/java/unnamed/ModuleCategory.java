/*
 * The categories that modules are grouped under.
 */
package unnamed;

public enum ModuleCategory {
    COMBAT,
    MOVEMENT,
    RENDER,
    PLAYER,
    WORLD,
    OTHER;
    
}
