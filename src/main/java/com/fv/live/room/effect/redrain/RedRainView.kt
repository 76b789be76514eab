/*
 * Custom view that animates falling packets with its own redraw loop. While running, each onDraw
 * moves every packet by its speed times the frame time, spawns a packet on a fixed interval and
 * posts the next frame. Touch hit tests use the rect each packet stored during the last draw.
 * stop, which also runs on detach, ends the loop and clears all packets.
 */
package com.fv.live.room.effect.redrain

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.fv.live.room.R
import kotlin.random.Random

/**
 * 红包雨视图。
 *
 * [start] 后红包从顶部随机位置落下，每帧重绘；点中任意一个红包时回调 [onPacketClick]，
 * 被点中的红包随即移除。[stop] 清空并停止下落。
 */
class RedRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * speed is in pixels per millisecond; rect holds the packet's bounds from the latest frame,
     * used for hit tests.
     */
    private class Packet(var x: Float, var y: Float, val speed: Float, val rect: RectF = RectF())

    private val packets = ArrayList<Packet>()
    private val packetDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.red_rain_packet)
    }
    private val density = resources.displayMetrics.density
    /**
     * A packet is 56 by 68 dp, converted here to pixels.
     */
    private val packetWidth = 56 * density
    private val packetHeight = 68 * density

    private var running = false
    private var lastFrameTime = 0L
    private var lastSpawnTime = 0L

    /** 点中红包时回调 */
    var onPacketClick: (() -> Unit)? = null

    val isRunning: Boolean get() = running

    fun start() {
        if (running) return
        running = true
        // Zeroed times mean the first frame moves nothing and spawns a packet at once.
        lastFrameTime = 0L
        lastSpawnTime = 0L
        postInvalidateOnAnimation()
    }

    fun stop() {
        running = false
        packets.clear()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running || width == 0 || height == 0) return
        val now = System.currentTimeMillis()
        // Elapsed time is capped at 100 ms, so after a stall packets move at most 100 ms worth of
        // fall; the first frame uses 0.
        val elapsed = if (lastFrameTime == 0L) 0L else (now - lastFrameTime).coerceAtMost(100L)
        lastFrameTime = now
        // 每 300ms 落下一个新红包
        if (now - lastSpawnTime >= SPAWN_INTERVAL_MS) {
            lastSpawnTime = now
            // x runs from 0 to width minus packet width, which keeps packets inside the view; a
            // view narrower than a packet puts all of them at 0.
            val x = Random.nextFloat() * (width - packetWidth).coerceAtLeast(0f)
            // Speed is 0.25 to 0.5 dp per ms. At density 3 that is 0.75 to 1.5 px per ms, so over
            // a capped 100 ms frame a packet falls 75 to 150 px.
            val speed = (0.25f + Random.nextFloat() * 0.25f) * density
            // A packet starts one packet height above the top, so it slides in from out of view.
            packets.add(Packet(x, -packetHeight, speed))
        }
        val iterator = packets.iterator()
        while (iterator.hasNext()) {
            val packet = iterator.next()
            packet.y += packet.speed * elapsed
            // A packet is removed once its top edge passes the bottom of the view.
            if (packet.y > height) {
                iterator.remove()
                continue
            }
            packet.rect.set(packet.x, packet.y, packet.x + packetWidth, packet.y + packetHeight)
            packetDrawable?.let {
                it.setBounds(packet.x.toInt(), packet.y.toInt(), packet.rect.right.toInt(), packet.rect.bottom.toInt())
                it.draw(canvas)
            }
        }
        postInvalidateOnAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!running) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 从最上层（最后绘制的）开始找命中的红包
            for (i in packets.indices.reversed()) {
                val packet = packets[i]
                if (packet.rect.contains(event.x, event.y)) {
                    packets.removeAt(i)
                    invalidate()
                    onPacketClick?.invoke()
                    return true
                }
            }
        }
        // While running, every event is consumed even when nothing is hit, so the view keeps the
        // whole gesture; when stopped, touches pass through.
        return true
    }

    companion object {
        private const val SPAWN_INTERVAL_MS = 300L
    }
}
