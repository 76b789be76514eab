/*
 * Holds one voice background entry, whose five nullable fields have no defaults.
 */
package com.hf.baselib.bean

data class VoiceBackgroundBean(var appimg: String?, var alias: String?, var time: String?,
                               var fontColor: String?, var mp4url: String?)
