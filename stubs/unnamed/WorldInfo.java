// Stand-in for the game's world info: seed, world type and generator options, spawn, time, game type, weather and the single player's tags, kept in level.dat's "Data" compound.
package unnamed;

public class WorldInfo {
    private long seed;
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private long totalTime;
    private long worldTime;
    private long lastTimePlayed;
    private long sizeOnDisk;
    private NBTTagCompound playerTag;
    private String levelName = "world";
    private int saveVersion;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;
    private boolean mapFeatures = true;
    private boolean hardcore;
    private boolean allowCommands;
    private boolean initialized;
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean difficultyLocked;
    private GameRules gameRules = new GameRules();
    private final WorldBorder border = new WorldBorder();
    private WorldType terrainType = WorldType.DEFAULT;
    private String generatorOptions = "";

    public WorldInfo() {
    }

    public WorldInfo(WorldType terrainType, String generatorOptions) {
        this.terrainType = terrainType;
        this.generatorOptions = generatorOptions;
    }

    public WorldType getTerrainType() {
        return this.terrainType;
    }

    public String getGeneratorOptions() {
        return this.generatorOptions;
    }

    /**
     * The seed of the world this info is saved with.
     */
    public void setSeed(long seed) {
        this.seed = seed;
    }

    public WorldInfo(long seed, WorldSettings.GameType gameType, String levelName) {
        this.seed = seed;
        this.gameType = gameType;
        this.levelName = levelName;
    }

    /**
     * Reads the "Data" compound of level.dat.
     */
    public WorldInfo(NBTTagCompound nbt) {
        this.seed = nbt.getLong("RandomSeed");
        WorldType type = WorldType.getByName(nbt.getString("generatorName"));
        this.terrainType = type == null ? WorldType.DEFAULT : type;
        this.generatorOptions = nbt.getString("generatorOptions");
        // Ids are masked to their low two bits here, so 5 gives CREATIVE, while the game's
        // GameType.getByID gives SURVIVAL for an unknown id.
        this.gameType = WorldSettings.GameType.values()[nbt.getInteger("GameType") & 3];
        this.mapFeatures = !nbt.hasKey("MapFeatures") || nbt.getBoolean("MapFeatures");
        this.spawnX = nbt.getInteger("SpawnX");
        this.spawnY = nbt.getInteger("SpawnY");
        this.spawnZ = nbt.getInteger("SpawnZ");
        this.totalTime = nbt.getLong("Time");
        this.worldTime = nbt.hasKey("DayTime") ? nbt.getLong("DayTime") : this.totalTime;
        this.lastTimePlayed = nbt.getLong("LastPlayed");
        this.sizeOnDisk = nbt.getLong("SizeOnDisk");
        this.levelName = nbt.getString("LevelName");
        this.saveVersion = nbt.getInteger("version");
        this.rainTime = nbt.getInteger("rainTime");
        this.raining = nbt.getBoolean("raining");
        this.thunderTime = nbt.getInteger("thunderTime");
        this.thundering = nbt.getBoolean("thundering");
        this.hardcore = nbt.getBoolean("hardcore");
        this.initialized = !nbt.hasKey("initialized") || nbt.getBoolean("initialized");
        this.allowCommands = nbt.getBoolean("allowCommands");
        this.difficulty = Difficulty.getById(nbt.hasKey("Difficulty") ? nbt.getByte("Difficulty") : 2);
        this.difficultyLocked = nbt.getBoolean("DifficultyLocked");
        if (nbt.hasKey("Player")) {
            this.playerTag = nbt.getCompoundTag("Player");
        }
    }

    /**
     * The "Data" compound of level.dat, with the given player's tags (or those read last).
     */
    public NBTTagCompound copyTags(NBTTagCompound playerNbt) {
        // Unlike the game's, neither this nor the reading constructor keeps the game rules or the
        // world border, so both start fresh on reload, while the game saves the rules under
        // "GameRules" and the border's center, size and warning values.
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.setLong("RandomSeed", this.seed);
        nbt.setString("generatorName", this.terrainType.getName());
        nbt.setString("generatorOptions", this.generatorOptions);
        nbt.setInteger("GameType", this.gameType.ordinal());
        nbt.setBoolean("MapFeatures", this.mapFeatures);
        nbt.setInteger("SpawnX", this.spawnX);
        nbt.setInteger("SpawnY", this.spawnY);
        nbt.setInteger("SpawnZ", this.spawnZ);
        nbt.setLong("Time", this.totalTime);
        nbt.setLong("DayTime", this.worldTime);
        nbt.setLong("SizeOnDisk", this.sizeOnDisk);
        nbt.setLong("LastPlayed", Minecraft2.getSystemTime());
        nbt.setString("LevelName", this.levelName);
        nbt.setInteger("version", this.saveVersion);
        nbt.setInteger("rainTime", this.rainTime);
        nbt.setBoolean("raining", this.raining);
        nbt.setInteger("thunderTime", this.thunderTime);
        nbt.setBoolean("thundering", this.thundering);
        nbt.setBoolean("hardcore", this.hardcore);
        nbt.setBoolean("allowCommands", this.allowCommands);
        nbt.setBoolean("initialized", this.initialized);
        nbt.setByte("Difficulty", (byte) this.difficulty.getId());
        nbt.setBoolean("DifficultyLocked", this.difficultyLocked);
        NBTTagCompound player = playerNbt != null ? playerNbt : this.playerTag;
        if (player != null) {
            nbt.setTag("Player", player);
        }
        return nbt;
    }

    public NBTTagCompound getPlayerData() {
        return this.playerTag;
    }

    public NBTTagCompound getPlayerNbt() {
        return this.playerTag;
    }

    public long getSeed() {
        return this.seed;
    }

    public int getSpawnX() {
        return this.spawnX;
    }

    public int getSpawnY() {
        return this.spawnY;
    }

    public int getSpawnZ() {
        return this.spawnZ;
    }

    public long getWorldTotalTime() {
        return this.totalTime;
    }

    public long getWorldTime() {
        return this.worldTime;
    }

    public long getSizeOnDisk() {
        return this.sizeOnDisk;
    }

    public String getWorldName() {
        return this.levelName;
    }

    public int getSaveVersion() {
        return this.saveVersion;
    }

    public long getLastTimePlayed() {
        return this.lastTimePlayed;
    }

    public boolean isThundering() {
        return this.thundering;
    }

    public int getThunderTime() {
        return this.thunderTime;
    }

    public boolean isRaining() {
        return this.raining;
    }

    public int getRainTime() {
        return this.rainTime;
    }

    public WorldSettings.GameType getGameType() {
        return this.gameType;
    }

    public void setSpawnX(int spawnX) {
        this.spawnX = spawnX;
    }

    public void setSpawnY(int spawnY) {
        this.spawnY = spawnY;
    }

    public void setSpawnZ(int spawnZ) {
        this.spawnZ = spawnZ;
    }

    public void setWorldTotalTime(long time) {
        this.totalTime = time;
    }

    public void setWorldTime(long time) {
        this.worldTime = time;
    }

    public void setSpawn(BlockPos spawnPoint) {
        this.spawnX = spawnPoint.getX();
        this.spawnY = spawnPoint.getY();
        this.spawnZ = spawnPoint.getZ();
    }

    public void setWorldName(String name) {
        this.levelName = name;
    }

    public void setSaveVersion(int version) {
        this.saveVersion = version;
    }

    public void setThundering(boolean thunderingIn) {
        this.thundering = thunderingIn;
    }

    public void setThunderTime(int time) {
        this.thunderTime = time;
    }

    public void setHardcore(boolean hardcoreIn) {
        this.hardcore = hardcoreIn;
    }

    public void setRainTime(int time) {
        this.rainTime = time;
    }

    public boolean isHardcore() {
        return this.hardcore;
    }

    public boolean isMapFeaturesEnabled() {
        return this.mapFeatures;
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public void setGameRules(GameRules gameRulesIn) {
        this.gameRules = gameRulesIn;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public void setAllowCommands(boolean allow) {
        this.allowCommands = allow;
    }

    public boolean isAllowCommands() {
        return this.allowCommands;
    }

    public void setInitialized(boolean initializedIn) {
        this.initialized = initializedIn;
    }

    public WorldBorder getWorldBorder() {
        return this.border;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty newDifficulty) {
        this.difficulty = newDifficulty;
    }

    public boolean isDifficultyLocked() {
        return this.difficultyLocked;
    }

    public void setDifficultyLocked(boolean locked) {
        this.difficultyLocked = locked;
    }
}
