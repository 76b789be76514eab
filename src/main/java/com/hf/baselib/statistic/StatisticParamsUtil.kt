/*
 * Builds the base JSON parameters that BusinessStatisticEvents.uploadEvent extends, choosing
 * fields by login state.
 */
package com.hf.baselib.statistic

import com.hf.baselib.utils.UserInfoUtils
import org.json.JSONObject

class StatisticParamsUtil {
    companion object {
        fun getPublicParams(): JSONObject {
            // A new object on each call, so callers can add keys without affecting one another.
            val jsonObject = JSONObject()
            if (UserInfoUtils.isLogin()) {
                jsonObject.put("uid", UserInfoUtils.getLoginUid())
                jsonObject.put("user_coinrank", UserInfoUtils.getLoginUserRank())
            } else {
                // Logged-out users get no uid and a fixed rank of "0".
                jsonObject.put("user_coinrank", "0")
            }
            return jsonObject
        }
    }
}
