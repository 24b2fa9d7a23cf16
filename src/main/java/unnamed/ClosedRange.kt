package unnamed

interface ClosedRange<T: Comparable<T>> {
    val start: T
    val endInclusive: T

    /**
     * Both bounds are inclusive, and an empty range contains no value.
     */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    fun isEmpty(): Boolean = start > endInclusive
}
