/*
 * Holds the settings for one recording, built through the nested Builder. The constructor fills
 * the audio fields from V6RecordManager defaults and sets a video bitrate of 2000, which the video
 * encoder multiplies by 1000 into bits per second. isVerify is the check startRecord runs before
 * creating anything, and it covers only the path, the size and the frame rate.
 */
package tv.danmaku.ijk.media.example.record;

import android.opengl.EGLContext;
import android.text.TextUtils;

public class V6RecordParam {
    /**
     * Context the capture thread shares with, so textures from the producer can be drawn onto the
     * encoder surface.
     */
    private EGLContext shareContext;   //需要共渲染上下文
    private int width;                     //宽
    private int height;                    //高
    /**
     * Multiplied by 1000 in V6VideoEncoder.createEncoder, so 2000 becomes 2,000,000 bps.
     */
    private int bitrate;           //视频比特率，默认2000kbps
    private int fps;               //fps
    private String path;                   //录制保存的文件路径
    private int audioSamplerate;               //音频理论采样率
    private int audioChannel;               //音频声道
    private int audioBitrate;               //音频理论码率，单位为bps
    private int audioBitDepth;               //音频理论位深，16bit

    public EGLContext getShareContext() {
        return shareContext;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFps() {
        return fps;
    }

    public String getPath() {
        return path;
    }

    public int getAudioSamplerate() {
        return audioSamplerate;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getAudioBitDepth() {
        return audioBitDepth;
    }

    public V6RecordParam() {
        this.bitrate = 2000;
        this.audioSamplerate = V6RecordManager.AUDIO_DEFAULT_SAMPLERATE;
        this.audioChannel = V6RecordManager.AUDIO_DEFAULT_CHANNEL;
        this.audioBitrate = V6RecordManager.AUDIO_BITRATE_64;
        this.audioBitDepth = V6RecordManager.AUDIO_DEFAULT_BITDEPTH;
    }


    /**
     * 系数校验
     */
    public boolean isVerify() {
        // Bitrate and audio fields are not checked here; a zero audio bitrate or channel count is
        // rejected later in startRecord.
        return !TextUtils.isEmpty(path)
                && width != 0
                && height != 0
                && fps != 0;
    }

    @Override
    public String toString() {
        return "V6RecordParam{" +
                "eglContext=" + shareContext +
                ", width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", path='" + path + '\'' +
                ", audioSamplerate=" + audioSamplerate +
                ", audioChannel=" + audioChannel +
                ", audioBitrate=" + audioBitrate +
                ", audioBitDepth=" + audioBitDepth +
                '}';
    }

    /**
     * Every setter writes into one instance and build returns that same object, so setter calls
     * made after build still change the returned param.
     */
    public static class Builder {

        private final V6RecordParam param = new V6RecordParam();

        public Builder setEGLContext(EGLContext shareContext) {
            param.shareContext = shareContext;
            return this;
        }

        public Builder setWidth(int width) {
            // Odd sizes are rounded down to even, for example 721 becomes 720.
            if (width % 2 != 0) {
                width = width - 1;
            }
            param.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            // Same even rounding as setWidth: 481 becomes 480.
            if (height % 2 != 0) {
                height = height - 1;
            }
            param.height = height;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            param.bitrate = bitrate;
            return this;
        }

        public Builder setFps(int fps) {
            param.fps = fps;
            return this;
        }

        public Builder setPath(String path) {
            param.path = path;
            return this;
        }


        public Builder setAudioSamplerate(int audioSamplerate) {
            param.audioSamplerate = audioSamplerate;
            return this;
        }

        public Builder setAudioChannel(int audioChannel) {
            param.audioChannel = audioChannel;
            return this;
        }

        public Builder setAudioBitrate(int audioBitrate) {
            param.audioBitrate = audioBitrate;
            return this;
        }

        /**
         * Stores into audioBitDepth.
         */
        public Builder setAudioBits(int audioBits) {
            param.audioBitDepth = audioBits;
            return this;
        }

        public V6RecordParam build() {
            return param;
        }
    }
}
