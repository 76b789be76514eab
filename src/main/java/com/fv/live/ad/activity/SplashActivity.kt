/*
 * Runs the app's launch screen: it picks basic mode, a first-run privacy dialog, or a direct
 * domain fetch, and then routes the user to the teenager list, the login page or the main page.
 * Control moves through SplashViewModel LiveData. When domainReady is true, initSdksAfterPrivacy
 * runs, which fetches the app config and then calls initThirdPartySdks. Inside that, the device-id
 * callback requests the login requirement, the teenager status and the splash ad, and the ad
 * observer either starts the countdown or navigates at once. Observers write the mutable fields,
 * click handlers and navigateNext read them, and isJump makes sure only the first navigation
 * attempt proceeds.
 */
package com.fv.live.ad.activity

import android.graphics.Insets
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.JVerificationConfig
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fm.openinstall.OpenInstall
import com.fv.live.ad.repository.OpenInstallRepository
import com.fv.live.ad.R
import com.fv.live.ad.attribution.AppConvertInitializer
import com.fv.live.ad.bean.IsNeedLogin
import com.fv.live.ad.bean.OpenInstallData
import com.fv.live.ad.bean.SplashAd
import com.fv.live.ad.databinding.ActivitySplashBinding
import com.fv.live.ad.repository.SendUARepository
import com.fv.live.ad.repository.SplashConfigRepository
import com.fv.live.ad.view.BasicModeBtnCallBack
import com.fv.live.ad.view.BasicModeDialog
import com.fv.live.ad.view.NetworkErrorDialog
import com.fv.live.ad.view.SplashProvacyDialog
import com.fv.live.ad.viewmodel.SplashViewModel
import com.fv.live.adsystem.ui.manager.AdSystem
import com.fv.live.jpush.JPushManger
import com.fv.live.msg.repository.IMConfigRepository
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.room.repository.CommonConfigRepository
import com.hf.baselib.SMSdkProxy
import com.hf.baselib.apm.APMProxy
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.basecoder.Base64
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.encrypt.HFEncryptUtil
import com.hf.baselib.event.OpenInstallWakeEvent
import com.hf.baselib.request.AppConfRepository
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.sls.AliyunSLS
import com.hf.baselib.statistic.StatiscProxy
import com.hf.baselib.statistic.StatisticManager
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DeviceIdManager
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.TeenagerCountUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.XLogConfigUtil
import com.hf.baselib.viewmodel.AppUpdateViewModel
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.login.widget.LoginVideoView
import com.hf.routerlib.callback.HFNavCallback
import com.hf.routerlib.facade.HFPostcard
import com.hf.routerlib.facade.HFRouterManager
import com.mh.routersys.RouterDispatcher
import com.mh.routersys.RouterTabGenerator
import com.tencent.tauth.Tencent
import kotlinx.coroutines.launch
import kotlin.text.Charsets

/**
 * Implements the privacy dialog callback so SplashProvacyDialog can report links, agreement and
 * refusal back to this activity.
 */
class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>(), UserPrivacyDialog.OnPrivacyDialogCallBack {

    private var needLoginFlag: String = ""
    /**
     * Forwarded to the login page as "bg_video"; it stays empty until the need-login response
     * arrives.
     */
    private var bgVideo: String = ""

    /**
     * Set to 1 once the user consents; any other stored value makes the next launch show the
     * privacy dialog again.
     */
    private val firstOpenKey = "APP_FIRST_OPEN"
    /**
     * Holds the last app code reported by reportAppInstall, so the install log fires only when the
     * code changes.
     */
    private val versionCodeKey = "SLS_APP_VERSIONCODE" // 版本号

    /**
     * Scoped to this activity, so every observer and request in this file shares one
     * SplashViewModel instance.
     */
    val splashViewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    /**
     * Seconds left on the ad countdown; the default of 2 is replaced by the ad's showtm before
     * startCountDown runs.
     */
    private var currentCount = 2
    private var roomId: String = ""
    private var url: String = ""
    private var isLogin = false
    private var isYoungerMode = false //青少年模式是否开启
    private var isFirstLaunch = false //是否首次启动（展示隐私弹窗），深度链接跳转仅在此时生效
    /**
     * Set by an ad click, by navigateNext and by onDestroy; once true, later countdown ticks and
     * skip clicks do nothing.
     */
    private var isJump = false //防止重复跳转

    private var videoView: LoginVideoView? = null

    override fun initData() {

    }

    override fun initView() {
        if (AppDeveloperUtil.isAppDev()) {
            Log.d(
                TAG,
                "-----测试环境--是否debug:" + false
            )
        } else {
            Log.d(TAG, "-----正式环境--是否debug:" + false)
        }
        // This first read decides whether initThirdPartySdks fetches IM data; navigateNext reads
        // it again when it routes.
        isLogin = HFRouterManager.getInstance().navigation(UserInfoService::class.java).isLogin()
        // 展示广告
        val splashAd = splashViewModel.getSplashAd()
        // A null ad means nothing to show, so navigation happens at once instead of after a
        // countdown.
        splashAd.observe(this, Observer<SplashAd?> { splashAd ->
            if (splashAd != null) {
                // 展示广告
                currentCount = splashAd.showtm
                // With showtm 0 the skip label stays hidden, but the countdown still starts: the
                // first tick makes the count -1 and navigates after one second.
                if (currentCount > 0) {
                    binding.countDownTime.visibility = View.VISIBLE
                    binding.countDownTime.text =
                        getString(R.string.splash_skip_time, currentCount)
                }
                url = splashAd.url
                roomId = splashAd.rid
                // Type 1 shows an image and type 2 needs a non-empty fseventpic to play as video;
                // any other type shows nothing but still counts down.
                if (splashAd.type == 1) {
                    val fsData = splashAd.data
                    if (fsData != null) {
                        // Full-screen devices use the 1x image field, and other devices use the
                        // plain one.
                        if (DensityUtil.isFullScreenMobile()) {
                            binding.ivLogo.setImageURI(fsData.fs_android_image1x)
                        } else {
                            binding.ivLogo.setImageURI(fsData.fs_android_image)
                        }
                    } else {
                        binding.ivLogo.setImageURI(splashAd.fseventpic)
                    }
                } else if (splashAd.type == 2 && !TextUtils.isEmpty(splashAd.fseventpic)) {
                    // The video stub is inflated only when a video ad arrives, so image-only
                    // launches never create the player.
                    videoView = binding.roomVideoView.inflate()
                        .findViewById(R.id.video_view)
                    videoView?.playVideo(splashAd.fseventpic)
                }
                startCountDown()
            } else {
                // 没有广告展示，都直接跳转
                navigateNext()
            }
        })
        // In teenager mode the logo always opens the teenager list, whatever the ad data says;
        // otherwise it reacts only when a room id or URL exists.
        binding.ivLogo.setOnClickListener {
            if (isYoungerMode) {
                isJump = true
                HFRouterManager.getInstance()
                    .navigateTo(
                        this,
                        "/room/TeenagerVideoListActivity",
                        object : HFNavCallback() {
                            override fun onArrival(postcard: HFPostcard) {
                                finish()
                            }
                        })
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(roomId) && TextUtils.isEmpty(url)) return@setOnClickListener
            isJump = true // 点了广告就不再倒计时跳转
            HFRouterManager.getInstance()
                .navigateTo(
                    this,
                    "/app/MainActivity",
                    object : HFNavCallback() {
                        override fun onArrival(postcard: HFPostcard) {
                            // A room id of "0" counts as no room, so an ad with rid "0" and a
                            // non-empty url opens the event page instead.
                            if (!TextUtils.isEmpty(roomId) && roomId != "0") {
                                IntentUtils.startRoomWatchActivity(roomId, "")
                            } else if (!TextUtils.isEmpty(url)) {
                                IntentUtils.startEventActivity(url)
                            }
                            // The splash finishes only once routing to the main page has arrived,
                            // and the room or event page is started on top of it.
                            finish()
                        }
                    })
        }

        // App是否需要登录
        val isNeedLogin = splashViewModel.isNeedLogin()
        // force_login is stored as true only when need_login is exactly "1"; null or any other
        // value stores false.
        isNeedLogin.observe(this, Observer<IsNeedLogin> { isNeedLogin ->
            needLoginFlag = isNeedLogin.need_login ?: ""
            bgVideo = isNeedLogin.bg_video ?: ""
            HFKVStore.put("force_login", isNeedLogin.need_login == "1")
        })

        // 是否是青少年模式
        val status = splashViewModel.getStatus()
        // A null response or any status other than 1 turns teenager mode off, both in the field
        // and in the stored flag.
        status.observe(this, Observer<SetTeenagerPwd> { setTeenagerPwd ->
            if (setTeenagerPwd != null) {
                TeenagerCountUtils.setTeenagerTime(setTeenagerPwd)
            }
            if (setTeenagerPwd != null && setTeenagerPwd.status == 1) {
                isYoungerMode = true
                HFKVStore.put("younger_mode_status", true)
            } else {
                isYoungerMode = false
                HFKVStore.put("younger_mode_status", false)
            }
        })
        //跳转
        binding.countDownTime.setOnClickListener { navigateNext() }

        //是否显示用户隐私协议
        val firstOpen = HFKVStore.getInt(firstOpenKey)

        // When basic mode is on, the launch flow below opens the basic-mode page instead of
        // fetching the domain.
        val openBasicMode = HFKVStore.getBool("basic_mode_open", false)
        // 监听域名获取失败事件，上报日志
        splashViewModel.domainFetchErrorInfo.observe(this) { errInfo ->
            AppInfoUtils.initAppInfo()
            initAliyunSLS()
            AliyunSLS.addLog(errInfo!!, "getAppDomainError")
        }
        // 观察域名完成状态
        splashViewModel.domainReady.observe(this) { ready ->
            if (ready) {
                HFLog.eToFile(TAG, "fetchAppDomain success")
                initSdksAfterPrivacy(isFirstLaunch)
            } else {
                HFLog.eToFile(TAG, "fetchAppDomain failed, exit app")
                NetworkErrorDialog(this) {
                    finish()
                }.apply {
                    setMessage("")
                    show()
                }
            }
        }

        // In basic mode this opens the H5 list with the status-bar height as an inset parameter;
        // no domain fetch or SDK init starts from this branch.
        if (openBasicMode) {
            IntentUtils.startClearFullH5Activity(UrlStrs.getBASIC_MODE_LIST_URL() + "&a-insetTop=" + AppInfoUtils.getStatusBar())
        } else {
            //首次安装应用，则显示弹框
            if (firstOpen != 1) {
                // Only this path sets isFirstLaunch, which is the only way getPendingDeepLinkUri
                // uses the ViewModel's deeplink.
                isFirstLaunch = true
                SplashProvacyDialog(this).apply {
                    setPrivacyDialogCallBack(this@SplashActivity)
                    show()
                }
            } else {
                // 非首次启动：同样初始化转化系统 + 获取域名
                AppConvertInitializer.initAfterPrivacyConsent(this)
                splashViewModel.fetchAppDomain()
            }
        }
    }

    /**
     * 隐私协议弹框或基础模式弹框同意后调用
     */
    private fun onPrivacyAgreed() {
        // Consent is saved before any init, so a failure later in startup does not bring the
        // dialog back on the next launch.
        HFKVStore.put(firstOpenKey, 1)
        // 1. 初始化转化系统
        AppConvertInitializer.initAfterPrivacyConsent(this)
        // 2. 获取域名，域名就绪后由 domainReady LiveEvent 触发 initSdksAfterPrivacy
        splashViewModel.fetchAppDomain()
    }

    /**
     * 获取待处理的深度链接URI（ViewModel 中的 deeplink 或 intent 的 data）
     */
    private fun getPendingDeepLinkUri(): Uri? {
        // The ViewModel's deeplink counts only on first launch; on other launches the intent's
        // data URI is used.
        val deeplink = splashViewModel.deeplink
        if (!TextUtils.isEmpty(deeplink) && isFirstLaunch) {
            try {
                // If parsing throws, the result is null and the intent's data is not tried as a
                // fallback.
                return Uri.parse(deeplink)
            } catch (e: Exception) {
                HFLog.dToFile(TAG, "getPendingDeepLinkUri error=${e.message}")
                return null
            }
        }
        return intent?.data
    }

    /**
     * 解析深度链接并跳转页面
     * @return true 已处理跳转，false 未处理（走正常流程）
     */
    private fun handleDeepLinkJump(): Boolean {
        // With no pending URI the result is false, and navigateNext carries on with teenager,
        // login or main routing.
        val deepLinkUri = getPendingDeepLinkUri() ?: return false
        HFLog.dToFile(TAG, "handleDeepLinkJump uri=$deepLinkUri")
        return handleEncodedPathJump(deepLinkUri)
    }

    /**
     * 路径去掉前 3 个字符后为 base64 编码的 json（OpenInstallData），
     * 解析成功后跳转首页并带上其中的 router
     */
    private fun handleEncodedPathJump(deepLinkUri: Uri): Boolean {
        val path = deepLinkUri.path
        // Paths of three characters or fewer cannot carry a payload, so they leave normal routing
        // in place.
        if (TextUtils.isEmpty(path) || path == null || path.length <= 3) return false
        return try {
            // The first three characters are dropped, leading slash included; for example, the
            // path "/d/ABC" leaves "ABC" to decode.
            val encoded = path.substring(3)
            val json = String(Base64.decodeBase64(encoded), Charsets.UTF_8)
            HFLog.dToFile(TAG, "handleEncodedPathJump decoded=$json")
            val openInstallData = JsonParseUtils.json2Obj<OpenInstallData>(json, OpenInstallData::class.java)
            // True is returned only when both the parsed object and its data are non-null; bad
            // base64 or bad JSON lands in the catch and returns false.
            if (openInstallData != null) {
                val data = openInstallData.data
                if (data != null) {
                    StatisticManager.getInstance().sendEventTrackOfLoadEvent(
                        "",
                        "deeplink",
                        data.tag ?: "",
                        "", "0", "", "",
                        ""
                    )

                    // Reports the SMS open-app event built from the payload's smsData, next to the
                    // deeplink load event above.
                    V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.smsOpenApp(data.smsData))

                    // The router string travels to the main page as the "deeplinkRouter" extra,
                    // and the splash finishes right away without waiting for arrival.
                    HFRouterManager.getInstance().build("/app/MainActivity")
                        .with("deeplinkRouter", data.router)
                        .navigation(this)
                    finish()
                    return true
                }
            }
            false
        } catch (e: Exception) {
            HFLog.dToFile(TAG, "handleEncodedPathJump error=${e.message}")
            false
        }
    }


    /**
     * Each tick decrements the count and reposts itself while the count is above 1. For example,
     * showtm 3 shows 2 after one second and navigates at two seconds. Ticks keep running after an
     * ad click, but navigateNext then returns early.
     */
    private fun startCountDown() {
        binding.countDownTime.postDelayed({
            currentCount--
            updateCountDownText(currentCount)
            if (currentCount > 1) {
                startCountDown()
            } else {
                navigateNext()
            }
        }, 1000)
    }

    /**
     * Routes in a fixed order: deep link first, then teenager mode, then login for signed-out
     * users, then the main page.
     */
    private fun navigateNext() {
        Log.d("========", "")
        if (isJump) return
        isJump = true
        // Read again here so routing reflects the login state at navigation time, not the state
        // when initView ran.
        isLogin = HFRouterManager.getInstance().navigation(UserInfoService::class.java).isLogin()

        // 优先处理深度链接跳转
        if (handleDeepLinkJump()) return

        if (isYoungerMode) {
            HFRouterManager.getInstance()
                .navigateTo(
                    this,
                    "/room/TeenagerVideoListActivity",
                    object : HFNavCallback() {
                        override fun onArrival(postcard: HFPostcard) {
                            finish()
                        }
                    })
            return
        }
        if (!isLogin) {
            // The login page receives the background video and the force-login flag, which is read
            // from the ViewModel rather than from the stored force_login key.
            HFRouterManager.getInstance()
                .build("/login/loginActivity")
                .with("bg_video", bgVideo)
                .with("force_login", splashViewModel.needLogin())
                .navigation(
                    this,
                    object : HFNavCallback() {
                        override fun onArrival(postcard: HFPostcard) {
                            finish()
                        }
                    })
        } else {
            HFRouterManager.getInstance().navigateTo(
                this,
                "/app/MainActivity",
                object : HFNavCallback() {
                    override fun onArrival(postcard: HFPostcard) {
                        finish()
                    }
                }
            )
        }
    }


    /**
     * A negative count, as after a showtm of 0, uses the skip string without a number argument.
     */
    private fun updateCountDownText(currentCount: Int) {
        binding.countDownTime.text =
            if (currentCount >= 0) getString(
                R.string.splash_skip_time,
                currentCount
            ) else getString(R.string.splash_skip_time)
    }

    /**
     * Opens the user-agreement page from the link in the privacy dialog, titled with the matching
     * string resource.
     */
    override fun onUserAgreementClick() {
        IntentUtils.startClearEventActivity(
            UrlStrs.getURL_USER_AGREEMENT(),
            this@SplashActivity.getString(R.string.text_user_agreement_2)
        )
    }

    /**
     * Opens the privacy-policy page from the link in the privacy dialog in the same way.
     */
    override fun onUserPrivacyClick() {
        IntentUtils.startClearEventActivity(
            UrlStrs.getURL_USER_PRIVICY(),
            this@SplashActivity.getString(R.string.text_user_privacy_2)
        )
    }

    override fun onOperatorClick() {
    }

    /**
     * 弹框同意
     */
    override fun onDialogAgree() {
        onPrivacyAgreed()
    }

    /**
     * 弹框不同意
     */
    override fun onDialogDisAgree() {
        // Refusing does not exit the app; the basic-mode dialog offers a second chance to accept.
        showBasicModeDialog()
    }

    /**
     * 显示进入基础模式的弹框
     */
    private fun showBasicModeDialog() {
        // Accepting basic mode takes the same consent path as the privacy dialog, and refusing it
        // closes the splash.
        BasicModeDialog(this, object : BasicModeBtnCallBack {
            override fun onBasicModeAgree() {
                onPrivacyAgreed()
            }

            override fun onBasicModeDisAgree() {
                finish()
            }
        }).show()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown's pending tick must not open the next page once the splash is gone.
        isJump = true
        videoView?.apply {
            destroyView()
            releasePlayer()
        }
    }

    /**
     * 隐私协议弹窗同意后初始化各模块（在域名获取成功后调用）
     */
    private fun initSdksAfterPrivacy(isFirstOpen: Boolean) {
        // Tencent QQ 分享初始化
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        // 渠道配置
        ChannelUtil.initChannelConfig()
        // 数美 SDK 初始化
        SMSdkProxy.initShuMei(applicationContext)
        // 性能监控上报
        APMProxy.init();
        // 阿里云相关信息初始化
        AppInfoUtils.initAppInfo()
        // The OSS credentials are decrypted from their encrypted constants with the package name
        // and mode 3. They are written back into XLogConfigUtil before SLS and the later modules
        // start.
        XLogConfigUtil.OSS_ACCESS_KEY_ID =
            HFEncryptUtil.decrypt(
                XLogConfigUtil.OSS_ACCESS_KEY_ID_ENCRYPT,
                AppInfoUtils.getPackageName(),
                3
            )
        XLogConfigUtil.OSS_ACCESS_KEY_SECRET =
            HFEncryptUtil.decrypt(
                XLogConfigUtil.OSS_ACCESS_KEY_SECRET_ENCRYPT,
                AppInfoUtils.getPackageName(),
                3
            )
        // 阿里云SLS初始化
        initAliyunSLS()
        // 获取一些公共信息
        CommonConfigRepository.getCommonConfig()
        // 广告系统相关配置初始化
        initAdSystem()
        // 路由表初始化
        RouterTabGenerator.instance.generatorRouterTab()

        //初始化openInstall
        initOpenInstall()

        //获取app相关信息
        GetAppInfoRepository.getAppInfo()

        //App更新
        ViewModelProvider(this).get(AppUpdateViewModel::class.java)
            .getAppUpdateInfo("open", "3")

        // 获取 app 配置后再初始化第三方 SDK
        lifecycleScope.launch {
            // Third-party SDKs start only after the app config fetch returns, and the coroutine is
            // bound to this activity's lifecycle.
            AppConfRepository.fetchAppConf()
            initThirdPartySdks()
        }
    }

    /**
     * 初始化广告系统
     */
    private fun initAdSystem() {
        // The guard keeps AdSystem.init from running more than once per process, while initData
        // runs on every call.
        if (!AdSystem.isHasInit()) {
            AdSystem.init()
        }
        AdSystem.getInstance().initData()
    }

    /**
     * 初始化第三方sdk
     */
    private fun initThirdPartySdks() {
        //v6统计初始化
        V6StatisticProxy.initStatistics(this)
        //融云初始化
        RongYunManager.init(application)
        // IM token and pinned-chat requests are made only for a logged-in user, using the isLogin
        // field as it is at this moment.
        if (isLogin) {
            //获取融云token
            IMConfigRepository.getIMToken()
            //获取聊天置顶顺序
            IMConfigRepository.getIMTopList()
        }
        //初始化极光认证
        initJVerification()
        //初始化极光sdk
        JPushManger.initJPush()
        // Everything that needs the device id runs in this callback, and the splash ad is
        // requested last. As a result, the ad observer and the countdown navigation can only start
        // after a device id is delivered.
        DeviceIdManager.getDeviceId(object : DeviceIdManager.onDeviceIdUpdateListener {
            override fun onUpdateDeviceId(uuid: String?) {
                HFLog.d(TAG, "onUpdateDeviceId uuid:$uuid")
                //更新设备id
                AppInfoUtils.setUuId(uuid)
                //更新统计公共参数
                V6StatisticProxy.updatePublicParams()
                //获取是否需要登录
                splashViewModel.getIsNeedLogin()

                //上报ua信息
                SendUARepository.sendUAInfo()

                //事件上报，app_start
                StatiscProxy.setEventTrackOfAppStart()

                // 获取连接中布局配置
                SplashConfigRepository.getConnectLayoutConfig()

                // Logged-in users ask the server for teenager status. Logged-out users are put in
                // teenager mode if a local teenager password is stored; this branch never turns
                // the mode off.
                if (isLogin) {
                    //获取用户是否是青少年模式
                    splashViewModel.teenagerStatus()

                } else {
                    val string = HFKVStore.getString("younger_mode_pwd")
                    if (!TextUtils.isEmpty(string)) {
                        isYoungerMode = true
                    }
                }

                //请求开屏广告
                splashViewModel.requestSplashAd()
            }
        })
    }

    /**
     * 初始化阿里云sls日志
     */
    private fun initAliyunSLS() {
        // Exceptions are logged rather than thrown, so an SLS setup failure does not stop the rest
        // of startup; the install report runs only if initConfig succeeded.
        try {
            val decrypt1 = HFEncryptUtil.decrypt(
                "",
                AppInfoUtils.getPackageName(),
                3
            )
            val decrypt = HFEncryptUtil.decrypt(
                "",
                AppInfoUtils.getPackageName(),
                3
            )
            AliyunSLS.initConfig(this.applicationContext, decrypt1, decrypt)
            // 应用安装日志上报
            reportAppInstall()
        } catch (e: Exception) {
            HFLog.eToFile(TAG, "initAliyunSLS error: $e")
        }
    }

    /**
     * 版本号变化时上报新旧版本号
     */
    private fun reportAppInstall() {
        // For example, a stored 100 and an app code of 101 store 101 and log oldver "100" and
        // newver "101"; equal codes log nothing.
        val oldVersionCode = HFKVStore.getInt(versionCodeKey)
        val appCode = AppInfoUtils.getAppCode()
        if (oldVersionCode != appCode) {
            HFKVStore.put(versionCodeKey, appCode)
            val map = hashMapOf(
                "oldver" to oldVersionCode.toString(),
                "newver" to appCode.toString()
            )
            AliyunSLS.addLog(map, "AppInstall")
        }
    }


    /**
     * 处理极光认证
     */
    private fun initJVerification() {
        // Verification is initialised with a 5000 ms timeout and a callback that ignores its
        // result.
        JVerificationInterface.setDebugMode(true)
        System.currentTimeMillis()
        val config = JVerificationConfig()
        config.setjAppKey("")
        JVerificationInterface.init(
            this, 5000, config
        ) { _, _ ->
        }
    }

    /**
     * 初始化 OpenInstall SDK
     */
    private fun initOpenInstall() {
        // 禁止 OpenInstall 读取剪切板
        OpenInstall.clipBoardEnabled(false)
        // 初始化
        OpenInstall.init(this.applicationContext)
        // 一键拉起的数据经 OpenInstallWakeEvent 交给 dealOpenInstallJump
        OpenInstallRepository.addAppWakeUpListener(intent)
    }

    /**
     * 处理openInstall唤醒并跳转的信息
     */
    override fun dealOpenInstallJump(installWakeEvent: OpenInstallWakeEvent?) {
        // Only a non-null event carrying a non-null router is dispatched; otherwise the method
        // just logs and relies on the superclass handling.
        super.dealOpenInstallJump(installWakeEvent)
        HFLog.dToFile(
            TAG,
            "----dealOpenInstallJump----闪屏页--  开始执行--" + installWakeEvent?.router
        )
        installWakeEvent?.router?.let {
            RouterDispatcher.getInstance().executeRouter(this, it)
        }
    }

    /**
     * 适配所有显示模式的沉浸式
     */
    private fun setupWindowInsets() {
        // Zeroes the top system-bar inset while keeping left, right and bottom, so content draws
        // under the status bar. API 30 and up rebuilds the insets with WindowInsets.Builder, and
        // older versions use replaceSystemWindowInsets.
        val decor = window.decorView
        decor.setOnApplyWindowInsetsListener { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 新版本的处理方式
                val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
                val adjustedInsets = WindowInsets.Builder(insets)
                    .setInsets(WindowInsets.Type.systemBars(), Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom))
                    .build()
                adjustedInsets
            } else {
                // 低版本的处理方式
                insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
            }
        }
        // Requests an inset pass right away so the listener applies before the first layout.
        ViewCompat.requestApplyInsets(decor)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is attached before super.onCreate, so it is already set on the decor view
        // when the base class sets up the layout.
        setupWindowInsets()
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Log tag shared by every HFLog and Log call in this activity.
         */
        val TAG: String = SplashActivity::class.java.canonicalName
    }

}
