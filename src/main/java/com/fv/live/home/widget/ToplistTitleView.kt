/*
 * Adds a tab background image to the magicindicator pager title while it is selected, on top of
 * the text colour change from the base class.
 */
package com.fv.live.home.widget

import android.content.Context
import com.fv.live.home.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 榜单页的标签标题：选中时文字换色并铺上标签底图，未选中时去掉底图
 */
class ToplistTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.iv_top_list_tab)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // Clearing the background on deselect means only the tab currently selected shows the
        // image.
        background = null
    }
}
