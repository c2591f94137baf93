/*
 * Room DAO for ToyInfo records, built on BaseDao with ToyInfo and ToyDbEntity as type parameters.
 * Its companion object forwards every call to the DAO instance held by DbToy's database, so
 * callers never hold an instance themselves.
 */
package com.component.dxtoy.base.data.datacenter.db

import android.database.Cursor

import androidx.room.Dao

import com.component.dxdatabase.lib.base.BaseDao
import com.component.dxtoy.base.data.bean.ToyInfo
import com.component.dxtoy.base.data.datacenter.db.bean.ToyDbEntity
import com.component.dxtoy.base.data.datacenter.db.manager.DbToy

import i0.h

@Dao
abstract class ToyDaoBridge : BaseDao<ToyInfo, ToyDbEntity>() {

    companion object {

        /**
         * The getter runs on every access, so each forwarding call asks DbToy.getDb() for the DAO
         * again instead of caching it.
         */
        private val dao: ToyDaoBridge
            get() = DbToy.getDb().toyDaoBridge()

        fun add(list: List<ToyInfo>) {
            dao.add(list)
        }

        fun findAll(): MutableList<ToyInfo> {
            return dao.findAll()
        }

        fun queryCursorBySql(query: h): Cursor {
            return dao.queryCursorBySql(query)
        }

        fun update(list: List<ToyInfo>) {
            dao.update(list)
        }

        fun updateOrAdd(toy: ToyInfo) {
            dao.updateOrAdd(toy)
        }

        fun delete(toy: ToyInfo) {
            dao.delete(toy)
        }

        fun delete(list: List<ToyInfo>) {
            dao.delete(list)
        }

        fun deleteAll(){
            dao.deleteAll()
        }

    }

}
