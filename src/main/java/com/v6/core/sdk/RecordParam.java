/*
 * Holds video and audio recording settings, with audio defaults of 48000 Hz, 2 channels, 64000
 * bitrate and 16-bit samples. The nested Builder fills one instance whose width and height are
 * forced even. isValid() checks only path, width, height and fps.
 */
package com.v6.core.sdk;

import android.opengl.EGLContext;
import android.text.TextUtils;

/**
 * 录制参数。
 */

public class RecordParam {
    public EGLContext eglContext;
    public int width;
    public int height;
    /**
     * Default used when the builder does not set a video bitrate.
     */
    public int bitrate = 2000;
    public int fps;
    public String path;

    // 音频相关参数
    public int audioSampleRate = 48000;
    public int audioChannels = 2;
    public int audioBitrate = 64000;
    public int audioBitDepth = 16;


    public int getAudioBitDepth() {
        return audioBitDepth;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid() {
        // Requires a non-empty path and non-zero width, height and fps; eglContext and the audio
        // values are not checked.
        return !TextUtils.isEmpty(path) && width != 0 && height != 0 && fps != 0;
    }

    @Override
    public String toString() {
        return "V6RecordParam{" +
                "eglContext=" + eglContext +
                ", width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", path='" + path + '\'' +
                ", audioSamplerate=" + audioSampleRate +
                ", audioChannel=" + audioChannels +
                ", audioBitrate=" + audioBitrate +
                ", audioBitDepth=" + audioBitDepth +
                '}';
    }

    public static class Builder {
        public final RecordParam param;

        public Builder() {
            // Each Builder owns a single RecordParam that every setter writes into.
            param = new RecordParam();
        }


        public Builder setAudioBitrate(int audioBitrate) {
            this.param.audioBitrate = audioBitrate;
            return this;
        }


        public Builder setEglContext(EGLContext eglContext) {
            param.eglContext = eglContext;
            return this;
        }

        public Builder setPath(String path) {
            param.path = path;
            return this;
        }

        public RecordParam build() {
            // Returns the builder's own instance, so setters called after build() change the
            // object already returned.
            return param;
        }

        public Builder setAudioBitDepth(int audioBitDepth) {
            this.param.audioBitDepth = audioBitDepth;
            return this;
        }


        public Builder setAudioChannels(int audioChannels) {
            this.param.audioChannels = audioChannels;
            return this;
        }

        public Builder setAudioSampleRate(int audioSampleRate) {
            this.param.audioSampleRate = audioSampleRate;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.param.bitrate = bitrate;
            return this;
        }

        public Builder setFps(int fps) {
            this.param.fps = fps;
            return this;
        }

        public Builder setHeight(int height) {
            // Odd values are decremented so the stored size is even: 721 becomes 720, and -3
            // becomes -4 because -3 % 2 is -1.
            if (height % 2 != 0) {
                --height;
            }
            this.param.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            if (width % 2 != 0) {
                --width;
            }
            this.param.width = width;
            return this;
        }
    }
}
