package unnamed

/**
 * How many coins fly to the wallet for a reward: one per started 100 gold, from one up to five;
 * none for nothing won.
 */
object RedPacketCalculator {
    @JvmStatic
    fun getCoinCount(gold: Int): Int = if (gold <= 0) 0 else ((gold + 99) / 100).coerceAtMost(5)
}
