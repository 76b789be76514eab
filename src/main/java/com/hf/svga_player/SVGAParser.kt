package com.hf.svga_player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.net.URL

/**
 * Loads SVGA animations from assets or URLs. Plain stand-in: this build carries no SVGA decoder
 * (the format needs the SVGA protobuf schema and renderer), so every request reports onError on
 * the main thread, as the real parser does for a file it cannot decode.
 */
class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun parse(assetsName: String, callback: ParseCompletion?) {
        fail("asset $assetsName", callback)
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        fail("url $url", callback)
    }

    private fun fail(source: String, callback: ParseCompletion?) {
        Log.w(TAG, "no SVGA decoder in this build, cannot decode $source")
        mainHandler.post { callback?.onError() }
    }

    companion object {
        private const val TAG = "SVGAParser"
    }
}
