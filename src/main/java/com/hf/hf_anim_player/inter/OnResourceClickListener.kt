/*
 * Single-method callback that receives the Resource tied to a click.
 */
package com.hf.hf_anim_player.inter

import com.hf.hf_anim_player.mix.Resource

interface OnResourceClickListener {
    fun onClick(resource: Resource)
}
