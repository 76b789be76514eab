package com.hf.hf_anim_player.mix

/**
 * Text fetched for a text slot, with its alignment.
 */
data class TextResource(val text: String?, val textAlign: Src.TextAlign = Src.TextAlign.CENTER)
