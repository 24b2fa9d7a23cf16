package com.garrilix.common.bean

/**
 * Timed-test totals: tests taken and the sum of their scores.
 */
class DriveRandTestReport(var testSize: Int, var score: Int)
