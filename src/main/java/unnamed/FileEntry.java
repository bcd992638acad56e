/*
 * Immutable record of one saved entry's name, display name, timestamp, size, game type and flags.
 * Instances sort newest first, with the name as tie-breaker.
 */
package unnamed;

public class FileEntry implements Comparable {
	private final String name;
	private final String displayName;
	private final long timestamp;
	private final long size;
	private final boolean directory;
	private final WorldSettings.GameType type;
	private final boolean locked;
	private final boolean hidden;

	public FileEntry(String name, String displayName, long timestamp, long size, WorldSettings.GameType type, boolean directory, boolean locked, boolean hidden) {
		this.name = name;
		this.displayName = displayName;
		this.timestamp = timestamp;
		this.size = size;
		this.type = type;
		this.directory = directory;
		this.locked = locked;
		this.hidden = hidden;
	}

	public String getName() {
		return this.name;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public long getSize() {
		return this.size;
	}

	public boolean isDirectory() {
		return this.directory;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * Sorts by descending timestamp: an older entry returns 1 and so comes later, e.g. 100 against
	 * 200 gives 1. Equal timestamps fall back to ascending name order.
	 */
	public int compareEntries(FileEntry fileEntry) {
		return this.timestamp < fileEntry.timestamp ? 1 : (this.timestamp > fileEntry.timestamp ? -1 : this.name.compareTo(fileEntry.name));
	}

	public WorldSettings.GameType getType() {
		return this.type;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	/**
	 * Raw Comparable, so an argument that is not a FileEntry throws ClassCastException at the
	 * cast.
	 */
	@Override
	public int compareTo(Object object) {
		return this.compareEntries((FileEntry)object);
	}
}
