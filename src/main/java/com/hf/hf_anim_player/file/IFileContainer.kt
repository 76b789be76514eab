package com.hf.hf_anim_player.file

import android.media.MediaExtractor

/**
 * Source of an animation video: hands it to the extractor and reads its bytes at random.
 */
interface IFileContainer {

    fun setDataSource(extractor: MediaExtractor)

    fun startRandomRead(): Boolean

    fun read(b: ByteArray, off: Int, len: Int): Int

    fun skip(pos: Long)

    fun closeRandomRead()

    fun close()
}
