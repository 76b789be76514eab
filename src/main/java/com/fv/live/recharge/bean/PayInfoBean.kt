/*
 * Serializable holder for pay data that nests item, event and type beans; every property is
 * mutable and nullable, defaulting to null or an empty string.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayInfoBean(var type:String? = "",
                       var payMoneyList:MutableList<PayItemBean>? = null,
                       var payEventList:List<PayEventBean>? = null,
                       var payType: PayTypeBean? = null,
                       var payTypeList:List<PayTypeItem>? = null,
                       var bigPayInputLimit :String? = "",
                       var bigPayIntegralLimit :String? = "",
                       var isWeixinPay :String? = "",
                       var isZhifubaoPay :String? = "") :Serializable{

    companion object {
        /**
         * A fixed serialVersionUID keeps previously serialized instances readable after compatible
         * edits to the class.
         */
        private const val serialVersionUID: Long = -753629335451219894
    }
}
