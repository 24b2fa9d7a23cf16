package com.garrilix.common.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One driving-test question (server field names; answer is a code, see DriveQAView). Order-mode
 * questions are also cached in Room, stamped with the licence type (model) and subject.
 */
@Entity(tableName = "drive_question")
class DriveQuestionBean {
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    var question: String? = null
    var answer: String? = null
    var item1: String? = null
    var item2: String? = null
    var item3: String? = null
    var item4: String? = null
    var explains: String? = null
    var url: String? = null

    /** The option code the user has selected so far. */
    var curAnswer: String? = null

    /** The option code the user has confirmed. */
    var lastAnswer: String? = null

    var model: String? = null
    var subject: String? = null
}
