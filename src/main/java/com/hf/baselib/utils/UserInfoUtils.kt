/*
 * Gives the rest of the app one static entry point for the logged-in user's data. Most reads go
 * through a UserInfoService resolved from the router, and the login state, uid, rid and ticket are
 * all derived from the user bean it returns. When nobody is logged in, a numeric visitor id is
 * created once and kept in HFKVStore. Updates to wealth or coin6 change the bean and write it back
 * as JSON, while a separate coinV value is stored per uid.
 */
package com.hf.baselib.utils

import android.text.TextUtils

import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.router.UserInfoService
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager

import java.util.Random

object UserInfoUtils {

    /**
     * Resolved once, when the object is first used; every method below that reads or caches user
     * data delegates to this instance.
     */
    private val userInfoService = HFRouterManager.getInstance().navigation<UserInfoService>(UserInfoService::class.java)
    const val VISITOR_ID = "visitor_id"

    private var cachedVisitorId = ""

    /**
     * 获取当前登录用户的信息
     */
    fun getLoginUserBean(): UserBean? {
        return userInfoService.getLoginUserBean()
    }

    /**
     * 缓存当前登录用户的信息
     */
    fun cacheLoginUserBean(userBeanString: String) {
        userInfoService.cacheLoginUserBean(userBeanString)
    }

    /**
     * 获取当前登录用户的ticket
     */
    fun getTicket() = userInfoService.getTicket() ?: ""

    /**
     * Returns an empty string both when nobody is logged in and when the bean has no id.
     */
    fun getLoginUid() = getLoginUserBean()?.id ?: ""

    fun getLoginRid() = getLoginUserBean()?.rid ?: ""

    // Callers read the login state both as properties and through get functions.
    fun isLogin(): Boolean = isLogin

    /**
     * The getters are renamed for the JVM because their default names, such as getLoginUid, would
     * clash with the functions of the same name.
     */
    @get:JvmName("loginUidValue")
    val loginUid: String get() = getLoginUid()

    @get:JvmName("loginRidValue")
    val loginRid: String get() = getLoginRid()

    @get:JvmName("ticketValue")
    val ticket: String get() = getTicket()

    @get:JvmName("loginUserBeanValue")
    val loginUserBean: UserBean? get() = getLoginUserBean()

    fun getLoginUserAcount(): List<AcountUserBean> {
        return userInfoService.getLoginUserAcount()
    }

    fun getLoginUserRank() : Long {
        // Returns -1 when the bean or any link of level, coin6rank and rank is null.
        return getLoginUserBean()?.level?.coin6rank?.rank?.toLong() ?: -1L
    }

    fun getUserOrVisitorId(): String {
        // A missing bean means logged out, so a visitor id is used; a bean with a null id gives an
        // empty string instead.
        val loginUserBean = getLoginUserBean() ?: return getOrCreateVisitorId()
        return loginUserBean.id ?: ""
    }

    /**
     * Only sets isLive on the returned bean and, unlike the two methods below, does not cache it
     * again.
     */
    fun updateLiveStatus(status: String) {
        getLoginUserBean()?.let {
            it.isLive = status
        }
    }

    fun updateUserWealth(wealth: String) {
        getLoginUserBean()?.let {
            it.wealth = wealth
            // Writes the changed bean back so that later reads see the new value.
            cacheLoginUserBean(it.toJson())
        }
    }

    fun updateUserCoin6(coin6: String) {
        getLoginUserBean()?.let {
            it.coin6 = coin6
            cacheLoginUserBean(it.toJson())
        }
    }

    /**
     * 验证当前用户是否登录
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() {
            val loginUserBean = getLoginUserBean()
            // Needs both a bean and a non-empty id, so a bean with an empty id counts as logged
            // out.
            return loginUserBean != null && !TextUtils.isEmpty(loginUserBean.id)
        }

    /**
     * 验证用户是否登录，如果未登录跳转登录页面
     */
    fun isLoginWithTips(fromHome: Boolean): Boolean {
        if (!isLogin) {
            IntentUtils.startLoginActivity(fromHome)
            return false
        }
        return true
    }

    /**语音主播**/
    fun isVoiceAnchor(): Boolean {
        getLoginUserBean()?.let {
            return TextUtils.equals("3", it.tplType)
        }
        return false
    }

    /**个播**/
    fun isPersonRadioAnchor(): Boolean {
        getLoginUserBean()?.let {
            return TextUtils.equals("4", it.tplType)
        }
        return false
    }

    /**验证当前用户是否是新用户*/
    fun isNewUser2(): Boolean {
        if (isLogin)
            return "1" == getLoginUserBean()?.isnewuser2
        return false
    }

    /**
     * 验证当前登录用户是否是主播
     */
    fun checkLoginUserIsAnchor(): Boolean {
        getLoginUserBean()?.run {
            if (isAnchor == 1) return true
        }
        return false
    }

    fun saveUserCoinV(userCoinV: String) {
        val uid = getLoginUid()
        if (uid.isEmpty()) return
        // Keyed by uid so that each account keeps its own value; nothing is stored while logged
        // out.
        HFKVStore.put("login_user_coin_v_$uid", userCoinV)
    }

    fun getUserCoinV(): String {
        val uid = getLoginUid()
        if (uid.isEmpty()) return ""
        return HFKVStore.getString("login_user_coin_v_$uid") ?: ""
    }

    private fun getOrCreateVisitorId(): String {
        // Checks the in-memory value first, then the stored one, and only then makes a new id.
        if (!TextUtils.isEmpty(cachedVisitorId)) return cachedVisitorId ?: ""
        val visitorId = HFKVStore.getString(VISITOR_ID) ?: ""
        if (!TextUtils.isEmpty(visitorId)) {
            return visitorId
        }
        var id: String
        val random = Random()
        // 生成唯一的visitor_id
        val next = random.nextInt(999999999) + 1
        // k is 1 to 9 and next is 1 to 999999999, so k·10^9 + next always has ten digits; for k =
        // 3 and next = 42 the id is 3000000042.
        val k = random.nextInt(9) + 1.toLong()
        val v = k * Math.pow(10.0, 9.0).toLong()
        id = (v + next).toString()
        // 缓存生成的visitor_id
        cachedVisitorId = id
        HFKVStore.put(VISITOR_ID, id)
        return id
    }
}
