package com.fv.live.room.viewmodel

/**
 * Stage of the voice-room auction (paipai) game, driven by its socket events.
 */
enum class PaiPaiGameStatus {
    NOT_START,
    START,
    ROUND_END,
    GAME_END
}
