/*
 * Builds the DbToy Room database and registers the schema step from version 1 to 2.
 */
package com.component.dxtoy.base.data.datacenter.db.manager

import androidx.room.Room
import androidx.room.migration.Migration

import com.component.AppHolder

import i0.a_2

object DbToyMigration {

    /**
     * 为 ToyDbEntity 增加字段 "brand" TEXT，并将空值设为 'dx'
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: a_2) {
            database.execSQL("ALTER TABLE ToyDbEntity ADD COLUMN brand TEXT")
            // Rows from version 1 get NULL in the new column, so this fills them in; an old row
            // ends with brand 'dx'.
            database.execSQL("UPDATE ToyDbEntity SET brand = 'dx' WHERE brand IS NULL")
        }
    }

    @JvmStatic
    fun getBuild(dbName: String?): DbToy {

        val db = Room.databaseBuilder(
            AppHolder.getApplication(),
            DbToy::class.java,
            dbName ?: "dxToy.db"
        ).allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2)
            .build()

        return db
    }

}
