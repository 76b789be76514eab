package com.hf.svga_player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.net.URL

/**
 * Loads SVGA animations from assets or URLs. Plain stand-in: this build carries no SVGA decoder
 * (the format needs the SVGA protobuf schema and renderer), so every request completes on the
 * main thread with an animation of no shapes, two seconds of empty frames: the image view plays it
 * as nothing and reports its start, steps and end as for any animation.
 */
class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun parse(assetsName: String, callback: ParseCompletion?) {
        complete("asset $assetsName", callback)
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        complete("url $url", callback)
    }

    private fun complete(source: String, callback: ParseCompletion?) {
        Log.w(TAG, "no SVGA decoder in this build, $source plays as nothing")
        mainHandler.post { callback?.onComplete(SVGAVideoEntity(frames = EMPTY_FRAMES)) }
    }

    companion object {
        private const val TAG = "SVGAParser"

        /** Two seconds at the entity's 20 frames a second. */
        private const val EMPTY_FRAMES = 40
    }
}
