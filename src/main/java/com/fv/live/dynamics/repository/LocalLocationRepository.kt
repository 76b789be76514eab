package com.fv.live.dynamics.repository

import com.google.gson.reflect.TypeToken
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The recently chosen locations, kept as a JSON list under "local_location", newest first.
 */
class LocalLocationRepository : BaseRepository() {

    /**
     * Emits the stored list once (empty when nothing is stored), read on the io scheduler.
     */
    val localRecord: Observable<List<String>>
        get() = Observable.fromCallable { readRecords() }.subscribeOn(Schedulers.io())

    /**
     * Puts the location first; an equal entry already stored moves to the front. At most
     * MAX_RECORDS are kept.
     */
    fun addLocalSearch(content: String?) {
        if (content.isNullOrEmpty()) return
        val records = readRecords().toMutableList()
        records.remove(content)
        records.add(0, content)
        while (records.size > MAX_RECORDS) {
            records.removeAt(records.size - 1)
        }
        HFKVStore.put(KEY_LOCAL_LOCATION, JsonParseUtils.objectToJson(records))
    }

    private fun readRecords(): List<String> {
        val json = HFKVStore.getString(KEY_LOCAL_LOCATION, "")
        if (json.isNullOrEmpty()) return arrayListOf()
        return try {
            JsonParseUtils.json2List<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    companion object {
        const val KEY_LOCAL_LOCATION = "local_location"
        const val MAX_RECORDS = 3
    }
}
