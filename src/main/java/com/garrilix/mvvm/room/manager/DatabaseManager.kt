package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.App
import com.garrilix.mvvm.room.database.DramaDatabase
import unnamed.DramaDao

/**
 * The drama history store: one DramaDatabase for the app, opened on first use. Its queries block;
 * some callers make them on the main thread (the account deletion clears the history there).
 */
object DatabaseManager {
    private var database: DramaDatabase? = null

    @JvmStatic
    fun getInstance(): DatabaseManager = this

    @Synchronized
    fun getDramaDao(): DramaDao {
        val db = database ?: Room.databaseBuilder(App.context, DramaDatabase::class.java, "drama_history")
            .allowMainThreadQueries()
            .build().also { database = it }
        return db.dramaDao
    }
}
