/*
 * Rearranges a chat row whose header view already holds styled text ending with the message body.
 * The trailing body moves into a separate content view with a bubble background. The header is
 * reordered so the first click span, taken as the sender, comes first. The private helpers find
 * text boundaries and copy click spans between ranges. bindPublicChat101Layout reads the header's
 * background and padding before clearing them, so those old values feed the content bubble.
 */
@file:JvmName("PublicChat101DelegateKt")

package com.fv.live.room.publicchat.delegate

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.NinePatchDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fv.live.room.R
import com.fv.live.room.publicchat.style.NoLineClickSpan
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.Html2TextUtil
import com.hf.baselib.widget.DraweeTextView

// Moves back from senderStart over any whitespace directly before it.
private fun findTrailingWhitespaceStart(headerContent: CharSequence, senderStart: Int): Int {
    var end = senderStart
    // Example: in "Lv5  Bob" with senderStart 5, the loop steps back over both spaces and returns
    // 3.
    while (end > 0 && headerContent[end - 1].isWhitespace()) {
        end--
    }
    return end
}

// Appends source[start, end) and copies the click spans that fall inside that range.
private fun SpannableStringBuilder.appendSpannedRange(
    source: SpannableStringBuilder,
    start: Int,
    end: Int
) {
    // Empty or inverted ranges append nothing.
    if (start >= end) {
        return
    }

    // The offset is taken before appending so source positions can be remapped: a span at [4,9)
    // copied from range [2,7) with insertStart 10 is clipped to [4,7) and placed at [12,15).
    val insertStart = length
    append(source.subSequence(start, end))
    val spans = source.getSpans(start, end, NoLineClickSpan::class.java)
    spans.forEach { span ->
        val spanStart = maxOf(source.getSpanStart(span), start)
        val spanEnd = minOf(source.getSpanEnd(span), end)
        // Spans that only touch an edge of the range clip to zero length and are skipped.
        if (spanStart < spanEnd) {
            setSpan(
                span,
                insertStart + spanStart - start,
                insertStart + spanEnd - start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

// End of the header text without trailing whitespace and colons.
private fun findContentEnd(headerContent: CharSequence): Int {
    var end = headerContent.length
    // Both the ASCII colon and the full-width colon are stripped, so "Bob： " ends after "Bob".
    while (end > 0 && (headerContent[end - 1].isWhitespace() || headerContent[end - 1] == ':' || headerContent[end - 1] == '：')) {
        end--
    }
    return end
}

// Nine-patch backgrounds would otherwise force their minimum size onto the view.
private fun Drawable.wrapNinePatchWithoutMinSize(): Drawable {
    // Any drawable that is not a nine-patch is returned unchanged.
    if (this !is NinePatchDrawable) {
        return this
    }
    return object : DrawableWrapper(this) {
        override fun getMinimumWidth(): Int = 0

        override fun getMinimumHeight(): Int = 0
    }
}

fun bindPublicChat101Layout(
    headerView: DraweeTextView,
    contentView: DraweeTextView?,
    bubbleView: View?,
    itemBean: RoomMsgBean
) {
    // These are captured before the header is reset further down, because the content bubble
    // reuses them.
    val defaultHeaderBackground = headerView.background
    val defaultPaddingLeft = headerView.paddingLeft
    val defaultPaddingTop = headerView.paddingTop
    val defaultPaddingRight = headerView.paddingRight
    val defaultPaddingBottom = headerView.paddingBottom
    // If the header had no background, the bubble falls back to the default chat item drawable.
    val defaultContentBackground = defaultHeaderBackground
        ?: ContextCompat.getDrawable(
            headerView.context,
            R.drawable.public_chat_item_default_backgroud
        )

    // The styled header text ends with the message content; split it off into the content view.
    val sourceContent = SpannableStringBuilder(headerView.text)
    val rawContent = Html2TextUtil.convertHtmlToText(itemBean.content).orEmpty()
    // The split is by length only. Example: header "Lv5 Bob: hi" (11 chars) with content "hi"
    // gives contentStart 9. If the content is longer than the header text, contentStart clamps to
    // 0 and the whole text becomes content.
    val contentStart = (sourceContent.length - rawContent.length).coerceAtLeast(0)

    val headerContent = SpannableStringBuilder(sourceContent.subSequence(0, contentStart))
    val publicContent = SpannableStringBuilder(sourceContent.subSequence(contentStart, sourceContent.length))
    val contentEnd = findContentEnd(headerContent)
    // The earliest click span before contentEnd is treated as the sender.
    var senderSpan = headerContent
        .getSpans(0, contentEnd, NoLineClickSpan::class.java)
        .filter { headerContent.getSpanStart(it) >= 0 }
        .minByOrNull { headerContent.getSpanStart(it) }
    val senderStart = senderSpan?.let { headerContent.getSpanStart(it) } ?: 0
    // With no click span, the sender range is the whole header [0, contentEnd). Otherwise the span
    // end is clamped into [senderStart, contentEnd].
    val senderEnd = senderSpan?.let { headerContent.getSpanEnd(it).coerceIn(senderStart, contentEnd) } ?: contentEnd
    // Sender name first, then whatever preceded it, then the rest of the header.
    val senderContent = SpannableStringBuilder().apply {
        appendSpannedRange(headerContent, senderStart, senderEnd)
    }
    // Tracing "Lv5 Bob: " with a span on "Bob" at [4,7): senderContent is "Bob", the separator end
    // is 3, and the result is "Bob Lv5".
    val separatorSourceEnd = findTrailingWhitespaceStart(headerContent, senderStart)
    // When the sender starts the header, or only whitespace precedes it, no separator or prefix is
    // added.
    if (separatorSourceEnd > 0) {
        senderContent.append(" ")
        senderContent.appendSpannedRange(headerContent, 0, separatorSourceEnd)
    }
    // Text between the sender and the stripped trailing colon, if any, follows at the end.
    if (senderEnd < contentEnd) {
        senderContent.appendSpannedRange(headerContent, senderEnd, contentEnd)
    }

    // Every header property is set explicitly because holders are reused and may still hold values
    // from an earlier bind.
    headerView.background = null
    headerView.setPadding(0, 0, 0, 0)
    headerView.text = senderContent
    headerView.paint.isFakeBoldText = false
    headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    headerView.setLineSpacing(0f, 1f)
    headerView.isSingleLine = false
    headerView.ellipsize = null
    // Reassigning the params object makes the view pick up the wrap-content size change.
    headerView.layoutParams = headerView.layoutParams.apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // The bubble padding is at least 11dp horizontally and 7dp vertically; larger header padding
    // is kept.
    val minHorizontalPadding = DensityUtil.dip2px(11f)
    val minVerticalPadding = DensityUtil.dip2px(7f)
    val contentPaddingLeft = maxOf(defaultPaddingLeft, minHorizontalPadding)
    val contentPaddingTop = maxOf(defaultPaddingTop, minVerticalPadding)
    val contentPaddingRight = maxOf(defaultPaddingRight, minHorizontalPadding)
    val contentPaddingBottom = maxOf(defaultPaddingBottom, minVerticalPadding)
    // When a bubble view is passed, it loses its background and padding.
    bubbleView?.setBackground(null)
    bubbleView?.setPadding(0, 0, 0, 0)

    contentView?.background = defaultContentBackground?.wrapNinePatchWithoutMinSize()
    contentView?.setPadding(
        contentPaddingLeft,
        contentPaddingTop,
        contentPaddingRight,
        contentPaddingBottom
    )
    contentView?.text = publicContent
    contentView?.paint?.isFakeBoldText = false
    contentView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    contentView?.setLineSpacing(DensityUtil.dip2px(2f).toFloat(), 1f)
    // A soft dark shadow: 1dp blur radius, shifted 1dp downward.
    contentView?.setShadowLayer(
        DensityUtil.dip2px(1f).toFloat(),
        0f,
        DensityUtil.dip2px(1f).toFloat(),
        ContextCompat.getColor(contentView.context, com.hf.baselib.R.color.black_25)
    )
    contentView?.isSingleLine = false
    contentView?.ellipsize = null
}
