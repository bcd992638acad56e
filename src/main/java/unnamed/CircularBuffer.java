/*
 * Holds the most recent elements in a fixed-size ring, overwriting the oldest once it is full,
 * with a read-write lock around each access. add writes at writeIndex and advances it modulo the
 * capacity, while count grows until it equals the capacity. toArray reads the live entries back
 * oldest first into an array of the element class.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircularBuffer {

    private final Object[] buffer;
    private final Class elementType;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int count;
    private int writeIndex;

    public CircularBuffer(Class elementClass, int capacity) {
        elementType = elementClass;
        buffer = (Object[]) Array.newInstance(elementClass, capacity);
    }

    public Object add(Object element) {
        lock.writeLock().lock();
        buffer[writeIndex] = element;
        // getCapacity takes the read lock while this thread holds the write lock, which
        // ReentrantReadWriteLock permits.
        writeIndex = (writeIndex + 1) % getCapacity();

        if (count < getCapacity()) {
            count++;
        }
        lock.writeLock().unlock();
        return element;
    }

    public int getCapacity() {
        lock.readLock().lock();
        int length = buffer.length;
        lock.readLock().unlock();
        return length;
    }

    public Object[] toArray() {
        lock.readLock().lock();
        Object[] result = (Object[]) Array.newInstance(elementType, count);
        for (int ptr = 0; ptr < count; ++ptr) {
            // start is the slot of the oldest entry and can be negative, and Java's % keeps the
            // sign, hence the correction below. For example, at capacity 4 after six adds,
            // writeIndex is 2, count is 4 and start is -2, so ptr 0 reads slot 2 and ptr 3 reads
            // slot 1.
            int start = writeIndex - count;
            int index = (start + ptr) % getCapacity();

            if (index < 0) {
                index += getCapacity();
            }
            result[ptr] = buffer[index];
        }
        lock.readLock().unlock();
        return result;
    }

}
