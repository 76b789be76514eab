/*
 * Fills direct float buffers for a quad that covers all of clip space, drawn as a four-vertex
 * triangle strip, and holds the texture matrix a filter applies to it. The shape is only stored
 * and printed, since FULL_RECTANGLE is the one shape and its arrays are always used.
 */
package com.v6.core.sdk;

import java.nio.FloatBuffer;

/**
 * The vertex and texture coordinates of a rectangle drawn as a triangle strip.
 */
public class TextureRect {
    public static final int SIZEOF_FLOAT = 4;

    public enum RectShape {
        FULL_RECTANGLE
    }

    /**
     * The order bottom-left, bottom-right, top-left, top-right lets a triangle strip cover the
     * quad with two triangles.
     */
    public static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    /**
     * Same corner order as the vertices, so clip corner (-1,-1) samples texel (0,0) and (1,1)
     * samples (1,1).
     */
    public static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };

    public final FloatBuffer vertexArray;
    public final FloatBuffer texCoordArray;
    public final int vertexCount;
    public final int coordsPerVertex = 2;
    public final int vertexStride;
    public final int texCoordStride;
    public final RectShape shape;
    /**
     * setTextureMatrix stores the caller's array reference, and the default shares
     * GlUtil.IDENTITY_MATRIX.
     */
    public float[] textureMatrix = GlUtil.IDENTITY_MATRIX;

    public TextureRect(RectShape shape) {
        this.shape = shape;
        vertexArray = GlUtil.createFloatBuffer(FULL_RECTANGLE_COORDS);
        texCoordArray = GlUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);
        // 8 floats at 2 per vertex give 4 vertices.
        vertexCount = FULL_RECTANGLE_COORDS.length / coordsPerVertex;
        // 2 floats of 4 bytes give a stride of 8 bytes.
        vertexStride = coordsPerVertex * SIZEOF_FLOAT;
        texCoordStride = 2 * SIZEOF_FLOAT;
    }

    public void setTextureMatrix(float[] textureMatrix) {
        this.textureMatrix = textureMatrix;
    }

    public float[] getTextureMatrix() {
        return textureMatrix;
    }

    public FloatBuffer getVertexArray() {
        return vertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return texCoordArray;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public int getVertexStride() {
        return vertexStride;
    }

    public int getTexCoordStride() {
        return texCoordStride;
    }

    public int getCoordsPerVertex() {
        return coordsPerVertex;
    }

    @Override
    public String toString() {
        return "[TextureRect: " + shape + "]";
    }
}
