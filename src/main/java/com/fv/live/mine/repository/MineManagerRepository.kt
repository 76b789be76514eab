/*
 * Lists the room admins and removes one by id, and both calls return Observables from
 * MineManagerApi built on the shared JSON Retrofit client. Each call creates its own parameter
 * map, and the list call sends only the padapi script name.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.MineManagerApi
import com.fv.live.mine.bean.MineManagerBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class MineManagerRepository: BaseRepository() {

    fun getMineManagerList(): Observable<HttpContentBean<MineManagerBean>> {
        val params = mutableMapOf<String, String>()
        params["padapi"] = "coop-mobile-getRoomAdminList.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineManagerApi::class.java)
            .getMineManagerList(params)
    }

    /**
     * The uid argument is sent under the key "rid", and the response body is typed as a plain
     * String.
     */
    fun clearMineManager(uid: String): Observable<HttpContentBean<String>> {
        val params = mutableMapOf<String, String>()
        params["rid"] = uid
        params["padapi"] = "user-delAdmin.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineManagerApi::class.java)
            .clearMineManager(params)
    }
}
