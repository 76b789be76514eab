/*
 * Shows text cut to collapsedLines lines, ending in the ellipsis and a styled read-more label, or
 * the full text with a read-less label; each click flips isExpanded. setText stores the caller's
 * text in originalText and posts refresh. refresh measures originalText at the current content
 * width and builds the text to display. It writes that text through super.setText with settingText
 * raised, so the override neither overwrites originalText nor posts again. Width changes and the
 * label setters also call refresh.
 */
package com.hf.baselib.widget

//define EXPAND_TYPE
const val EXPAND_TYPE_DEFAULT = 0
/**
 * Has the same value 0 as EXPAND_TYPE_DEFAULT, so the two compare equal.
 */
const val EXPAND_TYPE_LAYOUT = 0
const val EXPAND_TYPE_POPUP = 1

const val ELLIPSIZE_TEXT_LENGTH_MULTIPLIER = 2.0


/**
 * Kotlin extension for providing only set fun
 */
fun HfExpandableTextView.readMoreText(readMore: String) = setReadMoreText(readMore)
fun HfExpandableTextView.readLessText(readLess: String) = setReadLessText(readLess)

/**
 * TextView that shows at most collapsedLines lines followed by "… readMoreText" while collapsed;
 * a tap expands it to the full text followed by readLessText, and another tap collapses it.
 * Attributes: collapsedLines, readMoreText, readLessText, isExpanded, ellipsizeText,
 * ellipsizeTextColor, isUnderlined.
 */
class HfExpandableTextView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr), android.view.View.OnClickListener {

    // Full caller text; refresh always measures this, never the displayed text that carries the
    // suffix.
    private var originalText: CharSequence = ""
    private var readMoreText: String = "展开"
    private var readLessText: String = "收起"
    private var ellipsizeText: String = "..."
    private var collapsedLines: Int = 3
    // Read when fields initialise, after the superclass constructor, so it takes the text color
    // from style and attributes.
    private var ellipsizeTextColor: Int = currentTextColor
    private var isUnderlined: Boolean = false
    // Changed only by the isExpanded attribute and by clicks.
    var isExpanded: Boolean = false
        private set
    // Raised only around refresh's own super.setText so that call is not treated as new caller
    // text.
    private var settingText = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, com.hf.baselib.R.styleable.ExpandableTextView)
            a.getString(com.hf.baselib.R.styleable.ExpandableTextView_readMoreText)?.let { readMoreText = it }
            a.getString(com.hf.baselib.R.styleable.ExpandableTextView_readLessText)?.let { readLessText = it }
            a.getString(com.hf.baselib.R.styleable.ExpandableTextView_ellipsizeText)?.let { ellipsizeText = it }
            collapsedLines = a.getInt(com.hf.baselib.R.styleable.ExpandableTextView_collapsedLines, collapsedLines)
            ellipsizeTextColor = a.getColor(com.hf.baselib.R.styleable.ExpandableTextView_ellipsizeTextColor, ellipsizeTextColor)
            isUnderlined = a.getBoolean(com.hf.baselib.R.styleable.ExpandableTextView_isUnderlined, isUnderlined)
            isExpanded = a.getBoolean(com.hf.baselib.R.styleable.ExpandableTextView_isExpanded, isExpanded)
            a.recycle()
        }
        // Field initialisers run after the superclass constructor and reset originalText to empty,
        // so any text the inherited constructor applied is copied back here.
        originalText = text ?: ""
        // The whole view is the toggle target.
        setOnClickListener(this)
    }

    fun setReadMoreText(readMore: String): HfExpandableTextView {
        readMoreText = readMore
        refresh()
        return this
    }

    fun setReadLessText(readLess: String): HfExpandableTextView {
        readLessText = readLess
        refresh()
        return this
    }

    // Every external setText lands here; refresh is posted rather than called so it runs after
    // layout has given the view its width.
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!settingText) {
            originalText = text ?: ""
        }
        super.setText(text, type)
        if (!settingText) {
            post { refresh() }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change alters wrapping; height changes caused by swapping the text would
        // otherwise refresh again.
        if (w != oldw) post { refresh() }
    }

    override fun onClick(v: android.view.View?) {
        isExpanded = !isExpanded
        refresh()
    }

    // Colors the whole label and, if isUnderlined, underlines it; neither span changes its
    // measured width.
    private fun suffix(label: String): CharSequence {
        val span = android.text.SpannableString(label)
        span.setSpan(
            android.text.style.ForegroundColorSpan(ellipsizeTextColor), 0, label.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isUnderlined) {
            span.setSpan(android.text.style.UnderlineSpan(), 0, label.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    private fun refresh() {
        // Content width excluding padding and compound drawables; refresh returns early until this
        // is positive.
        val available = width - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0 || originalText.isEmpty()) return
        val layout = android.text.StaticLayout.Builder
            .obtain(originalText, 0, originalText.length, paint, available)
            .build()
        // Text that already fits gets no label, even when expanded.
        val display: CharSequence = if (layout.lineCount <= collapsedLines) {
            originalText
        } else if (isExpanded) {
            android.text.SpannableStringBuilder(originalText).append(" ").append(suffix(readLessText))
        } else {
            val tail = "$ellipsizeText $readMoreText"
            // Starts at the end of the last visible line, which includes any trailing newline.
            var end = layout.getLineEnd(collapsedLines - 1)
            val tailWidth = paint.measureText(tail)
            val lineStart = layout.getLineStart(collapsedLines - 1)
            // Drops characters from the last visible line until it plus the tail fits, for example
            // available 300 and tail 80: a line measuring 260 is cut until it measures at most
            // 220.
            while (end > lineStart &&
                paint.measureText(originalText, lineStart, end) + tailWidth > available
            ) {
                end--
            }
            // Strips trailing line breaks so the ellipsis stays on the last visible line instead
            // of starting a new one.
            while (end > lineStart && originalText[end - 1] == '\n') end--
            android.text.SpannableStringBuilder(originalText.subSequence(0, end))
                .append(ellipsizeText).append(" ").append(suffix(readMoreText))
        }
        settingText = true
        super.setText(display, BufferType.SPANNABLE)
        settingText = false
    }
}
