/*
 * Room database over the DramaEntity table; dramaDao creates its dao on first access and reuses it
 * after.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.DramaDao
import unnamed.DramaEntity

@Database(entities = arrayOf(DramaEntity::class), version = 1, exportSchema = false)
abstract class DramaDatabase : RoomDatabase() {
    abstract fun createDramaDao(): DramaDao
    val dramaDao by lazy { createDramaDao() }
}
