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

	private static int computeHash(int p_76044_0_) {
		// Folds high bits into low ones, because indexFor keeps only the low bits.
		p_76044_0_ ^= p_76044_0_ >>> 20 ^ p_76044_0_ >>> 12;
		return p_76044_0_ ^ p_76044_0_ >>> 7 ^ p_76044_0_ >>> 4;
	}

	private static int indexFor(int p_76043_0_, int p_76043_1_) {
		// Masking works only for power-of-two lengths. For example, hash 37 with length 16 gives
		// 37 & 15 = 5.
		return p_76043_0_ & p_76043_1_ - 1;
	}

	public Object get(int p_76041_1_) {
		int var2 = computeHash(p_76041_1_);
		IntHashMap.Entry var3 = this.table[indexFor(var2, this.table.length)];

		while (var3 != null) {
			if (var3.key == p_76041_1_) {
				return var3.value;
			}

			var3 = var3.next;
		}

		return null;
	}

	/**
	 * Returns whether this table has the given key
	 */
	public boolean containsKey(int p_76037_1_) {
		return getEntry(p_76037_1_) != null;
	}

	/**
	 * returns the hashEntry for a given key
	 */
	final IntHashMap.Entry getEntry(int p_76045_1_) {
		int var2 = computeHash(p_76045_1_);
		IntHashMap.Entry var3 = this.table[indexFor(var2, this.table.length)];

		while (var3 != null) {
			if (var3.key == p_76045_1_) {
				return var3;
			}

			var3 = var3.next;
		}

		return null;
	}

	/**
	 * Adds a key-value mapping to the map.
	 */
	public void put(int p_76038_1_, Object p_76038_2_) {
		int var3 = computeHash(p_76038_1_);
		int var4 = indexFor(var3, this.table.length);

		// An existing key just has its value replaced, and count stays the same.
		for (IntHashMap.Entry var5 = this.table[var4]; var5 != null; var5 = var5.next) {
			if (var5.key == p_76038_1_) {
				var5.value = p_76038_2_;
				return;
			}
		}

		this.createEntry(var3, p_76038_1_, p_76038_2_, var4);
	}

	/**
	 * Resize the internal table to given capacity.
	 */
	private void resize(int p_76047_1_) {
		IntHashMap.Entry[] var2 = this.table;
		int var3 = var2.length;

		// At 2^30 buckets the table stops growing. A threshold of Integer.MAX_VALUE blocks further
		// resize attempts.
		if (var3 == 1073741824) {
			this.threshold = Integer.MAX_VALUE;
		} else {
			IntHashMap.Entry[] var4 = new IntHashMap.Entry[p_76047_1_];
			this.transfer(var4);
			this.table = var4;
			// For example, 32 buckets give a threshold of 32 * 0.75 = 24.
			this.threshold = (int) (p_76047_1_ * this.loadFactor);
		}
	}

	/**
	 * Transfers all entries of current table to new table.
	 */
	private void transfer(IntHashMap.Entry[] p_76048_1_) {
		IntHashMap.Entry[] var2 = this.table;
		int var3 = p_76048_1_.length;

		for (int var4 = 0; var4 < var2.length; ++var4) {
			IntHashMap.Entry var5 = var2[var4];

			if (var5 != null) {
				var2[var4] = null;
				IntHashMap.Entry var6;

				do {
					var6 = var5.next;
					// Reuses the stored hash instead of recomputing it. Each entry goes to the
					// head of its new bucket, which reverses chain order.
					int var7 = indexFor(var5.hash, var3);
					var5.next = p_76048_1_[var7];
					p_76048_1_[var7] = var5;
					var5 = var6;
				} while (var6 != null);
			}
		}
	}

	/**
	 * Removes the key-value mapping with the given key.
	 */
	public Object remove(int p_76049_1_) {
		IntHashMap.Entry var2 = this.removeEntry(p_76049_1_);
		return var2 == null ? null : var2.value;
	}

	/**
	 * Removes the key and it's entry.
	 */
	final IntHashMap.Entry removeEntry(int p_76036_1_) {
		int var2 = computeHash(p_76036_1_);
		int var3 = indexFor(var2, this.table.length);
		IntHashMap.Entry var4 = this.table[var3];
		Object var5 = var4;

		while (var5 != null) {
			IntHashMap.Entry var6 = ((IntHashMap.Entry) var5).next;

			if (((IntHashMap.Entry) var5).key == p_76036_1_) {
				--this.count;

				// Removing the head updates the bucket slot. Otherwise the previous entry is
				// relinked past the removed one.
				if (var4 == var5) {
					this.table[var3] = var6;
				} else {
					var4.next = var6;
				}

				return (IntHashMap.Entry) var5;
			}

			var4 = (IntHashMap.Entry) var5;
			var5 = var6;
		}

		// Only reached when no key matched, so this returns null.
		return (IntHashMap.Entry) var5;
	}

	/**
	 * Removes all entries from the map.
	 */
	public void clear() {
		IntHashMap.Entry[] var1 = this.table;

		// Keeps the current table length and threshold; only the buckets and count are reset.
		for (int var2 = 0; var2 < var1.length; ++var2) {
			var1[var2] = null;
		}

		this.count = 0;
	}

	/**
	 * Adds a new entry with the given key, value and hash code to the specified index. Args: hashCode, key, value,
	 * index
	 */
	private void createEntry(int p_76040_1_, int p_76040_2_, Object p_76040_3_, int p_76040_4_) {
		IntHashMap.Entry var5 = this.table[p_76040_4_];
		this.table[p_76040_4_] = new IntHashMap.Entry(p_76040_1_, p_76040_2_, p_76040_3_, var5);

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

		Entry(int p_i1552_1_, int p_i1552_2_, Object p_i1552_3_, IntHashMap.Entry p_i1552_4_) {
			this.value = p_i1552_3_;
			this.next = p_i1552_4_;
			this.key = p_i1552_2_;
			this.hash = p_i1552_1_;
		}

		public final int getKey() {
			return this.key;
		}

		public final Object getValue() {
			return this.value;
		}

		@Override
		public final boolean equals(Object p_equals_1_) {
			if (!(p_equals_1_ instanceof IntHashMap.Entry)) {
				return false;
			} else {
				IntHashMap.Entry var2 = (IntHashMap.Entry) p_equals_1_;
				Integer var3 = Integer.valueOf(this.getKey());
				Integer var4 = Integer.valueOf(var2.getKey());

				// Entries are equal when both the key and the value match. The value is compared
				// with equals, and null matches only null.
				if (var3 == var4 || var3 != null && var3.equals(var4)) {
					Object var5 = this.getValue();
					Object var6 = var2.getValue();

					if (var5 == var6 || var5 != null && var5.equals(var6)) {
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
