/*
 * nextStep must hold the block's start before the first hasNext. Example: a block yielding 1 then
 * 2 gives hasNext true, next 1, hasNext true, next 2. A last resume then runs the block to its
 * end, resumeWith sets done, and hasNext is false.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Iterator over the values a sequence block yields. hasNext() runs the block (nextStep) up to its
 * next yield or its end; the block's completion is this iterator too.
 */
class SequenceIterator<T> : YieldScope<T>(), Iterator<T>, Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null
    private var nextValue: T? = null
    private var ready = false
    private var done = false

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            val step = nextStep!!
            // Cleared before resuming so a step is never resumed twice; the block refills it only
            // if it yields again.
            nextStep = null
            step.resume(Unit)
        }
        return ready
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        @Suppress("UNCHECKED_CAST")
        val value = nextValue as T
        nextValue = null
        return value
    }

    override suspend fun yield(value: T) {
        nextValue = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            nextStep = continuation
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        // A failure in the block is rethrown out of hasNext before done is set.
        result.getOrThrow()
        done = true
    }

    /**
     * There is no dispatcher, so each resume runs the block directly on the thread that called
     * hasNext.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
