// Stand-in for the game's world settings: the game modes (and none yet), their ids and the abilities each grants.
package unnamed;

public class WorldSettings {
    public enum GameType {
        SURVIVAL,
        CREATIVE,
        ADVENTURE,
        SPECTATOR,
        /**
         * No mode chosen yet (a new player's interaction manager).
         */
        NOT_SET;

        /**
         * NOT_SET's id is 4 here and -1 in the game.
         */
        public int getId() {
            return this.ordinal();
        }

        public static GameType getById(int id) {
            return id >= 0 && id < values().length ? values()[id] : SURVIVAL;
        }

        public boolean isCreative() {
            return this == CREATIVE;
        }

        public boolean isSurvivalLike() {
            return this == SURVIVAL || this == ADVENTURE;
        }

        public boolean isRestrictedMode() {
            return this == ADVENTURE || this == SPECTATOR;
        }

        /**
         * Unlike the game's, this doesn't set spectators flying and leaves allowEdit unchanged.
         */
        public void applyAbilities(PlayerCapabilities capabilities) {
            capabilities.allowFlying = this == CREATIVE || this == SPECTATOR;
            capabilities.isCreativeMode = this == CREATIVE;
            capabilities.disableDamage = capabilities.allowFlying;
            if (!capabilities.allowFlying) {
                capabilities.isFlying = false;
            }
        }
    }
}
