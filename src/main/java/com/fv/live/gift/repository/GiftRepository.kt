/*
 * Wraps GiftApi requests for gift experience, user upgrade info, gift tab configuration and a wave
 * report. Each method builds a fresh parameter map and obtains a new GiftApi through getGiftApi.
 * The three suspend functions add the user ticket under "encpass" and pass a php endpoint name as
 * an argument; they return a nullable HttpContentBean. giftTabListConfig instead puts its endpoint
 * in the "padapi" parameter and returns an Observable that runs on the io scheduler and delivers
 * on the Android main thread.
 */
package com.fv.live.gift.repository

import com.fv.live.gift.api.GiftApi
import com.fv.live.gift.bean.GiftEmpiricalBean
import com.fv.live.gift.bean.GiftTabInfoBean
import com.fv.live.gift.bean.UserUpgradeBean
import com.fv.live.gift.bean.WholeWheatWaveBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class GiftRepository : BaseRepository() {

    /**
     * Creates a new service instance on every call from the manager's configuration for BASE_URL.
     */
    private fun getGiftApi(): GiftApi {
        return HFNetWorkManager.getInstance().getXiuChangRxGsonConfig(HFNetConstants.BASE_URL).create(
            GiftApi::class.java
        )
    }

    /**
     * 获取礼物经验值
     * @param giftId 礼物id
     */
    suspend fun getGiftEmpirical(
        giftId: String,
        isShell: Int
    ): HttpContentBean<GiftEmpiricalBean>? {
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["propId"] = giftId
        // isAll is always "1"; shell carries isShell as a decimal string, so 0 becomes "0".
        paramsMap["isAll"] = "1"
        paramsMap["shell"] = isShell.toString()
        paramsMap["encpass"] = UserInfoUtils.getTicket()
        return getGiftApi().getGiftEmpirical("treasureChest-getGiftEmpirical.php", paramsMap)
    }

    /**
     * 获取升级信息
     */
    suspend fun getUserUpgradeInfo(rid: String, tid: String): HttpContentBean<UserUpgradeBean>? {
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["rid"] = rid
        paramsMap["tid"] = tid
        paramsMap["encpass"] = UserInfoUtils.getTicket()
        return getGiftApi().getUserUpgradeInfo(
            "treasureChest-getUserUpgradeInfo.php",
            paramsMap
        )
    }


    fun giftTabListConfig(ruid: String?): Observable<HttpContentBean<GiftTabInfoBean>> {
        val paramsMap: MutableMap<String, String> = HashMap()

        // A null ruid is sent as an empty string.
        paramsMap["ruid"] = ruid.orEmpty()
        paramsMap["padapi"] = "gift-giftFastBoxCate.php"
        return getGiftApi().giftTabListConfig(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun reportWholeWheatWave(
        rid: String,
        propId: String,
        num: String
    ): HttpContentBean<WholeWheatWaveBean>? {
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["rid"] = rid
        paramsMap["propId"] = propId
        // num is forwarded unchanged, with no parsing or validation here.
        paramsMap["num"] = num
        paramsMap["encpass"] = UserInfoUtils.getTicket()
        return getGiftApi().reportWholeWheatWave(
            "fastVoice-reportWholeWheatWave.php",
            paramsMap
        )
    }


}
