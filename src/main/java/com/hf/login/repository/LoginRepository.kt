/*
 * Builds the parameter maps for the login module's network calls and hands each map to a LoginApi
 * service created through HFNetWorkManager. Most calls return RxJava Observables, and
 * checkPreLogin is a suspend call instead. The password path runs through three private steps.
 * login calls encryptData, which calls getPassword to transform the password, derives a secret and
 * an algorithm factor from PreLoginBean.code, and encrypts a JSON payload keyed by the device UUID
 * from AppInfoUtils. Other calls choose PASSPORT_URL, BASE_URL or BASE_INDEX_INFO_URL, and calls
 * to the index-info host name their server script in a padapi entry. The class keeps no mutable
 * state, and every call builds a new map and a new service.
 */
package com.hf.login.repository

import androidx.annotation.Keep

import com.hf.baselib.bean.HfImTopListBean
import com.hf.baselib.bean.LoginSelectUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.encrypt.HFEncryptUtil
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ShuMeiParameterUtils
import com.hf.baselibcore.tools.MD5Tools
import com.hf.login.api.LoginApi
import com.hf.login.bean.LoginBean
import com.hf.login.bean.PreLoginBean
import com.hf.login.bean.ThirdLoginBean
import com.hf.login.utils.LoginConst
import com.hf.login.utils.PackageConfigUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

import java.net.URLEncoder

import org.json.JSONObject

@Keep
class LoginRepository : BaseRepository() {
    private val TAG = "LoginRepository"
    /**
     * Server script name that coopLogin sends as padapi.
     */
    private val PAD_API = "coop-mobile-cooperateLogin.php"

    /**
     *
     * username=用户名
     * password=用户密码
     * prod=登录产品
     * secret=秘钥
     * v=算法版本
     */
    private fun encryptData(preLoginBean: PreLoginBean?, password: String?): String? {
        //秘钥使用的加密因子
        val prod = preLoginBean?.code?.substring(0, 4)?.toIntOrNull() ?: 0
        // The factor is the first four characters of code read as an integer, modulo 32. For
        // example, code "12345678" gives 1234, and 1234 % 32 = 18. A null code or a non-numeric
        // prefix gives 0. A non-null code shorter than four characters makes substring throw.
        val p = prod % 32
        val jsonObj = JSONObject()
        // getPassword is called with true, so the password is transformed whenever password, code
        // and UUID are all non-empty; otherwise the raw password goes into the payload.
        val pwd = getPassword(true, preLoginBean, password)
        // The secret is derived from the already transformed password, not the raw one, together
        // with the user name, the device UUID and code.
        val secret = HFEncryptUtil.getSecret(preLoginBean?.userName, AppInfoUtils.getUuId(), pwd, preLoginBean?.code)
        jsonObj.put("username", preLoginBean?.userName)
        jsonObj.put("password", pwd)
        // The payload's prod field is the fixed string "10023" and is separate from the local prod
        // used only to compute the factor.
        jsonObj.put("prod", "10023")
        jsonObj.put("secret", secret)
        jsonObj.put("v", "1")
        // rid and deviceId are added only when isShuMei is true; otherwise the payload holds just
        // the five base fields.
        if (preLoginBean?.isShuMei == true) {
            jsonObj.put("rid", preLoginBean.rid)
            jsonObj.put("deviceId", preLoginBean.deviceId)
        }
        //传入生成的jsonObj，key 加密秘钥  prod 算法因子
        return HFEncryptUtil.encrypt(jsonObj.toString(), AppInfoUtils.getUuId()!!, p)

    }

    /**
     * 需要加密且密码、code、uuid 均不为空时才去加密
     */
    private fun getPassword(pwdIsNeedEncrypt: Boolean, preLoginBean: PreLoginBean?, password: String?): String? {
        // When pwdIsNeedEncrypt is false, or when any of password, code or UUID is null or empty,
        // the password comes back unchanged and may be null.
        if (pwdIsNeedEncrypt) {
            if (!password.isNullOrEmpty() && !preLoginBean?.code.isNullOrEmpty() && !AppInfoUtils.getUuId().isNullOrEmpty()) {
                return HFEncryptUtil.getPassWord(password, AppInfoUtils.getUuId()!!, preLoginBean?.code!!)
            }
        }
        return password
    }


    /**
     * 登录前置检测
     */
    suspend fun checkPreLogin(username: String): HttpContentBean<Any>? {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "fastVoice-checkPreLogin.php"
        map["username"] = username
        // Uses the coroutine JSON Retrofit, so this suspends and returns the parsed body instead
        // of an Observable.
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(LoginApi::class.java).checkPreLogin(map)
    }


    /**
     * 请求登陆
     */
    fun checkTicket(ticket: String?, uid: String?): Observable<HttpContentBean<String>> {
        // Apart from ticket, deviceId and the fixed av, reg and ver values, every entry is read
        // from the StatisticValue singleton at call time. The request therefore carries whatever
        // page and module state was recorded before the call.
        val map = mutableMapOf<String, String>()
        map["ticket"] = URLEncoder.encode(ticket).replace("|", "%7C")
        map["av"] = "1.5"
        map["reg"] = "login"
        map["deviceId"] = ShuMeiParameterUtils.getDeviceId().replace("|", "%7C")
        map["pagecode"] = StatisticValue.getInstance().pageCode
        map["from_pageid"] = StatisticValue.getInstance().fromPageId
        map["from_module"] = StatisticValue.getInstance().registerFromModule
        map["page"] = StatisticValue.getInstance().currentPage
        map["module"] = StatisticValue.getInstance().registerCurrentModule
        map["pageid"] = StatisticValue.getInstance().registerPageId
        map["watchid"] = StatisticValue.getInstance().watchid
        map["from_recSrc"] = StatisticValue.getInstance().fromRecsrc
        map["from_recid"] = StatisticValue.getInstance().fromRecid
        map["liveid"] = StatisticValue.getInstance().liveId
        map["from_liveid"] = StatisticValue.getInstance().fromLiveId
        map["show"] = StatisticValue.getInstance().loginFrom
        map["ver"] = "2.2"
        return HFNetWorkManager.getInstance()
                .getRetrofit(HFNetConstants.BASE_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                        LoginApi::class.java
                ).loginClient(map)
    }

    /**
     * Unlike checkTicket, the ticket is not URL-encoded; only its pipe characters become %7C, and
     * reg comes from the caller. signupPlatform is built by ShuMeiParameterUtils from coop, which
     * may be null.
     */
    fun coopCheckTicket(ticket: String, partner: String, ptime: String, reg: String, coop: String?): Observable<HttpContentBean<String>> {
        val map = mutableMapOf<String, String>()
        map["ticket"] = ticket.replace("|", "%7C")
        map["p"] = partner
        map["ptime"] = ptime
        map["reg"] = reg
        map["av"] = "1.5"
        map["deviceId"] = ShuMeiParameterUtils.getDeviceId().replace("|", "%7C")
        map["signupPlatform"] = ShuMeiParameterUtils.getParameterStr(coop).replace("|", "%7C")
        return HFNetWorkManager.getInstance()
                .getRetrofit(HFNetConstants.BASE_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                        LoginApi::class.java
                ).loginClient(map)
    }

    fun coopLogin(platform: String, uid: String, token: String?): Observable<HttpContentBean<ThirdLoginBean>> {
        val time = System.currentTimeMillis()
        val builder: StringBuilder = StringBuilder()
        builder.append(uid)
        builder.append(time)
        builder.append(PackageConfigUtils.getLoginKey(platform))
        // flag is the MD5 of uid, the millisecond time and the platform's login key joined
        // together. For example, uid "42", time 1000 and key K are hashed as "421000K". The same
        // time value is sent in the time entry.
        val flag = MD5Tools.getMD5Str(builder.toString())

        val map = mutableMapOf<String, String>()
        map["padapi"] = PAD_API
        // WEI_XIN_COOP and QQ_COOP both give clientver "12", and any other platform gives "24".
        // WEI_XIN_COOP also sends uid as code.
        val clientVer: String = if (LoginConst.WEI_XIN_COOP == platform) {
            map["code"] = uid
            "12"
        } else if (LoginConst.QQ_COOP == platform) {
            "12"
        } else {
            map["token"] = uid
            "24"
        }
        map["coop"] = platform
        // uid is sent only when non-empty, while token is always sent, URL-encoded, and is an
        // empty string when null.
        if (uid.isNotEmpty()) {
            map["uid"] = uid
        }
        map["token"] = URLEncoder.encode(token ?: "")
        map["project"] = "fvlive"
        map["flag"] = flag!!
        map["time"] = time.toString()
        map["clientver"] = clientVer

        return HFNetWorkManager.getInstance()
                .getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                        LoginApi::class.java
                ).coopLogin(map)
    }

    /**
     * Asks the index-info host for page 1 with isAll set to "1".
     */
    fun getImTopList(): Observable<HttpContentBean<HfImTopListBean>> {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "im-rc-userSetState.php"
        map["page"] = "1"
        map["isAll"] = "1"
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                LoginApi::class.java
        ).getImTopList(map)
    }

    /**
     * The ticket travels as encpass and uid as logiuid.
     */
    fun getUserInfo(uid: String, ticket: String): Observable<HttpContentBean<UserBean>> {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "coop-mobile-getUserInfo.php"
        map["logiuid"] = uid
        map["encpass"] = ticket
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                LoginApi::class.java
        ).getUserInfo(map)
    }

    /**
     * Sends two maps. The first holds un, the MD5 of the user name, and the domain. The second
     * holds pck and the encrypted payload dc, and each becomes an empty string when null. The
     * String Retrofit type hands back the response body as raw text for the caller to parse.
     */
    fun login(preLoginBean: PreLoginBean): Observable<String> {
        val map = mutableMapOf<String, String>()
        //UN加密
        map["un"] = MD5Tools.getMD5Str(preLoginBean.userName)
        map["domain"] = "fastVersionAndroid"
        val postMap = mutableMapOf<String, String>()
        postMap["pck"] = preLoginBean.pck ?: ""
        postMap["dc"] = encryptData(preLoginBean, preLoginBean.password) ?: ""
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.PASSPORT_URL, HFNetWorkManager.RetrofitType.RXJAVA_STRING, false).create(
                LoginApi::class.java
        ).login(map, postMap)
    }

    /**
     * padapi sits in its own map and is passed to LoginApi.loginCheck separately from ticket and
     * code.
     */
    fun loginCheck(ticket: String, code: String): Observable<HttpContentBean<String>> {
        val params = mutableMapOf<String, String>()
        params["padapi"] = "auth-loginCheck.php"
        val map = mutableMapOf<String, String>()
        map["ticket"] = ticket
        map["code"] = code
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                LoginApi::class.java
        ).loginCheck(params, map)
    }

    fun oauth(platform: String, code: String): Observable<HttpContentBean<LoginBean>> {
        val map = mutableMapOf<String, String>()
        map["platform"] = platform
        map["code"] = code
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.PASSPORT_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                LoginApi::class.java
        ).oauth(map)
    }

    /**
     * Targets the same passport host and domain as login, with act and v both "1";
     * RegisterRepository.proRegister sends act "0" and domain "Android" instead.
     */
    fun preLogin(username: String): Observable<String> {
        val map = mutableMapOf<String, String>()
        map["username"] = username
        map["domain"] = "fastVersionAndroid"
        map["act"] = "1"
        map["v"] = "1"

        return HFNetWorkManager.getInstance()
                .getRetrofit(HFNetConstants.PASSPORT_URL, HFNetWorkManager.RetrofitType.RXJAVA_STRING, false).create(
                        LoginApi::class.java
                ).preLogin(map)
    }

    /**
     * One-key selection sends mobileCode and the caller's clientver, with act fixed to "login".
     */
    fun selectUser(mobileCode: String, sign: String, selectUid: String, clientver: String): Observable<HttpContentBean<LoginSelectUserBean>> {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "auth-onekeyLoginSelect.php"
        map["mobileCode"] = mobileCode
        map["sign"] = sign
        map["act"] = "login"
        map["selectUid"] = selectUid
        map["domain"] = HFNetConstants.FASTVERSIONANDROID
        map["clientver"] = clientver
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                LoginApi::class.java
        ).selectUser(map)
    }

    //手机号多个用户登录
    fun selectUserPhone(mPhoneNumber: String, sign: String, selectUid: String): Observable<HttpContentBean<LoginSelectUserBean>> {
        // Calls the same LoginApi.selectUser as selectUser, but names the SMS script, sends mobile
        // instead of mobileCode, and sends no clientver.
        val map = mutableMapOf<String, String>()
        map["padapi"] = "auth-smsLoginSelect.php"
        map["mobile"] = mPhoneNumber
        // 手机号登录 act固定为login
        map["act"] = "login"
        map["sign"] = sign
        map["selectUid"] = selectUid
        map["domain"] = HFNetConstants.FASTVERSIONANDROID
        return HFNetWorkManager.getInstance().getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false).create(
                LoginApi::class.java
        ).selectUser(map)


    }

    /**
     * Gets its Retrofit from getRXJsonRetrofit rather than an explicit base URL. It adds action
     * "exuser", an empty imei and the device MAC to ticket fields shared with checkTicket.
     */
    fun switchCoopCheckTicket(ticket: String): Observable<HttpContentBean<String>> {
        val map = mutableMapOf<String, String>()
        map["ticket"] = ticket
        map["av"] = "1.5"
        map["reg"] = "login"
        map["imei"] = ""
        map["ver"] = "2.2"
        map["action"] = "exuser"
        map["mac"] = AppInfoUtils.getMac()!!
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(
                LoginApi::class.java
        ).loginClient(map)
    }


}
