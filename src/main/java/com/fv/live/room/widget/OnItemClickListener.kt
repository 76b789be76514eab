/*
 * Callback for a click on a recommended anchor, whose content may be null.
 */
package com.fv.live.room.widget

import com.fv.live.room.bean.LiveEndRecommendContent

interface OnItemClickListener {
    fun onItemAnchorClick(recommendInfo: LiveEndRecommendContent?)
}
