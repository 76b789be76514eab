/*
 * Sends structured log entries to Alibaba Cloud Log Service through one lazily configured
 * LogProducerClient. initConfig must succeed first: it stores the credentials, builds a config
 * tagged with device, app and build details, and creates the client with a result callback that
 * only writes to HFLog. addLog then wraps the caller's fields with the logKey, uuid and login
 * identity and queues the entry, optionally asking for it to be sent at once. Until configuration
 * succeeds, entries are built but dropped.
 */
package com.hf.baselib.sls

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AliyunSLS {
    /**
     * Stays null until initConfig constructs it; addLog uses a safe call, so entries added before
     * then are discarded and the logged result is null.
     */
    private var logClient: LogProducerClient? = null
    /**
     * Set only after the client is created, so a failed or skipped initConfig leaves addLog
     * retrying configuration on every call.
     */
    private var configured = false
    /**
     * Kept so that addLog can retry initConfig. They are assigned before the client is built, so a
     * later retry reuses them even if construction threw.
     */
    private var accessKeyId = ""
    private var accessKeySecret = ""

    // 公共字段
    private const val FIELD_LOG_KEY = "logKey"
    private const val FIELD_UUID = "uuid"
    private const val FIELD_LOGIN_UID = "login_uid"
    private const val FIELD_LOGIN_RID = "login_rid"

    /**
     *
     * @param content Map<String,String> 日志内容
     * @param logKey String 日志业务
     * @param sendNow Boolean 是否需要立即发送，默认情况下不需要
     */
    @JvmOverloads
    fun addLog(content: Map<String, String>, logKey: String, sendNow: Boolean = false) {
        // The retry passes the stored credentials; if initConfig was never given non-blank ones,
        // it returns immediately and nothing is sent.
        if (!configured) {
            initConfig(
                ContextHolder.getContext(),
                accessKeyId,
                accessKeySecret
            )
        }

        val log = Log()

        // 日志业务
        log.putContent(FIELD_LOG_KEY, logKey)
        // 业务日志
        log.putContents(content)
        // uuid
        log.putContent(FIELD_UUID, AppInfoUtils.getUuId() ?: "")

        // 如果已登录，添加用户信息
        if (UserInfoUtils.isLogin()) {
            log.putContent(FIELD_LOGIN_UID, UserInfoUtils.getLoginUid())
            log.putContent(FIELD_LOGIN_RID, UserInfoUtils.getLoginRid())
        } else {
            // Both login fields are written even when the user is logged out, left blank, so every
            // entry carries the same set of keys.
            log.putContent(FIELD_LOGIN_UID, "")
            log.putContent(FIELD_LOGIN_RID, "")
        }
        // The second argument is the flush flag: 1 asks the client to send right away, and 0
        // leaves the entry to normal batching.
        val result: LogProducerResult? = logClient?.addLog(log, if (sendNow) 1 else 0)
        HFLog.e("AliyunSLS", "result:$result")
    }

    /**
     * 上报回调
     */
    private fun onLogResult(
        resultCode: Int,
        requestId: String?, errorMessage: String?, logBytes: Int, compressedBytes: Int
    ) {
        // Receives the client's send callback; fromInt turns the numeric code into the enum name
        // so the log is readable.
        HFLog.e(
            "AliyunSLS",
            "resultCode:${LogProducerResult.fromInt(resultCode)},reqId:${requestId},errorMessage:${errorMessage},logBytes:${logBytes},compressedBytes:${compressedBytes}"
        )
    }

    /**
     * 时间格式转换
     * @param timeMillis Long
     * @return String
     */
    private fun formatTime(timeMillis: Long): String {
        // Any formatting failure yields an empty string instead of an exception, so the tag value
        // is still a string.
        return try {
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date(timeMillis))
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * 获取应用安装时间
     * @return String
     */
    private val firstInstallTime: String
        get() {
            // Recomputed on every access; stays empty if the package lookup returns null or
            // throws.
            var firstInstallTime = ""
            try {
                val packageInfo = getPackageInfo()
                if (packageInfo != null) {
                    firstInstallTime = formatTime(packageInfo.firstInstallTime)
                }
            } catch (ignored: Throwable) {
            }
            return firstInstallTime
        }

    /**
     * 获取应用上次更新时间
     * @return String
     */
    private val lastUpdateTime: String
        get() {
            var lastUpdateTime = ""
            try {
                val packageInfo = getPackageInfo()
                 if (packageInfo != null) {
                     lastUpdateTime = formatTime(packageInfo.lastUpdateTime)
                 }
            } catch (ignored: Throwable) {
            }
            return lastUpdateTime
        }

    private fun getPackageInfo() : PackageInfo?{
        try {
            val context = ContextHolder.getContext()
            val packageManager = context.packageManager
            // Flag 0 asks for no extra data. Only NameNotFoundException is caught here; other
            // errors reach the getters' catch-all.
            return packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }
        return null
    }

    fun initConfig(context: Context, accessKeyId: String, accessKeySecret: String) {
        try {
            // Blank credentials leave everything unchanged, including configured.
            if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret))
                return
            this.accessKeyId = accessKeyId
            this.accessKeySecret = accessKeySecret
            val config: LogProducerConfig = LogProducerConfig(
                context, SLSConfig.ENDPOINT,
                SLSConfig.PROJECT, SLSConfig.LOG_STORE,
                accessKeyId, accessKeySecret
            )
            // 添加额外的信息
            // 设备型号
            config.addTag("device_model", AppInfoUtils.getDeviceModel())
            // 设备品牌.
            config.addTag("device_brand", AppInfoUtils.getDeviceBrand())
            // 系统版本.
            config.addTag("device_version", AppInfoUtils.getSystemVersion())
            // 应用名称.
            config.addTag("app_name", AppInfoUtils.getAppName(context))
            // 应用版本.
            config.addTag("version_name", AppInfoUtils.getAppVersion())
            // 应用VersionCode.
            config.addTag("version_code", AppInfoUtils.getAppCode().toString())
            // 应用渠道.
            config.addTag("channel", ChannelUtil.getChannelId())
            // 调试或正式
            config.addTag("vType", AppInfoUtils.getAppVersionType())
            // 设备更多信息信息
            // 应用安装时间
            config.addTag("firstInstallTime", firstInstallTime)
            // 应用更新时间。当应用存在热更新时，回传值会变化。
            config.addTag("lastUpdateTime", lastUpdateTime)
            // 编译时间
            config.addTag("buildTime", AppDeveloperUtil.getBuildTime() ?: "")
            // 是否root
            config.addTag("isRoot", AppDeveloperUtil.isRooted(context).toString())

            // 日志延迟移除时间设置（毫秒），默认为0（即无需延迟删除）
            config.setDropDelayLog(0)
            // 日志未被授权移除时间设置（毫秒），默认为0（即无需未被移除）
            config.setDropUnauthorizedLog(0)
            // Calling initConfig again replaces this client with a new one.
            logClient = LogProducerClient(
                config
            ) { resultCode, requestId, errorMessage, logBytes, compressedBytes -> onLogResult(resultCode,requestId,errorMessage,logBytes, compressedBytes) }
            configured = true
        } catch (e: Exception) {
            // A failure here is only printed; configured stays false, so addLog tries again later.
            e.printStackTrace()
        }
    }

}
