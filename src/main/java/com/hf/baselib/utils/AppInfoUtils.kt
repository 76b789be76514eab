/*
 * Collects and caches identity and environment values for the app and device: uuid, OAID, android
 * id, MAC address, status bar height, user agent and version data. Most lookups check an in-memory
 * field first, then the HFKVStore key-value store, then the system source, and write what they
 * find back so later calls are cheaper. The OAID path is asynchronous: getOAID returns an RxJava
 * Observable that either emits a known value or starts an OaidFinder lookup whose callback stores
 * the result. initAppInfo warms the OAID, MAC and android id caches, and getAppInfo joins many of
 * these values into one pipe-separated string.
 */
package com.hf.baselib.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebSettings

import com.hf.baselib.channel.ChannelUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.ScreenTools

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object AppInfoUtils {

    /**
     * Loaded lazily from the "DebugUUID" store key whenever the field is empty; a non-empty value
     * takes priority over the stored uuid in getUuId and stops setUuId from writing to the store.
     */
    var debugUUID: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = HFKVStore.getString("DebugUUID", "")
            }
            return field
        }
    /**
     * The primary store key for the uuid; SP_UUID_KEY2 is only read, as a fallback when this key
     * holds nothing.
     */
    val SP_UUID_KEY = "key_uuid"
    val SP_UUID_KEY2 = "UUID_NAME_JH"
    private val TAG = AppInfoUtils::class.java.simpleName

    /**
     * 从sp中读取UUID
     */
    var spUuid: String? = ""
        get() {
            // Each read goes to the store, not the backing field, so a value written with
            // putSpUuid is visible immediately.
            val saved = HFKVStore.getString(SP_UUID_KEY, "")
            HFLog.dToFile(TAG, "sp read uuid SP_UUID_KEY=${SP_UUID_KEY}uuid=${saved}")
            if (TextUtils.isEmpty(saved)) {
                val saved2 = HFKVStore.getString(SP_UUID_KEY2, "")
                HFLog.dToFile(TAG, "sp read uuid SP_UUID_KEY2=${SP_UUID_KEY2}uuid=${saved2}")
                return saved2
            }
            return saved
        }
    var udid: String? = null
    /**
     * In-memory cache for getStatusBar, where 0 means not yet measured.
     */
    private var statusBarHeight: Int = 0

    /**
     * 当前应用的android id
     */
    var androidId: String? = null
    /**
     * Filled by getOAID from the store or by the OaidFinder callback; getAppInfo reads it
     * directly, so before either has run its template prints "null".
     */
    var oaid: String? = null
    /**
     * Empty means not built yet; getSrcUserAgent fills it once and returns it afterwards.
     */
    private var cachedSrcUserAgent: String? = null

    // Read as a property by callers; built on first use like getSrcUserAgent().
    @get:JvmName("srcUserAgentValue")
    val srcUserAgent: String? get() = getSrcUserAgent()


    /**
     * 获取OAID
     * @return 发出OAID的Observable
     */
    fun getOAID(): Observable<String> {
        // Resolution order is memory, then the "key_oaid" store entry, then a live lookup; only
        // the last case is asynchronous.
        if (!oaid.isNullOrEmpty()) {
            return Observable.just(oaid ?: "")
        } else {
            oaid = getSpOaid()
            if (TextUtils.isEmpty(oaid)) {
                // Observable.create runs requestOaid once per subscriber, so each subscription
                // made while no OAID is known starts its own lookup.
                return Observable.create<String> { emitter ->
                    requestOaid(emitter)
                }
            }
        }
        return Observable.just(oaid ?: "")
    }

    private fun requestOaid(emitter: ObservableEmitter<String>) {
        val helper = OaidFinder(object : OaidFinder.AppIdsUpdater {
            override fun OnIdsAvalid(ids: String?) {
                HFLog.dToFile("uuidTrack", "appInfo OAID : $ids")
                // The result is kept in memory and emitted before it is persisted, and an empty id
                // is emitted but not saved, so the next getOAID call looks it up again.
                oaid = ids
                emitter.onNext(ids ?: "")
                if (!TextUtils.isEmpty(this@AppInfoUtils.oaid)) {
                    this@AppInfoUtils.oaid?.let { putSpOaid(it) }
                }

            }

            override fun OnNoSupported() {
                HFLog.dToFile("uuidTrack", "mta SDK get oaid OnNoSupported");
                // Subscribers get an error instead of a value; initAppInfo only logs it.
                emitter.onError(Throwable("onNoSupported"))
            }
        })

        helper.getDeviceIds()
    }

    private fun reflectProcessName(): String {
        var result = ""
        try {
            // ActivityThread is a hidden framework class, so it is loaded by name and its static
            // currentProcessName method is called with a null receiver.
            @SuppressLint("PrivateApi") val activityThreadClass =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val currentProcessName = activityThreadClass.getDeclaredMethod("currentProcessName")
            currentProcessName.isAccessible = true
            val curProcessName = currentProcessName.invoke(null)
            if (curProcessName is String) {
                result = curProcessName
            }

        } catch (th: Throwable) {
            // Any failure, including a missing method, leaves the result as the empty string.
            th.printStackTrace()
        }
        return result
    }

    /**
     * Uses the public Application.getProcessName on API 28 and above and falls back to reflection
     * only when that returns nothing, so the result is "" only if both fail.
     */
    fun currentProcessName(): String {
        var curProcessNameFromApplication: String? = processNameFromApplication()
        if (!TextUtils.isEmpty(curProcessNameFromApplication)) {
            return curProcessNameFromApplication!!
        }
        curProcessNameFromApplication = reflectProcessName()
        return curProcessNameFromApplication
    }

    private fun processNameFromApplication(): String? {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        return null

    }


    /**
     * 从SP中获取OAID
     */
    private fun getSpOaid(): String? {
        val saved = HFKVStore.getString("key_oaid", "")
        HFLog.dToFile(TAG, "getSP_OAID = $saved")
        // The store call is given "" as its default, so an absent key normally comes back as "",
        // which getOAID treats the same as null through TextUtils.isEmpty.
        return if (saved != null) {
            saved;
        } else {
            null;
        }
    }


    /**
     * 初始化app信息
     */
    fun initAppInfo() {
        // The subscription is fire-and-forget: success does nothing here because requestOaid
        // already stores the value, and errors are only logged.
        getOAID().subscribe({}, { th -> HFLog.dToFile(TAG, "initAppInfo oaid error : $th") })
        initMACI()
        initAndroidID()
    }

    fun initAndroidID() {
        androidId = getAndroid_ID();
    }

    fun getShuMeiDeviceId(): String {
        return ShuMeiSDKManager.getDeviceId();
    }

    /**
     * 初始化mac地址
     */
    fun initMACI() {
        val macI = getMacI()
        HFLog.e(TAG, "macI地址1" + macI)
        HFLog.e(TAG, "pid=" + Process.myPid() + " tid=" + Process.myTid())
        HFLog.e(
            TAG,
            "thread id= " + Thread.currentThread().id + " name=" + Thread.currentThread().name
        )
        // Stores the freshly read address unconditionally, replacing whatever loadMACI would
        // otherwise have returned from the store.
        HFKVStore.put("key_maci", macI)
    }

    private fun buildEscapedUserAgent(): String {

        var userAgent: String

        try {

            // Needs ContextHolder to hold a context already; the catch also covers WebView
            // failures on some devices by using the JVM http.agent property.
            userAgent = WebSettings.getDefaultUserAgent(ContextHolder.getContext())

        } catch (e: Exception) {

            // 如果WebSettings在某些设备上构建失败，则终极回退是默认系统系统userAgent.
            userAgent = System.getProperty("http.agent")
        }

        val sb = StringBuffer()
        val length = userAgent.length

        for (i in 0 until length) {

            val c = userAgent[i]

            // Control characters up to 0x1f and everything from 0x7f upward are escaped so the
            // result is plain printable ASCII, which HTTP header values require.
            if (c <= '\u001f' || c >= '\u007f') {

                sb.append(String.format("\\u%04x", c.toInt()))

            } else {

                sb.append(c)

            }
        }

        return sb.toString()

    }


    fun getMac(): String? {
        return loadMACI()
    }

    fun loadMACI(): String? {
        // The stored address is preferred; the interface is read only when the store is empty, and
        // the result is saved even if it is "".
        var MACI = HFKVStore.getString("key_maci")
        HFLog.e(TAG, "macI地址2" + MACI)
        if (TextUtils.isEmpty(MACI)) {
            MACI = getMacI()
            HFLog.e(TAG, "macI地址1" + MACI)
            HFKVStore.put("key_maci", MACI)
        }
        HFLog.e(TAG, "pid=" + Process.myPid() + " tid=" + Process.myTid())
        HFLog.e(
            TAG,
            "thread id= " + Thread.currentThread().id + " name=" + Thread.currentThread().name
        )
        return MACI
    }

    fun getMacI(): String {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            var nif: NetworkInterface
            for (i: Int in all.indices) {
                nif = all[i]
                // Only the interface named wlan0, matched case-insensitively, is used; no other
                // interface is tried.
                if (nif.name.equals("wlan0", true)) {
                    // Returns "" when the interface exposes no hardware address, as also happens
                    // when wlan0 is absent or enumeration throws.
                    val macBytes = nif.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // Masking with 0xFF turns signed bytes into 0..255, but toHexString does
                        // not pad, so bytes 0x02 and 0x0a give "2:" and "a:" rather than "02:" and
                        // "0a:".
                        res1.append(Integer.toHexString(b.toInt() and 0xFF) + ":")
                    }

                    if (res1.isNotEmpty()) {
                        // Removes the trailing colon left by the loop, so bytes 02 00 5e end up as
                        // "2:0:5e".
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            }

        } catch (e: Exception) {

            e.printStackTrace()
        }

        return ""
    }

    fun getAppName(context: Context?): String {
        if (context == null) return ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName, 0
            )
            packageInfo.applicationInfo?.let {
                val labelRes = it.labelRes
                // Resolves the label through its resource id rather than loading the label text
                // through the package manager.
                return context.resources.getString(labelRes)
            }
            return ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getPackageName(): String {
        // Both this and the following version lookups dereference ContextHolder.getContext() with
        // !!, so they throw if no context has been set yet.
        val packageManager = ContextHolder.getContext()!!.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(ContextHolder.getContext()!!.packageName, 0)
            return packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getAppVersion(): String {
        val packageManager = ContextHolder.getContext()!!.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(ContextHolder.getContext()!!.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取应用的版本号
     *
     * @return App版本号
     */
    @Synchronized
    fun getAppCode(): Int {
        val packageManager = ContextHolder.getContext()!!.packageManager
        // Returned unchanged when the package lookup fails, so callers get 1 rather than an error.
        var versionCode = 1
        try {
            val packageInfo = packageManager.getPackageInfo(ContextHolder.getContext()!!.packageName, 0)
            // Reads the int versionCode; values above Int range from newer long version codes are
            // not covered here.
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            HFLog.eToFile(TAG, "getAppCodeI error : $e")
        }
        return versionCode
    }

    // Callers read these both as properties and through get functions.
    @get:JvmName("uuIdValue")
    val uuId: String? get() = getUuId()

    /**
     * Each getter is renamed on the JVM because a property named appCode would otherwise compile
     * to getAppCode(), the same signature as the function it wraps, and the class would not
     * compile.
     */
    @get:JvmName("statusBarValue")
    val statusBar: Int get() = getStatusBar()

    @get:JvmName("appInfoValue")
    val appInfo: String get() = getAppInfo()

    @get:JvmName("appVersionValue")
    val appVersion: String get() = getAppVersion()

    @get:JvmName("appCodeValue")
    val appCode: Int get() = getAppCode()

    @get:JvmName("deviceVersionValue")
    val deviceVersion: String get() = getDeviceVersion()

    @get:JvmName("android_IDValue")
    val android_ID: String? get() = getAndroid_ID()

    @get:JvmName("macValue")
    val mac: String? get() = getMac()

    fun getUuId(): String? {
        val debugUUID = debugUUID
        HFLog.d(TAG, "appInfo----debugUUID==$debugUUID")
        // With no debug uuid the stored uuid is returned, which may be "" when neither store key
        // is set.
        return if (!TextUtils.isEmpty(debugUUID)) {
            debugUUID
        } else spUuid
    }

    fun setUuId(uuId: String?) {
        spUuid = uuId
        val debugUUID = debugUUID
        HFLog.d(TAG, "appInfo----debugUUID==$debugUUID")
        if (!TextUtils.isEmpty(debugUUID)) return

        HFLog.dToFile(TAG, "splash  set  uuid")
        // Only reached when no debug uuid is set, so in debug setups the stored uuid is left
        // untouched.
        putSpUuid(uuId)
    }

    /**
     * 写UUID到sp
     * @param uuid
     */
    fun putSpUuid(uuid: String?) {
        HFKVStore.put(SP_UUID_KEY, uuid)
        HFLog.dToFile(TAG, "putSpUuid $uuid" + "key is$SP_UUID_KEY")
    }

    /**
     * 写OAID到sp
     * @param oaid
     */
    fun putSpOaid(oaid: String) {
        HFLog.dToFile(TAG, "写OAID $oaid 到sp")
        HFKVStore.put("key_oaid", oaid)
    }

    fun getUDID(): String? {
        return if (!TextUtils.isEmpty(udid))
            udid
        else {
            // udid is never filled from a real source here, so this always caches and returns the
            // empty string.
            udid = ""
            udid
        }
    }


    /**
     * 获取状态栏高度，优先使用缓存
     *
     * @return 状态栏的高度
     */
    fun getStatusBar(): Int {
        // A cached 0 is indistinguishable from not measured, so a real height of 0 is measured and
        // stored again on every call.
        if (statusBarHeight != 0) return statusBarHeight
        val loadStatuBar = HFKVStore.getInt("key_statusbar_height")
        if (loadStatuBar == 0) {
            val statusBar = ScreenTools.getStatusBarHeight()
            HFKVStore.put("key_statusbar_height", statusBar)
            statusBarHeight = statusBar
            return statusBar
        }
        // A value found in the store is not copied into statusBarHeight, so later calls read the
        // store again rather than using the memory field.
        return loadStatuBar
    }


    /**
     * 获取当前应用的渠道id
     */
    fun getChannelId(): String {
        return ChannelUtil.getChannelId()
    }

    /**
     * 获取渠道自定义名称
     */
    fun getAppUAVer(): String {
        return ChannelUtil.getCustomName()
    }

    /**
     * 获取app大版本，是不是测试包或者正式包
     */
    fun getAppVersionType(): String {
        // Either a developer build or a developer channel is enough to report "test".
        return if (AppDeveloperUtil.isAppDev() || ChannelUtil.isDevChannel()) "test" else "official"
    }

    fun getDeviceType(): String {
        return "3"
    }

    fun getDeviceId(): String {
        HFLog.d(TAG, "getDeviceId----")
        return ShuMeiSDKManager.getDeviceId()
    }

    fun getAppInfo(): String {
        val uuid = getUuId()
        HFLog.d(TAG, "appInfo----getUuId==$uuid")
        // Fields are joined with "|" in a fixed order: channel name immediately followed by
        // version, uuid, model, channel id, device type, device id, MAC, an empty field from "||",
        // android id, udid, OAID and the device id again. For example version "2.1.0" with an
        // empty uuid yields "name2.1.0||model|...". Null values print as "null".
        val appInfo =
            getAppUAVer() + getAppVersion() + "|" + uuid + "|" + getDeviceModel() + "|" + getChannelId() + "|" +
                    getDeviceType() + "|" + getDeviceId() + "|" + getMac() + "||" + getAndroid_ID() + "|" + AppInfoUtils.getUDID() + "|" +
                    "${oaid}|${getShuMeiDeviceId()}"
        HFLog.dToFile(TAG, "appInfo=$appInfo")
        return appInfo
    }

    fun getAndroid_ID(): String? {
        HFLog.e(TAG, "getAndroid_ID() from memory --- $androidId")
        // Same three-level order as the other ids: memory, then the "key_androidid" store entry,
        // then the settings provider, with each level filling the ones above it.
        if (!TextUtils.isEmpty(androidId)) return androidId
        androidId = HFKVStore.getString("key_androidid")
        HFLog.e(TAG, "getAndroid_ID() from Provider --- $androidId")
        if (TextUtils.isEmpty(androidId)) {
            try {
                val cr = ContextHolder.getContext()!!.contentResolver
                androidId = Settings.System.getString(cr, Settings.Secure.ANDROID_ID)
                // The value read from settings is stored even if it is null or empty, so the next
                // call reaches the provider again.
                HFKVStore.put("key_androidid", androidId)
                HFLog.e(TAG, "getAndroid_ID() from Setting--- $androidId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return androidId
    }

    /**
     * 获取当前手机型号
     */
    fun getDeviceModel(): String {
        val model = Build.MODEL
        HFLog.e(TAG, "android.os.Build.BRAND----$model")
        return model
    }

    /**
     * 设备版本
     */
    fun getDeviceVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取当前手机品牌
     */
    fun getDeviceBrand(): String {
        val brand = Build.BRAND
        HFLog.e(TAG, "android.os.Build.BRAND----$brand")
        return brand
    }

    fun getLanguage(): String {
        val l = Locale.getDefault()
        return l.getLanguage()
    }

    fun getSystemVersion(): String {
        val version = Build.VERSION.RELEASE
        HFLog.e(TAG, "android.os.Build.VERSION.RELEASE----$version")
        return version
    }

    /**
     * 获取cpu指令集信息
     */
    @Suppress("DEPRECATION")
    fun getCpuAbi(): String {

        return Build.CPU_ABI
    }

    fun isEmulator(): Boolean {
        //获取CPU指令集
        val cpuAbis = Build.SUPPORTED_ABIS
        var hasCpuAbisX86 = false
        // Any x86 entry in the supported ABI list is enough to report an emulator, independent of
        // the build-string checks below.
        for (cpuAbi in cpuAbis) {
            if (cpuAbi.contains("x86")) {
                hasCpuAbisX86 = true
                break
            }
        }

        // These checks look for marker substrings that emulator images put in their build
        // fingerprint, model, manufacturer, brand, device and product fields.
        val isEmulator = (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
        return hasCpuAbisX86 || isEmulator
    }

    fun isXiaomi(): Boolean {
        // Compares the brand case-insensitively to one fixed name; isHuawei below works the same
        // way.
        return "Xiaomi".equals(getDeviceBrand(), true)
    }

    fun isHuawei(): Boolean {
        return "Huawei".equals(getDeviceBrand(), true)
    }

    /**
     * @param versionName 被校验的版本号名称，你想看当前版本是否大于或等于它。
     * @return 若为真则大于或等于
     */
    fun isGreaterOrEqualVersionName(versionName: String): Boolean {
        // Splits on dots and drops trailing empty parts, so "1.2." compares as "1.2"; an empty
        // input leaves no segments and the method returns false.
        val checkedVersionNarray = versionName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val currentVersionNArray = getAppVersion().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in checkedVersionNarray.indices) {
            // Missing segments of the current version count as 0.
            if (i >= currentVersionNArray.size) return checkedVersionNarray.drop(i).all { it.toInt() == 0 }
            // Segments are compared as numbers, so 10 beats 9; a segment that is not a number
            // makes toInt throw NumberFormatException.
            if (currentVersionNArray[i].toInt() < checkedVersionNarray[i].toInt())
                return false
            else if (currentVersionNArray[i].toInt() > checkedVersionNarray[i].toInt())
                return true
            else if (currentVersionNArray[i].toInt() == checkedVersionNarray[i].toInt() && i == checkedVersionNarray.size - 1)
                // Reached only when every checked segment ties, e.g. "1.2" against current "1.2.3"
                // returns true at index 1.
                return true
        }
        return false
    }

    /**
     * 是否是主线程
     */
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()

    }

    /**
     * @return 返回 User-Agent
     */
    fun getSrcUserAgent(): String? {
        if (!TextUtils.isEmpty(cachedSrcUserAgent)) return cachedSrcUserAgent
        // The cache is cleared before building so a failed build leaves a defined value instead of
        // the previous one.
        cachedSrcUserAgent = ""
        try {
            cachedSrcUserAgent = buildEscapedUserAgent()
            HFLog.d(TAG, "srcUserAgent = $cachedSrcUserAgent")
        } catch (th: Throwable) {
            th.printStackTrace()
            // A fixed non-empty message is cached on failure, so later calls return it rather than
            // trying to build the user agent again.
            cachedSrcUserAgent = "获取UserAgent出现了错误"
        }

        return cachedSrcUserAgent
    }

    /**
     * 是否是联运包名
     */
    fun isLianyunPackageName(): Boolean {
        // Always false, so callers never take the alternate package-name path.
        return false
    }
}
