/*
 * Extension helpers over ItemIterable: lazy mapping through TransformingSequence, eager copying
 * into collections or lists, and exposure as a plain Iterable.
 */
package unnamed

import java.util.ArrayList

public fun <T, R> ItemIterable<T>.map(transform: (T) -> R): ItemIterable<R> {
    return TransformingSequence(this, transform)
}

/**
 * Consumes one iterator fully, adding each item to destination, and returns destination so calls
 * can chain.
 */
public fun <T, C : MutableCollection<in T>> ItemIterable<T>.toCollection(destination: C): C {
    val iterator = iterator()
    while (iterator.hasNext()) {
        destination.add(iterator.next())
    }

    return destination
}

public fun <T> ItemIterable<T>.toList(): List<T> {
    return toCollection(ArrayList<T>())
}

public fun <T> ItemIterable<T>.asIterable(): Iterable<T> {
    val sequence = this
    return object : Iterable<T> {

        override fun iterator(): Iterator<T> {
            return sequence.iterator()
        }
    }
}

public fun <T> ItemIterable<T>.toReadOnlyList(): List<T> {
    return CollectionsJVM.optimizeReadOnlyList(toList())
}
