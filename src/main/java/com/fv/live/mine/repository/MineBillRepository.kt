/*
 * Fetches the user's bill records in three list kinds, plus a list of day filters, all returned as
 * Observables for the caller to subscribe to. The three paged calls build a new map on each call,
 * holding the page number as text and a padapi script name, then go through the JSON Retrofit
 * client. The day list instead uses a client built from HFNetConstants.BASE_URL with the
 * RXJAVA_GSON type and sends no parameters.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.MineBillApi
import com.fv.live.mine.bean.BillTimeFilterBean
import com.fv.live.mine.bean.MineBillBean
import com.fv.live.mine.bean.MineBillRechargeBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class MineBillRepository: BaseRepository() {
    private val logTag = "MineBillRepository"

    /**
     * tp is forwarded untouched and page becomes its decimal text, so page 2 sends p=2. Unlike the
     * other two lists, no count is sent.
     */
    fun getBillIncomeList(tp: String, page: Int): Observable<HttpContentBean<MineBillBean>> {
        val params = mutableMapOf<String, String>()
        params["tp"] = tp
        params["p"] = page.toString()
        params["padapi"] = "user-detail.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineBillApi::class.java)
            .getBillIncomeList(params)
    }

    fun getBillUseList(page: Int): Observable<HttpContentBean<MineBillBean>> {
        val params = mutableMapOf<String, String>()
        params["p"] = page.toString()
        // The same fixed count of "20" is sent with every page of both the use list and the
        // recharge list.
        params["count"] = "20"
        params["padapi"] = "user-detailcon.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineBillApi::class.java)
            .getBillUseList(params)
    }

    fun getBillRechargeList(page: Int): Observable<HttpContentBean<MineBillRechargeBean>> {
        val params = mutableMapOf<String, String>()
        params["p"] = page.toString()
        params["count"] = "20"
        params["padapi"] = "user-liveorder.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineBillApi::class.java)
            .getBillRechargeList(params)
    }

    fun getBillDayList(): Observable<HttpContentBean<BillTimeFilterBean>> {
        return HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.BASE_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false)
            .create(MineBillApi::class.java)
            .getBillDayList()
    }
}
