package com.fv.live.mine.bean

/**
 * Description:我的界面分类 图标
 */
data class MineClassifyBean(var classifyPic: Int,
                            var classifyName: Int)
