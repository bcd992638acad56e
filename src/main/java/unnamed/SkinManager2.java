/*
 * Chooses between two fixed skin textures, and a matching type name, from the parity of a player's
 * UUID hash.
 */
package unnamed;

import java.util.UUID;

public class SkinManager2 {
    private static final ResourceLocation defaultSkin = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation slimSkin = new ResourceLocation("textures/entity/alex.png");

    public static ResourceLocation getDefaultSkin() { return defaultSkin; }

    public static ResourceLocation getSkin(UUID player) {
        return isSlim(player) ? slimSkin : defaultSkin;
    }

    public static String getSkinType(UUID player) {
        return isSlim(player) ? "slim" : "default";
    }

    private static boolean isSlim(UUID uuid) {
        // Odd hashes mean slim: 5 & 1 is 1, and -3 & 1 is also 1 in two's complement, while 4 or
        // -4 give 0.
        int i = uuid.hashCode();
        return (i & 1) == 1;
    }

}
