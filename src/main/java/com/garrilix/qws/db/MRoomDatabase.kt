/*
 * Provides one Room database per process, named "room", holding the DriveQuestionBean table and
 * its dao. getDatabase builds it lazily with double-checked locking, and a callback logs when the
 * database is first created.
 */
package com.garrilix.qws.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garrilix.common.bean.DriveQuestionBean

@Database(entities = [DriveQuestionBean::class], version = 1, exportSchema = false)
abstract class MRoomDatabase : RoomDatabase() {
    /**
     * 获取Dao
     */
    abstract fun driveQuestionDao(): DriveQuestionDao
    companion object {
        val tag: String get() = TAG
        /**
         * Volatile makes the write to INSTANCE inside the lock visible to threads doing the
         * unlocked first check.
         */
        @Volatile
        private var INSTANCE: MRoomDatabase? = null

        private const val TAG = "MRoomDatabase"
        val databaseName: String get() = "room"
        fun getDatabase(context: Context): MRoomDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // Second check inside the lock: a thread that waited while another thread
                    // built the database returns that instance instead of building a second one.
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            return INSTANCE!!
        }

        private fun buildDatabase(context: Context): MRoomDatabase {
            return Room.databaseBuilder(context, MRoomDatabase::class.java, databaseName)
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        Log.d(tag, "onCreate() called with: db = $db")
                        super.onCreate(db)
                    }
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }

                })

                .build()
        }
    }

}
