/*
 * Builds request parameters for the anchor's live-publish flow and passes each set to a Retrofit
 * service from the shared network manager. Each method returns that service's RxJava Observable
 * without subscribing to it. Every map carries a padapi entry naming the server script, along with
 * fixed values, caller arguments and, for some calls, the login uid and ticket. Each call creates
 * a new service and map, so no state is kept between calls. Only getLiveAddress sets its own
 * threading; the other methods apply no schedulers themselves.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.PublishApi
import com.fv.live.room.api.RioLiveApi
import com.fv.live.room.bean.AnchorLiveAttrBean
import com.fv.live.room.bean.CreateLiveResultBean
import com.fv.live.room.bean.LiveAttributeBean
import com.fv.live.room.bean.LivePosterBean
import com.fv.live.room.consts.V6RioConfig
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class PublishRepository : BaseRepository() {

    fun getAnchorAttribute(): Observable<HttpContentBean<AnchorLiveAttrBean>> {
        val map = HashMap<String, String>()
        map["padapi"] = "coop-mobile-getAnchorTips.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .getAnchorAttribute(map)
    }

    /**
     * Sends uploadip exactly as given, without the port that createLive appends. The login uid is
     * read twice and sent as both uid and logiuid.
     */
    fun checkLiveExits(uploadip: String, videotype: String, have256Emable: Boolean): Observable<HttpContentBean<CreateLiveResultBean>> {
        val map = HashMap<String, String>()
        map["tp"] = "2"
        map["videotype"] = videotype
        map["uid"] = UserInfoUtils.getLoginUid()
        // A value of true is sent as "h265" and false as "h264"; createLive uses the same mapping.
        map["streamType"] = if (have256Emable) "h265" else"h264"
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["uploadip"] = uploadip
        map["av"] = "2.6"
        map["padapi"] = "flash-ck.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .checkLive(map)
    }

    fun offLive(uid: String, mIsTransfer: Boolean): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["uid"] = uid
        // The boolean is sent as "1" or "0", so a transfer is sent as isTransfer=1.
        map["isTransfer"] = if (mIsTransfer) "1" else "0"
        map["act"] = "d"
        map["padapi"] = "room-liveVideoAct.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .closeLive(map)
    }

    fun grSmallVideoAdd(): Observable<HttpContentBean<String>> =
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .grSmallVideoAdd()

    /**
     * Calls a full URL rather than a path and uses the string Retrofit instance, so the body
     * arrives as raw text. The request runs on the IO scheduler and its result is delivered on the
     * Android main thread.
     */
    fun getLiveAddress(uid: String): Observable<String> {
        // The uid is appended as the s query parameter; for example, uid 123 produces "<rio
        // address>?s=123".
        val url = V6RioConfig.getRioAddress() + "?s=$uid"
        return HFNetWorkManager.getInstance().rxStringnRetrofit
            .create(RioLiveApi::class.java)
            .getRioAddress(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLiveAttribute(isSwitch: String?): Observable<HttpContentBean<LiveAttributeBean>> {
        val map = HashMap<String, String>()
        map["padapi"] = "room-getAnchorAttribute.php"
        // Throws a NullPointerException when isSwitch is null, before any request is sent.
        map["switch"] = isSwitch!!
        map["act"] = "setPos"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .getLiveAttribute(map)
    }

    fun createLive(title: String, have256Emable: Boolean, videoType: String, uploadip: String): Observable<HttpContentBean<CreateLiveResultBean>> {
        val map = HashMap<String, String>()
        map["padapi"] = "room-createLive.php"
        map["title"] = title
        map["streamType"] = if (have256Emable) "h265" else"h264"
        map["av"] = "2.6"
        map["act"] = "p"
        map["type"] = "10"
        map["romver"] = AppInfoUtils.getSystemVersion()
        map["videotype"] = videoType
        // Appends port 1935 to the host, so "host" is sent as "host:1935".
        map["uploadip"] = "$uploadip:1935"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .createLive(map)
    }

    /**
     * 主播个人相册设置封面的接口
     */
    fun getSetAndGetPoster(act: String): Observable<HttpContentBean<LivePosterBean>> {
        val map = HashMap<String, String>()
        map["padapi"] = "room-roomPosterList.php"
        // act is the only value the caller controls; padapi stays fixed for every act.
        map["act"] = act
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PublishApi::class.java)
            .getSetAndGetPoster(map)
    }
}
