/*
 * Shows a full-screen guide that cannot be cancelled, on a translucent theme: a fixed-size intro
 * image with a start button and a close button laid over it. onCreate builds the layout and then
 * applies edge-to-edge window styling, and onStart stretches the window to the full screen each
 * time the dialog starts. Each button dismisses the dialog first and then calls its own callback,
 * so the caller learns which choice closed it.
 */
package com.fv.live.shudong.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R

internal class ShuDongIntroGuideDialog(
    private val activity: Activity,
    private val onClose: () -> Unit,
    private val onContinue: () -> Unit
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both set to false, back and outside taps leave the dialog open, and only the two
        // buttons close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(buildLayout())
        applyWindowStyle()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so the window covers the whole screen each time the dialog starts, and
        // the overlay color fills it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun applyWindowStyle() {
        window?.applyEdgeToEdge(activity)
    }

    private fun buildLayout(): FrameLayout {
        return FrameLayout(context).apply {
            // A clickable overlay takes taps that miss the plate, so those taps do nothing.
            isClickable = true
            setBackgroundColor(ContextCompat.getColor(context, R.color.shudong_guide_overlay))
            // The plate has a fixed 333x607dp size, centered, and the button positions below are
            // measured from its top-left corner, so they depend on this size.
            addView(buildGuidePlate(), FrameLayout.LayoutParams(
                dp(333),
                dp(607),
                Gravity.CENTER
            ))
        }
    }

    private fun buildGuidePlate(): FrameLayout {
        return FrameLayout(context).apply {
            // The plate carries the spoken description, and the image is hidden from
            // accessibility, so the guide is announced once.
            contentDescription = context.getString(R.string.shudong_guide_intro_description)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            addView(ImageView(context).apply {
                setImageResource(com.fv.live.shudong.R.drawable.shudong_guide_intro)
                // FIT_XY stretches the artwork to the exact plate size, ignoring its aspect ratio.
                scaleType = ImageView.ScaleType.FIT_XY
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            addView(TextView(context).apply {
                setText(R.string.shudong_guide_start_experience)
                setTextColor(android.graphics.Color.WHITE)
                textSize = 15f
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, com.fv.live.shudong.R.drawable.shudong_bg_guide_action)
                setOnClickListener {
                    Tracker.onClick(it)
                    dismiss()
                    onContinue()
                }
            }, FrameLayout.LayoutParams(dp(198), dp(44)).apply {
                // 67dp + 198dp + 67dp comes to 332dp, which roughly centers the button in the
                // 333dp plate; its bottom at 535 + 44 = 579dp leaves 28dp to the plate's bottom
                // edge.
                leftMargin = dp(67)
                topMargin = dp(535)
            })
            addView(ImageButton(context).apply {
                setImageResource(com.fv.live.shudong.R.drawable.shudong_guide_intro_close)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // The 5dp padding inside the 40dp button leaves a 30dp area for the icon.
                setPadding(dp(5), dp(5), dp(5), dp(5))
                background = ColorDrawable(android.graphics.Color.TRANSPARENT)
                contentDescription = context.getString(R.string.shudong_guide_intro_close)
                setOnClickListener {
                    Tracker.onClick(it)
                    dismiss()
                    onClose()
                }
            }, FrameLayout.LayoutParams(dp(40), dp(40), Gravity.TOP or Gravity.END).apply {
                topMargin = dp(7)
                marginEnd = dp(7)
            })
        }
    }

    private fun dp(value: Int): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }
}
