/*
 * Drives account login against the server and reports each outcome to the UI through lazily
 * created single-shot live events. Password login runs checkPreLogin, then preLogin, whose
 * decrypted bean goes back to the UI, then login and checkTicket; third-party, account-selection,
 * check and switch flows enter at cooperateLogin, loginCheck, selectUser, selectUserPhone or
 * switchCoopCheckTicket. Each of these server flows reaches getUserInfo, and its success hands the
 * user bean to handleLoginSuccess, which replaces the cached session, restarts IM and posts
 * gotoMain. JiGuang and WeChat helpers only obtain credentials and start no server login here.
 * Most RxJava chains do network work on the io scheduler, deliver on the main thread and are bound
 * to the view model lifecycle through bindLifecycle.
 */
package com.hf.login.viewmodel

import androidx.lifecycle.viewModelScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.VolcanoStatisticsControl
import cn.v6.sixrooms.volcanoengine.event.UserStatisticEvents
import com.fv.live.msg.repository.IMConfigRepository
import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.bean.LoginErrorRemoteBean
import com.hf.baselib.bean.LoginSelectUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.encrypt.HFEncryptUtil
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.request.AppUpdateRepository
import com.hf.baselib.router.IMService
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.login.bean.LoginBean
import com.hf.login.bean.LoginDataBean
import com.hf.login.bean.PreLoginBean
import com.hf.login.bean.SMSLoginUser
import com.hf.login.bean.ThirdLoginBean
import com.hf.login.repository.LoginRepository
import com.hf.login.utils.LoginConst
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.launch

/**
 * Runs the login flows: password (checkPreLogin, preLogin, login, checkTicket), third-party,
 * JVerification, WeChat, account selection and account switching. Every successful path ends in
 * getUserInfo and then handleLoginSuccess. Results reach the UI through the single-shot events
 * below.
 */
class LoginViewModel : BaseViewModel<LoginRepository>() {
    private val logTag = "LoginViewModel"

    /**
     * Posted by handleLoginSuccess with the new user's id; the value is null when the user bean
     * came back null.
     */
    val gotoMain: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent() }//跳转主页面

    var netOperator: String? = ""

    /**
     * Null or empty messages are dropped, so callers can pass nullable text without checking it.
     */
    private fun logToFile(clsLog: String?) {
        if (!clsLog.isNullOrEmpty()) {
            HFLog.dToFile(logTag, clsLog)
        }
    }

    /////////////////////////////基础接口///////////////////////////////////////////////

    //执行登录
    fun login(preLoginBean: PreLoginBean) {
        // The response string has three shapes: empty or "fail" (network error), a bracketed error
        // list, or an encrypted payload; only the payload continues to checkTicket, and every
        // other outcome ends on doLoginError, set directly because delivery is on the main thread.
        repository.login(preLoginBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    //ignore
                }

                override fun onNext(t: String) {
                    HFLog.dToFile(logTag, "---login  onSucceed --- $t")
                    if (t.isEmpty() || t == "fail") {
                        doLoginError.setValue("网络错误")
                    } else {
                        //此时是错误信息
                        if (t.startsWith("[") && t.endsWith("]")) {
                            // An unmatched code maps to an empty string, so the fallback shows a
                            // generic message with the raw response appended.
                            val loginErrorMessage = parseLoginErrorMessage(t)
                            doLoginError.setValue(loginErrorMessage.ifEmpty { "登录异常$t" })
                            return
                        }
                        //截取 code 前四位获取的 int 类型的值 %32 作为解密秘钥
                        val loginCode = (preLoginBean.code?.substring(0, 4) ?: "0").toInt() % 32
                        val decryptDate =
                            HFEncryptUtil.decrypt(t, AppInfoUtils.getUuId()!!, loginCode)
                        if (decryptDate.isNullOrEmpty()) {
                            doLoginError.setValue("登录异常$t")
                        } else {
                            val loginBean =
                                JsonParseUtils.json2Obj(decryptDate, LoginBean::class.java)
                            // A payload that decrypts but does not parse as LoginBean is reported
                            // the same way as a failed decryption.
                            if (loginBean == null) {
                                doLoginError.setValue("登录异常$t")
                                return
                            }
                            HFLog.dToFile(logTag, "---login---onSucceed")

                            // checkTicket returns silently when ticket or uid is empty, so such a
                            // bean ends the flow without any event.
                            checkTicket(loginBean.ticket, loginBean.uid)
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    HFLog.dToFile(logTag, "---login---loginError $e")
                    // The exception message may be null, in which case doLoginError carries null.
                    doLoginError.setValue(e.message)
                    logToFile("doLogin----${preLoginBean.userName}----login---error:${e.message}")


                }

                override fun onComplete() {
                    //ignore
                }

            })
    }

    //第三方登录
    fun cooperateLogin(platform: String, uid: String, token: String?) {
        repository.coopLogin(platform, uid, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<ThirdLoginBean>() {
                override fun onSucceed(t: ThirdLoginBean?) {
                    HFLog.dToFile(logTag, "cooperateLogin success: content: $t")
                    if (t != null) {
                        // A value of "1" stops here and hands the bean to the UI through
                        // thirdLoginBean; any other value continues to the ticket check, with
                        // missing optional fields passed as empty strings and the platform passed
                        // as coop.
                        if (t.isViewSelect == "1") {
                            thirdLoginBean.value = t
                        } else {
                            coopCheckTicket(
                                t.ticket!!,
                                t.p ?: "",
                                t.ptime ?: "",
                                t.uid!!,
                                t.op ?: "",
                                t.reg ?: "",
                                platform
                            )
                        }
                    } else {
                        // A null body is reported as a fixed text on cooperateLoginError rather
                        // than as a service error.
                        cooperateLoginError.postValue("cooperateLogin content null")
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(logTag, "cooperateLogin onServiceError: $e")
                    // The posted text joins error code and message, for example "500 --msg".
                    cooperateLoginError.postValue("${e?.errorCode} --${e?.message}")
                    logToFile("doLogin----${platform}----cooperateLogin---error:${e?.message}")
                }
            })
    }

    //第三方ticket检查
    fun coopCheckTicket(
        ticket: String,
        partner: String,
        ptime: String,
        uid: String,
        op: String,
        reg: String,
        coop: String?
    ) {
        // uid and op are not sent in this request; they are kept for the getUserInfo call on
        // success, where op later becomes the argument to uploadAppUpdateInfo.
        repository.coopCheckTicket(ticket, partner, ptime, reg, coop)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(t: String?) {
                    HFLog.dToFile(logTag, "---coopCheckTicket---loginSuccess $t")
                    getUserInfo(uid, ticket, op)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(logTag, "---coopCheckTicket---loginError $e")
                    // Every service error reaches loginClientFailLiveData; code "501" additionally
                    // posts uid and ticket on loginErrorRemote.
                    loginClientFailLiveData.postValue(e?.message)
                    logToFile("doLogin----${uid}----coopCheckTicket---error:${e?.message}")
                    if (e?.errorCode == "501") {
                        loginErrorRemote.postValue(
                            LoginErrorRemoteBean(
                                uid,
                                ticket
                            )
                        )
                    }
                }

                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    // super.onFail runs first so the base observer's handling is kept; the extra
                    // log line goes only to the regular log, not to file.
                    super.onFail(throwable, isServiceError)
                    HFLog.d(logTag,"---coopCheckTicket---isServiceError ${throwable?.message}")
                }
            })
    }



    //检查 ticket
    fun checkTicket(ticket: String?, uid: String?) {
        // Both values are required; an empty one ends the flow with no event and no request.
        if (ticket.isNullOrEmpty() || uid.isNullOrEmpty()) {
            return
        }
        repository.checkTicket(ticket, uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(t: String?) {
                    HFLog.dToFile(logTag, "---checkTicket---onSucceed $t")
                    // The password path always passes "login" as op.
                    getUserInfo(uid, ticket, "login")
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(logTag, "---checkTicket---onServiceError ${e?.errorCode}  ${e?.message}")
                    // Unlike coopCheckTicket, here "501" goes only to loginErrorRemote and every
                    // other code only to loginClientFailLiveData.
                    if (e?.errorCode == "501") {
                        loginErrorRemote.value = LoginErrorRemoteBean(uid, ticket)
                    } else {
                        loginClientFailLiveData.postValue(e?.message)
                    }
                }
            })
    }

    //获取个人信息
    fun getUserInfo(uid: String, ticket: String, op: String) {
        // Shared final network step: the bean, ticket and op pass unchanged to handleLoginSuccess,
        // which also runs when the bean is null.
        repository.getUserInfo(uid, ticket)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<UserBean>() {
                override fun onSucceed(t: UserBean?) {
                    handleLoginSuccess(t, ticket, op)
                }

                override fun onServiceError(e: HFServerException?) {
                    // Errors are both posted for the UI and toasted, then written to the file log.
                    getUserInfoLiveDataError.postValue(e?.message)
                    if (e != null) {
                        Toaster.showShort(e.message)
                    }
                    logToFile("doLogin----${uid}----getUserInfo---error:${e?.message}")
                }
            })
    }

    //处理登录成功
    fun handleLoginSuccess(t: UserBean?, ticket: String?, op: String) {
        // An existing session is logged out first, and only then is the new user cached, so the
        // caches written below belong to the new login.
        val userInfoService =
            HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        if (userInfoService.getLoginUserBean() != null) {
            userInfoService.logout()
        }
        // The ticket is copied onto the bean before toJson so that both the cached JSON and the
        // account entry carry it.
        t?.ticket = ticket
        if (t != null) {
            userInfoService.cacheLoginUserBean(t.toJson())
            userInfoService.cacheLoginUserAcount(
                AcountUserBean(
                    t.id,
                    t.alias,
                    t.state,
                    t.rid,
                    t.ticket,
                    t.uoption?.picuser
                )
            )
            // Stored as true only when newBox equals "1"; any other value or null stores false.
            HFKVStore.put("is_arc_gift_box", t.newBox == "1")

        }
        // The ticket is cached on its own even when the bean is null.
        if (ticket != null) {
            userInfoService.cacheTicket(ticket)
        }

        t?.id?.let {
            VolcanoStatisticsControl.instance.setUserUniqueID(it)
        }

        //登录成功
        getUserInfoLiveDataSuccess.postValue(t)
        // Success events are posted only after all caching, so observers that read the cached
        // login see the new user.
        val imService = HFRouterManager.getInstance().navigation(IMService::class.java)
        // The uid is read back from the cache, which shows whether caching took effect.
        HFLog.d("LoginViewModel", "loginUid = ${UserInfoUtils.getLoginUid()}")
        imService.getIMToken()
        // Other components learn of the login through this bus event carrying the user id.
        HFBus.getInstance().postEvent(LoginEvent(t?.id))

        gotoMain.postValue(t?.id)//登录成功跳转到首页面
        V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.loginSuccess("全屏登录页"))
        // The Rong client is disconnected and logged out before IMConfigRepository fetches a fresh
        // token and top list, so IM state from the previous session is dropped first.
        RongIMClient.getInstance().disconnect()
        RongIMClient.getInstance().logout()
        IMConfigRepository.getIMToken()
        IMConfigRepository.getIMTopList()
        // op comes from the calling flow: "login" for password, check and switch paths, the server
        // value for third-party and account-selection paths.
        uploadAppUpdateInfo(op)
        logToFile("doLogin----${t?.id}----loginSuccess")
    }


    //上传登录后的版本的相关信息
    private fun uploadAppUpdateInfo(op: String) {
        // Launched in viewModelScope, so it is cancelled with the view model; the result is only
        // logged and never reaches the UI.
        viewModelScope.launch {
            val appUpdateRepository = AppUpdateRepository()
            appUpdateRepository.checkAppUpdate(op, "3", "").let {
                HFLog.dToFile(logTag, "---getAppUpdateInfo  onSucceed --- $it")


            }
        }
    }


    /**
     * 登录校验
     */
    fun loginCheck(ticket: String, code: String, uid: String) {
        // Success posts the raw result on loginCheck and then continues to getUserInfo with op
        // "login"; errors are only toasted and logged, with no live event.
        repository.loginCheck(ticket, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(t: String?) {
                    loginCheck.postValue(t)
                    getUserInfo(uid, ticket, "login")
                }

                override fun onServiceError(e: HFServerException?) {
                    if (e != null) {
                        Toaster.showShort(e.message)
                    }
                    logToFile("doLogin----${uid}----loginCheck---error:${e?.message}")
                }
            })
    }

    //极光授权成功
    val authorizeCompleteLiveData: HFSingleLiveEvent<LoginDataBean> by lazy { HFSingleLiveEvent() }

    //极光授权失败
    val authorizeFailLivedata: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent() }

    //极光授权取消
    val authorizeCancelLiveData: HFSingleLiveEvent<LoginDataBean> by lazy { HFSingleLiveEvent() }

    fun loginUseJiGuang() {
        HFLog.d(logTag, "--loginUseJiGuang---")
        // preLogin is tried with a timeout of 5000; only result code 7000 goes on to loginAuth,
        // and any other code posts an empty message on authorizeFailLivedata.
        JVerificationInterface.preLogin(ContextHolder.getContext(), 5000) { code, _, _, _, _ ->
            if (code == 7000) {
                //使用极光发起授权登录
                JVerificationInterface.loginAuth(
                    ContextHolder.getContext(),
                    5000
                ) { code, content1, type, t3 ->
                    HFLog.d(logTag,
                        "--loginUseJiGuang-code--$code")
                    // 6002 posts null on the cancel event, 6004 and every unlisted code post an
                    // empty string on the failure event, and only 6000 builds a credential bean.
                    if (code == 6002 || code == 6004) {
                        //取消授权
                        if (code == 6002) {
                            authorizeCancelLiveData.postValue(null)
                        } else {
                            authorizeFailLivedata.postValue("")
                        }
                    } else if (code == 6000) {
                        // The same returned content fills both coopUid and coopToken; the bean
                        // goes to the UI, and this method itself starts no server login.
                        val coopUid = content1 //极光Token
                        val coopToken = content1
                        val loginDataBean = LoginDataBean()
                        loginDataBean.coopName = LoginConst.JIGUANG_COOP
                        loginDataBean.coopUid = coopUid
                        loginDataBean.coopToken = coopToken
                        authorizeCompleteLiveData.postValue(loginDataBean)
                    } else {
                        authorizeFailLivedata.postValue("")
                    }
                }
            } else {
                authorizeFailLivedata.postValue("")
            }
        }
    }

    fun loginUseWeChat(api: IWXAPI) {
        // Only sends the authorization request; the WeChat SDK delivers the response to its event
        // handler, not to this method, and returns the state string with it.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
    }

    /**
     * Set by cooperateLogin for a null body or a service error.
     */
    val cooperateLoginError: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent() }

    //登录异常
    val loginClientFailLiveData: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent() }

    //获取用户信息结果
    val getUserInfoLiveDataError: HFSingleLiveEvent<String?> by lazy { HFSingleLiveEvent() }
    /**
     * Posted by handleLoginSuccess before gotoMain; the bean may be null.
     */
    val getUserInfoLiveDataSuccess: HFSingleLiveEvent<UserBean> by lazy { HFSingleLiveEvent() }

    //登录最后一步报错 error
    val loginError: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent() }


    //登录最后一步报错 forbidden 返回 501異地登錄的错误
    val loginErrorRemote: HFSingleLiveEvent<LoginErrorRemoteBean> by lazy { HFSingleLiveEvent() }

    //登录最后一步报错 success
    val loginSuccess: HFSingleLiveEvent<LoginBean?> by lazy { HFSingleLiveEvent() }

    //前置登录成功
    val preLoginSuccess: HFSingleLiveEvent<PreLoginBean> by lazy { HFSingleLiveEvent() }

    //当前用户名不存在和前置异常时，需要错误提示
    val preLoginError: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent() }

    //走全屏登录错误需要提示
    val doLoginError: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent() }

    //短信验证码登录 504错误 data
    val phoneSmsLoginFail: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent() }
    val phoneSmsLogin504Data: HFSingleLiveEvent<List<SMSLoginUser>?> by lazy { HFSingleLiveEvent() }
    /**
     * Set only when the third-party response asks for account selection with isViewSelect equal to
     * "1".
     */
    val thirdLoginBean: HFSingleLiveEvent<ThirdLoginBean> by lazy { HFSingleLiveEvent() }

    //第三方登录切换账号时错误码
    val switchErrorCode: HFSingleLiveEvent<String?> by lazy { HFSingleLiveEvent() }

    //登录校验结果
    val loginCheck: HFSingleLiveEvent<String?> by lazy { HFSingleLiveEvent() }

    /**
     * 前置登录检查
     */
    fun checkPreLogin(userName: String) {

        //协程的写法
        requestHttp({ repository.checkPreLogin(userName) }, {
            // A successful check only clears the name for the next step; the same userName then
            // goes to preLogin.
            HFLog.dToFile(logTag, "---checkPreLogin onSucceed---$it")
            preLogin(userName)
        }, {
            HFLog.dToFile(logTag, "---checkPreLogin onError--- code=${it.errorCode}, msg=${it.message}")
            // A blank server message is replaced by a generic account error.
            preLoginError.value = if (it.message.isNullOrEmpty()) "账号异常" else it.message
        })
    }

    //前置登录
    fun preLogin(userName: String) {
        repository.preLogin(userName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    //ignore
                }

                // Parsing follows the same three shapes as login: empty or "fail", a bracketed
                // error list, or an encrypted payload.
                override fun onNext(t: String) {
                    HFLog.dToFile(logTag, "---preLogin  onSucceed --- $t")
                    if (t.isEmpty() || t == "fail") {
                        preLoginError.setValue("网络错误")
                    } else {
                        //此时是错误信息
                        if (t.startsWith("[") && t.endsWith("]")) {
                            val loginErrorMessage = parsePreLoginErrorMessage(t)
                            preLoginError.setValue(loginErrorMessage.ifEmpty { "账号异常$t" })
                            return
                        }
                        // Uses the fixed key index 3 with the device uuid, whereas login derives
                        // its index from the code.
                        val decryptDate =
                            AppInfoUtils.getUuId()?.let { HFEncryptUtil.decrypt(t, it, 3) }
                        HFLog.dToFile(logTag, "---preLogin  decrypt --- ")
                        // A missing uuid also leaves decryptDate null; either case reports the
                        // generic account error with the raw response appended.
                        if (AppInfoUtils.getUuId().isNullOrEmpty() || decryptDate.isNullOrEmpty()) {
                            preLoginError.setValue("账号异常$t")
                        } else {
                            val preLoginBean =
                                JsonParseUtils.json2Obj(decryptDate, PreLoginBean::class.java)
                            if (preLoginBean != null) {
                                // userName is stamped onto the bean so the later login call
                                // receives the name together with the server fields.
                                preLoginBean.userName = userName
                                preLoginSuccess.setValue(preLoginBean)
                            } else {
                                preLoginError.setValue("账号异常$t")
                            }
                        }
                    }

                }

                // Failures here are logged and reported as a network error.
                override fun onError(e: Throwable) {
                    HFLog.dToFile(logTag, "---preLogin  onError --- ${e.message}")
                    preLoginError.setValue("网络错误")
                }

                override fun onComplete() {

                }


            })
    }

    /**
     * 匹配是哪个的 code
     */
    private fun parseLoginErrorMessage(result: String): String {

        // Codes are matched by substring search on the raw bracketed text in branch order, so the
        // first match decides; for example "[-222]" yields the missing-user message, and no match
        // returns an empty string that the caller replaces with its fallback.
        return when {
            result.contains("-203") || result.contains("-204") || result.contains("-205") || result.contains(
                "-208"
            ) ||
                    result.contains("-210") || result.contains("-103") -> {
                "用户名或密码错误，请再试一次"
            }
            result.contains("-211") -> {
                "用户名包含非法字符"
            }

            result.contains("-212") -> {
                "用户名包含敏感词"
            }

            result.contains("-201") -> {
                "连接超时"
            }

            result.contains("-250") -> {
                "用户名或密码错误，请再试一次"
            }

            result.contains("-1009") -> {
                "错误次数过多，请稍后"
            }

            result.contains("-222") || result.contains("-223") -> {
                "用户名不存在"
            }

            else -> ""
        }
    }

    /**
     * 匹配是哪个的 code
     */
    private fun parsePreLoginErrorMessage(result: String): String {

        // Covers fewer codes than the login mapping, and "-208" yields a different message here
        // than in parseLoginErrorMessage.
        return when {
            result.contains("-200") -> {
                "用户名不存在"
            }

            result.contains("-208") -> {
                "用户名错误"
            }

            result.contains("-211") -> {
                "用户名含有非法字符串"
            }

            result.contains("-212") -> {
                "用户名存在敏感词"
            }
            else -> ""
        }
    }

    //选择账号登录
    fun selectUser(mobileCode: String, sign: String, selectUid: String, clientver: String) {
        // The chosen uid, the returned ticket and the returned op, which defaults to "login" when
        // blank, feed getUserInfo; service errors go to loginClientFailLiveData, and the log lines
        // carry the coopCheckTicket label.
        repository.selectUser(mobileCode, sign, selectUid, clientver)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<LoginSelectUserBean>() {
                override fun onSucceed(t: LoginSelectUserBean?) {
                    HFLog.dToFile(logTag, "---selectUser---loginSuccess $t")
                    getUserInfo(
                        selectUid,
                        t!!.ticket!!,
                        if (t.op.isNullOrEmpty()) "login" else t.op!!
                    )
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(logTag, "---coopCheckTicket---loginError $e")
                    loginClientFailLiveData.postValue(e?.message)
                    logToFile("doLogin----${selectUid}----coopCheckTicket---error:${e?.message}")
                }
            })
    }

    //选择账号登录（手机号）
    fun selectUserPhone(mPhoneNumber: String, sign: String, selectUid: String) {
        // Same flow as selectUser, but the request is keyed by phone number and carries no client
        // version.
        repository.selectUserPhone(mPhoneNumber, sign, selectUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<LoginSelectUserBean>() {
                override fun onSucceed(t: LoginSelectUserBean?) {
                    HFLog.dToFile(logTag, "---selectUserPhone---loginSuccess $t")
                    getUserInfo(
                        selectUid,
                        t!!.ticket!!,
                        if (t.op.isNullOrEmpty()) "login" else t.op!!
                    )
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(logTag, "---coopCheckTicket---loginError $e")
                    loginClientFailLiveData.postValue(e?.message)
                    logToFile("doLogin----${selectUid}----coopCheckTicket---error:${e?.message}")
                }
            })
    }

    //切换账号登录
    fun switchCoopCheckTicket(ticket: String, uid: String) {
        // This chain sets no schedulers, so callbacks run on whatever thread the repository's
        // observable uses; results are therefore posted with postValue.
        repository.switchCoopCheckTicket(ticket)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(t: String) {
                    HFLog.dToFile(logTag, "switchCoopCheckTicket  --onSucceed--$t")
                    getUserInfo(uid, ticket, "login")
                }

                // super.onFail keeps the base observer's handling before the message is written to
                // the file log.
                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    super.onFail(throwable, isServiceError)
                    HFLog.dToFile(logTag, "switchCoopCheckTicket  --onFail--${throwable?.message}")
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(logTag, "switchCoopCheckTicket  --onServiceError--$e")
                    // Only the error code reaches the UI; it is null when the exception itself is
                    // null.
                    switchErrorCode.postValue(e?.errorCode)
                }
            })
    }

    /**
     * Supplies the repository that BaseViewModel exposes as repository, building a new
     * LoginRepository on each call.
     */
    override fun createRepository(): LoginRepository {
        return LoginRepository()
    }
}
