/*
 * Flattens an emoji set's fields (pid, pTitle, width, height, cols, chat) and one emoji's fields
 * into a single serializable record, plus showHeight, showGif and usedTime. It is a plain class
 * with no equals override, so two instances with equal fields still compare unequal; usedTime is a
 * non-null Long defaulting to 0.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *
 * 表情展示信息封装
 *
 */
@Keep
class HfEmotionShowInfo(

    /** 表情集id */
    var pid: String? = "",

    /** 表情集标题 */
    var pTitle: String? = "",

    /** 表情集图片宽 */
    var width: String? = "",

    /** 表情集图片高 */
    var height: String? = "",

    /** 表情集 , 布局列数  */
    var cols: String? = "",

    /** 表情集对应站点 */
    var chat: String? = "",

    /** 表情id */
    var eId: String? = "",

    /** 表情标题 */
    var text: String? = "",

    /** 表情图片地址 */
    var picUrl: String? = "",

    /** 动态表情地址 */
    var gifUrl: String? = "",

    /** 是否需要开通贵族 */
    var privileged: String? = "",

    /** 排序 */
    var sort: String? = "",


    /**   表情逻辑展示高度   */
    var showHeight: String? = "",

    /**  是否显示动态表情标记  */
    var showGif: Boolean? = false,

    /**  该表情的使用时间  */
    var usedTime: Long = 0

) : Serializable {

    /**
     * The show-type codes are strings, so compare them with string equality, not as numbers.
     */
    companion object {
        private const val serialVersionUID = 1534503328513949017L

        /**
         * 动态表情弹窗类型
         */
        const val SHOW_TYPE_SPECIAL = "1"

        /**
         * 普通表情弹窗类型
         */
        const val SHOW_TYPE_NORMAL = "0"
    }


}
