package unnamed;

/**
 * Maps primitive int keys to objects with chained buckets. The table length stays a power of two
 * and doubles as entries grow.
 */
public class IntHashMap {
	private transient IntHashMap.Entry[] table = new IntHashMap.Entry[16];

	/** The number of key-value mappings contained in this map. */
	private transient int count;

	/**
	 * The next size value at which to resize (capacity * load factor).
	 */
	private int threshold = 12;

	/**
	 * The load factor for the hash table.
	 */
	private final float loadFactor = 0.75F;

	private static int computeHash(int key) {
		// Folds high bits into low ones, because indexFor keeps only the low bits.
		key ^= key >>> 20 ^ key >>> 12;
		return key ^ key >>> 7 ^ key >>> 4;
	}

	private static int indexFor(int hash, int length) {
		// Masking works only for power-of-two lengths. For example, hash 37 with length 16 gives
		// 37 & 15 = 5.
		return hash & length - 1;
	}

	public Object get(int key) {
		int hash = computeHash(key);
		IntHashMap.Entry entry = this.table[indexFor(hash, this.table.length)];

		while (entry != null) {
			if (entry.key == key) {
				return entry.value;
			}

			entry = entry.next;
		}

		return null;
	}

	/**
	 * Returns whether this table has the given key
	 */
	public boolean containsKey(int key) {
		return getEntry(key) != null;
	}

	/**
	 * returns the hashEntry for a given key
	 */
	final IntHashMap.Entry getEntry(int key) {
		int hash = computeHash(key);
		IntHashMap.Entry entry = this.table[indexFor(hash, this.table.length)];

		while (entry != null) {
			if (entry.key == key) {
				return entry;
			}

			entry = entry.next;
		}

		return null;
	}

	/**
	 * Adds a key-value mapping to the map.
	 */
	public void put(int key, Object value) {
		int hash = computeHash(key);
		int index = indexFor(hash, this.table.length);

		// An existing key just has its value replaced, and count stays the same.
		for (IntHashMap.Entry entry = this.table[index]; entry != null; entry = entry.next) {
			if (entry.key == key) {
				entry.value = value;
				return;
			}
		}

		this.createEntry(hash, key, value, index);
	}

	/**
	 * Resize the internal table to given capacity.
	 */
	private void resize(int newCapacity) {
		IntHashMap.Entry[] oldTable = this.table;
		int oldCapacity = oldTable.length;

		// At 2^30 buckets the table stops growing. A threshold of Integer.MAX_VALUE blocks further
		// resize attempts.
		if (oldCapacity == 1073741824) {
			this.threshold = Integer.MAX_VALUE;
		} else {
			IntHashMap.Entry[] newTable = new IntHashMap.Entry[newCapacity];
			this.transfer(newTable);
			this.table = newTable;
			// For example, 32 buckets give a threshold of 32 * 0.75 = 24.
			this.threshold = (int) (newCapacity * this.loadFactor);
		}
	}

	/**
	 * Transfers all entries of current table to new table.
	 */
	private void transfer(IntHashMap.Entry[] newTable) {
		IntHashMap.Entry[] oldTable = this.table;
		int newCapacity = newTable.length;

		for (int oldIndex = 0; oldIndex < oldTable.length; ++oldIndex) {
			IntHashMap.Entry entry = oldTable[oldIndex];

			if (entry != null) {
				oldTable[oldIndex] = null;
				IntHashMap.Entry nextEntry;

				do {
					nextEntry = entry.next;
					// Reuses the stored hash instead of recomputing it. Each entry goes to the
					// head of its new bucket, which reverses chain order.
					int newIndex = indexFor(entry.hash, newCapacity);
					entry.next = newTable[newIndex];
					newTable[newIndex] = entry;
					entry = nextEntry;
				} while (nextEntry != null);
			}
		}
	}

	/**
	 * Removes the key-value mapping with the given key.
	 */
	public Object remove(int key) {
		IntHashMap.Entry entry = this.removeEntry(key);
		return entry == null ? null : entry.value;
	}

	/**
	 * Removes the key and it's entry.
	 */
	final IntHashMap.Entry removeEntry(int key) {
		int hash = computeHash(key);
		int index = indexFor(hash, this.table.length);
		IntHashMap.Entry previous = this.table[index];
		Object entry = previous;

		while (entry != null) {
			IntHashMap.Entry nextEntry = ((IntHashMap.Entry) entry).next;

			if (((IntHashMap.Entry) entry).key == key) {
				--this.count;

				// Removing the head updates the bucket slot. Otherwise the previous entry is
				// relinked past the removed one.
				if (previous == entry) {
					this.table[index] = nextEntry;
				} else {
					previous.next = nextEntry;
				}

				return (IntHashMap.Entry) entry;
			}

			previous = (IntHashMap.Entry) entry;
			entry = nextEntry;
		}

		// Only reached when no key matched, so this returns null.
		return (IntHashMap.Entry) entry;
	}

	/**
	 * Removes all entries from the map.
	 */
	public void clear() {
		IntHashMap.Entry[] buckets = this.table;

		// Keeps the current table length and threshold; only the buckets and count are reset.
		for (int index = 0; index < buckets.length; ++index) {
			buckets[index] = null;
		}

		this.count = 0;
	}

	/**
	 * Adds a new entry with the given key, value and hash code to the specified index. Args: hashCode, key, value,
	 * index
	 */
	private void createEntry(int hash, int key, Object value, int index) {
		IntHashMap.Entry head = this.table[index];
		this.table[index] = new IntHashMap.Entry(hash, key, value, head);

		// The post-increment compares the count from before this entry. With threshold 12, the
		// 13th new key doubles 16 buckets to 32.
		if (this.count++ >= this.threshold) {
			this.resize(2 * this.table.length);
		}
	}

	static class Entry {
		final int key;
		Object value;
		IntHashMap.Entry next;
		final int hash;

		Entry(int hash, int key, Object value, IntHashMap.Entry next) {
			this.value = value;
			this.next = next;
			this.key = key;
			this.hash = hash;
		}

		public final int getKey() {
			return this.key;
		}

		public final Object getValue() {
			return this.value;
		}

		@Override
		public final boolean equals(Object other) {
			if (!(other instanceof IntHashMap.Entry)) {
				return false;
			} else {
				IntHashMap.Entry entry = (IntHashMap.Entry) other;
				Integer ownKey = Integer.valueOf(this.getKey());
				Integer otherKey = Integer.valueOf(entry.getKey());

				// Entries are equal when both the key and the value match. The value is compared
				// with equals, and null matches only null.
				if (ownKey == otherKey || ownKey != null && ownKey.equals(otherKey)) {
					Object ownValue = this.getValue();
					Object otherValue = entry.getValue();

					if (ownValue == otherValue || ownValue != null && ownValue.equals(otherValue)) {
						return true;
					}
				}

				return false;
			}
		}

		@Override
		public final int hashCode() {
			// Equal entries share a key, so hashing only the key keeps hashCode consistent with
			// equals.
			return IntHashMap.computeHash(this.key);
		}

		@Override
		public final String toString() {
			return this.getKey() + "=" + this.getValue();
		}
	}
}
