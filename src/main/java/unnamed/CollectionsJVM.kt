package unnamed

/**
 * List helpers.
 */
object CollectionsJVM {
    /** An empty or one-element list becomes the shared immutable form; longer lists stay as they are. */
    fun <T> optimizeReadOnlyList(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }
}
