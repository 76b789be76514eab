/*
 * Sets up app-wide services once per process start. The base context is wrapped for font scaling.
 * The class acts as a ViewModelStoreOwner backed by one lazily built store. onCreate then
 * initializes the context holder, key-value store, logging, crash capture, router, toasts, install
 * tracking, screen adaptation and the video SDK in a fixed order. Logging setup and install
 * pre-init do their one-time work only in the process whose name equals the package name, so
 * secondary processes skip it.
 */
package com.hf.baselib

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.aliyun.svideosdk.AlivcSdkCore
import com.fm.openinstall.OpenInstall
import com.hf.autosizelib.AutoSize
import com.hf.baselib.display.AppFontScalePolicy
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.XLogConfigUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.hflog.XCrashProxy
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.FileTools
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

open class BaseApplication : Application(), ViewModelStoreOwner {

    /**
     * The store is built on first access and reused afterwards, so every read of viewModelStore
     * returns the same instance for the app's lifetime.
     */
    val viewModelStoreLazy: Lazy<ViewModelStore> = lazy { ViewModelStore() }

    override fun attachBaseContext(base: Context) {
        // Wrapping happens here, before onCreate reads any resources, so the font scale policy
        // governs the application context from the start.
        super.attachBaseContext(AppFontScalePolicy.wrap(base))
    }

    fun getLazyViewModelStore(): ViewModelStore {
        return viewModelStoreLazy.value
    }

    override val viewModelStore: ViewModelStore
        get() = getLazyViewModelStore()

    fun initHFLog() {
        val logLevel = XLogConfigUtil.getLogLevel()

        // HFLog.init runs only in the main process, whose name equals the package name; other
        // processes skip it but still get the log level set below.
        if (TextUtils.equals(packageName, AppInfoUtils.currentProcessName())) {
            HFLog.init(
                applicationContext,
                logLevel,
                FileTools.getAppPrivateDir(applicationContext) + XLogConfigUtil.logPath,
                "fvlive"
            )
        }

        HFLog.setLogLevel(logLevel)
    }

    fun initAlivcSdk() {
        AlivcSdkCore.register(this)
        AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogDebug)
        AlivcSdkCore.setDebugLoggerLevel(AlivcSdkCore.AlivcDebugLoggerLevel.AlivcDLAll)
    }

    fun initHFRouter() {
        HFRouterManager.init(this)
    }

    override fun onCreate() {
        super.onCreate()

        // 先进行最底层的context初始化
        ContextHolder.initial(this)
        // The key-value store and logger are set up right after the context holder and before the
        // remaining SDKs in this method.
        HFKVStore.init(this)
        initHFLog()

        initXCrash()
        initHFRouter()
        initToaster()
        initOpenInstall()
        AutoSize.checkAndInit(this)
        AppFontScalePolicy.apply()
        initAlivcSdk()
    }

    private fun initOpenInstall() {
        val currentProcessName = AppInfoUtils.currentProcessName()
        // OpenInstall.preInit runs only in the main process, using the same process-name check as
        // initHFLog.
        if (TextUtils.equals(packageName, currentProcessName)) {
            OpenInstall.preInit(applicationContext)
        }
    }

    fun initToaster() {
        Toaster.init(this)
    }

    fun initXCrash() {
        XCrashProxy.init(this, null)
    }

}
