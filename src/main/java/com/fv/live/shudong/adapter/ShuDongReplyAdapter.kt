/*
 * Renders a list of replies in which each top-level reply carries its own child replies, and an
 * optional expand or collapse control. ListAdapter diffs submitted ShuDongReplyItem lists through
 * Diff. onBindViewHolder fills the parent row, then inflates one child view per child into a
 * container, using bindChildReply. Child name lines are built as one SpannableString, where
 * RelationTagSpan draws a rounded relation badge and DrawableSpan draws a reply arrow before the
 * target's nickname. Clicks, long presses and expand taps are handed back through the three
 * constructor callbacks, so the caller decides what happens.
 */
package com.fv.live.shudong.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.R
import com.fv.live.shudong.bean.ShuDongReply
import com.fv.live.shudong.databinding.ItemShudongChildReplyBinding
import com.fv.live.shudong.databinding.ItemShudongReplyBinding
import com.fv.live.shudong.util.ShuDongTimeFormatter
import com.hf.baselib.utils.UserInfoUtils
import com.hf.imageload.attrs.RoundingParams
import com.hf.baselib.R as BaseR

/**
 * The callbacks receive the bare ShuDongReply, never the wrapping item. onDeleteLongClick's
 * Boolean is returned straight to the long-click listener, so returning true marks the press as
 * consumed.
 */
class ShuDongReplyAdapter(
    private val onReplyClick: (ShuDongReply) -> Unit,
    private val onExpandClick: (ShuDongReply) -> Unit,
    private val onDeleteLongClick: (ShuDongReply) -> Boolean
) : ListAdapter<ShuDongReplyItem, ShuDongReplyAdapter.Holder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemShudongReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val parentItem = getItem(position)
        val reply = parentItem.reply
        // Rounding is set on every bind rather than once at creation, and makes the avatar a
        // circle.
        binding.avatar.setRoundingParams(createRoundingParams())
        // A blank avatar falls back per AI role: role 2 uses a bundled drawable and role 1 a fixed
        // default URL. Any other sender with a blank avatar still passes that blank value to
        // setImageURI.
        when {
            reply.displayAvatar.isBlank() && reply.aiRole == AI_ROLE_XIAOTING -> {
                binding.avatar.setImageResource(R.drawable.shudong_xiaoting_mascot)
            }

            reply.displayAvatar.isBlank() && reply.aiRole == AI_ROLE_UNCLE -> {
                binding.avatar.setImageURI(UNCLE_DEFAULT_AVATAR_URL)
            }

            else -> binding.avatar.setImageURI(reply.displayAvatar)
        }
        // When the server name is blank, the name comes from getNameResId. The result is reused
        // below for the thinking text, so both always agree.
        val displayName = reply.displayName.ifBlank {
            binding.name.context.getString(reply.getNameResId())
        }
        binding.name.text = displayName
        val relationText = getRelationText(binding.name, reply)
        bindRelationTag(binding.aiTag, reply, relationText)
        binding.content.text = if (reply.isAiGenerating) {
            reply.getThinkingText(binding.content, displayName)
        } else {
            reply.content
        }
        binding.generatingHint.isVisible = reply.isAiGenerating
        // The hint text is set even while the hint is hidden, so a recycled view never shows
        // another role's wording when it turns visible again.
        binding.generatingHint.setText(reply.getThinkingHintResId())
        binding.time.text = ShuDongTimeFormatter.format(reply.createdAt)
        binding.root.setOnClickListener {
            Tracker.onClick(it)
            // A parent row only forwards taps when it is replyable, can continue an AI exchange,
            // or is itself from the AI. Otherwise the tap is only reported to Tracker.
            if (reply.canReply || reply.canContinueAi || reply.isAi) {
                onReplyClick(reply)
            }
        }
        binding.root.setOnLongClickListener { onDeleteLongClick(reply) }

        // Rows are recycled, and children are inflated fresh on each bind. Clearing first stops
        // the children of the previously bound item from piling up in the container.
        binding.childContainer.removeAllViews()
        parentItem.children.forEach { child ->
            val childBinding = ItemShudongChildReplyBinding.inflate(
                LayoutInflater.from(binding.childContainer.context),
                binding.childContainer,
                false
            )
            bindChildReply(childBinding, child)
            binding.childContainer.addView(childBinding.root)
        }
        binding.childContainer.isVisible = parentItem.children.isNotEmpty()

        // canExpand decides whether the control shows at all. The label and arrow then depend on
        // both expanded and hasMoreChildren.
        val showExpandControl = parentItem.canExpand
        binding.expandControl.isVisible = showExpandControl
        if (showExpandControl) {
            // "Collapse" appears only when fully expanded. For example, expanded=true with
            // hasMoreChildren=true still shows "expand" with the arrow at 0°, so a further tap can
            // load the rest.
            val expanded = parentItem.expanded && !parentItem.hasMoreChildren
            binding.expandText.setText(if (expanded) BaseR.string.shudong_collapse else BaseR.string.shudong_expand)
            binding.expandIcon.rotation = if (expanded) 180f else 0f
            // While children load, the control is dimmed to half opacity and disabled, so repeated
            // taps can't start overlapping requests.
            binding.expandControl.alpha = if (parentItem.loadingChildren) 0.5f else 1f
            binding.expandControl.isEnabled = !parentItem.loadingChildren
            binding.expandControl.setOnClickListener {
                Tracker.onClick(it)
                onExpandClick(reply)
            }
        } else {
            // The listener is cleared so a hidden control in a recycled row keeps no callback tied
            // to an older reply.
            binding.expandControl.setOnClickListener(null)
        }
    }

    /**
     * Mirrors the parent binding, but puts the relation badge and reply target inline in the name
     * text instead of in separate views.
     */
    private fun bindChildReply(binding: ItemShudongChildReplyBinding, reply: ShuDongReply) {
        binding.avatar.setRoundingParams(createRoundingParams())
        when {
            reply.displayAvatar.isBlank() && reply.aiRole == AI_ROLE_XIAOTING -> {
                binding.avatar.setImageResource(R.drawable.shudong_xiaoting_mascot)
            }

            reply.displayAvatar.isBlank() && reply.aiRole == AI_ROLE_UNCLE -> {
                binding.avatar.setImageURI(UNCLE_DEFAULT_AVATAR_URL)
            }

            else -> binding.avatar.setImageURI(reply.displayAvatar)
        }

        val displayName = reply.displayName.ifBlank {
            binding.name.context.getString(reply.getNameResId())
        }
        // The reply target is only shown outside AI conversations and when it isn't the AI itself
        val showTarget = reply.conversationId.isBlank() && reply.replyToUser?.uid != AI_UID
        // A missing nickname becomes empty, which removes the arrow and target from the name line
        // entirely.
        val targetName = if (showTarget) (reply.replyToUser?.nickname ?: "") else ""
        val relationText = getRelationText(binding.name, reply)
        binding.name.text = buildNameText(binding.name, displayName, relationText, targetName, reply)
        binding.content.text = if (reply.isAiGenerating) {
            reply.getThinkingText(binding.content, displayName)
        } else {
            reply.content
        }
        binding.generatingHint.isVisible = reply.isAiGenerating
        binding.generatingHint.setText(reply.getThinkingHintResId())
        binding.time.text = ShuDongTimeFormatter.format(reply.createdAt)
        binding.root.setOnClickListener {
            Tracker.onClick(it)
            // Unlike the parent row, a child row uses a non-blank conversationId as its AI
            // condition instead of isAi.
            if (reply.canReply || reply.canContinueAi || reply.conversationId.isNotBlank()) {
                onReplyClick(reply)
            }
        }
        binding.root.setOnLongClickListener { onDeleteLongClick(reply) }
    }

    /**
     * A blank relation hides the tag and returns before any styling is applied. The tag is self
     * when the relation type is "self", or when getRelationText returned the localized self string
     * because the uid matched the logged-in user.
     */
    private fun bindRelationTag(tag: android.widget.TextView, reply: ShuDongReply, relationText: String) {
        tag.text = relationText
        tag.isVisible = relationText.isNotBlank()
        if (relationText.isBlank()) return
        val selfText = tag.context.getString(BaseR.string.shudong_relation_self)
        val isSelf = reply.replyUser?.relation?.type == RELATION_SELF || relationText == selfText
        tag.setBackgroundResource(
            if (isSelf) R.drawable.shudong_bg_interaction_relation else R.drawable.shudong_bg_ai_tag
        )
        tag.setTextColor(
            ContextCompat.getColor(
                tag.context,
                if (isSelf) BaseR.color.white else BaseR.color.shudong_pink
            )
        )
    }

    /**
     * Produces "name ￼ ￼ target", where each segment is present only when its text is non-blank.
     * The spans are placed at offsets computed from the lengths of the earlier segments.
     */
    private fun buildNameText(
        nameView: android.widget.TextView,
        displayName: String,
        relationText: String,
        targetName: String,
        reply: ShuDongReply
    ): CharSequence {
        // Each \uFFFC is a placeholder that gets replaced by a span below
        val relationSuffix = if (relationText.isBlank()) "" else " \uFFFC"
        val targetSuffix = if (targetName.isBlank()) "" else " \uFFFC $targetName"
        val builder = SpannableString("$displayName$relationSuffix$targetSuffix")
        if (relationText.isNotBlank()) {
            // The badge placeholder sits just after the name and one space. For example, name
            // "Ann" gives the string "Ann ￼…", so the span covers index 4 to 5.
            val tagStart = displayName.length + 1
            val tagEnd = tagStart + 1
            val isSelf = reply.replyUser?.relation?.type == RELATION_SELF ||
                relationText == nameView.context.getString(BaseR.string.shudong_relation_self)
            builder.setSpan(
                RelationTagSpan(
                    text = relationText,
                    backgroundColor = ContextCompat.getColor(
                        nameView.context,
                        if (isSelf) BaseR.color.shudong_pink else BaseR.color.shudong_ai_tag_bg
                    ),
                    textColor = ContextCompat.getColor(
                        nameView.context,
                        if (isSelf) BaseR.color.white else BaseR.color.shudong_pink
                    ),
                    density = nameView.resources.displayMetrics.density
                ),
                tagStart,
                tagEnd,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (targetName.isBlank()) return builder
        val spannable = builder
        // The arrow's offset skips the name, the whole relation suffix and one space. For "Ann"
        // with a badge, that is 3 + 2 + 1 = 6, matching "Ann ￼ ￼ Bob". Without a badge it is 3 + 0
        // + 1 = 4.
        val arrowStart = displayName.length + relationSuffix.length + 1
        val arrowEnd = arrowStart + 1
        val arrowDrawable = ContextCompat.getDrawable(nameView.context, R.drawable.shudong_icon_reply_arrow)
            ?: return "$displayName $targetName"
        val density = nameView.resources.displayMetrics.density
        // The bounds fix the arrow at 5×7 dp; at density 3 that is 15×21 px. DynamicDrawableSpan
        // sizes the span from these bounds.
        arrowDrawable.setBounds(0, 0, (5 * density).toInt(), (7 * density).toInt())
        spannable.setSpan(
            DrawableSpan(arrowDrawable),
            arrowStart,
            arrowEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun createRoundingParams(): RoundingParams {
        return RoundingParams().apply { setRoundAsCircle(true) }
    }

    private fun ShuDongReply.getNameResId(): Int {
        return when {
            // Any sender that isn't the AI is shown as anonymous. Among AI senders, only role 1
            // gets its own name, and every other AI role uses the role-2 name.
            senderType != SENDER_AI -> BaseR.string.shudong_anonymous_user
            aiRole == AI_ROLE_UNCLE -> BaseR.string.shudong_uncle_name
            else -> BaseR.string.shudong_xiaoting_name
        }
    }

    private fun ShuDongReply.getThinkingHintResId(): Int {
        return when (aiRole) {
            AI_ROLE_XIAOTING -> BaseR.string.shudong_xiaoting_reply_thinking_hint
            else -> BaseR.string.shudong_ai_reply_thinking_hint
        }
    }

    /**
     * Role 2 has a fixed thinking message. Other roles format the display name into a shared
     * message.
     */
    private fun ShuDongReply.getThinkingText(view: View, displayName: String): String {
        return when (aiRole) {
            AI_ROLE_XIAOTING -> view.context.getString(BaseR.string.shudong_xiaoting_reply_thinking)
            else -> view.context.getString(BaseR.string.shudong_ai_reply_thinking, displayName)
        }
    }

    private fun getRelationText(view: View, reply: ShuDongReply): String {
        // The uid is taken from replyUser, falling back to the reply's own uid when that is null
        // or blank. A blank result never matches the login uid, so it can't become "self".
        val replyUserUid = reply.replyUser?.uid.orEmpty().ifBlank { reply.uid }
        if (replyUserUid.isNotBlank() && replyUserUid == UserInfoUtils.getLoginUid()) {
            return view.context.getString(BaseR.string.shudong_relation_self)
        }
        // Precedence runs as self, then the server-provided relation text, then a default for AI
        // roles 1 and 2. An empty result hides the relation tag or badge.
        return reply.displayRelationText.ifBlank {
            when (reply.aiRole) {
                AI_ROLE_UNCLE -> view.context.getString(BaseR.string.shudong_ai_companion)
                AI_ROLE_XIAOTING -> view.context.getString(BaseR.string.shudong_ai_expert)
                else -> ""
            }
        }
    }

    class Holder(val binding: ItemShudongReplyBinding) : RecyclerView.ViewHolder(binding.root)

    private class DrawableSpan(
        private val drawable: Drawable
    ) : DynamicDrawableSpan() {

        override fun getDrawable(): Drawable = drawable

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            canvas.save()
            val fontMetrics = paint.fontMetricsInt
            // y is the baseline, and adding half of ascent plus descent (ascent is negative) gives
            // the text's vertical middle. Subtracting half the drawable height centres the arrow
            // on that line.
            val transY = y + (fontMetrics.ascent + fontMetrics.descent) / 2 - drawable.bounds.height() / 2
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    private class RelationTagSpan(
        private val text: String,
        private val backgroundColor: Int,
        private val textColor: Int,
        density: Float
    ) : ReplacementSpan() {
        /**
         * Sizes are given in dp and converted once with the density. At density 2 this gives text
         * 16 px, padding 8 px, height 26 px and a corner radius equal to the padding.
         */
        private val textSize = 8f * density
        private val horizontalPadding = 4f * density
        private val height = 13f * density
        private val cornerRadius = horizontalPadding
        private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: android.graphics.Paint.FontMetricsInt?
        ): Int {
            // The Paint is shared with the host TextView, so its size and typeface are swapped
            // only to measure and then restored. fm is left untouched, so the badge does not
            // change the line height.
            val oldTextSize = paint.textSize
            val oldTypeface = paint.typeface
            paint.textSize = textSize
            paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            val measuredWidth = paint.measureText(this.text) + horizontalPadding * 2
            paint.textSize = oldTextSize
            paint.typeface = oldTypeface
            // The width is rounded up so the drawn rectangle, which uses this same width, is never
            // clipped by the reserved space.
            return kotlin.math.ceil(measuredWidth).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // The badge has a fixed height centred between the line's top and bottom, independent
            // of the surrounding font size.
            val centerY = (top + bottom) / 2f
            val width = getSize(paint, text, start, end, null).toFloat()
            val rect = android.graphics.RectF(
                x,
                centerY - height / 2f,
                x + width,
                centerY + height / 2f
            )
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
            val oldColor = paint.color
            val oldTextSize = paint.textSize
            val oldTypeface = paint.typeface
            paint.color = textColor
            paint.textSize = textSize
            paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // Subtracting the midpoint of descent and ascent from centerY places the badge text's
            // visual middle on the rectangle's centre.
            val baseline = centerY - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(this.text, x + horizontalPadding, baseline, paint)
            // The shared Paint's colour, size and typeface are restored so text drawn after the
            // span keeps the TextView's own style.
            paint.color = oldColor
            paint.textSize = oldTextSize
            paint.typeface = oldTypeface
        }
    }

    private object Diff : DiffUtil.ItemCallback<ShuDongReplyItem>() {
        /**
         * Identity rests on stableKey alone. Changes to children or expand state count as content
         * changes, judged by ShuDongReplyItem's own equals.
         */
        override fun areItemsTheSame(oldItem: ShuDongReplyItem, newItem: ShuDongReplyItem): Boolean {
            return oldItem.reply.stableKey == newItem.reply.stableKey
        }

        override fun areContentsTheSame(oldItem: ShuDongReplyItem, newItem: ShuDongReplyItem): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        /**
         * The value 2 is both an AI role and the AI sender type. The two are compared against
         * different fields.
         */
        const val AI_ROLE_UNCLE = 1
        const val AI_ROLE_XIAOTING = 2
        const val SENDER_AI = 2
        const val AI_UID = "0"
        const val RELATION_SELF = "self"
        const val UNCLE_DEFAULT_AVATAR_URL = "https://images.example/avatar/uncle_default@3x.png"
    }
}
