/*
 * Keeps decoded nine-patch chat bubble backgrounds in memory by bubble id, backed by PNG files
 * named pcb_<id>.9.png in one storage directory. preloadAll decodes the files already on disk.
 * handleConfig checks each configured bubble's file against the MD5 for the screen density,
 * downloads it when it is missing or mismatched and decodes it otherwise, then deletes files not
 * in the config. Both run on an IO thread through RxSchedulersUtil. getBubbleDrawable reads the
 * shared ConcurrentHashMap from any thread and returns null until a bubble has been decoded.
 */
package com.fv.live.room.publicchat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import com.fv.live.room.bean.PublicChatBubbleBean
import com.fv.live.room.bean.PublicChatBubbleListBean
import com.fv.live.room.util.NinePatchChunk
import com.hf.baselib.download.DownInfo
import com.hf.baselib.download.FileLoader
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.MD5Tools
import com.hf.baselibcore.tools.RxSchedulersUtil
import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * 公聊气泡缓存管理器
 */
object PublicChatBubbleCache {

    /**
     * Entries are added or replaced by decodeNinePatch and never removed, so an id dropped from
     * the config keeps its in-memory bubble for the life of this object.
     */
    private val bubbleCache = ConcurrentHashMap<String, CachedBubble>()

    fun preloadAll() {
        RxSchedulersUtil.doOnIOThread {
            loadCachedFiles()
        }
    }

    fun handleConfig(listBean: PublicChatBubbleListBean?) {
        RxSchedulersUtil.doOnIOThread {
            cacheBubbleList(listBean)
        }
    }

    /**
     * Runs synchronously on the caller's thread; handleConfig is the variant that moves it to the
     * IO thread. A null list or null pcb returns before any file work, so nothing is deleted.
     */
    fun cacheBubbleList(listBean: PublicChatBubbleListBean?) {
        if (listBean == null || listBean.pcb == null) {
            return
        }

        val pcbList = listBean.pcb!!
        var dpi = getScreenDpi()

        pcbList.forEach { pcb ->
            if (!isCacheValid(pcb, dpi)) {
                downloadBubble(dpi, pcb)
            } else {
                loadLocalBubble(pcb.id)
            }
        }
        // Runs right after the downloads are started; files named after listed bubbles are kept
        // whatever their state.
        deleteUnusedBubbles(pcbList)
    }

    /**
     * 为所有已缓存的 pcb 文件创建对应得公聊气泡
     */
    private fun loadCachedFiles() {
        try {
            val dir = File(FileStoragePathConfig.getPublicChatBubbleBgPath())
            if (dir.isDirectory && dir.exists()) {
                dir.listFiles()?.forEach {
                    if (it.isFile && it.name.startsWith("pcb_") && it.name.endsWith(".9.png")) {
                        // For example pcb_42.9.png yields id 42, which matches the name
                        // buildFileName produces for that id.
                        val id = it.name
                            .removePrefix("pcb_")
                            .removeSuffix(".9.png")
                        decodeNinePatch(id, it)
                    }
                }
            }
        } catch (ex: Exception) {
            HFLog.dToFile("PublicChatBubbleCache", "预加载公聊气泡失败:${ex.message}")
        }
    }

    /**
     * 公聊气泡已缓存并且有效
     */
    private fun isCacheValid(pcb: PublicChatBubbleBean, dpi: Int): Boolean {
        val target = getBubbleFile(pcb.id)
        if (!target.exists()) {
            return false
        }

        // A missing file, or a hash that differs from the density's expected MD5, makes the bubble
        // download again.
        val dpiMd5 = getMd5ForDpi(pcb, dpi)
        val md5 = MD5Tools.getFileMD5(target)

        return TextUtils.equals(md5, dpiMd5)
    }

    private fun getScreenDpi(): Int {
        // Truncated to Int so it can be matched against the DisplayMetrics density constants.
        return DensityUtil.getScreenDensityDpi().toInt()
    }

    private fun buildFileName(id: String?) = "pcb_${id}.9.png"

    fun getBubbleDrawable(pcbId: String?): NinePatchDrawable? {
        if (pcbId.isNullOrEmpty()) {
            return null
        } else {
            // Returns null for a null or empty id, or for an id not decoded yet, such as one whose
            // download is still running.
            return bubbleCache[pcbId]?.createDrawable()
        }
    }

    // 根据像素密度取得对应得md5
    private fun getMd5ForDpi(pcb: PublicChatBubbleBean, dpi: Int): String? {
        // Only DENSITY_HIGH (240) and DENSITY_XHIGH (320) get the 1x and 2x assets; every other
        // density, such as 160 or 480, uses 3x. getDownloadUrl uses the same mapping, so the URL
        // and the MD5 stay paired.
        return when (dpi) {
            DisplayMetrics.DENSITY_HIGH -> pcb.resMd5?.mobile2_1x
            DisplayMetrics.DENSITY_XHIGH -> pcb.resMd5?.mobile2_2x
            else -> pcb.resMd5?.mobile2_3x
        }
    }

    private fun loadLocalBubble(id: String?) {
        val target = getBubbleFile(id)
        if (target.exists()) {
            decodeNinePatch(id, target)
        }
    }

    private fun getBubbleFile(id: String?): File {
        return File(FileStoragePathConfig.getPublicChatBubbleBgPath(), buildFileName(id))
    }

    private fun downloadBubble(dpi: Int, pcb: PublicChatBubbleBean) {
        val downInfo = DownInfo()
        downInfo.isCheck = true
        downInfo.fileName = buildFileName(pcb.id)
        downInfo.filePath = FileStoragePathConfig.getPublicChatBubbleBgPath()
        downInfo.downUrl = getDownloadUrl(pcb, dpi)
        downInfo.md5 = getMd5ForDpi(pcb, dpi)

        // An empty URL for this density skips the download, and the bubble then gets no cache
        // entry from this pass.
        if (downInfo.downUrl.isNullOrEmpty()) {
            return
        }

        FileLoader.downFile(downInfo, object : DisposableObserver<DownInfo>() {
            override fun onNext(info: DownInfo) {
                // Only a result reported as correct is decoded, and the file is read back from
                // disk by bubble id.
                if (!info.isCorrect) {
                    HFLog.dToFile("PublicChatBubbleCache", "公聊气泡下载失败:${info.fileName}")
                    return
                }

                HFLog.dToFile("PublicChatBubbleCache", "公聊气泡下载成功:${info.fileName}")
                loadLocalBubble(pcb.id)
            }

            override fun onError(t: Throwable) {
                HFLog.dToFile("PublicChatBubbleCache", "公聊气泡下载失败:${t.message}")
            }

            override fun onComplete() {
            }
        })
    }

    private fun getDownloadUrl(pcb: PublicChatBubbleBean, dpi: Int): String? {
        return when (dpi) {
            DisplayMetrics.DENSITY_HIGH -> pcb.res?.mobile2_1x
            DisplayMetrics.DENSITY_XHIGH -> pcb.res?.mobile2_2x
            else -> pcb.res?.mobile2_3x
        }
    }

    private fun decodeNinePatch(id: String?, file: File) {
        if (id.isNullOrEmpty()) {
            return
        }

        var ins: BufferedInputStream? = null
        try {
            ins = BufferedInputStream(FileInputStream(file))

            val bitmap = BitmapFactory.decodeStream(ins)
            // Returning here still runs the finally block, so the stream is closed on every path.
            if (bitmap == null) {
                return
            }

            val chunk = bitmap.ninePatchChunk
            // The bitmap is cached only if it carries a valid nine-patch chunk; otherwise any
            // earlier entry for this id stays in place.
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                val padding = NinePatchChunk.getPaddingRect(chunk)

                bubbleCache[id] = CachedBubble(bitmap, chunk, padding)
                HFLog.dToFile("PublicChatBubbleCache", "公聊气泡解码成功:$id")
            } else {
                HFLog.dToFile("PublicChatBubbleCache", "公聊气泡非法.9 chunk:$id")
            }
        } catch (ex: Exception) {
            HFLog.dToFile("PublicChatBubbleCache", "公聊气泡解码失败:$id, ${ex.message}")
        } finally {
            try {
                ins?.close()
            } catch (ex: Exception) {
                //no op
            }
        }
    }

    /**
     * 删除没有用到的公聊气泡
     */
    private fun deleteUnusedBubbles(pcbList: List<PublicChatBubbleBean>) {
        try {
            val names = ArrayList<String>(pcbList.size)
            pcbList.forEach {
                names.add(buildFileName(it.id))
            }
            val dir = File(FileStoragePathConfig.getPublicChatBubbleBgPath())
            if (dir.isDirectory && dir.exists()) {
                dir.listFiles()?.forEach {
                    // Every file not named after a listed bubble is deleted, including files that
                    // don't use the pcb_ naming; a failed delete is silently skipped.
                    if (it.isFile && !names.contains(it.name)) {
                        if (it.delete()) {
                            // 删除成功
                            HFLog.dToFile(
                                "PublicChatBubbleCache",
                                "删除无用公聊气泡:${it.absolutePath}"
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            HFLog.dToFile(
                "PublicChatBubbleCache",
                "删除无用公聊气泡失败:${ex.message}"
            )
        }
    }


    class CachedBubble(bitmap: Bitmap, chunk: ByteArray, padding: Rect) {
        val bitmap = bitmap
        val chunk = chunk
        val padding = padding

        /**
         * All drawables made from this bubble share the same bitmap and chunk; only the
         * NinePatchDrawable wrapper is new on each call.
         */
        fun createDrawable(): NinePatchDrawable {
            return NinePatchDrawable(
                ContextHolder.context.resources,
                bitmap, chunk, padding, null
            )
        }
    }

}
