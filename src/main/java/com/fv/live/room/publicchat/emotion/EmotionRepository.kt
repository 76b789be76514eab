/*
 * Declares an empty singleton object with no members or state.
 */
package com.fv.live.room.publicchat.emotion

object EmotionRepository
