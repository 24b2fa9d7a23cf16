package unnamed

/**
 * How many coins fly to the wallet for a reward of this many whole yuan: one, plus one per yuan,
 * up to five.
 */
object RedPacketCalculator {
    @JvmStatic
    fun getCoinCount(gold: Int): Int = if (gold < 0) 0 else (gold + 1).coerceAtMost(5)
}
