package com.hf.hf_anim_player.video_special.inter

import com.hf.hf_anim_player.video_special.mix.HFResource

/**
 * Told when a slot of a playing special-effect video is tapped.
 */
interface OnHFResourceClickListener {
    fun onClick(hfResource: HFResource)
}
