/*
 * Builds a top navigation bar in code: two tab labels centred as a pair, a search icon pinned to
 * the start edge, an add icon pinned to the end edge, and a short underline under each label.
 * Label clicks go through selectTab, which swaps underline visibility and text colours and then
 * reports the tab; icon clicks go straight to the listener. Every child view is created before any
 * is added, because each label's layout params refer to the other label's generated id.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R

class HomeCustomNavBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // 推荐 & 关注 TextView
    private val tvRecommend: TextView
    private val tvFollow: TextView

    // 下划线 indicator
    private val indicatorRecommend: View
    private val indicatorFollow: View

    // 搜索 & 新增 icon
    private val ivSearch: ImageView
    private val ivAdd: ImageView

    /**
     * Read at click time, so it can be assigned after construction; while it is null, clicks still
     * switch tabs but nothing is reported.
     */
    var listener: OnNavBarClickListener? = null

    init {
        // tvRecommend
        tvRecommend = TextView(context).apply {
            id = View.generateViewId()
            text = "推荐"
            textSize = 18f
            setOnClickListener {
                Tracker.onClick(it)
                selectTab(isRecommend = true)
            }
        }
        // tvFollow
        tvFollow = TextView(context).apply {
            id = View.generateViewId()
            text = "关注"
            textSize = 18f
            setOnClickListener {
                Tracker.onClick(it)
                selectTab(isRecommend = false)
            }
        }

        // indicatorRecommend
        indicatorRecommend = View(context).apply {
            id = View.generateViewId()
            background = ContextCompat.getDrawable(context, R.drawable.line_background)
            // Starts shown to match the tab that selectTab(true) picks at the end of init.
            visibility = View.VISIBLE
        }
        // indicatorFollow
        indicatorFollow = View(context).apply {
            id = View.generateViewId()
            background = ContextCompat.getDrawable(context, R.drawable.line_background)
            visibility = View.INVISIBLE
        }

        // ivSearch
        ivSearch = ImageView(context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.icon_home_search)
            setOnClickListener {
                Tracker.onClick(it)
                listener?.onSearChClick()
            }
        }

        // ivAdd
        ivAdd = ImageView(context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.icon_home_add)
            setOnClickListener {
                Tracker.onClick(it)
                listener?.onAddClick()
            }
        }

        // 1) 把 4 个 view 添加到 this (CustomNavBar)

        // (1) 推荐 -> 居左
        addView(tvRecommend, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            // With endToStart here and startToEnd on tvFollow, the two labels form a horizontal
            // chain between the parent edges; style 2 is ConstraintLayout's packed chain, so the
            // pair sits together in the centre, and the style set on the chain head, tvRecommend,
            // is the one used.
            horizontalChainStyle = 2
            endToStart = tvFollow.id
            // This margin and tvFollow's marginStart both lie between the two labels, so together
            // they set the gap.
            marginEnd = 30.dpToPx()
        })

        // (2) 关注 -> 居左
        addView(tvFollow, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToEnd = tvRecommend.id
            endToEnd = LayoutParams.PARENT_ID
            horizontalChainStyle = 2
            marginStart = 15.dpToPx()
        })

        // (3) 搜索 icon -> 居左
        addView(ivSearch, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart=LayoutParams.PARENT_ID
            marginStart = 16.dpToPx()
        })

        // (4) 新增 icon -> 居右
        addView(ivAdd, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            marginEnd = 16.dpToPx()
        })

        // 2) indicatorRecommend
        addView(indicatorRecommend, LayoutParams(
            10.dpToPx(),
            2.dpToPx()
        ).apply {
            // The 10dp by 2dp line hangs below its label and is tied to both of the label's edges,
            // so it is centred under it.
            topToBottom = tvRecommend.id
            startToStart = tvRecommend.id
            endToEnd = tvRecommend.id
        })

        // 3) indicatorFollow
        addView(indicatorFollow, LayoutParams(
            10.dpToPx(),
            2.dpToPx()
        ).apply {
            topToBottom = tvFollow.id
            startToStart = tvFollow.id
            endToEnd = tvFollow.id
        })

        // 默认选中推荐
        selectTab(true)
    }

    /**
     * Gives the chosen label white text and a visible underline, and the other grey text and a
     * hidden one, then tells the listener. INVISIBLE keeps the hidden underline's space, so
     * nothing shifts. There is no check for the tab already being selected, so each click notifies
     * again; the call from init reaches no listener, since none can be set before construction
     * ends.
     */
    fun selectTab(isRecommend: Boolean) {
        if (isRecommend) {
            indicatorRecommend.visibility = View.VISIBLE
            indicatorFollow.visibility = View.INVISIBLE
            tvRecommend.setTextColor(ContextCompat.getColor(context, com.fv.live.gift.R.color.white))
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_a0a0a0))
        } else {
            indicatorRecommend.visibility = View.INVISIBLE
            indicatorFollow.visibility = View.VISIBLE
            tvRecommend.setTextColor(ContextCompat.getColor(context, R.color.color_a0a0a0))
            tvFollow.setTextColor(ContextCompat.getColor(context, com.fv.live.gift.R.color.white))
        }
        listener?.onTabSelected(isRecommend)
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest for positive values: at density 3, 10dp
     * gives 10 * 3 + 0.5 = 30.5, cut to 30; at density 1.5, 15dp gives 22.5 + 0.5 = 23.
     */
    fun Int.dpToPx(): Int {
        val scale = context.resources.displayMetrics.density
        return (this * scale + 0.5f).toInt()
    }

    /**
     * onTabSelected receives true for the first tab and false for the second.
     */
    interface OnNavBarClickListener {
        fun onTabSelected(isRecommend: Boolean)
        fun onSearChClick()
        fun onAddClick()
    }
}
