/*
 * Wraps an ItemIterable so only the first iterator() call succeeds: getAndSet clears the reference
 * atomically, so every later call, even from another thread, throws IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class OnceSequence<T>(sequence: ItemIterable<T>) : ItemIterable<T> {
    private val sequenceRef = AtomicReference<ItemIterable<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
