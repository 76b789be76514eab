/*
 * Initializes the ByteDance BDConvert attribution SDK at most once at a time, on a background
 * thread, after privacy consent. initAfterPrivacyConsent skips basic mode and finishing or
 * destroyed activities, then claims initInProgress before starting the thread. runConvertInit
 * checks the same conditions again, builds a BDConvertConfig with Android ID and lifecycle
 * callbacks, and calls BDConvert.init. The flag is cleared on a skip, on a reported init failure
 * or on a thrown exception, so a later call can retry; after success it stays set, so later calls
 * return early.
 */
package com.fv.live.ad.attribution

import android.app.Activity
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 巨量归因 Android SDK 初始化入口。
 * 约束：在隐私同意后初始化；通过 [BDConvertLifecycleCallback] 获取初始化与异常反馈。
 */
object AppConvertInitializer {

    /**
     * Shared between the caller thread and the init thread; true means an init has been claimed
     * and has not failed.
     */
    private val initInProgress = AtomicBoolean(false)

    /**
     * 隐私弹窗同意后调用，在后台线程创建 BDConvertConfig 并调用 BDConvert.init。
     */
    fun initAfterPrivacyConsent(activity: Activity) {
        if (HFKVStore.getBool("basic_mode_open", false)) return
        if (activity.isFinishing || activity.isDestroyed) return
        // Only the caller that flips false to true continues, so concurrent or repeated calls
        // start no second thread.
        if (!initInProgress.compareAndSet(false, true)) return

        Thread({
            runConvertInit(activity)
        }, "app-convert-init").start()
    }

    private fun runConvertInit(activity: Activity) {
        // The state may change before the thread runs, so both checks are repeated and the flag is
        // released for a later call.
        if (HFKVStore.getBool("basic_mode_open", false) || activity.isFinishing || activity.isDestroyed) {
            initInProgress.set(false)
            return
        }

        try {
            val convertConfig = BDConvertConfig().apply {
                // 发布版关闭 Log
                setEnableLog(false)

                // 同意隐私协议后初始化才能拿到 Android ID；懒加载回调
                setCustomAndroidIDCallback(object : CustomAndroidIDCallback {
                    // A null ID from AppInfoUtils is sent to the SDK as an empty string.
                    override fun get(): String = AppInfoUtils.android_ID ?: ""
                })

                setLifecycleCallback(object : BDConvertLifecycleCallback {
                    override fun onInitSuccess() {
                        HFLog.d("AppConvertInitializer", "初始化成功")
                    }

                    override fun onInitFailure(reason: Int, throwable: Throwable?) {
                        // Releasing the flag lets the next initAfterPrivacyConsent call try again.
                        initInProgress.set(false)
                        HFLog.e("AppConvertInitializer", "初始化失败，code=$reason")
                    }

                    override fun onEventSendSuccess(eventName: String, requestId: String) {
                        HFLog.d("AppConvertInitializer", "事件发送成功，event=$eventName")
                    }

                    override fun onEventSendFailure(
                        eventName: String,
                        reason: Int,
                        requestId: String,
                        throwable: Throwable?
                    ) {
                        HFLog.e("AppConvertInitializer", "事件发送失败，event=$eventName，code=$reason")
                    }

                    override fun onOtherError(message: Int, throwable: Throwable?) {
                        HFLog.e("AppConvertInitializer", "SDK 异常，code=$message")

                    }
                })
            }

            // The SDK gets the application context plus the activity itself.
            BDConvert.init(activity.applicationContext, convertConfig, activity)
        } catch (t: Throwable) {
            // 兜底：避免 SDK 内部异常导致进程崩溃
            initInProgress.set(false)
            HFLog.e("AppConvertInitializer", "初始化异常：${t.javaClass.simpleName}")
        }
    }
}
