/*
 * Resizes icons in a Material BottomNavigationView by walking its internal views. Child 0 is taken
 * as the menu view and each of its children as an item view. The icon is found by the library's
 * navigation_bar_item_icon_view id, and its layout params are then written in place.
 */
package com.fv.live.ad.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationViewHelper {
    //改变BottomNavigationView里Item图标宽高
    @SuppressLint("RestrictedApi")
    fun setAllImageSize(view: BottomNavigationView,width: Int,height: Int) {
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        // A failed cast or a missing icon inside the loop is only printed, and the items after it
        // are left unchanged.
        try {
            for (i in 0 until menuView.childCount) {
                val iconView =
                    (menuView.getChildAt(i) as BottomNavigationItemView).findViewById<View>(R.id.navigation_bar_item_icon_view) as ImageView
                iconView.layoutParams.width = width
                iconView.layoutParams.height = height
                // FIT_CENTER keeps the drawable's aspect ratio inside the new width and height.
                iconView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("RestrictedApi")
    fun setOneImageSize(position:Int,view: BottomNavigationView,width: Int,height: Int) {
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            for (i in 0 until menuView.childCount) {
                // Only the item at position is resized, and its scale type is left as it was. A
                // position outside 0 until childCount changes nothing.
                if (i == position) {
                    val iconView =
                        (menuView.getChildAt(i) as BottomNavigationItemView).findViewById<View>(R.id.navigation_bar_item_icon_view) as ImageView
                    iconView.layoutParams.width = width
                    iconView.layoutParams.height = height
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
