package com.garrilix.qws.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.common.bean.DriveQuestionBean

/**
 * The cached order-practice questions, per licence type (model) and subject, in insertion order.
 */
@Dao
interface DriveQuestionDao {
    @Query("SELECT * FROM drive_question WHERE model = :model AND subject = :subject ORDER BY rowId")
    fun queryQuestions(model: String, subject: String): List<DriveQuestionBean>

    @Insert
    fun insert(list: List<DriveQuestionBean>)
}
