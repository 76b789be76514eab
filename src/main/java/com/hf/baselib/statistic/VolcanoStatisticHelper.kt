/*
 * Wraps the AppLog analytics SDK and exposes a shared instance. init(context) must run first: it
 * builds the SDK configuration with auto-tracking and auto-start off. Because auto-start is off,
 * start() must be called; it sets encryption, the default headers and the user ID, then starts the
 * SDK. Events go out through onEvent or the deprecated onClick methods, and the getters read SDK
 * identifiers and A/B values.
 */
package com.hf.baselib.statistic

import android.content.Context
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.ILogger
import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException
import org.json.JSONObject

class VolcanoStatisticHelper {
    /**
     * Its companion creates the one helper when the holder class is first used, which happens when
     * instance is initialized.
     */
    private class VolcanoStatisticHelperHolder {
        companion object {
            val HOLDER = VolcanoStatisticHelperHolder()

            val helper = VolcanoStatisticHelper()
        }

        fun getHelper(): VolcanoStatisticHelper {
            return helper
        }
    }

    private fun getAppKey(): String {
        // Development builds use one app key and all other builds another; the key is passed to
        // InitConfig in init.
        return if (AppDeveloperUtil.isAppDev()) "10000012" else "10000015"
    }

    /**
     * When true, the deprecated onClick methods drop their events. It is set once, from whether
     * the app key is empty.
     */
    private var disabled = TextUtils.isEmpty(getAppKey())

    companion object {
        val instance = VolcanoStatisticHelperHolder.HOLDER.getHelper()

        init {
            if (!AppDeveloperUtil.isAppDev()) {
                ChannelUtil.isDevChannel()
            }
        }

        // Domain passed to UriConfig.createByDomain in init as the report endpoint.
        val REPORT_URL = "https://analytics-sdk.example"

        // 日志回调实现
        private fun logMessage(message: String?, args: Throwable?) {
            // 这里可以替换成自己的日志模块处理代码
            HFLog.d("AppLog------->: ", "" + message)
        }

        // oaid 回调实现
        private fun logOaid(oaid: IOaidObserver.Oaid?) {
            // 这里可以替换成自己的日志模块处理代码
            HFLog.d("AppLog", "oaid : " + oaid)
        }
    }



    fun init(context: Context) {
        HFLog.d("AppLog", " init ")
        val initConfig = InitConfig(getAppKey(), AppInfoUtils.getChannelId())
        val uriConfig = UriConfig.createByDomain(REPORT_URL, null)
        initConfig.uriConfig = uriConfig
        //添加 AB test 开关
        initConfig.setAbEnable(true)
        //App 与 H5 JsBridge 功能开关
        initConfig.setH5BridgeEnable(true)
        initConfig.setH5BridgeAllowAll(true)
        //关闭 H5 采集
        initConfig.setH5CollectEnable(false)
        //是否输出日志
        initConfig.setLogEnable(HFLog.isLogEnable())
        //设置日志接口，自定义日志输出
        initConfig.setLogger(object : ILogger {
            // Routes SDK log lines through logMessage to HFLog debug output.
            override fun log(message: String?, throwable: Throwable?) {
                logMessage(message, throwable)
            }
        })
        //关闭自动采集
        initConfig.isAutoTrackEnabled = false
        //关闭自动上报
        initConfig.isAutoStart = false

        HFLog.d("AppLog", " setOaidObserver ")
        // The OAID reported by the SDK is only logged here.
        AppLog.setOaidObserver { oaid ->
            logOaid(oaid)
        }

        // 初始化
        AppLog.init(context, initConfig)
    }

    fun start() {
        // Encryption and compression are turned off only on the dev channel.
        AppLog.setEncryptAndCompress(!ChannelUtil.isDevChannel())
        // Headers and user ID are set before AppLog.start() so that reports made after starting
        // carry them.
        setDefaultHeaders()
        AppLog.setUserUniqueID(UserInfoUtils.getLoginUid())
        AppLog.start()
    }

    fun getVolcABConfig(key: String, defaultValue: String?): String? {
        return AppLog.getAbConfig(key, defaultValue)
    }

    fun getSsid(): String? {
        return AppLog.getSsid()
    }

    fun getDid(): String? {
        return AppLog.getDid()
    }
    fun getAbConfig(): String? {
        // Reads the "register-txt" A/B value, falling back to the built-in Chinese registration
        // label.
        return AppLog.getAbConfig("register-txt", "立即注册")
    }

    /**
     * 设置通用字段 hf_uuid
     *
     * */
    private fun setDefaultHeaders() {
        var  headerMap = hashMapOf<String,Any>()
        // A null UUID is sent as an empty string rather than being left out.
        AppInfoUtils.getUuId() .let {
            headerMap["hf_uuid"] = it ?: ""
        }
        AppLog.setHeaderInfo(headerMap)
    }


    /** 设置自定义HeadInfo
     * @param key  键
     * @param value 值
     * */
    fun setHeaderInfo(key: String, value: String) {
        AppLog.setHeaderInfo(key, value)
    }
    /**  将key对应的值从自定义的HeadInfo中删除。
     *
     * **/
    fun removeHeaderInfo(key: String) {
        AppLog.removeHeaderInfo(key)
    }

    /** 用户唯一标识UserUniqueId */
    fun setUserUniqueID(yourUserUniqueId:String) {
        AppLog.setUserUniqueID(yourUserUniqueId)
    }
    /** 清除UserUniqueID*/
    fun cleaUserUniqueID() {
        AppLog.setUserUniqueID(null);
    }

    fun onEvent(statisticEvent: IJHStatisticEvent) {
        // Events without parameters use the name-only overload.
        if (statisticEvent.params != null) {
            AppLog.onEventV3(statisticEvent.eventName,statisticEvent.params!!)
        } else {
            AppLog.onEventV3(statisticEvent.eventName)
        }
    }
    @Deprecated("已过期",ReplaceWith("onEvent(eventName: String"))
    fun onClick(clickName: String) {
        onClick(clickName, null, null)
    }
    @Deprecated("已过期",ReplaceWith("onEvent(eventName:String,attr:String?,attrValue:String?)"))
    fun onClick(clickName: String, key: String?, value: String?) {
        if (disabled) {
            return
        }
        // The attribute is added only when both key and value are non-empty; otherwise the event
        // is sent without parameters.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // If put throws, the event is still sent, with an empty object.
            AppLog.onEventV3(clickName, jsonObject)
        } else {
            AppLog.onEventV3(clickName)
        }
    }

}
