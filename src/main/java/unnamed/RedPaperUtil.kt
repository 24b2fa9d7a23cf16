package unnamed

/**
 * How many red papers fly for a reward: more for a bigger one, from 1 to 5.
 */
object RedPaperUtil {

    /** A small red packet, by its amount in yuan. */
    @JvmStatic
    fun toRedIndex(red: Double): Int = when {
        red >= 0.1 -> 5
        red >= 0.03 -> 3
        else -> 1
    }

    /** A double reward packet, by its coins. */
    @JvmStatic
    fun toFbRedIndex(gold: Int): Int = when {
        gold >= 1000 -> 5
        gold >= 300 -> 3
        else -> 1
    }
}
