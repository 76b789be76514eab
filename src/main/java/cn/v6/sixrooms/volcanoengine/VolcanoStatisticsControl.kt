/*
 * Wraps the AppLog statistics SDK behind one instance whose app key is resolved from the cached
 * app config when it is constructed. An empty key sets the disabled flag, and the guarded methods
 * then return early or return "". init builds the SDK config, starts it, attaches the logged-in
 * uid and sets the hf_uuid header. The event methods turn a key/value pair or a map into a
 * JSONObject for onEventV3.
 */
package cn.v6.sixrooms.volcanoengine

import android.content.Context
import android.text.TextUtils

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.request.AppConfRepository
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent
import com.hf.baselibcore.hflog.HFLog

import org.json.JSONException
import org.json.JSONObject

/**
 * 火山引擎打点管理
 */
class VolcanoStatisticsControl private constructor() {

    /**
     * Computed once when the singleton is built and never reassigned here, so a key cached later
     * does not change it.
     */
    private var disabled: Boolean = TextUtils.isEmpty(resolveAppKey())

    companion object {

        // InstanceHolder.control is created once under JVM class initialization, the first time
        // the companion is used.
        val instance = InstanceHolder.control

        // Chosen once at class load: the dev host when either the app is a dev build or the
        // channel is a dev channel.
        val REPORT_URL: String =
                if (AppDeveloperUtil.isAppDev() || ChannelUtil.isDevChannel()) {
                    "https://stats-dev.example"
                } else {
                    "https://stats-prod.example"
                }
    }

    /**
     * 单例类持有类型
     */
    private object InstanceHolder {
        val control: VolcanoStatisticsControl = VolcanoStatisticsControl()
    }

    /**
     * 初始化火山引擎统计SDK
     */
    fun init(context: Context) {
        // Returns before any SDK call, so AppLog is never started for a disabled instance.
        if (disabled) {
            return
        }

        // The channel id passed here is the one the SDK reports with.
        val config = InitConfig(resolveAppKey(), AppInfoUtils.getChannelId()).apply {

            val uriConfig = UriConfig.createByDomain(REPORT_URL, null)
            setUriConfig(uriConfig)

            // A/B config is on, the H5 bridge is open to every page, and automatic H5 collection
            // is off.
            setAbEnable(true)
            setH5BridgeEnable(true)
            setH5BridgeAllowAll(true)
            setH5CollectEnable(false)

            setLogEnable(true);

            // SDK log lines go to HFLog at debug level, and the throwable argument is not logged.
            setLogger { message: String, throwable: Throwable? ->
                HFLog.d("AppLog------->: ", "$message")
            }

            // A static AppLog setting applied before init: encryption and compression are off only
            // on the dev channel.
            AppLog.setEncryptAndCompress(!ChannelUtil.isDevChannel())

            // With auto-tracking off, only explicit onEventV3 calls report; auto-start makes
            // AppLog.init start the SDK.
            setAutoTrackEnabled(false);
            setAutoStart(true);
        }

        AppLog.init(context, config)

        // The uid is set once AppLog.init has run, so the started instance keeps it and events
        // right after start already carry the logged-in user.
        if (UserInfoUtils.isLogin()) {
            AppLog.setUserUniqueID(UserInfoUtils.getLoginUid())
        }

        // The default empty registration id means init sets only the hf_uuid header.
        setPublicProperties()
    }


    /**
     * 设置用户标示
     */
    fun setUserUniqueID(yourUserUniqueId: String) {
        if (disabled) {
            return
        }

        AppLog.setUserUniqueID(yourUserUniqueId)
    }

    /**
     * 移除用户标示
     */
    fun cleaUserUniqueID() {
        if (disabled) {
            return
        }

        AppLog.setUserUniqueID(null)
    }

    /**
     * 设置全局参数
     */
    fun setHeaderInfo(key: String, value: String) {
        if (disabled) {
            return
        }

        AppLog.setHeaderInfo(key, value)
    }

    /**
     * 移除全局参数
     */
    fun removeHeaderInfo(key: String) {
        if (disabled) {
            return
        }

        AppLog.removeHeaderInfo(key)
    }

    /**
     * 设置自动打点公共参数
     */
    fun setPublicProperties(jpushRegistrationId: String? = "") {
        HFLog.d("VolcanoStatisticsControl", "setPublicProperties jpushRegistrationId= $jpushRegistrationId")

        // A null uuid becomes "", so the hf_uuid header key is always sent.
        val hashMap = HashMap<String, Any>()
        val uuId = AppInfoUtils.getUuId() ?: ""
        hashMap["hf_uuid"] = uuId
        AppLog.setHeaderInfo(hashMap)

        // The profile is only written for a non-empty id; the push id goes to the user profile,
        // not the header.
        if (!jpushRegistrationId.isNullOrEmpty()) {
            AppLog.profileSet(JSONObject()
                    .put("jpush_registration_id", jpushRegistrationId))
        }
    }

    /**
     * Returns "" rather than null while disabled, so callers see an empty id instead of a missing
     * one.
     */
    fun getDid(): String? {
        if (disabled) {
            return ""
        }
        return AppLog.getDid()
    }

    fun getSsid(): String? {
        if (disabled) {
            return ""
        }
        return AppLog.getSsid()
    }

    /**
     * 获取AB实验
     */
    fun getAbConfig(): String? {
        if (disabled) {
            return ""
        }
        // Reads one fixed experiment key, with the default text returned as the fallback value.
        return AppLog.getAbConfig("register-txt", "立即注册")
    }

    /**
     * 获取AB实验
     */
    fun getVolcABConfig(key: String, defaultValue: String?): String? {
        return AppLog.getAbConfig(key, defaultValue)
    }

    @Deprecated("已过期", replaceWith = ReplaceWith("onEvent(eventName: String"))
    fun onClick(clickName: String) {
        this.onClick(clickName, null, null)
    }

    fun onEvent(eventName: String) {
        this.onEvent(eventName, null, null)
    }

    /**
     * 点击事件
     */
    @Deprecated("已过期", replaceWith = ReplaceWith("onEvent(eventName:String,attr:String?,attrValue:String?)"))
    fun onClick(clickName: String, key: String?, value: String?) {
        if (disabled) {
            return
        }

        // If either the key or the value is empty, the event is sent with no parameters instead of
        // a half-filled one.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            AppLog.onEventV3(clickName)
            return
        }

        val obj = JSONObject()
        try {
            obj.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppLog.onEventV3(clickName, obj)
    }

    /**
     * For example, ("x", "a", "") sends "x" with no params and ("x", "a", "1") sends "x" with
     * {"a":"1"}. The !! operators cannot throw, because isEmpty is true for null.
     */
    fun onEvent(eventName: String, attr: String?, attrValue: String?) {
        if (TextUtils.isEmpty(attr) || TextUtils.isEmpty(attrValue)) {
            // The cast picks the map overload, which then takes its null-map branch.
            onEvent(eventName, null as HashMap<String, String>?)
        } else {
            val maps = HashMap<String, String>()
            maps[attr!!] = attrValue!!
            onEvent(eventName, maps)
        }
    }

    /**
     * 点击事件(带自定义参数)
     */
    fun onEvent(eventName: String, attrMap: HashMap<String, String>?) {
        if (disabled) {
            return
        }

        HFLog.d("VolcanoStatistics", "onEvent : $eventName ---> $attrMap")

        if (attrMap == null) {
            AppLog.onEventV3(eventName)
            return
        }

        val obj = JSONObject()
        try {
            for ((key, value) in attrMap) {
                // Empty keys are skipped, so {"": "1", "b": "2"} is sent as {"b":"2"}.
                if (!TextUtils.isEmpty(key)) {
                    obj.put(key, value)
                }
            }
        } catch (e: JSONException) {
            // If put throws, the entries added before the failure are kept and the event is still
            // sent.
            HFLog.d("VolcanoStatistics", "onEvent exception : $e")
            e.printStackTrace()
        }

        AppLog.onEventV3(eventName, obj)
    }

    /**
     * 点击事件(带自定义参数)
     */
    fun onEvent(v6StatisticsEvent: IV6StatisticsEvent) {
        // The event's own params are passed as they are; a null params sends the name only.
        if (v6StatisticsEvent.params != null) {
            AppLog.onEventV3(v6StatisticsEvent.eventName, v6StatisticsEvent.params)
        } else {
            AppLog.onEventV3(v6StatisticsEvent.eventName)
        }
    }


    /**
     * 匹配火山引擎的AppKey,使用AppConf信息
     */
    private fun resolveAppKey(): String {
        val cachedConfig = AppConfRepository.getCached()
        val volcanoAppKey = cachedConfig?.volcanoAppKey

        // The cached key is used only when the config exists and its volcanoAppKey is not null.
        val appKey2Translate = cachedConfig?.takeIf { volcanoAppKey != null }
                ?.let { volcanoAppKey.toString() }

        HFLog.d("VolcanoStatisticsControl", "-------火山初始化：$appKey2Translate")

        // A null or empty cached key falls back to a fixed key, chosen only by isAppDev and not by
        // the dev channel as REPORT_URL is.
        return appKey2Translate.takeUnless { it.isNullOrEmpty() }
                ?: if (AppDeveloperUtil.isAppDev()) {
                    "VOLCANO_APP_ID_DEV"
                } else {
                    "VOLCANO_APP_ID_PROD"
                }
    }
}
