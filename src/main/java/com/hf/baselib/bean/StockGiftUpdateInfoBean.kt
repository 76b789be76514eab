/*
 * Serializable stock record for one gift, identified by gid; every field is nullable but defaults
 * to an empty string or zero.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class StockGiftUpdateInfoBean(
    var gid: String ?="",
    var sort :String ?="",
    var num :Int ?=0, //周期或使用场景内可赠送该礼物的总次数
    var extm  :Long ?=0,//过期时间(ts)
    var exnum  :Int ?=0//可使用次数
) : Serializable{
    companion object {
        private const val serialVersionUID = 425849395118562963L

    }
}
