/*
 * Read-only view over another WorldInfo. Every overridden getter returns the wrapped object's
 * value, and every overridden setter does nothing, so writes through them are silently discarded.
 * Members not overridden here fall back to the inherited implementation, which acts on this
 * object's own state rather than on the delegate's.
 */
package unnamed;

public class ReadOnlyWorldInfo extends WorldInfo
{
    /**
     * All reads are forwarded here; the reference never changes after construction.
     */
    private final WorldInfo delegate;

    /**
     * No null check is made, so a null delegate fails with a NullPointerException on the first
     * forwarded call.
     */
    public ReadOnlyWorldInfo(WorldInfo delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public NBTTagCompound getPlayerData()
    {
        return delegate.getPlayerData();
    }

    /**
     * Delegated, so any tags produced reflect the delegate's values.
     */
    @Override
    public NBTTagCompound copyTags(NBTTagCompound nbt)
    {
        return delegate.copyTags(nbt);
    }

    @Override
    public long getSeed()
    {
        return delegate.getSeed();
    }

    @Override
    public int getSpawnX()
    {
        return delegate.getSpawnX();
    }

    @Override
    public int getSpawnY()
    {
        return delegate.getSpawnY();
    }

    @Override
    public int getSpawnZ()
    {
        return delegate.getSpawnZ();
    }

    @Override
    public long getWorldTotalTime()
    {
        return delegate.getWorldTotalTime();
    }

    @Override
    public long getWorldTime()
    {
        return delegate.getWorldTime();
    }

    @Override
    public long getSizeOnDisk()
    {
        return delegate.getSizeOnDisk();
    }

    @Override
    public NBTTagCompound getPlayerNbt()
    {
        return delegate.getPlayerNbt();
    }

    @Override
    public String getWorldName()
    {
        return delegate.getWorldName();
    }

    @Override
    public int getSaveVersion()
    {
        return delegate.getSaveVersion();
    }

    @Override
    public long getLastTimePlayed()
    {
        return delegate.getLastTimePlayed();
    }

    @Override
    public boolean isThundering()
    {
        return delegate.isThundering();
    }

    @Override
    public int getThunderTime()
    {
        return delegate.getThunderTime();
    }

    @Override
    public boolean isRaining()
    {
        return delegate.isRaining();
    }

    @Override
    public int getRainTime()
    {
        return delegate.getRainTime();
    }

    @Override
    public WorldSettings.GameType getGameType()
    {
        return delegate.getGameType();
    }

    /**
     * Discarded; getSpawnX keeps returning the delegate's value.
     */
    @Override
    public void setSpawnX(int spawnX)
    {
    }

    @Override
    public void setSpawnY(int spawnY)
    {
    }

    @Override
    public void setSpawnZ(int spawnZ)
    {
    }

    /**
     * Discarded; both time getters keep reading the delegate.
     */
    @Override
    public void setWorldTotalTime(long time)
    {
    }

    @Override
    public void setWorldTime(long time)
    {
    }

    /**
     * Also discarded, so a new spawn point is never recorded through this view.
     */
    @Override
    public void setSpawn(BlockPos spawnPoint)
    {
    }

    @Override
    public void setWorldName(String name)
    {
    }

    @Override
    public void setSaveVersion(int version)
    {
    }

    @Override
    public void setThundering(boolean thunderingIn)
    {
    }

    @Override
    public void setThunderTime(int time)
    {
    }

    /**
     * Discarded; isHardcore keeps reporting the delegate's setting.
     */
    @Override
    public void setHardcore(boolean hardcoreIn)
    {
    }

    /**
     * Discarded; getRainTime still reads the delegate.
     */
    @Override
    public void setRainTime(int time)
    {
    }

    @Override
    public boolean isHardcore()
    {
        return delegate.isHardcore();
    }

    @Override
    public boolean isMapFeaturesEnabled()
    {
        return delegate.isMapFeaturesEnabled();
    }

    @Override
    public GameRules getGameRules()
    {
        return delegate.getGameRules();
    }

    /**
     * Discarded; getGameRules still returns whatever the delegate supplies.
     */
    @Override
    public void setGameRules(GameRules gameRulesIn)
    {
    }

    @Override
    public boolean isInitialized()
    {
        return delegate.isInitialized();
    }

    @Override
    public void setAllowCommands(boolean allow)
    {
    }

    @Override
    public boolean isAllowCommands()
    {
        return delegate.isAllowCommands();
    }

    /**
     * Discarded, so isInitialized reflects only the delegate.
     */
    @Override
    public void setInitialized(boolean initializedIn)
    {
    }

    @Override
    public WorldBorder getWorldBorder()
    {
        return delegate.getWorldBorder();
    }

    @Override
    public Difficulty getDifficulty()
    {
        return delegate.getDifficulty();
    }

    /**
     * Discarded; getDifficulty keeps answering from the delegate.
     */
    @Override
    public void setDifficulty(Difficulty newDifficulty)
    {
    }

    @Override
    public boolean isDifficultyLocked()
    {
        return delegate.isDifficultyLocked();
    }

    /**
     * Discarded like the other setters, so the lock state reported is the delegate's.
     */
    @Override
    public void setDifficultyLocked(boolean locked)
    {
    }
}
