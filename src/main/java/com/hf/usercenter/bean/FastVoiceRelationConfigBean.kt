/*
 * Holds relation feature settings: Int switches defaulting to 0, contract slot limits defaulting
 * to 5 and 99, Long prices and release seconds, and lists defaulting to empty.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

/**
 * The annotation stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class FastVoiceRelationConfigBean(
    var featureEnabled: Int = 0,
    var ruleUrl: String = "",
    var bindingGiftEnabled: Int = 0,
    var chargeEnabled: Int = 0,
    var privilegeEnabled: Int = 0,
    var relationBannerEnabled: Int = 0,
    var doubleEntryEnabled: Int = 0,
    var doubleEntryCpLevel: Int = 9,
    var micLineEnabled: Int = 0,
    var chatRelationEnabled: Int = 0,
    var defaultContractSlots: Int = 5,
    var maxContractSlots: Int = 99,
    var contractSlotPrice: Long = 0,
    var forceReleasePrice: Long = 0,
    var normalReleaseSeconds: Long = 0,
    var relationTypeList: List<FastVoiceRelationTypeBean> = emptyList(),
    var levelExpList: List<FastVoiceRelationLevelBean> = emptyList(),
    var cpExclusiveGiftList: List<FastVoiceCpGiftBean> = emptyList(),
    var cpAvatarFrameList: List<FastVoiceCpAvatarFrameBean> = emptyList(),
)
