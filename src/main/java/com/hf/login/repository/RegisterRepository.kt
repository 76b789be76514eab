/*
 * Sends the registration requests: proRegister queries the passport host, register posts a payload
 * built by encryptData, and coopCheckTicket checks a ticket. encryptData follows the same scheme
 * as LoginRepository's login payload: it derives a factor from code and encrypts JSON keyed by the
 * device UUID. It differs in taking the password as given and adding the phone and verification
 * code. Every network call is a suspend function on a coroutine Retrofit type.
 */
package com.hf.login.repository

import com.hf.baselib.encrypt.HFEncryptUtil
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ShuMeiParameterUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.MD5Tools
import com.hf.login.api.LoginApi
import com.hf.sdk.func.mvvm.model.BaseRepository

import org.json.JSONObject

class RegisterRepository : BaseRepository() {

    companion object {
        /**
         * PASSPORT_V and PROD fill the payload's v and prod fields.
         */
        const val PASSPORT_V = "1"
        const val PROD = "10007"
        const val TAG = "RegisterRepository"
    }

    fun encryptData(code: String, username: String, password: String, phoneNumber: String, identifyingCode: String): String? {
        // The first four characters of code must parse as an integer, and modulo 32 gives the
        // factor; for example, "1234…" gives 18. These steps sit outside the try, so a short or
        // non-numeric code throws to the caller.
        val prod = code.substring(0, 4)
        //秘钥使用的加密因子
        // 进行加密的因子
        val p = prod.toInt() % 32
        //秘钥
        val et = HFEncryptUtil.getSecret(username, AppInfoUtils.getUuId(), password, code) ?: ""
        //传入生成的jsonObj，key 加密秘钥  prod 算法因子
        var jsonObj = JSONObject()
        // Any exception while building or encrypting the JSON is printed and turned into null,
        // which register then sends as an empty dc.
        return try {
            jsonObj.put("username", username)
            jsonObj.put("password", password)
            jsonObj.put("prod", PROD)
            jsonObj.put("secret", et)
            jsonObj.put("v", PASSPORT_V)
            jsonObj.put("phone", phoneNumber)
            jsonObj.put("code", identifyingCode)
            // 只记录字段名，不输出密码和秘钥
            HFLog.e(TAG, "encryptData---jsonObj----${jsonObj.names()}")
            // A null UUID becomes an empty key here, while the secret above receives the UUID as
            // returned.
            HFEncryptUtil.encrypt(jsonObj.toString(), AppInfoUtils.getUuId()
                    ?: "", p)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * A null ticket becomes empty, the verification code goes in p2, and deviceId comes from
     * ShuMeiParameterUtils with no platform given.
     */
    suspend fun coopCheckTicket(ticket: String?, identifyingCode: String): HttpContentBean<String>? {
        return HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.BASE_URL, HFNetWorkManager.RetrofitType.COROUTINE_GSON, false)
            .create(LoginApi::class.java)
            .registerLoginClient(mapOf("ticket" to (ticket ?: ""),
                "av" to "1.5",
                "p2" to (identifyingCode),
                "reg" to "register",
                "ver" to "2.2",
                "deviceId" to ShuMeiParameterUtils.getParameterStr(null)
            ))
    }


    suspend fun proRegister(username: String): String? {
        val map = LinkedHashMap<String, String>()
        map["username"] = username
        map["domain"] = "Android"
        map["act"] = "0"
        map["v"] = "1"
        return HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.PASSPORT_URL, HFNetWorkManager.RetrofitType.COROUTINE_STRING, false)
            .create(LoginApi::class.java)
            .preRegister(map)
    }

    /**
     * Null arguments become empty strings before encryption. One map carries pck and dc, and the
     * other carries domain and un, the MD5 of the user name.
     */
    suspend fun register(username: String, password: String?, phoneNumber: String?, identifyingCode: String?, pck: String?, code: String?): String? {
        val map = LinkedHashMap<String, String>()
        map["pck"] = pck ?: ""
        map["dc"] = encryptData(code ?: "", username, password ?: "", phoneNumber ?: "", identifyingCode ?: "") ?: ""
        val headMap = LinkedHashMap<String, String>()
        headMap["domain"] = "Android"
        headMap["un"] = MD5Tools.getMD5Str(username)

        return HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.PASSPORT_URL, HFNetWorkManager.RetrofitType.COROUTINE_STRING, false)
            .create(LoginApi::class.java)
            .register(headMap, map)
    }


}
