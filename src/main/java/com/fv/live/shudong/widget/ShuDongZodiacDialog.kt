/*
 * Shows a bottom sheet of twelve zodiac options, highlights the one matching selectedZodiac and
 * reports the tapped one as a number from 1 to 12. The constructor wires the show listener and
 * styles each option at once, and show only displays the sheet. The numbers come from list order,
 * so aries is 1 and pisces is 12.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.R
import com.fv.live.shudong.databinding.DialogShudongZodiacBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShuDongZodiacDialog(
    private val context: Context,
    private val selectedZodiac: Int,
    private val onSelected: (Int) -> Unit
) {
    private val sheet = BottomSheetDialog(context)
    private val binding = DialogShudongZodiacBinding.inflate(LayoutInflater.from(context))

    init {
        sheet.setContentView(binding.root)
        sheet.setOnShowListener {
            sheet.window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = attributes.also { it.dimAmount = 0.4f }
            }
            sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                // skipCollapsed with STATE_EXPANDED opens the sheet at full height, and dragging
                // keeps its default here.
                BottomSheetBehavior.from(view).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // A view's index plus one is its zodiac number, so a selectedZodiac outside 1..12, such as
        // 0, leaves every option unselected.
        buildZodiacViews().forEachIndexed { index, view ->
            val zodiac = index + 1
            val selected = zodiac == selectedZodiac
            view.setBackgroundResource(
                if (selected) R.drawable.shudong_bg_zodiac_option_selected
                else R.drawable.shudong_bg_zodiac_option
            )
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) com.hf.baselib.R.color.shudong_luck_accent
                    else com.hf.baselib.R.color.shudong_luck_date_text
                )
            )
            // The chosen number is reported before the sheet is dismissed.
            view.setOnClickListener {
                Tracker.onClick(it)
                onSelected(zodiac)
                sheet.dismiss()
            }
        }
    }

    fun show() {
        sheet.show()
    }

    /**
     * This order defines the numbers each option reports, so reordering the list changes which
     * value is passed to onSelected.
     */
    private fun buildZodiacViews(): List<TextView> = listOf(
        binding.aries,
        binding.taurus,
        binding.gemini,
        binding.cancer,
        binding.leo,
        binding.virgo,
        binding.libra,
        binding.scorpio,
        binding.sagittarius,
        binding.capricorn,
        binding.aquarius,
        binding.pisces
    )
}
