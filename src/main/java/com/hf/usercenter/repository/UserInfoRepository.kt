/*
 * Wraps the profile, dynamics, blocking and remark calls about another user as suspend functions
 * over UserInfoApi. Each method puts its arguments and a "padapi" script name into a string map.
 * It then creates the api from HFNetWorkManager.instance.coroutineJsonnRetrofit and returns the
 * resulting HttpContentBean without inspecting it.
 */
package com.hf.usercenter.repository

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.bean.UserinfoProfileBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.UserInfoApi

/**
 * 他人信息相关
 */
class UserInfoRepository : BaseRepository(){

    /**
     * 用户信息资料
     */
    suspend fun userHomeProfile(uid: String): HttpContentBean<UserinfoProfileBean> {
        val param:MutableMap<String, String> = HashMap()
        param["uid"] = uid
        param["padapi"] = "user-profile-profile.php"
        return  HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoApi::class.java).userHomeProfile(param)
    }

    /**
     * 用户信息动态列表
     */
    suspend fun userHomeDynamics(uid: String,page: Int): HttpContentBean<UserDynamicsBean> {
        val param:MutableMap<String, String> = HashMap()
        param["uid"] = uid
        // The keys and padapi value match userHomeDynamics in UserInfoPageRepository, but the
        // request goes through UserInfoApi. Page 1 is sent as "p" = "1".
        param["p"] = page.toString()
        param["padapi"] = "message-message_home_get.php"
        return  HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoApi::class.java).userHomeDynamics(param)
    }

    /**
     * 用户信息-拉黑
     */
    suspend fun imBlack(type:String,tuid: String): HttpContentBean<String> {
        val param:MutableMap<String, String> = HashMap()
        // The type string is passed through without any check, next to the target user id under
        // "tuid".
        param["type"] = type
        param["tuid"] = tuid
        param["padapi"] = "coop-mobile-addBadUser.php"
        return  HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoApi::class.java).imBlack(param)
    }

    /**
     * 用户信息-修改备注
     */
    suspend fun editRemark(remark:String,tuid: String): HttpContentBean<String> {
        val param:MutableMap<String, String> = HashMap()
        // The remark is sent exactly as passed, together with the target user id under "tuid".
        param["remark"] = remark
        param["tuid"] = tuid
        param["padapi"] = "user-editremark.php"
        return  HFNetWorkManager.instance.coroutineJsonnRetrofit.create(UserInfoApi::class.java).editRemark(param)
    }
}
