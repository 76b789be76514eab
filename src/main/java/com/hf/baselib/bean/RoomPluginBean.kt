/*
 * Bundles room plugin data into read-only properties. Several are typed Any or List<Any>, so their
 * contents stay untyped. Only userRoomParam has a default, an empty map.
 */
package com.hf.baselib.bean

/**
 * Equals, hashCode and copy cover all eighteen constructor properties.
 */
data class RoomPluginBean(
    val anchorGuardPopup: AnchorGuardPopup,
    val checkUid: Int,
    val clones: Clones,
    val followFly: Any,
    val grabEvent: Int,
    val holdFist: List<Any>,
    val indexrectoptmnew: Indexrectoptmnew,
    val initTopGift: InitTopGift,
    val moneyTree: List<Any>,
    val newVipClubEntry: NewVipClubEntry,
    val roomChouJiang: Int,
    val sfClubEntry: SfClubEntry,
    val shortcutSendGiftTip: ShortcutSendGiftTip,
    val shrecom: List<Any>,
    val skinEvent: SkinEvent,
    val userProplist: Map<String, UserProp>,
    val userRoomInfo: UserRoomInfo,
    val userRoomParam: Map<RoomKey, Int> = mapOf()
)
