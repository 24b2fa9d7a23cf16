package com.garrilix.common.bean

/**
 * Order-practice totals: questions answered and how many of them wrong.
 */
class DriveOrderTestReport(var doQuestionSize: Int, var doErrorSize: Int)
