/*
 * Wraps the calls behind a user's info page as suspend functions over UserInfoPageApi: the
 * dynamics list, the wallpaper list, wallpaper deletion, the relationship list and the gift and
 * badge wall. Each method builds a string map holding a "padapi" script name plus its arguments.
 * It then creates the api from HFNetWorkManager.instance.coroutineJsonnRetrofit and returns the
 * HttpContentBean as is. No state is kept between calls.
 */
package com.hf.usercenter.repository

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.UserInfoPageApi
import com.hf.usercenter.bean.GiftWallDataContentBean
import com.hf.usercenter.bean.RelationshipListBean
import com.hf.usercenter.bean.UserWallpaperBean

/**
 * 用户信息页相关
 */
class UserInfoPageRepository : BaseRepository() {
    /**
     * 人信息 用户动态
     */
    suspend fun userHomeDynamics(uid: String, page: Int): HttpContentBean<UserDynamicsBean> {
        val param: MutableMap<String, String> = HashMap()
        param["uid"] = uid
        // The page number goes under the key "p" as text, so page 2 becomes "2". userHomeWallpaper
        // sends its page under the key "page" instead.
        param["p"] = page.toString()
        param["padapi"] = "message-message_home_get.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoPageApi::class.java).userHomeDynamics(param)
    }

    /**
     * 人信息 艾图
     */
    suspend fun userHomeWallpaper(uid: String, page: Int): HttpContentBean<UserWallpaperBean> {
        val param: MutableMap<String, String> = HashMap()
        param["uid"] = uid
        param["page"] = page.toString()
        // "source" is a fixed "1" here and in deleteWallpaperId, while getRelationshipList sends
        // "2".
        param["source"] = "1"
        param["padapi"] = "event-2024-aiPic-profile.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoPageApi::class.java).userHomeWallpaper(param)
    }

    /**
     * 删除艾图
     */
    suspend fun deleteWallpaperId(id: String): HttpContentBean<String> {
        val param: MutableMap<String, String> = HashMap()
        // The picture id is sent under "picId" exactly as passed, without any check on its value.
        param["picId"] = id
        param["source"] = "1"
        param["padapi"] = "event-2024-aiPic-deletePic.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoPageApi::class.java).deleteWallpaperId(param)
    }

    /**
     * 用户关系列表
     */
    suspend fun getRelationshipList(uid: String): HttpContentBean<RelationshipListBean> {
        val param: MutableMap<String, String> = HashMap()
        param["uid"] = uid
        param["source"] = "2"
        param["padapi"] = "fastVoicePaiPai-getRelationshipList.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoPageApi::class.java).getRelationshipList(param)
    }

    /**
     * 勋章墙，礼物墙
     */
    suspend fun getWallGiftAndHonorBadgeData(uid: String): HttpContentBean<GiftWallDataContentBean> {
        val param: MutableMap<String, String> = HashMap()
        param["uid"] = uid
        param["padapi"] = "fastVoice-giftWall-getGiftWallData.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoPageApi::class.java).getWallGiftAndHonorBadgeData(param)
    }
}
