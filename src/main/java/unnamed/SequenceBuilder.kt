/*
 * Builds lazy iterables from a suspending block: each iterator() call creates a new
 * SequenceIterator whose nextStep is an unstarted coroutine running block, with that iterator as
 * receiver and completion.
 */
package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

public fun <T> sequence(block: suspend YieldScope<T>.() -> Unit): ItemIterable<T> = object : ItemIterable<T> {
    override fun iterator(): Iterator<T> = createIterator(block)
}

public fun <T> createIterator(block: suspend YieldScope<T>.() -> Unit): Iterator<T> =
    SequenceIterator<T>().also { iterator ->
        iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
    }
