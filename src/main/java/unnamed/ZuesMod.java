/*
 * Two static fields shared across the client: a settable boolean flag, and a mode setting named
 * Theme built with Lucid and a two-value list.
 */
package unnamed;

/**
 * The client's theme and its authorization flag. The flag is set only by an authorization
 * server; none is reachable, so it stays false.
 */
public class ZuesMod {
    public static boolean authorized;
    public static ModeSetting<String> themeSetting = new ModeSetting<String>("Theme", "Lucid", new String[] {"Lucid", "suicide"});
}
