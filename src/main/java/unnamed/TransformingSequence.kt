/*
 * Lazily maps each element through transformer as next is called. Each iterator call starts a
 * fresh iterator over the source.
 */
package unnamed

class TransformingSequence<T, R>
constructor(private val sequence: ItemIterable<T>, private val transformer: Function1<T, R>) : ItemIterable<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): R {
            return transformer(iterator.next())
        }
    }

}
