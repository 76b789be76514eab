/*
 * Extension functions that set up a RecyclerView in chainable steps: a layout manager, a divider,
 * and an adapter built from a layout id and a binding lambda. They also read back the adapter's
 * list or the orientation, and scroll to given positions. Most setup functions return the
 * receiver, so a call like vertical() then divider() then bindData() chains. divider reads the
 * current layout manager, so set the layout manager first. The accessors data, mAdapter,
 * mMultiAdapter and mAdapterSetListAll cast the adapter without checking, so they need a matching
 * adapter installed first, for example by bindData.
 */
package com.hf.baselib.recyclerview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.base.HfBaseMultiItemQuickAdapter
import com.hf.baselib.recyclerview.base.HfMultiItemType
import com.hf.baselib.recyclerview.base.RecyclerViewDivider
import com.hf.baselib.smartrefreshlayout.util.SmartUtil
import com.hf.baselib.utils.TopSmoothScroller

fun <T> RecyclerView.bindData(
    data: MutableList<T>,
    layoutId: Int,
    bindFn: (helper: BaseViewHolder, item: T, pos: Int) -> Unit
): RecyclerView {

    adapter =
        object : HfBaseAdapter<T, BaseViewHolder>(layoutResId = layoutId, data = data) {
            override fun convert(helper: BaseViewHolder, item: T) {
                // The position passed on is helper.adapterPosition, read at bind time, so it is
                // the holder's current adapter position.
                bindFn(helper, item, helper.adapterPosition)
            }
        }

    return this
}

fun <T> RecyclerView.bindData(
    data: MutableList<T>,
    layoutId: Int,
    bindFn: (helper: BaseViewHolder, item: T, pos: Int) -> Unit,
    attachedToWindow: ((BaseViewHolder) -> Unit)?,
    detachedFromWindow: ((BaseViewHolder) -> Unit)?
): RecyclerView {

    adapter =
        object : HfBaseAdapter<T, BaseViewHolder>(layoutResId = layoutId, data = data) {
            override fun convert(helper: BaseViewHolder, item: T) {
                bindFn(helper, item, helper.adapterPosition)
            }

            // The base handling runs first, then the optional callback; a null callback is
            // skipped.
            override fun onViewAttachedToWindow(holder: BaseViewHolder) {
                super.onViewAttachedToWindow(holder)
                attachedToWindow?.invoke(holder)
            }

            override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
                super.onViewDetachedFromWindow(holder)
                detachedFromWindow?.invoke(holder)
            }
        }

    return this
}

/**
 * Only acts with a GridLayoutManager; other layout managers leave the list untouched. It compares
 * the target against the visible range and picks one of three scroll cases.
 */
fun RecyclerView.scrollGridIntoView(position: Int) {
    val lm = layoutManager

    // 只处理 GridLayoutManager（网格）
    if (lm is GridLayoutManager) {

        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        // 情况 1：目标在可见区上方 → 滚到顶部显示
        if (position < first) {
            lm.scrollToPositionWithOffset(position, 0)
            return
        }

        // 情况 2：目标在可见区下方 → 滚到底部显示
        if (position > last) {
            // If the item has not been laid out yet, findViewByPosition returns null and a plain
            // scroll to the position is used instead.
            val v = lm.findViewByPosition(position)
            if (v != null) {
                // This offset places the item's top so that its bottom meets the list's bottom
                // edge. For example, a list height of 1000 and an item height of 200 give an
                // offset of 800.
                val offset = height - lm.getDecoratedMeasuredHeight(v)
                lm.scrollToPositionWithOffset(position, offset)
                return
            }
            lm.scrollToPosition(position)
        } else {
            // 情况 3：已经在可见区，只做轻微偏移保证完全显示
            val target = lm.findViewByPosition(position)
            if (target != null) {
                val parentBottom = height
                val top = target.top
                val bottom = target.bottom

                // Only a partly clipped item scrolls. With top = -30 it scrolls by -30 to reveal
                // the top. With bottom = 1050 and height 1000 it scrolls by 50.
                val offset = when {
                    top < 0      -> top                      // 顶部被遮住 → 往上滚一点
                    bottom > parentBottom -> bottom - parentBottom  // 底部被遮住 → 往下滚一点
                    else -> 0                                // 完整显示 → 不滚动
                }

                if (offset != 0) {
                    scrollBy(0, offset)
                }
            }
        }
    }
}

/**
 * This is the multi-type form of bindData. layoutIds goes to HfBaseMultiItemQuickAdapter, and
 * bindFn also receives helper.itemViewType so one lambda can branch on the type.
 */
fun <T : MultiItemEntity> RecyclerView.bindDataMultiItem(
    data: List<T>,
    layoutIds: MutableList<HfMultiItemType>,
    bindFn: (helper: BaseViewHolder, item: T, pos: Int, type: Int) -> Unit
): RecyclerView {

    adapter = object : HfBaseMultiItemQuickAdapter<T, BaseViewHolder>(data, layoutIds) {
        override fun convert(helper: BaseViewHolder, item: T) {
            bindFn(helper, item, helper.adapterPosition, helper.itemViewType)
        }
    }

    return this
}

fun RecyclerView.divider(
    color: Int = Color.parseColor("#f5f5f5"),
    size: Int = SmartUtil.dp2px(1F),
    isReplace: Boolean = true
): RecyclerView {
    // Stays -1 when there is no layout manager or an unmatched one, and is passed to
    // RecyclerViewDivider as is.
    var dividerOrientation = -1
    if (layoutManager != null) {
        if (layoutManager is LinearLayoutManager) {
            dividerOrientation = (layoutManager as LinearLayoutManager).orientation
        } else if (layoutManager is GridLayoutManager) {
            dividerOrientation = (layoutManager as GridLayoutManager).orientation
        } else if (layoutManager is StaggeredGridLayoutManager) {
            dividerOrientation = (layoutManager as StaggeredGridLayoutManager).orientation
        }
    }
    val rd = RecyclerViewDivider(context, dividerOrientation)

    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    // The size sets the drawable's width and height in pixels. The default is 1dp converted by
    // SmartUtil.dp2px.
    gradientDrawable.setSize(size, size)

    rd.setDrawable(gradientDrawable)
    // With isReplace, only the decoration at index 0 is removed, whatever it is, before the new
    // divider is added. Repeated calls therefore keep one divider only when that earlier divider
    // sits first.
    if (isReplace)
        if (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    addItemDecoration(rd)

    return this
}

/**
 * RecyclerView 绑定到 LinearLayoutManager
 * */
fun RecyclerView.vertical(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView {
    // Later assignments override earlier ones. A non-zero spanCount replaces the linear manager
    // with a grid, and isStaggered replaces it again with a staggered grid. For example,
    // vertical(2) gives two columns, and vertical(3, true) gives a staggered grid with three
    // spans.
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    if (spanCount != 0)
        layoutManager = GridLayoutManager(context, spanCount)
    if (isStaggered)
        layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    return this
}

/**
 * RecyclerView 绑定到 LinearLayoutManager
 * */
fun RecyclerView.horizontal(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView {
    // Same override order as vertical, with every manager laid out horizontally.
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    if (spanCount != 0)
        layoutManager = GridLayoutManager(context, spanCount,GridLayoutManager.HORIZONTAL,false)

    if (isStaggered)
        layoutManager = StaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.HORIZONTAL
        )
    return this
}

fun RecyclerView.horizontalPagerSnap(snapHelper: PagerSnapHelper):RecyclerView{
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    // Attaching the PagerSnapHelper makes scrolling settle on one item at a time, like a pager.
    snapHelper.attachToRecyclerView(this)
    return this
}

/**
 * Throws if the adapter is null or is not an HfBaseAdapter.
 */
val RecyclerView.data: MutableList<*>
    get() = (this.adapter as HfBaseAdapter<*, *>).data as MutableList<out Any>

val RecyclerView.mAdapter: HfBaseAdapter<*, *> get() = this.adapter as HfBaseAdapter<*, *>

val RecyclerView.mMultiAdapter: HfBaseMultiItemQuickAdapter<*, *> get() = this.adapter as HfBaseMultiItemQuickAdapter<*, *>

/**
 * Gives -1 for a null or unmatched layout manager, the same default divider uses.
 */
val RecyclerView.orientation: Int
    get() = if (layoutManager == null) -1 else {
        if (layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).orientation
        } else if (layoutManager is GridLayoutManager) {
            (layoutManager as GridLayoutManager).orientation
        } else if (layoutManager is StaggeredGridLayoutManager) {
            (layoutManager as StaggeredGridLayoutManager).orientation
        } else -1
    }

/**
 * Refills the adapter's existing data list in place, then redraws every item. If newData is that
 * same list, clear() empties it first, so nothing is copied back.
 */
fun <T> RecyclerView.mAdapterSetListAll(newData: List<T>) {
    (this.adapter as HfBaseAdapter<T, *>).let {
        it.data.clear()
        it.data.addAll(newData)
        it.notifyDataSetChanged()
    }
}

/**
 *  有动画的
 *  滚动到最后一条
 */
fun RecyclerView.smoothScrollToEnd() {
    // A missing adapter returns early. An empty adapter is skipped, since itemCount - 1 would be
    // -1.
    adapter ?: return
    if (adapter!!.itemCount > 0) {
        smoothScrollToPosition(adapter!!.itemCount - 1)
    }
}

fun smoothScrollToPositions(mRecyclerView: RecyclerView, position: Int,context: Context) {
    // A new scroller aimed at the position is started through the layout manager. Nothing happens
    // if there is no layout manager.
    val topSmoothScroller = TopSmoothScroller(context)
    topSmoothScroller.targetPosition = position
    mRecyclerView.layoutManager?.startSmoothScroll(topSmoothScroller)
}

/**
 *  无动画的
 *  滚动到最后一条
 */
fun RecyclerView.scrollToEnd() {
    adapter ?: return
    if (adapter!!.itemCount > 0) {
        // Only a LinearLayoutManager or one of its subclasses scrolls. An offset of 0 puts the
        // last item's top at the start edge, without animation.
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            linearLayoutManager.scrollToPositionWithOffset(adapter!!.itemCount - 1, 0)
        }
    }
}

fun RecyclerView.scrollTop(position: Int) {
    layoutManager ?: return

    // Aligns the given position's top with the start edge. Other layout managers are ignored.
    if (layoutManager is LinearLayoutManager) {
        val linearLayoutManager = layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }
}

fun RecyclerView.scrollToPositionInGrid(position: Int){
    // post defers the check to a later main-thread message, so it reads the visible positions
    // after work already queued.
    post{
        scrollGridIntoView(position)
    }
}

/**
 * Appends to the current list through addData. If the adapter is not an HfBaseAdapter, the cast
 * gives null and nothing is added.
 */
fun <T> RecyclerView.updateData(data: List<T>) {
    (adapter as? HfBaseAdapter<T, *>)?.addData(data)
}
