/*
 * A bottom sheet for choosing a background card template for a piece of text: the text is split
 * into pages shown as preview cards above a row of template thumbnails. The selection lives in one
 * mutable field. Tapping a thumbnail or the clear card sets that field and rebuilds the thumbnail
 * row and every preview page from scratch. Preview pages sit in a horizontal scroller whose
 * padding centers the first page, and each scroll rescales the pages by their distance from the
 * scroller's center. Views are built in the constructor, so callers construct the dialog and then
 * call show; confirm passes the current selection, possibly null, to the callback, while close
 * dismisses without calling it.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.R
import com.fv.live.shudong.bean.ShuDongCardTemplate
import com.fv.live.shudong.databinding.DialogShudongBackgroundBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.imageload.HFImageView

import kotlin.math.abs

internal class ShuDongBackgroundDialog(
    private val context: Context,
    private val text: String,
    private val templates: List<ShuDongCardTemplate>,
    selectedTemplateId: Int?,
    private val onConfirmed: (ShuDongCardTemplate?) -> Unit,
) {
    private val bottomSheetDialog = BottomSheetDialog(context)
    private val binding = DialogShudongBackgroundBinding.inflate(LayoutInflater.from(context))
    /**
     * Falls back to the first template when the id is null or matches none. With an empty list the
     * selection starts null, so the clear card shows as selected.
     */
    private var selectedTemplate = templates.firstOrNull { it.templateId == selectedTemplateId } ?: templates.firstOrNull()

    init {
        bottomSheetDialog.setContentView(binding.root)
        binding.close.setOnClickListener { view ->
            Tracker.onClick(view)
            bottomSheetDialog.dismiss()
        }
        // The callback runs before dismissing and receives null when the clear card was chosen.
        binding.confirm.setOnClickListener { view ->
            Tracker.onClick(view)
            onConfirmed(selectedTemplate)
            bottomSheetDialog.dismiss()
        }
        // The sheet container is made transparent so only the content's own background shows.
        // Skipping the collapsed state and forcing it expanded opens the sheet at full height with
        // no half-open step.
        bottomSheetDialog.setOnShowListener {
            val sheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.setBackgroundColor(Color.TRANSPARENT)
            sheet?.let {
                BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // Center the first preview page horizontally, keeping at least a small edge padding
        val screenWidth = context.resources.displayMetrics.widthPixels
        // For example, on a 360dp-wide screen each side gets (360 - 164) / 2 = 98dp. Any screen
        // narrower than 192dp falls to the 14dp floor.
        val sidePadding = ((screenWidth - dpToPx(164f)) / 2).coerceAtLeast(dpToPxInt(14))
        binding.previewScroller.setPadding(sidePadding, 0, sidePadding, 0)
        binding.previewScroller.setOnScrollChangeListener { _, _, _, _, _ ->
            updatePreviewScales()
        }
        // Builds the content once at construction; show only displays it.
        refreshCandidates()
    }

    fun show() {
        bottomSheetDialog.show()
    }

    private fun refreshCandidates() {
        // Previews are rebuilt on every selection change because each page holds the template
        // image directly.
        refreshPreview()
        binding.candidates.removeAllViews()
        // The clear card always sits first and gets the leading margin. If templates is empty, no
        // card gets the trailing margin.
        binding.candidates.addView(createClearCard(), createItemLayoutParams(first = true))
        templates.forEachIndexed { index, template ->
            binding.candidates.addView(
                createTemplateCard(template),
                createItemLayoutParams(last = index == templates.lastIndex),
            )
        }
    }

    private fun refreshPreview() {
        binding.previewPages.removeAllViews()
        // The 164dp width matches the preview page width in createCandidateLayoutParams.
        val spec = ShuDongCardLayout.cardTextSpec(164f)
        val layout = ShuDongCardLayout.createCardPagedTextLayout(context, text)
        // One preview page is added per page of the text layout, and a pageCount of zero leaves
        // the row empty.
        repeat(layout.pageCount) { pageIndex ->
            val page = createPreviewPage(layout, pageIndex, spec)
            binding.previewPages.addView(page, createCandidateLayoutParams(first = pageIndex == 0))
        }
        // Posting defers scaling until after layout, because before that the scroller width is
        // zero and updatePreviewScales returns early.
        binding.previewScroller.post { updatePreviewScales() }
    }

    private fun createCandidateLayoutParams(first: Boolean): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(dpToPx(164f), dpToPx(217f)).apply {
            if (!first) {
                marginStart = dpToPxInt(18)
            }
        }
    }

    /**
     * Thumbnails are 91x113dp, with 14dp before the first, 7dp between cards and 14dp after the
     * last.
     */
    private fun createItemLayoutParams(first: Boolean = false, last: Boolean = false): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(dpToPxInt(91), dpToPxInt(113)).apply {
            marginStart = if (first) dpToPxInt(14) else dpToPxInt(7)
            if (last) {
                marginEnd = dpToPxInt(14)
            }
        }
    }

    private fun createPreviewPage(
        text: ShuDongCardLayout.PagedTextLayout,
        page: Int,
        spec: ShuDongCardLayout.CardTextSpec,
    ): FrameLayout {
        return FrameLayout(context).apply {
            // The white fill shows through when no template is selected, and clipToOutline clips
            // the image to the 7dp corners.
            background = createRoundedDrawable(Color.WHITE, 0, 0, 7)
            clipToOutline = true
            val template = selectedTemplate
            val image = HFImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = null
                if (template != null) {
                    setImageURI(template.imageUrl)
                } else {
                    setImageDrawable(null)
                }
            }
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val pageView = ShuDongPagedTextView(context).apply {
                setPage(text, page, spec.renderScale)
            }
            // The text box is sized and offset from the top-start corner by the spec, independent
            // of the page's 164x217dp frame.
            val textWidth = dpToPx(spec.widthDp)
            val textHeight = dpToPx(spec.heightDp)
            addView(
                pageView,
                FrameLayout.LayoutParams(textWidth, textHeight).apply {
                    marginStart = dpToPx(spec.marginStartDp)
                    topMargin = dpToPx(spec.marginTopDp)
                },
            )
        }
    }

    private fun createTemplateCard(template: ShuDongCardTemplate): FrameLayout {
        // Selection is matched by templateId, not by object identity.
        val selected = template.templateId == selectedTemplate?.templateId
        return FrameLayout(context).apply {
            background = createRoundedDrawable(Color.TRANSPARENT, getSelectionColor(), 0, 11)
            clipToOutline = true
            val image = HFImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = template.name
                setImageURI(template.selectorImageUrl)
            }
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            if (selected) {
                addSelectedBadge(this)
            }
            // Each tap rebuilds the whole row and all previews, reloading every image.
            setOnClickListener {
                Tracker.onClick(it)
                selectedTemplate = template
                refreshCandidates()
            }
        }
    }

    private fun createClearCard(): FrameLayout {
        val selected = selectedTemplate == null
        return FrameLayout(context).apply {
            // With stroke width 0 no border is drawn despite the color; the visible selection
            // border comes only from addSelectedBadge.
            background = createRoundedDrawable(Color.WHITE, getSelectionColor(), 0, 11)
            clipToOutline = true
            val icon = ImageView(context).apply {
                setImageResource(R.drawable.shudong_icon_background_clear)
                imageTintList = ContextCompat.getColorStateList(context, com.hf.baselib.R.color.shudong_text_primary)
                contentDescription = null
            }
            addView(icon, FrameLayout.LayoutParams(dpToPxInt(18), dpToPxInt(18), Gravity.CENTER))
            if (selected) {
                addSelectedBadge(this)
            }
            setOnClickListener {
                Tracker.onClick(it)
                selectedTemplate = null
                refreshCandidates()
            }
        }
    }

    // Shrinks preview pages the farther they are from the scroller's center
    private fun updatePreviewScales() {
        if (binding.previewScroller.width == 0) return
        // Adding scrollX puts the center in the scroller's content coordinates.
        val center = binding.previewScroller.scrollX + binding.previewScroller.width / 2f
        val maxDistance = dpToPx(182f)
        for (index in 0 until binding.previewPages.childCount) {
            val child = binding.previewPages.getChildAt(index)
            // Adding the container's left offset puts the child center in the same coordinates as
            // center.
            val childCenter = binding.previewPages.left + child.left + child.width / 2f
            val fraction = (abs(childCenter - center) / maxDistance).coerceIn(0f, 1f)
            // Page centers are 164 + 18 = 182dp apart, so the centered page scales to 1. A page
            // 91dp away scales to 1 - 0.5 * 0.21 = 0.895, and the neighbor at 182dp or farther
            // scales to the 0.79 floor.
            val scale = 1f - fraction * 0.21f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    /**
     * The overlay and the 18dp top-end icon are added after the card's image, so they draw above
     * it. The overlay draws a 2dp selection-colored border around the transparent card.
     */
    private fun addSelectedBadge(parent: FrameLayout) {
        parent.addView(
            View(context).apply {
                background = createRoundedDrawable(Color.TRANSPARENT, getSelectionColor(), 2, 11)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        parent.addView(
            ImageView(context).apply {
                setImageResource(R.drawable.shudong_icon_background_selected)
                contentDescription = null
            },
            FrameLayout.LayoutParams(dpToPxInt(18), dpToPxInt(18), Gravity.END or Gravity.TOP),
        )
    }

    private fun createRoundedDrawable(fillColor: Int, strokeColor: Int, strokeWidthDp: Int, radiusDp: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            cornerRadius = dpToPxInt(radiusDp).toFloat()
            if (strokeWidthDp > 0) {
                setStroke(dpToPxInt(strokeWidthDp), strokeColor)
            }
        }
    }

    private fun getSelectionColor(): Int {
        return ContextCompat.getColor(context, com.hf.baselib.R.color.shudong_background_selection)
    }

    /**
     * Truncates toward zero: at density 2.75, 164dp gives 451px and 14dp gives 38px, not 39.
     */
    private fun dpToPx(value: Float): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }

    private fun dpToPxInt(value: Int): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }
}
