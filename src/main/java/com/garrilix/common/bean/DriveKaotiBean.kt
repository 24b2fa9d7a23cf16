package com.garrilix.common.bean

/**
 * One page of driving-test questions and the number of pages.
 */
class DriveKaotiBean(val total_page: Int?, val kao_ti: List<DriveQuestionBean>?)
