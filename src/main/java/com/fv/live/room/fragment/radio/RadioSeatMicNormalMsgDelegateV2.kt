/*
 * Shows the chat bubble over a seat in the radio mic grid. convert hides the head and alias, looks
 * up the seat user's message in chatMsg by uid and sizes the bubble from a one-line StaticLayout
 * measurement. It then places the bubble on one side based on the seat's column. spanCount decides
 * which seats are right-edge seats, and useNewUi picks both the layout and how the charm container
 * is hidden. When a holder is recycled, its two Lottie animations are cancelled.
 */
package com.fv.live.room.fragment.radio

import android.text.Spannable
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.recyclerview.base.ItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselibcore.hflog.HFLog
import java.util.HashMap

/**
 * chatMsg is held by reference and read on every bind, so its contents at bind time decide the
 * bubble text. spanCount is mutable and must stay nonzero for isRightEdge.
 */
class RadioSeatMicNormalMsgDelegateV2(
    val chatMsg: HashMap<String, Spannable>,
    var spanCount: Int,
    private val useNewUi: Boolean
) : ItemViewDelegate<RadioMICListBean.RadioMICContentBean> {

    /**
     * Matches every item at a non-negative position, so this delegate accepts any item it is asked
     * about.
     */
    override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
        return position >= 0
    }

    override fun convert(
        holder: ViewHolder?,
        bean: RadioMICListBean.RadioMICContentBean?,
        position: Int
    ) {
        if (holder == null) return
        (holder.getView(R.id.miclist_head) as ViewGroup).visibility = View.GONE
        (holder.getView(R.id.ll_mic_alias) as ViewGroup).visibility = View.INVISIBLE
        // INVISIBLE keeps the container's space in the new UI or when charm text exists; otherwise
        // GONE removes it from layout.
        holder.getView<View>(R.id.mic_charm_container).visibility =
            if (isUseNewUi() || (bean?.charm != null && bean.charm.isNotEmpty())) {
                View.INVISIBLE
            } else {
                View.GONE
            }
        // A null bean looks up the null key; a missing entry or an empty message hides the bubble
        // in the else branch.
        val msg = chatMsg[bean?.uid]
        val dtMsg = holder.getView(R.id.dt_msg) as DraweeTextView
        if (msg != null && msg.isNotEmpty()) {
            HFLog.d(
                "RadioSeatMicNormalMsgDelegateV2",
                "position:" + position + " --- msg: " + msg
            )
            dtMsg.text = msg
            val lp = dtMsg.layoutParams
            // Width is the text's natural one-line width plus 12dp padding, capped at 96dp. If
            // dip2px(12f) gives 36 and dip2px(96f) gives 288, a 300px text yields 336, so the
            // width becomes 288 and the height becomes two line heights plus 20dp.
            val measureSpannableWidth = measureSpannableWidthByLayout(msg, dtMsg.paint).toInt() + + DensityUtil.dip2px(12f)
            lp.width = measureSpannableWidth.coerceAtMost(DensityUtil.dip2px(96f))
            val measureSpannableHeight = measureSpannableHeight(msg, dtMsg.paint)
            // Text wider than the cap wraps inside it, so the height allows exactly two lines;
            // even longer text gets no extra height.
            if (measureSpannableWidth > DensityUtil.dip2px(96f)) {
                lp.height = measureSpannableHeight * 2 + DensityUtil.dip2px(20f)
            } else {
                lp.height = measureSpannableHeight + DensityUtil.dip2px(20f)
            }
            // Seats count from 1 here. With spanCount 4, positions 3 and 7 are right-edge seats
            // and get the left background, END gravity and a 30dp end margin; other seats get the
            // mirrored layout.
            if (isRightEdge(position + 1)) {
                dtMsg.setBackgroundResource(R.drawable.bg_radio_chat_left)
                (lp as ViewGroup.MarginLayoutParams).marginStart = 0
                (lp as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dip2px(30f)
                // Gravity is set only under a FrameLayout parent, while the margin casts require
                // MarginLayoutParams and throw ClassCastException otherwise.
                if (lp is FrameLayout.LayoutParams) {
                    (lp as FrameLayout.LayoutParams).gravity =
                        Gravity.END or Gravity.BOTTOM
                }
            } else {
                dtMsg.setBackgroundResource(R.drawable.bg_radio_chat_right)
                (lp as ViewGroup.MarginLayoutParams).marginStart =
                    DensityUtil.dip2px(30f)
                (lp as ViewGroup.MarginLayoutParams).marginEnd = 0

                if (lp is FrameLayout.LayoutParams) {
                    (lp as FrameLayout.LayoutParams).gravity =
                        Gravity.START or Gravity.BOTTOM
                }
            }
            // Reassigning layoutParams requests a new layout with the changed size and margins.
            dtMsg.layoutParams = lp
            dtMsg.visibility = View.VISIBLE
        } else {
            dtMsg.visibility = View.GONE
        }
    }

    fun isUseNewUi(): Boolean {
        return useNewUi
    }

    override fun getItemViewLayoutId(): Int {
        return if (isUseNewUi()) {
            R.layout.item_radio_love_mic_normal
        } else {
            R.layout.item_radio_love_mic_normal_legacy
        }
    }

    /**
     * True when seat is a multiple of spanCount; a spanCount of zero makes the modulo throw
     * ArithmeticException.
     */
    fun isRightEdge(seat: Int): Boolean {
        return seat % spanCount == 0
    }

    /**
     * Lays the text out with no width limit and no font padding, so the result is one line's
     * height whatever the text length.
     */
    fun measureSpannableHeight(spannable: CharSequence, paint: TextPaint): Int {
        val staticLayout = StaticLayout.Builder.obtain(
            spannable, 0, spannable.length, paint,
            Integer.MAX_VALUE
        )
            .setIncludePad(false)
            .setMaxLines(1)
            .build()
        return staticLayout.height
    }

    /**
     * Returns the rendered width of the text on one unbounded line. With setMaxLines(1) the loop
     * sees a single line, and empty text gives 0.
     */
    fun measureSpannableWidthByLayout(
        spannable: CharSequence,
        paint: TextPaint
    ): Float {
        // 1. 构造 StaticLayout
        // 注意：widthLimit 设为 MAX_VALUE，防止自动换行影响计算
        val staticLayout = StaticLayout.Builder.obtain(
            spannable, 0, spannable.length, paint,
            Integer.MAX_VALUE
        )
            .setIncludePad(false)
            .setMaxLines(1)
            .build()

        // 2. 遍历每一行，找出真实宽度最大的那一行
        var maxLineWidth = 0f
        for (i in 0 until staticLayout.lineCount) {
            val lineWidth = staticLayout.getLineWidth(i)
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth
            }
        }

        return maxLineWidth
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {

    }

    /**
     * Stops both Lottie views when the holder is recycled; the ?. calls skip any view the holder
     * does not have.
     */
    override fun onViewRecycler(holder: ViewHolder?) {
        super.onViewRecycler(holder)
        holder?.getView<RadioSiteLottieView?>(R.id.lottie_dynamic_head_frame)?.cancelAnimation()
        holder?.getView<RadioSiteLottieView?>(R.id.circle_view)?.cancelAnimation()
    }
}
