/*
 * Runs creator once, on the first get under a lock; later reads skip the lock, and creator is then
 * dropped.
 */
package unnamed

open class LazyValue<T : Any> constructor(creator: () -> T) {

    @Volatile
    private var value: T? = null
    private var creator: (() -> T)? = creator

    fun get(): T {
        return value ?: synchronized(this) {
            value ?: creator!!().also {
                value = it
                creator = null
            }
        }
    }
}
