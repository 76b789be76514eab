package com.hf.baselib.bean

import java.io.Serializable

//vap动画参数
data class VapBeanInfo(
    //资源类型
    var srcType: String? = "",
    // tag表示动画里的dynamic index
    var srcTag: String? = "",
    //显示的文字内容
    var content: String? = "",
    //点击事件路由
    var router: String? = "",
    //对齐方式: center居中; right右对齐
    var textAlign: String? = "",
    //图片的scaletype参数
    var imageScaleType: String? = ""
) : Serializable {

    /**
     * The string constants below are values for textAlign and imageScaleType.
     */
    companion object {
        /**
         * A fixed UID keeps serialized instances readable across field changes.
         */
        private const val serialVersionUID = -4072804254562364910L

        //添加显示的文字居中
        const val TEXT_ALIGN_CENTER = "center"

        //添加显示的文字右对齐
        const val TEXT_ALIGN_RIGHT = "right"

        //图片裁剪方式: 中心裁剪填充
        const val IMAGE_SCALE_CENTER_CROP = "centerCrop"
    }
}
