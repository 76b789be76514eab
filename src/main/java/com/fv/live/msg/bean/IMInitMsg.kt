/*
 * Carries the settings a chat opens with: reminder, live-room, friend and follow flags,
 * picture-sending permission with its refusal text, and a voice tone card read through its own
 * Gson adapter.
 */
package com.fv.live.msg.bean

import com.google.gson.annotations.JsonAdapter
import com.hf.baselib.bean.VoiceToneCard
import com.hf.baselib.bean.VoiceToneCardAdapter

/**
 * Picture sending is allowed only when canSendPicture is 1, so null, 0 or 2 all mean refused and
 * canSendPictureMsg gives the text to show.
 */
data class IMInitMsg(
    var isReminder: Int?,    // 主播私信提醒设置(1:开, 0:闭)
    var tipsMsg: List<String>?,
    var isAnchor: Int?,
    var isLive: Int?,        //是否是直播间(1:开, 0:闭)
    var rid: String?,
    var coin6rank: Int?,
    var isFriend: Int?,
    var isFollow: Int?,
    var fastVoiceRelationList: List<FastVoiceRelationBadgeBean>? = null,
    var voiceRoomInfo: VoiceRoomInfo? = null,
    var canSendPicture: Int? = null, // 是否允许发送图片 1：代表允许、其他不允许
    var canSendPictureMsg: String? = null, // 不允许时的提示文案
    @JsonAdapter(value = VoiceToneCardAdapter::class)
    var voiceToneCard: VoiceToneCard? = null, // 声线卡
)
