package com.fv.live.room.viewmodel

/**
 * Stage of the voice-room talent game: START from its start push (4372), NOT_START after its end
 * push (4374).
 */
enum class TalentGameStatus {
    NOT_START,
    START
}
