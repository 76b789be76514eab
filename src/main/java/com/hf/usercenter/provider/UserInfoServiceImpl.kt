/*
 * Keeps the signed-in user's state in HFKVStore under three keys: the current user as JSON, a
 * ticket string, and a JSON list of saved accounts. The current user and ticket are written as
 * given and read back on demand, and isLogin combines both. Each account-list change reads the
 * whole list, edits a mutable copy and writes the whole list back, so concurrent writers can
 * overwrite each other's changes. Logout clears only the ticket and the current user, so saved
 * accounts remain.
 */
package com.hf.usercenter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.common.reflect.TypeToken
import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.kvstore.HFKVStore

@Route(path = "/login/userInfoService")
class UserInfoServiceImpl : UserInfoService {

    override fun init(context: Context?) {

    }

    /**
     * True only when a user decodes with a non-null id and the ticket is non-null and non-empty,
     * so after logout (ticket set to "") this returns false even if a user is still decodable.
     */
    override fun isLogin(): Boolean {
        val userBean = getLoginUserBean()
        val uid = userBean?.id
        return uid != null && (getTicket()?.isNotEmpty() ?: false)
    }

    override fun removeLoginUserAcount(userId: String) {
        val accountList = getLoginUserAcount().toMutableList()
        // Remove only the first account with a matching id
        val iterator = accountList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == userId) {
                iterator.remove()
                break
            }
        }
        // The list is written back even when no id matched, leaving its contents unchanged.
        HFKVStore.put("login_user_list", JsonParseUtils.obj2Json(accountList))
    }

    override fun getLoginUserBean(): UserBean? {
        return JsonParseUtils.json2Obj<UserBean?>(
            HFKVStore.getString("login_user_bean"),
            UserBean::class.java
        )
    }

    override fun cacheLoginUserBean(userBeanString: String) {
        HFKVStore.put("login_user_bean", userBeanString)
    }

    override fun getTicket(): String? {
        return HFKVStore.getString("login_user_ticket")
    }

    override fun cacheTicket(ticket: String) {
        HFKVStore.put("login_user_ticket", ticket)
    }

    /**
     * A missing key or any parse exception yields an empty list; the TypeToken carries the generic
     * List element type that a plain class object cannot express.
     */
    override fun getLoginUserAcount(): List<AcountUserBean> {
        try {
            val accountString =
                HFKVStore.getString("login_user_list") ?: return emptyList()
            return JsonParseUtils.json2Obj(
                accountString,
                object : TypeToken<List<AcountUserBean>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Upserts by id: with [A, B], caching a new B replaces index 1 and keeps order, while caching
     * C appends it at index 2.
     */
    override fun cacheLoginUserAcount(acountUserBean: AcountUserBean) {
        val accountList = getLoginUserAcount().toMutableList()
        val existsIndex = accountList.indexOfFirst { user -> user.id == acountUserBean.id }
        if (existsIndex >= 0) {
            accountList[existsIndex] = acountUserBean
        } else {
            accountList.add(acountUserBean)
        }
        HFKVStore.put("login_user_list", JsonParseUtils.obj2Json(accountList))

    }

    /**
     * The saved account list is not touched, so remembered accounts survive logout.
     */
    override fun logout() {
        cacheTicket("")
        HFKVStore.put("login_user_bean", null)
    }
}
