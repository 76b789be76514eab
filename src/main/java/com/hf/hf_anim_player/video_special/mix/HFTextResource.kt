package com.hf.hf_anim_player.video_special.mix

/**
 * Text the app supplies for a text slot, with its alignment.
 */
data class HFTextResource(val text: String?, val textAlign: HFSrc.TextAlign = HFSrc.TextAlign.CENTER)
