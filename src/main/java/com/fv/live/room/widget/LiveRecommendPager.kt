/*
 * Wraps a ViewPager2 in a FrameLayout with child clipping turned off, so the neighbour pages
 * revealed by setPageMargin can draw outside the pager's own bounds. All page transformers share
 * one CompositePageTransformer installed in init, and setPageMargin swaps only its own margin
 * transformer inside it. A main-thread Handler runs auto play, which advances one page per
 * interval and wraps to the first page. Auto play is started on attach or by setAutoPlay and
 * removed on detach. Page change events reach an optional outer callback through one permanent
 * internal callback.
 */
package com.fv.live.room.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/**
 * Gallery pager of the recommended anchors: a ViewPager2 whose neighbour pages peek in from both
 * sides (setPageMargin), with optional page transformers and auto play.
 */
class LiveRecommendPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val AUTO_PLAY_INTERVAL = 3000L
    }

    val viewPager: ViewPager2 = ViewPager2(context)

    private val transformer = CompositePageTransformer()
    private var marginTransformer: MarginPageTransformer? = null
    /**
     * Replacing this needs no unregister call, since the internal callback forwards to whatever is
     * set; null stops the forwarding.
     */
    private var outerPageChangeListener: ViewPager2.OnPageChangeCallback? = null
    private var autoPlay = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each run, so one post keeps auto play going until removeCallbacks. With
     * 5 pages and page 4 current, the next page is (4 + 1) % 5 = 0; with 0 or 1 page it only
     * reposts.
     */
    private val autoPlayTask = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.itemCount ?: 0
            if (count > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % count
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL)
        }
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    init {
        clipChildren = false
        viewPager.clipChildren = false
        viewPager.setPageTransformer(transformer)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                outerPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                outerPageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                outerPageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun setOuterPageChangeListener(listener: ViewPager2.OnPageChangeCallback?) {
        outerPageChangeListener = listener
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        handler.removeCallbacks(autoPlayTask)
        // Only posts when attached; otherwise onAttachedToWindow starts auto play later, since the
        // flag is kept.
        if (autoPlay && isAttachedToWindow) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL)
        }
    }

    fun setOrientation(orientation: Int) {
        viewPager.orientation = orientation
    }

    /**
     * @param revealWidth how much of each neighbour page shows at the sides, in px
     * @param pageMargin gap between pages, in px
     */
    fun setPageMargin(revealWidth: Int, pageMargin: Int) {
        // Relies on ViewPager2's first child being its inner RecyclerView. The padding follows the
        // orientation at call time, so set the orientation before calling this.
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView
        recyclerView?.clipToPadding = false
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            recyclerView?.setPadding(revealWidth, 0, revealWidth, 0)
        } else {
            recyclerView?.setPadding(0, revealWidth, 0, revealWidth)
        }
        marginTransformer?.let { transformer.removeTransformer(it) }
        // The old margin transformer is removed first so repeated calls do not stack margins.
        marginTransformer = MarginPageTransformer(pageMargin).also { transformer.addTransformer(it) }
    }

    fun addPageTransformer(pageTransformer: ViewPager2.PageTransformer) {
        transformer.addTransformer(pageTransformer)
    }

    fun setOffscreenPageLimit(limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) {
            // Removing before posting keeps a single pending task when an attach follows
            // setAutoPlay.
            handler.removeCallbacks(autoPlayTask)
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL)
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask)
        super.onDetachedFromWindow()
    }
}
