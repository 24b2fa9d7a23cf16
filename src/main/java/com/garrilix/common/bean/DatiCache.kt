package com.garrilix.common.bean

/**
 * One quiz item of the feed as it was bound: its options, the right option and the option the user
 * picked (-1 while unanswered).
 */
class DatiCache(val options: List<String>, var answer: Int, var lastAnswer: Int)
