/*
 * Describes one gift tab: its category id, its title, separate background images for the tab, PC
 * and mobile views, and the gifts under it. The gift list defaults to null rather than empty.
 */
package com.fv.live.gift.bean

import com.hf.baselib.bean.StockGiftUpdateInfoBean
import java.io.Serializable

data class GiftTabBean(
    /**
     * 礼物Tab分类id
     */
    var cid: String? = "",
    /**
     * tab分类名称
     */
    var title: String? = "",
    /**
     * tab分类背景图
     */
    var tabBgImg: String? = "",
    /**
     * PC端分类背景图
     */
    var pcCatBg: String? = "",
    /**
     * 移动端分类背景图
     */
    var mobileCatBg: String? = "",
    /**
     * 礼物列表
     */
    var list: MutableList<StockGiftUpdateInfoBean>? = null,
) : Serializable {

    companion object {
        private const val serialVersionUID = 4154709498517474622L
    }
}
