/*
 * Holds a set of configuration values, mostly nullable strings, nested config objects and maps, as
 * one Serializable data class that can turn itself into a JSON string. Most fields default to
 * null, 0 or an empty string, so a partly filled instance is valid.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

import com.hf.baselib.utils.JsonParseUtils

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps the class and its members as declared when code shrinking runs. encHosts, encList and
 * shineStarEffect have no defaults and are non-null, so a Kotlin caller must always pass them when
 * constructing.
 */
@Keep
data class GetInfoConfigBean(
    var publishConfig: PublishConfigInfo? = null,
    var v6PlayerConfig: PlayerConfigInfo? = null,
    // 添加美颜
    var byteEffects: ByteEffect? = null,
    var room_bg: String? = "",
    var teenagerTips: String? = "",
    // 排行榜地址
    var rmoreUrl: String? = "",
    // 我的等级地址
    var rankTipsUrl: String? = "",
    var anchorWealthRuleUrl: String? = "",
    // 我要购买地址
    var shopUrl: String? = "",
    // 我的道具地址
    var myPropsUrl: String? = "",
    // 我的装扮地址
    var myDressUrl: String? = "",
    var nobleUrl: String? = "",//我的贵族链接
    var vipClubUrl: String? = "",//vip俱乐部链接
    var memberVipUrl: String? = "",//会员中心链接
    var roomInteractiveWebviewUrl: String? = "",//新老电商切换链接
    var encHosts: HashMap<String, String>,
    var encList: HashMap<String, ArrayList<String>>,
    var fansBrandConf2023: FansBrandConf2023? = null,
    var fbbg: HashMap<String, FbbgBean>? = null,
    var fbbgurl: String? = "",//粉丝勋章地址
    var fansBrandUrl: String? = "",//粉丝勋章我的荣誉地址
    var deleteUser: String? = "",
    var shineStarEffect: ArrayList<ShineStarEffectInfo>,
    var isAudit: String? = "",//是否是审核检测
    var duoRankIsRun: Int? = 0,
    var ssoDomain: String? = "",//域名信息
    var bindPhoneUrl: String? = "",
    var voiceNamingConfig: VoiceNamingConfig? = null,//给用户起名
    var fastVoiceGuideData: FastVoiceGuideData? = null,
    var fastVoiceFirstRechargeData: FastVoiceFirstRechargeData? = null,
    var giftFilter: GiftFilterBean? = null,
    var gift_box_hidden_num: Int ? = 0,
    var fastVoiceAutoRoomConf:FastVoiceAutoRoomConf? = null,
    var rio_addr:String? = "",
) : Serializable {
    // Hands the whole instance to JsonParseUtils.objectToJson and returns its output unchanged.
    fun toJson(): String {
        return JsonParseUtils.objectToJson(this)
    }

    companion object {
        /**
         * A fixed UID makes Java serialization compare against this value instead of a computed
         * one, so adding fields keeps old streams readable. Changing it makes those streams fail
         * with InvalidClassException.
         */
        private const val serialVersionUID: Long = -7388814017496184685
    }
}
