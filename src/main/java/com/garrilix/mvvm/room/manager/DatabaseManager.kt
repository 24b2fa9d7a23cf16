package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.App
import com.garrilix.mvvm.room.database.DramaDatabase
import unnamed.DramaDao

/**
 * The drama history store: one DramaDatabase for the app, opened on first use. Its queries block,
 * so callers run them off the main thread.
 */
object DatabaseManager {
    private var database: DramaDatabase? = null

    @JvmStatic
    fun getInstance(): DatabaseManager = this

    @Synchronized
    fun getDramaDao(): DramaDao {
        val db = database ?: Room.databaseBuilder(App.context, DramaDatabase::class.java, "drama_history")
            .build().also { database = it }
        return db.dramaDao
    }
}
