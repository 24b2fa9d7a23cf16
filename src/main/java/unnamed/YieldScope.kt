package unnamed

/**
 * Receiver of a sequence { } block: yield hands one value to the iterator and suspends until the
 * next value is asked for.
 */
abstract class YieldScope<T> {
    abstract suspend fun yield(value: T)
}
