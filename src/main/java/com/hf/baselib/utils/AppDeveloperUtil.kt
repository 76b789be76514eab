/*
 * Answers environment questions about the running app: its build time, whether it runs with the
 * dev or online setting, and whether the device shows signs of root. Build time and the default
 * setting come from manifest meta-data. A dev/online choice saved in HFKVStore by
 * setAppDevOrOnline takes precedence over the manifest in isAppDev.
 */
package com.hf.baselib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import com.hf.baselibcore.kvstore.HFKVStore

import java.io.File

/**
 * 描述: 判断app是否是开发版
 */
object AppDeveloperUtil {
    /**
     * 打包后BUILD_TIME
     */
    fun getBuildTime(): String? {
        try {
            val appInfo = ContextHolder.context.packageManager
                .getApplicationInfo(
                    ContextHolder.context.packageName,
                    PackageManager.GET_META_DATA
                )
            // A missing BUILD_TIME key yields null, while any exception, such as absent meta-data,
            // falls through to the empty string below.
            return appInfo.metaData.getString("BUILD_TIME")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 配置优先级：
     * 1. HFKVStore
     * 2. AndroidManifest.xml
     */
    fun isAppDev(): Boolean {
        val onlineSetting = HFKVStore.getString("ONLINE_SETTING", "")
        // An empty stored value means nothing was saved, so the manifest decides. For example, a
        // stored "online" returns false without reading the manifest.
        if (!TextUtils.isEmpty(onlineSetting)) {
            return "dev" == onlineSetting
        }
        var setting: String? = null
        // 读取 manifest 中的配置
        try {
            val meta = ContextHolder.context.packageManager
                ?.getApplicationInfo(
                    ContextHolder.context.packageName,
                    PackageManager.GET_META_DATA
                )
            setting = meta?.metaData?.getString("ONLINE_SETTING")
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed lookup counts as online, so the method returns false.
            setting = "online"
        }
        return "dev" == setting
    }

    /**
     * 设置 online 或开发环境
     * @param isOnline true 线上 false 开发
     */
    fun setAppDevOrOnline(isOnline: Boolean) {
        if (isOnline) {
            HFKVStore.put("ONLINE_SETTING", "online")
        } else {
            HFKVStore.put("ONLINE_SETTING", "dev")
        }
    }
    /**
     * 是否是完全root的，主要校验元素
     * 1. Test-keys 标签是开发版的签名
     * 2. su 文件路径
     * 3. Superuser apk 路径
     *
     * @return true 检测结果是root, false 检测结果是非root
     */
    fun isRooted(context: Context): Boolean {
        // The checks short-circuit at the first positive result. Any Throwable from them, such as
        // a file-access error, is reported as not rooted.
        return try {
            //校验 手机的 root 标签是否是开发版的标识
            hasTestKeys()
                    //校验是否有超级用户权限标识
                    || hasSuperuserApk()
                    //检查是否产生su文件
                    || hasSuBinary()
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * 校验 手机的 root 标签是否是开发版的标识
     */
    fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    /**
     * root后自带超级用户插件
     */
    fun hasSuperuserApk(): Boolean {
        return File("/system/app/Superuser.apk").exists()
    }

    /**
     * root之后会产生su文件
     */
    fun hasSuBinary(): Boolean {
        val searchPaths = arrayOf(
            "/system/bin/",
            "/system/xbin/",
            "/sbin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/data/local/"
        )
        for (path in searchPaths) {
            // Each search path ends in a slash, so concatenation gives, for example,
            // /system/xbin/su.
            if (File(path + "su").exists()) {
                return true
            }
        }
        return false
    }
}
