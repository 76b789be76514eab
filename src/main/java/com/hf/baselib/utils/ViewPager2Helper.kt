/*
 * Lets a MagicIndicator follow a ViewPager2 by registering a page-change callback that passes
 * scroll state, selection and scroll offsets to the indicator unchanged.
 */
package com.hf.baselib.utils

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

fun MagicIndicator.bindViewPager2(viewPager: ViewPager2?) {
    // A null pager leaves the indicator unbound.
    viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    })
}
