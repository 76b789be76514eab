/*
 * Keeps eight floats (four 2D vertices) in a direct, native-order FloatBuffer that GLES20 reads as
 * a vertex attribute. setArray rewrites the buffer from its start, and setVertexAttribPointer
 * rewinds it before binding.
 */
package com.hf.hf_anim_player.util

import android.opengl.GLES20
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

// GL环境中值的转化
class GlFloatArray {
    val array = FloatArray(8)
    var buffer: FloatBuffer = ByteBuffer.allocateDirect(array.size * Float.SIZE_BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer().put(array)

    fun setArray(array: FloatArray) {
        (buffer as Buffer).position(0)
        buffer.put(array)
    }

    /**
     * Each vertex has two tightly packed floats (stride 0).
     */
    fun setVertexAttribPointer(attributeLocation: Int) {
        (buffer as Buffer).position(0)
        // Vertices
        GLES20.glVertexAttribPointer(
            attributeLocation,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            buffer
        )
        GLES20.glEnableVertexAttribArray(
            attributeLocation
        )
    }
}
