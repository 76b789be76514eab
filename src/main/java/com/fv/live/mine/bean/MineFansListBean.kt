/*
 * Holds one entry of a fan list as a Serializable data class; its fields are mutable and nullable,
 * and most default to empty text or zero.
 */
package com.fv.live.mine.bean

import com.hf.baselib.bean.ColourfulNickInfoBean
import java.io.Serializable

data class MineFansListBean(
        var nickname: String? = "",  //房间备注(或昵称)

        var cnInfo: ColourfulNickInfoBean? = null, // 炫彩昵称信息

        var rid: String? = "", //房间号

        var uid: String? = "",  //用户id

        var rtype: Int? = 0,  //用户类型:0=普通用户    1=家族成员2=包月会员3=主播

        var pic: String? = "",  //头像

        var isLive: Int? = 0,  //是否在直播:0=否1=是

        var isfollow: Int? = 0,  //是否已关注:0=否1=是

        var isSubscribe: Int? = 0,  //是否已订阅

        var latestTm: String? = "", //最新时间

        var mood: String? = "" //心情
) : Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape.
         */
        companion object {
                private const val serialVersionUID = -6269942158144574443L
        }
}
