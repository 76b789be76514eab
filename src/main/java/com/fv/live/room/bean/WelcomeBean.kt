/*
 * Holds the fields of one room welcome message as a mutable data class built on BaseMsg, so it can
 * travel as a message and be written with Java serialization. Every property has a default, so it
 * can be built with no arguments. Flag-like strings such as fold, isMeetFold, userMountId and
 * resType start as "0".
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.bean.RoomGWelcomeConfigBean
import com.hf.baselib.bean.RoomGuideConfigBean
import com.hf.baselib.bean.VapBeanInfo
import java.io.Serializable

/**
 * Keep stops shrinkers from removing or renaming this class and its members. The generated equals,
 * hashCode and copy cover only these constructor properties, not fields inherited from BaseMsg.
 */
@Keep
data class WelcomeBean(
    var msg: String? = "",
    var uid: String? = "",
    var rid: String? = "",
    var driver: Int? = 0,
    var alias: String? = "",
    var priv: String? = "",
    var supremeMystery: String? = "",
    var userMood: String? = "",
    var eventDesc: String? = "",
    var privAny: PrivAny? = null,
    var prop: String? = "",
    var fold: String? = "0",
    var isMeetFold: String? = "0",
    var enterMsg: String? = "",
    var richColor: String? = "",
    var newCoin6rank: String? = "",
    var newCoin6pic: String? = "",
    var shineStar: String? = "",
    var sf: String? = "",
    var nobleStyle: Int = 1,
    var nobleName: String? = "",
    var nobleColor: String? = "",
    var nobleBadgeIcon: String? = "",
    var cardType: Int = 0,
    var guardType: Int = 0,
    var enterType: Int = 0,
    var userMountId: String? = "0",
    var userMountVap: List<VapBeanInfo>? = null,
    var resType: String? = "0",
    var isResChecked: Boolean = false,  //资源是否已验证
    var localPath: String? = null,  //本地资源路径
    var isMp4: Boolean = false,
    var newCarSystem: Boolean = false,
    var resUrl: String? = "",
    var tagConfig: RoomGWelcomeConfigBean? = null,
    var roomGuideConfig: RoomGuideConfigBean? = null,
    var cnInfo: ColourfulNickInfoBean? = null,
    ) : BaseMsg(),
    Serializable {
     companion object{
        /**
         * A fixed serialVersionUID lets data serialized earlier still deserialize after compatible
         * edits to the class. Changing this number makes that data fail with
         * InvalidClassException.
         */
        private const val serialVersionUID: Long = 2193965509347615193L
    }
}
