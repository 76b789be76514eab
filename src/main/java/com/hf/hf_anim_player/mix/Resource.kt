package com.hf.hf_anim_player.mix

import android.graphics.Bitmap

/**
 * A slot as handed to the app for fetching and click handling: its id, kind, tag, size and the
 * bitmap filled in for it.
 */
class Resource(src: Src) {
    var id = src.srcId
    var type = src.srcType
    var loadType = src.loadType
    var tag = src.srcTag
    var bitmap: Bitmap? = null
    var width = src.w
    var height = src.h
    var fitType = src.fitType
}
