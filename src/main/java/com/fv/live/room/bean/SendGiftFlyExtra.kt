package com.fv.live.room.bean

import java.io.Serializable

/**
 * @ClassName SendGiftFlyExtra
 *
 * msg 内容
 * **/

data class SendGiftFlyExtra(
    var from: String? = "",//from 送出者UID，如果是匿名用户则为空。
    var fpic: String? = "",//from头像
    var to: String? = "",//受益人id，如果送给座驾或者礼物，可能为多个之间，
    var tpic: String? = "",// 主播头像--abcd#abcd
    var item: String? = "",//礼物类型 若为礼物则为giftid，若为座驾则为drive开头带座驾编号，若为rush开头带礼物编号
    var num: String? = "",  //礼物个数
    var title: String? = "",//送出者昵称
    var giftpic: String? = "",//礼物图片
    var msg: String? = ""//内容  送出者昵称打赏了主播xxx  个数，若是座驾，则为：尊敬的用户 彩虹座驾某某某 购买了!
) : Serializable {

    companion object {

        /**
         * Fixed so Java deserialization still accepts stored instances after fields change;
         * changing it breaks older serialized copies.
         */
        private const val serialVersionUID = 3426868982629427495L
    }
}
