/*
 * Wraps two monitoring services: ApmInsight for performance data, and MonitorCrash for crash and
 * custom error reports. init configures both. captureAPMException reports a V6APMException as a
 * custom error, building the crash monitor on demand if init has not run yet. Both rely on
 * ContextHolder already holding a context, and both read the app key and token from string
 * resources. Package info supplies the version and install times attached to reports, with empty
 * or zero fallbacks when it cannot be read.
 */
package com.hf.baselib.apm

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.apm.insight.MonitorCrash
import com.apm.insight.log.VLog
import com.bytedance.apm.insight.ApmInsight
import com.bytedance.apm.insight.ApmInsightAgent
import com.bytedance.apm.insight.ApmInsightInitConfig
import com.hf.baselib.R
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog

object APMProxy {

    /**
     * Stays null until initCrashMonitor runs; once set it is reused and never rebuilt.
     */
    var monitorCrash: MonitorCrash? = null

    fun captureAPMException(exception: V6APMException) {
        // The exception's own stack-trace text becomes the message and its simple class name the
        // type, with no extra data; for an anonymous subclass simpleName is null, and the !! then
        // throws.
        captureAPMException(exception, exception.leakStacktrace, exception::class.simpleName!!, HashMap())
    }

    fun captureAPMException(exception: V6APMException, msg: String, type: String, extraData: Map<String, String>) {
        HFLog.e("APMProxy", "captureAPMException-----$exception")
        // The monitor is created lazily so a report made before init still goes out; if it is
        // still null afterwards, the safe call skips the report.
        if (monitorCrash == null) {
            initCrashMonitor()
        }
        monitorCrash?.reportCustomErr(msg, type, exception, extraData)
    }

    fun initApmInsight() {
        val builder = ApmInsightInitConfig.builder()
        val context = ContextHolder.getContext()
        builder.aid(getAppKey(context))
        builder.token(context.resources.getString(R.string.APM_APP_TOKEN))
        // Block, serious-block, FPS, WebView and battery monitoring are off; memory, CPU, disk,
        // traffic, operation, start, page and network monitoring are on.
        builder.blockDetect(false)
        builder.seriousBlockDetect(false)
        builder.fpsMonitor(false)
        builder.enableWebViewMonitor(false)
        builder.memoryMonitor(true)
        builder.batteryMonitor(false)
        builder.cpuMonitor(true)
        builder.diskMonitor(true)
        builder.trafficMonitor(true)
        builder.operateMonitor(true)
        builder.startMonitor(true)
        builder.pageMonitor(true)
        builder.netMonitor(true)
        builder.debugMode(false)

        builder.channel(ChannelUtil.getChannelId())
        builder.enableLogRecovery(true)
        val apmInsightInitConfig = builder.build()
        val apmInsight = ApmInsight.getInstance()
        apmInsight.init(context, apmInsightInitConfig)
        ApmInsightAgent.addPerfTag("tag_test", "tag_1")
        VLog.init(context, 200)

    }

    fun initCrashMonitor() {
        // This guard means repeated calls, from init or from captureAPMException, build the
        // monitor at most once.
        if (monitorCrash != null) {
            return
        }
        val context = ContextHolder.getContext()
        val init = MonitorCrash.init(
            context,
            MonitorCrash.Config.app(
                getAppKey(context = context)
            ).token(
                context.resources.getString(R.string.APM_APP_TOKEN)
            ).versionCode(getPackageInfo()?.versionCode?.toLong()?:0L)
                .versionName(getPackageInfo()?.versionName?:"")
                .channel(ChannelUtil.getChannelId())
                .dynamicParams(object : MonitorCrash.Config.IDynamicParams {
                    override fun getDid(): String {
                        // Returns an empty string when no UUID is available, because the interface
                        // requires a non-null String.
                        return AppInfoUtils.getUuId()?:""
                    }

                    override fun getUserId(): String {
                        return UserInfoUtils.getLoginUid()
                    }
                }).autoStart(true).build()
        )
        monitorCrash = init
        monitorCrash?.let {
            //添加例常标签信息
            it.addTags("pkg", context.packageName)
            it.addTags("vType", AppInfoUtils.getAppVersionType())
            it.addTags("firstInstallTime", getFirstInstallTime())
            it.addTags("lastUpdateTime", getLastUpdateTime())
            it.addTags("buildTime", AppDeveloperUtil.getBuildTime()?:"")
        }
    }

    fun getAppKey(context: Context) : String {
        val appKey = context.resources.getString(R.string.APM_APP_KEY)
        return appKey
    }


    /**
     * The install timestamp is passed to TimeUtils as its decimal string; a null package info or
     * any throw during formatting leaves the result empty.
     */
    fun getFirstInstallTime() : String {
        var installTime = ""
        try {
            getPackageInfo()?.also {
                installTime = TimeUtils.formatTimestampToDate(it.firstInstallTime.toString())
            }
        } catch (_: Throwable) {
        }
        return installTime
    }

    /**
     * Works the same as getFirstInstallTime, but reads lastUpdateTime.
     */
    fun getLastUpdateTime() : String {
        var installTime = ""
        try {
            getPackageInfo()?.also {
                installTime = TimeUtils.formatTimestampToDate(it.lastUpdateTime.toString())
            }
        } catch (_: Throwable) {
        }
        return installTime
    }

    fun getPackageInfo() : PackageInfo? {
        return try {
            val context = ContextHolder.getContext()
            val packageManager = context.packageManager
            // Flag 0 requests only the basic package info for this app; a NameNotFoundException is
            // printed and returned as null.
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }



    fun init() {
        // ApmInsight is set up first; if a capture has already created the crash monitor, the
        // second call returns at once.
        initApmInsight()
        initCrashMonitor()
    }
}
