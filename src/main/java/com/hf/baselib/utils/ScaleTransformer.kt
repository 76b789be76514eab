package com.hf.baselib.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ScaleTransformer(
    var min_scale: Float = 0.7f,
    var min_alpha: Float = 0.5f
) : ViewPager2.PageTransformer {
    override fun transformPage(
        // Page to transform
        view: View,
        // Position of the page relative to the current front-and-center position of the pager
        position: Float) {

        view.apply {
            val pageWidth = width
            val pageHeight = height
            // Elevate the current View, which can prevent
            // neighboring pages from being displayed above the current View.
            elevation = -abs(position)

            if (position < -1f) { // [-Infinity,-1)
                // The Views that are off-screen to the left, set `alpha` to 0
                alpha = 0f

            } else if (position <= 1f) { // [-1,1]
                // Modify the default slide transition to shrink the page as well.
                val scaleFactor = max(min_scale, 1 - abs(position))
                // Example with width 1000, height 2000 and scaleFactor 0.8: horizontalMargin is
                // 100, verticalMargin is 200, and translationX comes out to 100 - 100 = 0.
                val verticalMargin = pageHeight * (1 - scaleFactor) / 2f
                var horizontalMargin = pageWidth * (1 - scaleFactor) / 2f

                // A page on the left moves right and a page on the right moves left, by the
                // horizontal margin minus half the vertical margin.
                translationX = if (position < 0) {
                    horizontalMargin - verticalMargin / 2f
                } else {
                    -horizontalMargin + verticalMargin / 2f
                }
                // Scale the page down
                scaleX = scaleFactor
                scaleY = scaleFactor

                // Alpha runs linearly from min_alpha at min_scale up to 1 at full size. With 0.7
                // and 0.5, scaleFactor 0.8 gives 0.5 + 0.5 * (0.1 / 0.3) ≈ 0.67. min_scale must
                // not be 1, or this divides by zero.
                alpha = (min_alpha + (1 - min_alpha) * ((scaleFactor - min_scale) / (1 - min_scale)))

            } else { // (1,+Infinity]
                // The Views that are off-screen to the right, set `alpha` to 0
                alpha = 0f

            }

        }

    }
}
