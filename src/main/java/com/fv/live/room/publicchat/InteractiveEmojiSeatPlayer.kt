/*
 * Shows animated emojis over the seat of the user who sent them, in a full-size overlay added to
 * root. Each user id gets a FIFO queue, and at most one animation per id is on screen at a time,
 * while different ids play side by side. enqueue starts a chain only for an idle id: playNext pops
 * an item, playAnimation shows it, and teardown calls playNext again until the queue empties. A
 * per-frame listener keeps each view centred on its seat, and a once-a-second watchdog restarts or
 * skips frozen animations. GifLoopCountParser reads a GIF's own loop count.
 */
package com.fv.live.room.publicchat

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fv.live.room.publicchat.bean.InteractiveEmojiSocketInfo
import com.hf.baselibcore.hflog.HFLog
import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * 将互动表情按用户排队，逐个播放在对应麦位范围内。
 */
class InteractiveEmojiSeatPlayer(
    root: ViewGroup,
    private val fixedAnimationSizePx: Int? = null,
    private val seatRectProvider: (String) -> Rect?
) {
    /**
     * Holds one ImageView per playing uid; clicks and focus are turned off so the overlay does not
     * take them itself.
     */
    private val container = FrameLayout(root.context).apply {
        isClickable = false
        isFocusable = false
    }
    /**
     * Insertion-ordered FIFO queue per uid; playNext removes the entry once its queue is empty.
     */
    private val pendingByUid = LinkedHashMap<String, ArrayDeque<InteractiveEmojiSocketInfo>>()
    /**
     * A uid here already has a chain running that will call playNext from teardown, so enqueue
     * must not start a second one.
     */
    private val activeUids = LinkedHashSet<String>()

    init {
        // -1 is MATCH_PARENT, so the container covers root and child positions are relative to it.
        root.addView(container, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * Returns false and drops info if the uid is empty, the url is null or empty, or no seat rect
     * exists right now. Otherwise it returns true, even when the item only waits in the queue.
     */
    fun enqueue(info: InteractiveEmojiSocketInfo): Boolean {
        val uid = info.uid.orEmpty()
        val url = info.url
        if (uid.isEmpty() || url.isNullOrEmpty() || seatRectProvider(uid) == null) return false

        val pending = pendingByUid.getOrPut(uid) { ArrayDeque() }
        pending.addLast(info)
        // add returns false while the uid is active, so a second info for the same uid only queues
        // behind the first.
        if (activeUids.add(uid)) {
            playNext(uid)
        }
        return true
    }

    private fun playNext(uid: String) {
        // Null both when the deque is empty and when the uid has no deque.
        val info = pendingByUid[uid]?.pollFirst()
        if (info == null) {
            // Clearing both marks the chain as ended, so the next enqueue for this uid starts a
            // new one.
            pendingByUid.remove(uid)
            activeUids.remove(uid)
            return
        }

        // The seat can vanish after enqueue; items are then dropped recursively until one has a
        // seat or the queue empties.
        val seatRect = seatRectProvider(uid)
        if (seatRect == null) {
            playNext(uid)
            return
        }

        playAnimation(uid, info.url.orEmpty(), seatRect)
    }

    private fun playAnimation(uid: String, url: String, seatRect: Rect) {
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // With no fixed size, the view takes the seat rect's width and height.
        val animationSize = fixedAnimationSizePx ?: seatRect.width()
        val animationHeight = fixedAnimationSizePx ?: seatRect.height()
        container.addView(imageView, FrameLayout.LayoutParams(animationSize, animationHeight))

        val containerLocation = IntArray(2)
        // The IntArray is reused by every later positionView call for this view.
        positionView(imageView, seatRect, containerLocation)
        // Re-reads the seat rect before each draw so the view follows a moving seat. On null it
        // stays where it was. Returning true lets the draw proceed.
        val preDrawListener = ViewTreeObserver.OnPreDrawListener {
            val latestSeatRect = seatRectProvider(uid)
            if (latestSeatRect != null) {
                positionView(imageView, latestSeatRect, containerLocation)
            }
            true
        }
        imageView.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        // Animation end, the watchdog, load failure and load clear can all finish the view; this
        // flag lets only the first through, so playNext is not called twice and two items are not
        // popped.
        var finished = false
        var watchdogRunnable: Runnable? = null

        // The listener is removed only while the observer is alive, because a dead
        // ViewTreeObserver throws on removal. playNext comes last, after the view is gone.
        fun tearDown() {
            if (imageView.viewTreeObserver.isAlive) {
                imageView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
            InteractiveEmojiDrawableLoader.clear(imageView)
            container.removeView(imageView)
            playNext(uid)
        }

        // Cancels any pending watchdog run and defers teardown by the delay, so the last frame
        // stays visible that long.
        fun finishWithDelay(delayMillis: Long = 0L) {
            if (finished) return
            finished = true
            watchdogRunnable?.let(container::removeCallbacks)
            container.postDelayed({ tearDown() }, delayMillis)
        }

        // Load failure or clearing finishes at once, with no hold.
        InteractiveEmojiDrawableLoader.load(
            imageView = imageView,
            url = url,
            onResourceReady = { drawable ->
                imageView.setImageDrawable(drawable)
                val soundLevelOptions = createAnimationOptions(drawable)
                if (soundLevelOptions != null && soundLevelOptions.frameCount() > 1) {
                    // An animation that already loops forever ends with no extra hold. One with a
                    // finite loop count keeps its last frame for one second.
                    val responseDelayMillis = if (soundLevelOptions.loopsForever()) 0L else 1_000L
                    // Forcing a single loop makes onAnimationEnd fire even for infinitely looping
                    // files.
                    soundLevelOptions.setLoopCount(1)
                    soundLevelOptions.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            finishWithDelay(responseDelayMillis)
                        }
                    })
                    soundLevelOptions.startFromFirstFrame()

                    // Example: the frame sticks at index 5 from t=0. Checks at 1, 2 and 3 s see
                    // under 4000 ms. At 4 s the gap is 4000, so it restarts once. If still stuck
                    // at 8 s, the item is skipped.
                    val watchdogDelayMillis = 1_000L
                    val frozenAfterMillis = 4_000L
                    var lastFrameIndex = soundLevelOptions.frameIndex()
                    var lastFrameChangedAt = SystemClock.uptimeMillis()
                    var retryCount = 0
                    val watchdog = object : Runnable {
                        override fun run() {
                            if (finished) return

                            // A detached or hidden view cannot advance frames, so it is finished
                            // immediately, not judged as frozen.
                            if (!imageView.isAttachedToWindow || !imageView.isShown) {
                                finishWithDelay()
                                return
                            }

                            val now = SystemClock.uptimeMillis()
                            val frameIndex = soundLevelOptions.frameIndex()
                            if (frameIndex != lastFrameIndex) {
                                lastFrameIndex = frameIndex
                                lastFrameChangedAt = now
                            } else if (now - lastFrameChangedAt >= frozenAfterMillis) {
                                if (retryCount < 1) {
                                    retryCount += 1
                                    HFLog.e(
                                        TAG,
                                        "互动表情卡帧，尝试重新播放 uid=$uid, frame=$frameIndex, running=${soundLevelOptions.isRunning()}, format=${drawable.javaClass.simpleName}, url=$url"
                                    )
                                    soundLevelOptions.stop()
                                    soundLevelOptions.startFromFirstFrame()
                                    // Resetting the baseline gives the restarted animation a fresh
                                    // four-second window.
                                    lastFrameIndex = soundLevelOptions.frameIndex()
                                    lastFrameChangedAt = now
                                } else {
                                    HFLog.e(
                                        TAG,
                                        "互动表情连续卡帧，跳过当前动画 uid=$uid, frame=$frameIndex, running=${soundLevelOptions.isRunning()}, format=${drawable.javaClass.simpleName}, url=$url"
                                    )
                                    finishWithDelay()
                                    return
                                }
                            }

                            // Re-posts itself until a finish path runs; finishWithDelay removes
                            // the pending post.
                            container.postDelayed(this, watchdogDelayMillis)
                        }
                    }
                    // Stored so finishWithDelay can cancel the next pending run.
                    watchdogRunnable = watchdog
                    container.postDelayed(watchdog, watchdogDelayMillis)
                } else {
                    // A static image, a single-frame animation or an unsupported drawable type is
                    // shown for one second.
                    finishWithDelay(1_000L)
                }
            },
            onLoadFailed = { finishWithDelay() },
            onLoadCleared = { finishWithDelay() }
        )
    }

    /**
     * Treats seatRect as window coordinates and converts them into the container's. Example: a
     * seat spanning x 100–200, a container at window x 20 and a fixed size 60 give x = 150 − 20 −
     * 30 = 100. Layout params are rewritten only when the size changes, so per-frame calls do not
     * request layout each time.
     */
    private fun positionView(imageView: ImageView, seatRect: Rect, containerLocation: IntArray) {
        container.getLocationInWindow(containerLocation)
        val requestedWidth = fixedAnimationSizePx ?: seatRect.width()
        val requestedHeight = fixedAnimationSizePx ?: seatRect.height()
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        if (layoutParams.width != requestedWidth || layoutParams.height != requestedHeight) {
            layoutParams.width = requestedWidth
            layoutParams.height = requestedHeight
            imageView.layoutParams = layoutParams
        }
        imageView.x = seatRect.exactCenterX() - containerLocation[0] - requestedWidth / 2f
        imageView.y = seatRect.exactCenterY() - containerLocation[1] - requestedHeight / 2f
    }

    /**
     * Wraps GIF and WebP drawables behind one set of calls. Any other type gives null and is
     * treated as non-animated. A GIF counts as looping forever when its bytes carry loop count 0,
     * a WebP when intrinsicLoopCount is 0.
     */
    private fun createAnimationOptions(drawable: Drawable): AnimationLoopOptions? {
        return when (drawable) {
            is GifDrawable -> AnimationLoopOptions(
                frameCount = drawable::getFrameCount,
                frameIndex = drawable::getFrameIndex,
                isRunning = drawable::isRunning,
                loopsForever = { GifLoopCountParser.loopsForever(drawable.buffer) },
                setLoopCount = drawable::setLoopCount,
                registerAnimationCallback = drawable::registerAnimationCallback,
                startFromFirstFrame = drawable::startFromFirstFrame,
                stop = drawable::stop
            )
            is WebpDrawable -> AnimationLoopOptions(
                frameCount = drawable::getFrameCount,
                frameIndex = drawable::getFrameIndex,
                isRunning = drawable::isRunning,
                loopsForever = { drawable.intrinsicLoopCount == 0 },
                setLoopCount = drawable::setLoopCount,
                registerAnimationCallback = drawable::registerAnimationCallback,
                startFromFirstFrame = drawable::startFromFirstFrame,
                stop = drawable::stop
            )
            else -> null
        }
    }

    // 统一 GIF 与 WebP 动画的播放控制
    private class AnimationLoopOptions(
        val frameCount: () -> Int,
        val frameIndex: () -> Int,
        val isRunning: () -> Boolean,
        val loopsForever: () -> Boolean,
        val setLoopCount: (Int) -> Unit,
        val registerAnimationCallback: (Animatable2Compat.AnimationCallback) -> Unit,
        val startFromFirstFrame: () -> Unit,
        val stop: () -> Unit
    )

    companion object {
        private const val TAG = "InteractiveEmojiSeatPlayer"
    }
}

/**
 * Walks the GIF block structure from the header to the first application extension that names a
 * loop count. Anything malformed or unexpected gives false.
 */
private object GifLoopCountParser {
    /**
     * nextOffset points just past the sub-block terminator. loopsForever stays null when no loop
     * sub-block was read.
     */
    private data class LoopSubBlockResult(val nextOffset: Int, val loopsForever: Boolean?)

    /* 解析 GIF 的 NETSCAPE2.0/ANIMEXTS1.0 扩展，循环次数为 0 时返回 true，其余情况返回 false */
    fun loopsForever(source: ByteBuffer): Boolean {
        /**
         * A read-only view at position 0 leaves the caller's buffer position untouched. 13 is the
         * 6-byte header plus the 7-byte logical screen descriptor.
         */
        val buffer = source.asReadOnlyBuffer().apply { position(0) }
        if (buffer.limit() < 13 ||
            buffer[0].toInt() != 'G'.code.toByte().toInt() ||
            buffer[1].toInt() != 'I'.code.toByte().toInt() ||
            buffer[2].toInt() != 'F'.code.toByte().toInt()
        ) {
            return false
        }

        var offset = 13
        /**
         * Byte 10 is the descriptor's packed field; bit 0x80 means a global color table follows
         * it.
         */
        val logicalScreenDescriptorPacked = buffer.readUnsigned(10)
        if ((logicalScreenDescriptorPacked and 0x80) != 0) {
            offset += buffer.blockSize(logicalScreenDescriptorPacked)
            if (offset > buffer.limit()) return false
        }

        /**
         * Zero bytes are skipped as padding. 0x2C starts an image and 0x21 an extension. Any other
         * byte, the trailer included, ends the scan with false.
         */
        while (offset < buffer.limit()) {
            when (buffer.readUnsigned(offset)) {
                0 -> offset += 1
                0x2C -> { // Image descriptor.
                    // The separator plus four 2-byte fields span 9 bytes, so this lands on the
                    // image's packed field.
                    offset += 9
                    if (offset + 1 > buffer.limit()) return false
                    val packedFlags = buffer.readUnsigned(offset)
                    offset += 1
                    if ((packedFlags and 0x80) != 0) {
                        offset += buffer.blockSize(packedFlags)
                        if (offset > buffer.limit()) return false
                    }
                    // The byte skipped here is the LZW minimum code size; image data sub-blocks
                    // follow it.
                    if (offset >= buffer.limit()) return false
                    offset += 1
                    offset = buffer.skipSubBlocks(offset) ?: return false
                }
                0x21 -> { // Extension.
                    if (offset + 2 > buffer.limit()) return false
                    val label = buffer.readUnsigned(offset + 1)
                    offset += 2
                    when (label) {
                        0xFF -> { // Application extension.
                            // A block size of 11 fits an 8-byte identifier plus a 3-byte code, the
                            // form the loop extensions use.
                            val blockSize = buffer.readUnsignedOrNull(offset) ?: return false
                            offset += 1
                            val extensionEnd = offset + blockSize
                            if (extensionEnd > buffer.limit()) return false
                            val subBlockResult =
                                buffer.readSubBlocks(extensionEnd, collectLoopCount = blockSize == 11 && (buffer.matchesAt(offset, "NETSCAPE2.0") || buffer.matchesAt(offset, "ANIMEXTS1.0"))) ?: return false
                            // The first extension that yields a loop count decides the result,
                            // true or false.
                            subBlockResult.loopsForever?.let { return it }
                            offset = subBlockResult.nextOffset
                        }
                        else -> {
                            // Extensions other than application ones are skipped whole.
                            offset = buffer.skipSubBlocks(offset) ?: return false
                        }
                    }
                }
                else -> return false
            }
        }

        return false
    }

    /**
     * A sub-block of at least 3 bytes whose first byte is 1 holds a little-endian 16-bit loop
     * count. Example: 01 00 00 gives 0, so true; 01 05 00 gives 5, so false. Running out of data
     * before the zero terminator gives null.
     */
    private fun ByteBuffer.readSubBlocks(
        start: Int,
        collectLoopCount: Boolean
    ): LoopSubBlockResult? {
        var offset = start
        var loopsForever: Boolean? = null
        while (offset < limit()) {
            val blockSize = readUnsigned(offset)
            offset += 1
            if (blockSize == 0) return LoopSubBlockResult(offset, loopsForever)
            val nextOffset = offset + blockSize
            if (nextOffset > limit()) return null
            if (collectLoopCount && blockSize >= 3 && readUnsigned(offset) == 1) {
                loopsForever = (readUnsigned(offset + 1) or (readUnsigned(offset + 2) shl 8)) == 0
            }
            offset = nextOffset
        }
        return null
    }

    /**
     * Returns the offset just past the zero-size terminator, or null if a block runs past the
     * limit or no terminator is found.
     */
    private fun ByteBuffer.skipSubBlocks(start: Int): Int? {
        var offset = start
        while (offset < limit()) {
            val blockSize = readUnsigned(offset)
            offset += 1
            if (blockSize == 0) return offset
            offset += blockSize
            if (offset > limit()) return null
        }
        return null
    }

    /**
     * Table entries are 2^(n+1) for the low three bits n, three bytes each. Example: n = 7 gives
     * 256 × 3 = 768 bytes.
     */
    private fun ByteBuffer.blockSize(packedFlags: Int): Int {
        return (1 shl ((packedFlags and 0x07) + 1)) * 3
    }

    /**
     * False when the text would run past the limit; otherwise compares byte by byte against the
     * characters' codes.
     */
    private fun ByteBuffer.matchesAt(start: Int, ascii: String): Boolean {
        if (start + ascii.length > limit()) return false
        ascii.forEachIndexed { index, char ->
            if (this[start + index] != char.code.toByte()) return false
        }
        return true
    }

    /**
     * Masking turns the signed byte into 0..255. Example: 0xFF reads as -1 and becomes 255.
     */
    private fun ByteBuffer.readUnsigned(offset: Int): Int = this[offset].toInt() and 0xff

    /**
     * Null for an offset outside 0 until limit, so callers can stop on truncated data.
     */
    private fun ByteBuffer.readUnsignedOrNull(offset: Int): Int? =
        if (offset >= 0 && offset < limit()) readUnsigned(offset) else null
}
