/*
 * Groups video encoder settings (size, frame rate, target bitrate, bitrate mode, encoder type and
 * two switching flags) in public mutable fields. The shorter constructor fills the bitrate mode
 * with -1, and isValid checks only that width, height, fps and bitrate are all positive.
 */
package com.v6.core.sdk.bean;

/**
 * Description：视频编码参数
 */
public class V6VideoCodecParameters {

    /**
     * 视频宽
     */
    public int width;
    /**
     * 视频高
     */
    public int height;
    /**
     * 视频 fps
     */
    public int fps;
    /**
     * 目标码率
     */
    public int bitrate;
    /**
     * 视频编码码率模式，默认 -1
     */
    public int videoBitrateMode;
    /**
     * 编码器类型
     */
    public String encoderType;
    /**
     * 是否自动切换为 AVC 编码
     */
    public boolean isAutoToAVC;
    /**
     * 是否根据上下行流控结果，调整视频编码分辨率、码率等
     */
    public boolean isEnableTrafficControlResolution;

    public V6VideoCodecParameters(int width, int height, int fps, int bitrate,
                                  String encoderType, boolean isAutoToAVC,
                                  boolean isEnableTrafficControlResolution) {
        // Delegates with videoBitrateMode -1, the same default V6LiveParam uses.
        this(width, height, fps, bitrate, encoderType, isAutoToAVC, isEnableTrafficControlResolution, -1);
    }

    public V6VideoCodecParameters(int width, int height, int fps, int bitrate,
                                  String encoderType, boolean isAutoToAVC,
                                  boolean isEnableTrafficControlResolution, int videoBitrateMode) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        this.encoderType = encoderType;
        this.isAutoToAVC = isAutoToAVC;
        this.isEnableTrafficControlResolution = isEnableTrafficControlResolution;
        this.videoBitrateMode = videoBitrateMode;
    }

    /**
     * encoderType and the flags are not checked; 1280x720 at 0 fps, for example, is invalid.
     */
    public boolean isValid() {
        return width > 0 && height > 0 && fps > 0 && bitrate > 0;
    }

    @Override
    public String toString() {
        return "V6VideoCodecParameters{" +
                "width=" + width +
                ", height=" + height +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                ", videoBitrateMode=" + videoBitrateMode +
                ", encoderType='" + encoderType + '\'' +
                ", isAutoToAVC=" + isAutoToAVC +
                '}';
    }
}
