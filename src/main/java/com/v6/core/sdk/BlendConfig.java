/*
 * Blend state: off by default; factors default to GL_ONE source and GL_ONE_MINUS_SRC_ALPHA
 * destination.
 */
package com.v6.core.sdk;

import android.opengl.GLES31;

public class BlendConfig {
    public boolean blendEnabled = false;
    public int srcFactor = GLES31.GL_ONE;
    public int dstFactor = GLES31.GL_ONE_MINUS_SRC_ALPHA;
}
