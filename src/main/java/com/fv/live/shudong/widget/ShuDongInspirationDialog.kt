/*
 * Builds a bottom sheet that lists inspiration tags grouped by category and reports the tapped tag
 * to the caller. The constructor wires the close button and the show listener, then renders the
 * categories once, so the sheet shows only what was passed in at construction; show just displays
 * it. Each category with tags becomes a vertical block: a title, then rows of five equal cells.
 * Each tag cell is an icon over a label, where the icon is a remote image for http(s) strings and
 * plain text otherwise. Tapping a tag calls onTagSelected and then dismisses the sheet.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.bean.InspirationCategory
import com.fv.live.shudong.bean.InspirationTag
import com.fv.live.shudong.databinding.DialogShudongInspirationBinding
import com.fv.live.shudong.databinding.ItemShudongInspirationIconBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.R

class ShuDongInspirationDialog(
    private val context: Context,
    private val categories: List<InspirationCategory>,
    private val onTagSelected: (InspirationTag) -> Unit
) {
    private val sheet = BottomSheetDialog(context)
    private val binding = DialogShudongInspirationBinding.inflate(LayoutInflater.from(context))

    init {
        sheet.setContentView(binding.root)
        binding.close.setOnClickListener {
            Tracker.onClick(it)
            sheet.dismiss()
        }
        // Dimming and sheet behavior are applied in the show listener, on the design_bottom_sheet
        // container that the Material dialog creates, every time the sheet is shown.
        sheet.setOnShowListener {
            sheet.window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Assigning attributes back to the window is what makes the 0.4 dim amount take
                // effect.
                attributes = attributes.also { it.dimAmount = 0.4f }
            }
            sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                BottomSheetBehavior.from(view).run {
                    // Together with STATE_EXPANDED this opens the sheet at full height, and with
                    // dragging off a swipe cannot move or collapse it.
                    skipCollapsed = true
                    isDraggable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        renderCategories()
    }

    fun show() {
        sheet.show()
    }

    private fun renderCategories() {
        // Clearing first keeps the container to exactly the views built here.
        binding.categories.removeAllViews()
        // Empty categories are dropped before indexing, so categoryIndex counts only shown
        // categories: if the first category has no tags, the second becomes index 0 and gets no
        // top gap.
        categories.filter { it.tags.isNotEmpty() }
            .forEachIndexed { categoryIndex, category ->
            binding.categories.addView(buildCategoryView(category, categoryIndex))
        }
    }

    private fun buildCategoryView(category: InspirationCategory, categoryIndex: Int): LinearLayout {
        val categoryView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (categoryIndex > 0) {
                // The first shown block gets no gap, the second gets 15dp and every later one 9dp;
                // the 2 branch gives the same value as else.
                val topGap = when (categoryIndex) {
                    1 -> 15
                    2 -> 9
                    else -> 9
                }
                setPadding(0, dp(topGap), 0, 0)
            }
            addView(buildTitleView(category.categoryName), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(29)
            ))
            // Tags are split into rows of TAGS_PER_ROW, so 12 tags become rows of 5, 5 and 2.
            category.tags.chunked(TAGS_PER_ROW).forEachIndexed { rowIndex, rowTags ->
                val row = buildTagRow(rowTags)
                val rowParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only the first row of the second shown category gets 7dp below its title;
                    // other first rows sit directly under the 29dp title, and every later row gets
                    // 8dp.
                    if (categoryIndex == 1 && rowIndex == 0) {
                        topMargin = dp(7)
                    }
                    if (rowIndex > 0) {
                        topMargin = dp(8)
                    }
                }
                addView(row, rowParams)
            }
        }
        return categoryView
    }

    private fun buildTitleView(categoryName: String): TextView {
        return TextView(context).apply {
            text = categoryName
            setTextColor(ContextCompat.getColor(context, R.color.shudong_text_primary))
            textSize = 13f
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            includeFontPadding = false
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            setPadding(dp(14), 0, dp(14), 0)
        }
    }

    private fun buildTagRow(rowTags: List<InspirationTag>): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dp(2), 0, dp(2), 0)
            // Every row holds five equally weighted cells, and empty Views fill the missing ones,
            // so a row of 2 tags keeps each cell at one fifth of the width and stays aligned with
            // the full rows.
            repeat(TAGS_PER_ROW) { index ->
                val tag = rowTags.getOrNull(index)
                val view = if (tag == null) {
                    View(context)
                } else {
                    buildTagView(tag)
                }
                addView(view, LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ))
            }
        }
    }

    private fun buildTagView(tag: InspirationTag): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The whole cell is one touch and accessibility target, announced by the tag name.
            isClickable = true
            isFocusable = true
            contentDescription = tag.tagName
            addView(buildIconView(tag), LinearLayout.LayoutParams(
                dp(29),
                dp(30)
            ))
            addView(TextView(context).apply {
                text = tag.tagName
                setTextColor(ContextCompat.getColor(context, R.color.shudong_inspiration_tag_text))
                textSize = 13f
                gravity = Gravity.CENTER
                includeFontPadding = false
                maxLines = 1
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(8)
            })
            // The callback runs before the sheet is dismissed.
            setOnClickListener {
                Tracker.onClick(it)
                onTagSelected(tag)
                sheet.dismiss()
            }
        }
    }

    private fun buildIconView(tag: InspirationTag): View {
        return if (tag.icon.startsWith("http://", ignoreCase = true) ||
            tag.icon.startsWith("https://", ignoreCase = true)
        ) {
            ItemShudongInspirationIconBinding.inflate(LayoutInflater.from(context)).root.apply {
                contentDescription = tag.tagName
                setImageURI(tag.icon)
            }
        } else {
            TextView(context).apply {
                text = tag.icon
                textSize = 24f
                gravity = Gravity.CENTER
                includeFontPadding = false
                maxLines = 1
                contentDescription = tag.tagName
                // A blank icon has no text to show, so the box is filled with the placeholder
                // color.
                if (tag.icon.isBlank()) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.shudong_inspiration_placeholder))
                }
            }
        }
    }

    private fun dp(value: Int): Int {
        // Converts dp to pixels and truncates, so 15dp at density 2.75 gives 41.25 and becomes
        // 41px.
        return (value * context.resources.displayMetrics.density).toInt()
    }

    companion object {
        private const val TAGS_PER_ROW = 5
    }
}
