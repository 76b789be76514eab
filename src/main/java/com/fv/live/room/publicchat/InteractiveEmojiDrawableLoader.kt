/*
 * Loads interactive emoji images into an ImageView through Glide, binding each load to a Request
 * kept in a view tag so that a newer load or clear() silences every callback of the older one. A
 * Request first decodes the URL as a Drawable, with its own request number as a memory option and
 * the memory cache skipped. If a .gif URL fails, or yields a drawable that is not animated, the
 * Request downloads the raw file and strips zero padding between GIF blocks on one background
 * thread. It then posts back to the view and decodes those bytes. Any failure on that fallback
 * path delivers the static drawable kept from the first load, or calls the failure callback if
 * there is none.
 */
package com.fv.live.room.publicchat

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fv.live.room.R
import com.hf.baselibcore.hflog.HFLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * 互动表情图片加载工具。
 *
 * 每次请求使用递增的请求编号作为 Glide 内存选项，并跳过内存缓存；当 GIF 地址加载失败或
 * 只得到静态图时，下载原始文件并尝试移除块间填充字节后重新解码。
 */
object InteractiveEmojiDrawableLoader {

    /**
     * Memory-only Glide option whose value is each Request's requestId, so two loads of the same
     * URL still carry different request options.
     */
    private val signatureOption = Option.memory<Any>(
        "com.fv.live.room.publicchat.InteractiveEmojiDrawableLoader.RequestInstance"
    )
    /**
     * Shared by all Requests; incrementAndGet makes the first id 1 and each later one distinct
     * within the process.
     */
    private val requestCounter = AtomicLong()
    /** 单线程且为 daemon 的 executor，只用于 GIF 填充字节清理，完成后回到主线程交给 Glide 加载。 */
    private val repairExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "interactive-emoji-gif-repair").apply {
            isDaemon = true
        }
    }

    /**
     * The tag is removed before cancel(), so the onLoadCleared that Glide may fire while the
     * targets are cleared fails isTagCurrent() and never reaches the caller.
     */
    fun clear(imageView: ImageView) {
        (imageView.drawable as? android.graphics.drawable.Animatable)?.stop()
        imageView.setImageDrawable(null)
        val oldRequest = imageView.getTag(R.id.tag_interactive_emoji_request) as? Request
        imageView.setTag(R.id.tag_interactive_emoji_request, null)
        oldRequest?.cancel()
    }

    fun load(
        imageView: ImageView,
        url: String?,
        onResourceReady: (Drawable) -> Unit,
        onLoadFailed: () -> Unit = {},
        onLoadCleared: () -> Unit = {}
    ) {
        // The previous load is always cancelled first, so a null or empty url still leaves the
        // view blank before onLoadFailed runs.
        clear(imageView)
        if (url.isNullOrEmpty()) {
            onLoadFailed()
            return
        }

        val request = Request(
            imageView = imageView,
            url = url,
            onResourceReady = onResourceReady,
            onLoadFailed = onLoadFailed,
            onLoadCleared = onLoadCleared
        )
        // Every callback checks isTagCurrent() against this tag, so the tag must be in place
        // before the load can report anything.
        imageView.setTag(R.id.tag_interactive_emoji_request, request)
        request.loadDrawable()
    }

    /**
     * One load attempt for one view, with up to three Glide targets (first decode, raw download,
     * byte decode); once cancelled or replaced in the tag, it reports nothing more.
     */
    private class Request(
        private val imageView: ImageView,
        private val url: String,
        private val onResourceReady: (Drawable) -> Unit,
        private val onLoadFailed: () -> Unit,
        private val onLoadCleared: () -> Unit
    ) {
        private val requestId = requestCounter.incrementAndGet()
        private val requestManager: RequestManager = Glide.with(imageView)
        private var drawableTarget: CustomTarget<Drawable>? = null
        private var fileTarget: CustomTarget<File>? = null
        private var gifTarget: CustomTarget<Drawable>? = null
        /**
         * Static drawable kept from the first decode of a .gif URL; it is the fallback result when
         * the repair stage cannot produce one.
         */
        private var pendingDrawable: Drawable? = null
        private var cancelled = false
        /**
         * Keeps the download-and-repair path to at most one run per Request.
         */
        private var repairStarted = false

        fun cancel() {
            if (cancelled) {
                return
            }
            // The flag is set before the targets are cleared, so any clear callback triggered here
            // is already ignored; a second cancel() returns at once.
            cancelled = true
            drawableTarget?.let { requestManager.clear(it) }
            fileTarget?.let { requestManager.clear(it) }
            gifTarget?.let { requestManager.clear(it) }
            drawableTarget = null
            fileTarget = null
            gifTarget = null
            pendingDrawable = null
        }

        fun loadDrawable() {
            drawableTarget = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (!isTagCurrent()) {
                        return
                    }
                    // For example, a.gif?x=1 that decodes to a plain bitmap drawable is held back
                    // and repair is attempted; an animated GifDrawable is delivered directly.
                    if (needsGifRepairCheck(resource)) {
                        pendingDrawable = resource
                        startGifRepair()
                    } else {
                        onResourceReady(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    notifyClearedCallback()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Only .gif URLs get the download fallback; with no pendingDrawable kept, a
                    // failed repair ends in notifyFailedCallback().
                    if (isGifUrl()) {
                        startGifRepair()
                    } else {
                        notifyFailedCallback()
                    }
                }
            }

            // The per-request option value together with skipMemoryCache makes each view get its
            // own decoded drawable instead of one taken from memory.
            requestManager
                .asDrawable()
                .apply(
                    RequestOptions
                        .option(signatureOption, requestId)
                        .skipMemoryCache(true)
                )
                .load(url)
                .into(drawableTarget!!)
        }

        private fun startGifRepair() {
            if (!isTagCurrent() || repairStarted) {
                return
            }
            repairStarted = true
            fileTarget = object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    if (!isTagCurrent()) {
                        return
                    }
                    /**
                     * 修复策略：下载原始 GIF 文件，在后台移除块之间的填充零字节，
                     * 再把得到的字节交给 Glide 解码。
                     *
                     * 防护：空文件或超过 20MB 的文件不尝试修复，直接走
                     * deliverPendingDrawable()。
                     */
                    val fileSize = resource.length()
                    // 20 * 1024 * 1024 = 20,971,520 bytes; File.length() also returns 0 for a
                    // missing file, which lands in the same fallback.
                    val softLimit = 20 * 1024 * 1024L
                    if (fileSize < 1 || fileSize > softLimit) {
                        deliverPendingDrawable()
                        return
                    }
                    // Reading and parsing run on the single repair thread, so concurrent repairs
                    // run one after another, not in parallel.
                    repairExecutor.execute {
                        // 后台仅完成字节解析和填充字节删除；repaired 为 null 时直接使用原字节。
                        val sourceBytes = runCatching { resource.readBytes() }.getOrNull()
                        val repaired = sourceBytes?.let { GifPaddingSanitizer.stripPadding(it) }
                        val outputBytes = repaired?.bytes ?: sourceBytes

                        // Request state is only touched back on the view's thread; the tag check
                        // drops the result if the view was cleared or reused in the meantime.
                        imageView.post {
                            if (!isTagCurrent()) {
                                return@post
                            }
                            if (outputBytes == null) {
                                deliverPendingDrawable()
                                return@post
                            }
                            if (repaired != null) {
                                HFLog.e(
                                    "InteractiveEmojiLoader",
                                    "互动表情 GIF 容错成功，移除块间填充字节 " +
                                        "${repaired.removedPaddingCount} 个，url=$url"
                                )
                            }
                            // Unchanged original bytes are decoded again as well, through the
                            // byte-array path.
                            loadGifBytes(outputBytes)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    notifyClearedCallback()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed download falls back to the kept static drawable, or to failure if
                    // there is none.
                    deliverPendingDrawable()
                }
            }
            requestManager
                .downloadOnly()
                .load(url)
                .into(fileTarget!!)
        }

        /**
         * Final stage: success goes to the caller, and failure uses the same fallback as the
         * earlier stages.
         */
        private fun loadGifBytes(bytes: ByteArray) {
            gifTarget = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (isTagCurrent()) {
                        onResourceReady.invoke(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    notifyClearedCallback()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    deliverPendingDrawable()
                }
            }

            /** 修复后的字节不走 Glide 磁盘与内存缓存。 */
            requestManager
                .asDrawable()
                .load(bytes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(gifTarget!!)
        }

        /**
         * Shared fallback for every repair step: the static drawable when one was kept (a .gif
         * that decoded but was not animated), otherwise the failure callback.
         */
        private fun deliverPendingDrawable() {
            if (!isTagCurrent()) {
                return
            }
            pendingDrawable?.let { onResourceReady(it) } ?: notifyFailedCallback()
        }

        private fun isGifUrl(): Boolean {
            // Query and fragment are cut off before the suffix test, so a.GIF?v=2#x counts as a
            // GIF while a.gif.png does not.
            return url.substringBefore('?').substringBefore('#').endsWith(
                ".gif",
                ignoreCase = true
            )
        }

        /**
         * True only when the URL names a GIF but the decoded drawable is not animated.
         */
        private fun needsGifRepairCheck(resource: Drawable): Boolean {
            return isGifUrl() &&
                resource !is GifDrawable &&
                resource !is WebpDrawable &&
                resource !is android.graphics.drawable.Animatable
        }

        private fun isTagCurrent(): Boolean {
            // Compares identity: a later Request on the same view replaces the tag, so stale
            // callbacks from this one fall through.
            return !cancelled && imageView.getTag(R.id.tag_interactive_emoji_request) === this
        }

        private fun notifyClearedCallback() {
            if (!isTagCurrent()) {
                return
            }
            // The tag is dropped so this Request reports clear at most once and goes quiet
            // afterwards.
            imageView.setTag(R.id.tag_interactive_emoji_request, null)
            onLoadCleared.invoke()
        }

        private fun notifyFailedCallback() {
            if (isTagCurrent()) {
                onLoadFailed.invoke()
            }
        }
    }

    /**
     * 互动表情 GIF 容错播放所用的字节级 GIF 语法清理器。
     *
     * 按 GIF 语法依次遍历扩展块与图像块，丢弃块与块之间多余的零字节，其余字节按原样复制。
     * 只有在找到文件结束符且确实移除了填充字节时才返回结果；任何解析不一致均返回 null。
     */
    object GifPaddingSanitizer {

        /**
         * Padding-free GIF bytes and the number of zero bytes removed; the count is always above
         * zero.
         */
        data class Result(
            val bytes: ByteArray,
            val removedPaddingCount: Int
        )

        /** GIF 标识符基础长度（不含全局颜色表）：Header 6 字节 + 逻辑屏幕描述符 7 字节。 */
        private const val BASE_HEADER_LENGTH = 13

        /**
         * 解析 GIF 语法结构，删除块之间的零长度填充字节，其它字节按原样复制。
         */
        fun stripPadding(source: ByteArray): Result? {
            if (source.size < BASE_HEADER_LENGTH || !hasGifHeader(source)) {
                return null
            }

            // 跳过 Header、逻辑屏幕描述符以及可能存在的全局颜色表
            var index = BASE_HEADER_LENGTH
            // Byte 10 is the logical screen descriptor's packed field; bit 0x80 flags a global
            // color table, and the low three bits give its size.
            val screenPackedFields = source[10].toInt() and 0xFF
            if (screenPackedFields and 0x80 != 0) {
                // With size bits 7 the table is 768 bytes, so block parsing starts at offset 781.
                index = BASE_HEADER_LENGTH + colorTableSize(screenPackedFields)
                if (index > source.size) return null
            }
            val output = ByteArrayOutputStream(source.size)
            var sawTrailer = false
            // Header and global color table are copied unchanged.
            output.write(source, 0, index)
            var removedCount = 0

            while (index < source.size) {
                when (source[index].toInt() and 0xFF) {
                    // Zeros are counted only where a new block would start; zeros inside
                    // sub-blocks are skipped by findSubBlockEnd and copied.
                    0x00 -> {
                        // 块之间的填充零字节，不写入输出
                        removedCount++
                        index++
                    }
                    // Extension introducer: the label sits at index+1, and the sub-blocks from
                    // index+2 through their zero terminator are copied as one run.
                    0x21 -> {
                        if (index + 2 > source.size) return null
                        val subBlockEnd = findSubBlockEnd(source, index + 2) ?: return null
                        output.write(source, index, subBlockEnd - index)
                        index = subBlockEnd
                    }
                    0x2C -> {
                        // Image separator plus 9 descriptor bytes; the packed field at index+9
                        // flags a local color table that sits before the LZW byte.
                        var dataStart = index + 10
                        if (dataStart > source.size) return null
                        val packedFields = source[index + 9].toInt() and 0xFF
                        if (packedFields and 0x80 != 0) {
                            dataStart += colorTableSize(packedFields)
                            if (dataStart > source.size) return null
                        }
                        // The LZW minimum code size byte must exist before the image sub-blocks
                        // begin.
                        if (dataStart >= source.size) return null
                        // 跳过 LZW 最小码长字节
                        dataStart++
                        val subBlockEnd = findSubBlockEnd(source, dataStart) ?: return null
                        output.write(source, index, subBlockEnd - index)
                        index = subBlockEnd
                    }
                    0x3B -> {
                        // The trailer and any bytes after it are copied verbatim, which ends the
                        // scan.
                        output.write(source, index, source.size - index)
                        index = source.size
                        sawTrailer = true
                    }
                    else -> return null
                }
            }
            // Null when no trailer was reached or nothing was removed, so the caller decodes the
            // source bytes instead.
            if (sawTrailer && removedCount != 0) {
                return Result(output.toByteArray(), removedCount)
            }
            return null
        }

        /**
         * 跳过由块大小字节指示的子块链，返回零终结自身后的下一个索引；失败时返回 null。
         */
        private fun findSubBlockEnd(source: ByteArray, start: Int): Int? {
            // Example: from start, bytes 3,a,b,c,0 leave cursor at start+5, just past the zero
            // terminator.
            var cursor = start
            while (cursor < source.size) {
                val blockSize = source[cursor].toInt() and 0xFF
                cursor++
                if (blockSize == 0) return cursor
                // A size that runs past the end exits the loop and yields null.
                cursor += blockSize
            }
            return null
        }

        /**
         * Low three bits n give 2^(n+1) RGB entries of 3 bytes each: n=0 gives 6 bytes, n=7 gives
         * 768.
         */
        private fun colorTableSize(packedFields: Int): Int =
            (1 shl ((packedFields and 0x07) + 1)) * 3

        /**
         * Accepts only GIF87a or GIF89a; stripPadding calls it after confirming at least 13 bytes,
         * so indexes 0–5 exist.
         */
        private fun hasGifHeader(bytes: ByteArray): Boolean =
            bytes[0].toInt() == 'G'.code &&
                bytes[1].toInt() == 'I'.code &&
                bytes[2].toInt() == 'F'.code &&
                bytes[3].toInt() == '8'.code &&
                (bytes[4].toInt() == '7'.code || bytes[4].toInt() == '9'.code) &&
                bytes[5].toInt() == 'a'.code
    }
}
