/*
 * Decides, for one seat item in a list diff, which parts of the seat view must be refreshed. The
 * two game comparers treat the same reference, including two nulls, as equal, and a null against a
 * non-null as changed, then compare field by field. The payload builder combines their answers
 * with direct comparisons of old and new seat bean fields, so a caller can rebind the whole seat
 * or only the speaking, charm, game badge or crown parts.
 */
@file:JvmName("BaseRadioSeatFragmentKt")

package com.fv.live.room.fragment.radio

import com.fv.live.room.bean.RadioMICListBean

/**
 * BaseRadioSeatFragment 文件级工具方法：
 * - isMiniGameSame / isSudGameSame：比较游戏角标数据是否相同
 * - buildRadioSeatPayload：根据字段差异构建 payload
 */
fun isMiniGameSame(
    oldMini: RadioMICListBean.RadioMiniGameBean?,
    newMini: RadioMICListBean.RadioMiniGameBean?
): Boolean {
    // Same reference or both null counts as unchanged, so no field is read from a null bean.
    if (oldMini === newMini) return true
    if (oldMini == null || newMini == null) return false
    return oldMini.label == newMini.label &&
            oldMini.gid == newMini.gid &&
            oldMini._id == newMini._id &&
            oldMini.native == newMini.native &&
            oldMini.padapi == newMini.padapi
}

/**
 * Compares label, gid, _id and id only; the mini game check uses native and padapi in place of id,
 * and any other field here does not affect the result.
 */
fun isSudGameSame(
    oldSud: RadioMICListBean.RadioSudGameBean?,
    newSud: RadioMICListBean.RadioSudGameBean?
): Boolean {
    if (oldSud === newSud) return true
    if (oldSud == null || newSud == null) return false
    return oldSud.label == newSud.label &&
            oldSud.gid == newSud.gid &&
            oldSud._id == newSud._id &&
            oldSud.id == newSud.id
}

/** payload 标记：麦位说话状态 */
const val PAYLOAD_SEAT_SPEAKING = "payload_seat_speaking"

/**
 * 根据字段差异构建 [RadioSeatPayload]。extraFullBind=true 时 fullBind 恒为 true（强制全量重绑）。
 */
fun buildRadioSeatPayload(
    oldBean: RadioMICListBean.RadioMICContentBean,
    newBean: RadioMICListBean.RadioMICContentBean,
    extraFullBind: Boolean = false
): RadioSeatPayload {
    // 控制全量重绑的字段：uid/rid/alias/cnInfo/picuser/seat/avatarHeadType/头饰
    val fullBind = extraFullBind ||
            oldBean.uid != newBean.uid ||
            oldBean.rid != newBean.rid ||
            oldBean.alias != newBean.alias ||
            oldBean.cnInfo != newBean.cnInfo ||
            oldBean.picuser != newBean.picuser ||
            oldBean.seat != newBean.seat ||
            oldBean.avatarHeadType != newBean.avatarHeadType ||
            oldBean.avatar_border != newBean.avatar_border

    // 说话波纹
    // 只有在 sound 字段发生变化时才触发更新音浪显示
    val speakingChanged = oldBean.sound != newBean.sound

    // 魅力值数字
    // 只有在 charm 发生变化时才刷新魅力文本
    val charmChanged =
        oldBean.charm != newBean.charm

    // 游戏角标：只在小游戏数据发生变化时更新小游戏相关 UI
    val miniGameBadgeChanged =
        !isMiniGameSame(oldBean.mini_game, newBean.mini_game) ||
        !isSudGameSame(oldBean.sud_game, newBean.sud_game)

    // 皇冠：只在 hat 皇冠 URL 发生变化时刷新皇冠区域
    val crownChanged =
        oldBean.hatKingHatUrl != newBean.hatKingHatUrl

    // 光环：只在 micHaloLottieUrl 发生变化时刷新光环 Lottie
    val haloChanged =
        oldBean.micHaloLottieUrl != newBean.micHaloLottieUrl

    // A halo URL change is folded into speakingChanged, so the speaking refresh also redraws the
    // halo, while soundChanged is true only for a sound change; e.g. same sound with a new halo
    // URL gives soundChanged=false and speakingChanged=true.
    return RadioSeatPayload(
        fullBind = fullBind,
        soundChanged = speakingChanged,
        speakingChanged = speakingChanged || haloChanged,
        charmChanged = charmChanged,
        miniGameChanged = miniGameBadgeChanged,
        hatKingChanged = crownChanged
    )
}
