/*
 * Turns a frame's landmark points into clip-space coordinates on the CPU and draws them as 6 pixel
 * opaque green GL points. setFaceData fills a reusable direct buffer and the point count; draw
 * builds the program on its first call, so it needs a current GL context, and does nothing while
 * the count is 0.
 */
package com.v6.core.sdk;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws face landmark points as GL points into the current viewport. Points are given in pixels
 * of a width x height frame with the origin at the top-left; a mirrored frame is flipped on x.
 */
public class GLPointsNode {
    public static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
                    "uniform float uPointSize;\n" +
                    "void main() {\n" +
                    "    gl_Position = aPosition;\n" +
                    "    gl_PointSize = uPointSize;\n" +
                    "}\n";
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "uniform vec4 uColor;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = uColor;\n" +
                    "}\n";

    public GLProgram program;
    public int positionLoc;
    public int pointSizeLoc;
    public int colorLoc;
    public FloatBuffer vertexBuffer;
    public int pointCount;

    public void setFaceData(boolean mirrored, int width, int height, PointF[] points) {
        // Bad input clears the count so draw skips instead of using old points.
        if (points == null || width <= 0 || height <= 0) {
            pointCount = 0;
            return;
        }
        int count = 0;
        float[] coords = new float[points.length * 2];
        for (PointF p : points) {
            // Null entries are skipped, so pointCount can be lower than points.length.
            if (p == null) {
                continue;
            }
            // Pixels map to -1..1: x=180 of width 720 gives -0.5, or 0.5 when mirrored; y=320 of
            // height 1280 gives 0.5, since y grows downward in the frame.
            float x = p.x / width * 2f - 1f;
            coords[count * 2] = mirrored ? -x : x;
            coords[count * 2 + 1] = 1f - p.y / height * 2f;
            count++;
        }
        // The buffer only grows; a smaller set reuses it and only count*2 floats are written.
        if (vertexBuffer == null || vertexBuffer.capacity() < coords.length) {
            vertexBuffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        vertexBuffer.clear();
        vertexBuffer.put(coords, 0, count * 2);
        vertexBuffer.position(0);
        pointCount = count;
    }

    public void draw() {
        if (pointCount == 0) {
            return;
        }
        if (program == null) {
            program = new GLProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            int id = program.getProgram();
            positionLoc = GLES20.glGetAttribLocation(id, "aPosition");
            pointSizeLoc = GLES20.glGetUniformLocation(id, "uPointSize");
            colorLoc = GLES20.glGetUniformLocation(id, "uColor");
        }
        program.use();
        GLES20.glUniform1f(pointSizeLoc, 6f);
        GLES20.glUniform4f(colorLoc, 0f, 1f, 0f, 1f);
        GLES20.glEnableVertexAttribArray(positionLoc);
        // Stride 8 is two 4-byte floats per point.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, pointCount);
        GLES20.glDisableVertexAttribArray(positionLoc);
        GlUtil.checkGlError("GLPointsNode.draw");
    }

    public void release() {
        if (program != null) {
            program.release();
            program = null;
        }
        // Clearing the program makes the next draw rebuild it.
        pointCount = 0;
    }
}
