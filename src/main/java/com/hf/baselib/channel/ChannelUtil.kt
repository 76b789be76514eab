/*
 * Works out the app's distribution channel id and name from one of two sources that hold the same
 * "id-name" string: the Walle channel embedded in the installed package, or the first line of
 * channel.txt under the package storage folder. isUpdatePackage picks the source: when the Walle
 * name equals xiuchangfv_gfsj_ the file is read, otherwise Walle is used. initChannelConfig copies
 * the Walle value into the file for non-update packages. getChannelId and getCustomName cache
 * their results in private fields and substitute fixed defaults for empty or 666 values.
 */
package com.hf.baselib.channel

import android.text.TextUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselibcore.hflog.HFLog
import com.meituan.android.walle.WalleChannelReader
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter

object ChannelUtil {

    const val TAG: String = "ChannelUtil"

    /**
     * Caches filled by the storage getters; empty means not yet read, so a file that yields
     * nothing is read again on every call.
     */
    private var storedChannelId: String = ""
    private var storedChannelName: String = ""

    private var ROOT_PATH = FileStoragePathConfig.getPackageRootFilePath()
    private var FOLDER_NAME = "xiuchangfv"
    private var FOLDER = ROOT_PATH + FOLDER_NAME
    /**
     * File read by getChannelFromStorage and overwritten by saveChannelInfoToStorage; it sits
     * inside FOLDER, which is created before writing.
     */
    private val CHANNEL_CONFIG_NAME = ROOT_PATH + FOLDER_NAME + "/channel.txt"


    /**
     * 获取保存的渠道信息
     * 渠道配置文件内容以 - 分隔，第一部分为渠道号，第二部分为渠道名称
     */
    private fun getChannelFromStorage(): String? {
        // Stays empty when the file is missing or reading throws, and becomes null when the file
        // exists but is empty, since readLine returns null at end of file; only the first line is
        // used.
        var result: String? = ""
        val configFile = File(CHANNEL_CONFIG_NAME)
        HFLog.dToFile(TAG, "getChannelFromStorage--->CHANNEL_CONFIG_NAME==$CHANNEL_CONFIG_NAME")
        if (!configFile.exists()) {
            return result
        }
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(configFile))
            result = reader.readLine()
        } catch (e: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * 获取保存的渠道号 例如 101888，666等
     */
    private fun getChannelIdFromStorage(): String {
        if (storedChannelId.isNotEmpty()) {
            return storedChannelId
        }
        val channel = getChannelFromStorage()
        storedChannelId = getChannelPart(channel)
        return storedChannelId
    }

    /**
     * 获取 walle 渠道号
     */
    private fun getChannelIdFromWalle(): String {
        val channel = WalleChannelReader.getChannel(ContextHolder.context)
        HFLog.dToFile(TAG, "----getChannelIdFromWalle--$channel")
        return getChannelPart(channel)
    }

    /**
     * 获取保存的渠道名称
     */
    private fun getChannelNameFromStorage(): String {
        if (storedChannelName.isNotEmpty()) {
            return storedChannelName
        }
        val channel = getChannelFromStorage()
        storedChannelName = getChannelPart(channel, 1)
        if (storedChannelName.isNotEmpty()) {
            // The trailing underscore gives the stored name the same form as the Walle name, e.g.
            // file line "123-abc" yields "abc_", so initChannelConfig can compare the two
            // directly.
            storedChannelName = "$storedChannelName" + "_"
        }
        return storedChannelName
    }

    /**
     * 获取 walle 渠道名称
     */
    private fun getChannelNameFromWalle(): String {
        var channel = WalleChannelReader.getChannel(ContextHolder.context)
        channel = getChannelPart(channel, 1)
        HFLog.dToFile(TAG, "----getChannelNameFromWalle--$channel")
        if (channel.isNotEmpty()) {
            channel = "$channel" + "_"
        }
        return channel
    }

    /**
     * Splits on dashes and returns the part at index, 0 for the id and 1 for the name; a null,
     * empty or dash-free string gives "". A dash guarantees at least two parts, so indexes 0 and 1
     * stay in range: "123-abc-x" gives "123" and "abc".
     */
    private fun getChannelPart(channel: String?, index: Int = 0): String {
        var channelId = ""
        if (channel != null && channel.isNotEmpty()) {
            if (channel.contains("-")) {
                val parts = channel.split("-")
                channelId = parts[index]
            }
        }
        return channelId
    }

    fun getChannelId(): String {
        // The fallback below always leaves channelId non-empty, so the source is chosen only on
        // the first call and later calls return the cached id.
        if (!TextUtils.isEmpty(channelId)) {
            HFLog.dToFile(TAG, "--getChannelId-------$channelId")
            return channelId
        }
        if (isUpdatePackage()) {
            channelId = getChannelIdFromStorage()
            HFLog.dToFile(TAG, "--getChannelId---isUpdatePackage----$channelId")
        } else {
            channelId = getChannelIdFromWalle()
            HFLog.dToFile(TAG, "--getChannelId---getChannelIdFromWalle----$channelId")
        }
        // An empty id or 666 is replaced by 101888.
        if (channelId.isEmpty() || TextUtils.equals("666", channelId)) {
            channelId = "101888"
            HFLog.dToFile(TAG, "--getChannelId---use官方渠道----$channelId")
        }
        return channelId
    }

    fun getChannelNum(): Boolean {
        return false
    }

    @Synchronized
    fun getCustomName(): String {
        // Resolved under the lock and cached; the literal string "null" counts as empty, and the
        // result keeps the trailing underscore added by the name getters.
        if (customName.isEmpty() || customName == "null") {
            if (isUpdatePackage()) {
                customName = getChannelNameFromStorage()
            } else {
                customName = getChannelNameFromWalle()
            }
            if (customName.isEmpty() || "xiuchangfv_666_" == customName || customName == "null") {
                customName = "xiuchangfv_gfsj_"
            }
        }
        return customName
    }

    /**
     * 保存渠道相关信息到本地
     */
    private fun saveChannelInfoToStorage(channelInfo: String) {
        // Creates the folder if needed and overwrites channel.txt; any exception is printed and
        // swallowed, so a failed write leaves the old file, or none.
        try {
            HFLog.dToFile(TAG, "saveChannelInfoToStorage--->channelInfo==$channelInfo")
            HFLog.dToFile(TAG, "saveChannelInfoToStorage--->FOLDER==$FOLDER")
            HFLog.dToFile(TAG, "saveChannelInfoToStorage--->CHANNEL_CONFIG_NAME==$CHANNEL_CONFIG_NAME")
            val folderFile = File(FOLDER)
            val configFile = File(CHANNEL_CONFIG_NAME)
            if (!folderFile.exists()) {
                folderFile.mkdirs()
            }
            val outputStream = FileOutputStream(configFile)
            OutputStreamWriter(outputStream).use { writer ->
                writer.write(channelInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * 初始化 渠道 配置文件
     */
    fun initChannelConfig() {
        // Only non-update packages sync: the Walle channel is written to the file when its id or
        // its name differs from the stored one.
        if (!isUpdatePackage()) {
            val channelNameFromWalla = getChannelNameFromWalle()
            val channelNameFromStorage = getChannelNameFromStorage()
            val channelIdFromWalla = getChannelIdFromWalle()
            val channelIdFromStorage = getChannelIdFromStorage()
            HFLog.dToFile(TAG, "initChannelConfig--->channelIdFromWalla==$channelIdFromWalla")
            HFLog.dToFile(TAG, "initChannelConfig--->channelIdFromStorage==$channelIdFromStorage")

            HFLog.dToFile(TAG, "initChannelConfig--->channelNameFromWalla==$channelNameFromWalla")
            HFLog.dToFile(TAG, "initChannelConfig--->channelNameFromStorage==$channelNameFromStorage")
            if (channelNameFromWalla == channelNameFromStorage && channelIdFromWalla == channelIdFromStorage) {
                HFLog.dToFile(TAG, "initChannelConfig--->渠道一致，不需要更新")
            } else {
                // Written only when Walle yields both parts; e.g. Walle "123-abc" gives id "123"
                // and name "abc_", and the underscore is stripped so the file holds "123-abc", the
                // form the storage getters parse.
                if (!TextUtils.isEmpty(channelNameFromWalla) && !TextUtils.isEmpty(channelIdFromWalla)) {
                    val sb = StringBuffer()
                    sb.append(channelIdFromWalla).append("-")
                    if (channelNameFromWalla.endsWith("_")) {
                        sb.append(channelNameFromWalla.substring(0, channelNameFromWalla.length - 1))
                    } else {
                        sb.append(channelNameFromWalla)
                    }
                    saveChannelInfoToStorage(sb.toString())
                }
            }
        }
    }

    /**
     * 是否是开发渠道
     */
    fun isDevChannel(): Boolean {
        // Reads the cached channelId without resolving it, so before any getChannelId call it
        // compares an empty string.
        return TextUtils.equals(channelId, "666")
    }

    private var channelId: String = ""
    private var customName: String = ""

    /**
     * 是否是 update 包，通过 walle 渠道名称是否为 xiuchangfv_gfsj_ 来判断
     */
    fun isUpdatePackage(): Boolean {
        var result = false
        val nameFromWalla = getChannelNameFromWalle()
        if (TextUtils.equals(nameFromWalla, "xiuchangfv_gfsj_")) {
            result = true
        }
        HFLog.dToFile(TAG, "isUpdatePackage = $result")
        return result
    }
}
