/*
 * Forwards writes to a replaceable HFBaseDao; delete goes through deleteList, and the row counts
 * from update and delete are discarded.
 */
package com.hf.baselibcore.ormstore

open class ORMBaseRepository<T>(dao: HFBaseDao<T>) {
    var dao: HFBaseDao<T> = dao


    open suspend fun update(vararg t: T) {
        dao.update(*t)
    }


    suspend fun delete(vararg t: T) {
        dao.deleteList(*t)
    }

    suspend fun insert(t: T) {
        dao.insert(t)
    }

    suspend fun insertList(vararg t: T) {
        dao.insertList(*t)
    }
}
