/*
 * Describes one HfExpressKeyBoard tab; every property has a default, so the no-argument call
 * HfExpressKeyBoardTab() works.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * HfExpressKeyBoard的tab
 */
@Keep
data class HfExpressKeyBoardTab(
    var id:String?="",
    var isSelect:Boolean=false,//是否选中
    var title:String?="",
    var icon_default:String?="",
    var icon_active:String?="",
    var width:String?="",
    var cols:String?="",//列
    var chat:String?="",
    var send_type:Int=0,
):Serializable{
    companion object{
        /**
         * A fixed id stops Java serialization from rejecting saved instances after compatible
         * field changes.
         */
        private const val serialVersionUID = 6948481403072400563L
    }
}
