/*
 * Plain holder of three mutable nullable strings, without Serializable support.
 */
package com.hf.baselib.bean

data class VoiceNote(
    var title: String?,
    var tag: String?,
     var playIntro: String?,
)
