package com.hf.hf_anim_player.video_special.mix

import android.graphics.Bitmap

/**
 * A slot of a special-effect video as the app sees it when fetching its content or handling a
 * click on it.
 */
class HFResource {
    var id = ""
    var type = HFSrc.SrcType.UNKNOWN
    var loadType = HFSrc.LoadType.UNKNOWN
    var tag = ""
    var bitmap: Bitmap? = null
    var width = 0
    var height = 0
    var fitType = HFSrc.FitType.FIT_XY
}
