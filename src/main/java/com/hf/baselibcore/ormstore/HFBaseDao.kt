/*
 * Declares generic suspending Room writes for DAOs to extend per entity; both inserts replace the
 * existing row on key conflict, while update and delete return affected row counts.
 */
package com.hf.baselibcore.ormstore

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface HFBaseDao<T> {
    @Update
    suspend fun update(vararg t: T): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(t: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(vararg t: T)

    @Delete
    suspend fun delete(t: T): Int

    @Delete
    suspend fun deleteList(vararg t: T): Int
}
