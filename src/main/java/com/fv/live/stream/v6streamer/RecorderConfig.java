package com.fv.live.stream.v6streamer;

import android.opengl.EGLContext;

import java.util.Objects;

/**
 * What a recording/publishing codec is set up with: the shared EGL context of the camera, the
 * bit rate and the output format (1 = MP4 file, otherwise a live stream).
 */
public class RecorderConfig {
    public static final int OUTPUT_FORMAT_STREAM = 0;
    public static final int OUTPUT_FORMAT_MP4 = 1;

    public EGLContext context;
    public int bitRate;
    public int outputformat;
    public String outputPath;

    public RecorderConfig(EGLContext context, int bitRate, int outputformat) {
        this.context = context;
        this.bitRate = bitRate;
        this.outputformat = outputformat;
    }

    public int getOutputformat() {
        return outputformat;
    }

    public static boolean isEqual(RecorderConfig a, RecorderConfig b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.context == b.context && a.bitRate == b.bitRate && a.outputformat == b.outputformat
                && Objects.equals(a.outputPath, b.outputPath);
    }
}
