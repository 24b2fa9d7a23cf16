/*
 * Steps through chars from first toward last by step, with hasNext false from the start when step
 * points away from last. Reaching finalElement clears hasNext, and a further nextChar call throws.
 */
package unnamed

import java.util.NoSuchElementException

internal class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
