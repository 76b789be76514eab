package com.fv.live.connectseat.callback

/**
 * targetUid may be null, and this interface enforces no range on level.
 */
interface MVideoSoundLevelCallBack {
    /**
     * 声音音量回调
     *
     * @param targetUid 目标用户UID
     * @param level 当前音量
     */
    fun onReceiveSoundLevel(targetUid: String?, level: Float)
}
