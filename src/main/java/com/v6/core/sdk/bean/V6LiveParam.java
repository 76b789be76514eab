/*
 * Holds the settings for one push stream: user and stream identity, target address, video size,
 * frame rates, bitrate, audio format and encoder choice. Instances come only from the nested
 * Builder, whose setters write straight into one object that build() hands back, so calling a
 * Builder setter after build() still changes that returned object. Audio defaults to 48000 Hz, 2
 * channels and 16 bits, the encoder to "h264", the bitrate mode to -1, and internal audio capture
 * is on. After building, only the domain, encoder type and RTMP address can be changed on the
 * object, and getVideoEncoderId and isHEVC derive codec facts from the encoder type string.
 */
package com.v6.core.sdk.bean;

import android.text.TextUtils;

/**
 * Description：推流参数
 */
public class V6LiveParam {

    /**
     * 连麦用户id
     */
    private String uid;

    private String encpass;

    /**
     * 流转发地址
     */
    private String rtmpAddr;

    /**
     * 流名称
     */
    private String streamName;

    /**
     * 视频宽度
     */
    private int videoWidth;

    /**
     * 视频高度
     */
    private int videoHeight;

    /**
     * 视频编码fps
     */
    private int videoFps;

    /**
     * 相机采集fps
     */
    private int captureFps;

    /**
     * 视频编码码率
     */
    private int videoBitrate;

    /**
     * 视频编码码率模式，默认 -1
     */
    private int videoBitrateMode = -1;

    /**
     * 是否自动切换为 AVC 编码
     */
    private boolean isAutoToAVC;

    /**
     * 音频采样率
     */
    private int audioSamplerate = 48000;

    /**
     * 音频通道数量
     */
    private int audioChannel = 2;

    /**
     * 音频采样位宽
     */
    private int audioBits = 16;

    /**
     * 编码器类型，h264 或 h265
     */
    private String encoderType = "h264";

    /**
     * 是否启用内部的音频采集，默认开启
     */
    private boolean enableAudioRecord = true;

    /**
     * 是否启用上下行流控产生的分辨率码率变化
     */
    private boolean enableTrafficControlResolution = false;
    /**
     * 服务器地址
     */
    private String domain;

    /**
     * Private so that objects are made only through Builder, which as a nested class writes the
     * private fields directly.
     */
    private V6LiveParam() {
    }

    public int getAudioBits() {
        return audioBits;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public int getAudioSamplerate() {
        return audioSamplerate;
    }

    public String getDomain() {
        return domain;
    }

    public String getEncoderType() {
        return encoderType;
    }

    public String getEncpass() {
        return encpass;
    }

    public String getRtmpAddr() {
        return rtmpAddr;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getUid() {
        return uid;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoBitrateMode() {
        return videoBitrateMode;
    }

    /**
     * Maps the encoder type string to a numeric id: exactly "h264" gives 7, exactly "h265" gives
     * 12, and anything else, including null or "H265" in another case, falls back to 7, the same
     * as h264.
     */
    public int getVideoEncoderId() {
        if ("h264".equals(encoderType)) {
            return 7;
        } else if ("h265".equals(encoderType)) {
            return 12;
        }
        return 7;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isAutoToAVC() {
        return isAutoToAVC;
    }

    public boolean isEnableAudioRecord() {
        return enableAudioRecord;
    }

    public boolean isEnableTrafficControlResolution() {
        return enableTrafficControlResolution;
    }

    /**
     * True only for the exact, case-sensitive string "h265"; a null type gives false, since equals
     * is called on the literal.
     */
    public boolean isHEVC() {
        return "h265".equals(encoderType);
    }

    /**
     * Turns the server address into a base ending in "live/": "host" and "host/" both become
     * "host/live/". A null or empty argument returns early and leaves any earlier domain
     * untouched, so the field stays null if it is never set with text.
     */
    public void setDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (!domain.endsWith("/")) {
            domain += "/";
        }
        this.domain = domain + "live/";
    }

    /**
     * Unlike the Builder setter, this changes an object already handed out, and the new value is
     * seen at once by isHEVC and getVideoEncoderId.
     */
    public void setEncoderType(String encoderType) {
        this.encoderType = encoderType;
    }

    public void setRtmpAddr(String rtmpAddr) {
        this.rtmpAddr = rtmpAddr;
    }

    @Override
    public String toString() {
        return "V6LiveParam{" +
                "uid='" + uid + '\'' +
                ", encpass='" + encpass + '\'' +
                ", rtmpAddr='" + rtmpAddr + '\'' +
                ", streamName='" + streamName + '\'' +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", videoFps=" + videoFps +
                ", captureFps=" + captureFps +
                ", videoBitrate=" + videoBitrate +
                ", videoBitrateMode=" + videoBitrateMode +
                ", isAutoToAVC=" + isAutoToAVC +
                ", audioSamplerate=" + audioSamplerate +
                ", audioChannel=" + audioChannel +
                ", audioBits=" + audioBits +
                ", encoderType='" + encoderType + '\'' +
                ", enableAudioRecord=" + enableAudioRecord +
                ", enableTrafficControlResolution=" + enableTrafficControlResolution +
                ", domain='" + domain + '\'' +
                '}';
    }

    /**
     * Each Builder owns one V6LiveParam created up front; every setter writes into it and returns
     * this for chaining, and no setter checks its value.
     */
    public static class Builder {
        private V6LiveParam mParam;

        public Builder() {
            mParam = new V6LiveParam();
        }

        /**
         * Returns the same object each time without copying or validating, so two build() calls
         * give one shared instance and later setter calls change it.
         */
        public V6LiveParam build() {

            return mParam;
        }

        public Builder setAudioBits(int audioBits) {
            mParam.audioBits = audioBits;
            return this;
        }

        public Builder setAudioChannel(int audioChannel) {
            mParam.audioChannel = audioChannel;
            return this;
        }

        public Builder setAudioSamplerate(int audioSamplerate) {
            mParam.audioSamplerate = audioSamplerate;
            return this;
        }

        public Builder setAutoToAVC(boolean isAutoToAVC) {
            mParam.isAutoToAVC = isAutoToAVC;
            return this;
        }

        public Builder setCaptureFps(int captureFps) {
            mParam.captureFps = captureFps;
            return this;
        }

        public Builder setEnableAudioRecord(boolean enableAudioRecord) {
            mParam.enableAudioRecord = enableAudioRecord;
            return this;
        }

        public Builder setEnableTrafficControlResolution(boolean enableTrafficControlResolution) {
            mParam.enableTrafficControlResolution = enableTrafficControlResolution;
            return this;
        }

        public Builder setEncoderType(String encoderType) {
            mParam.encoderType = encoderType;
            return this;
        }

        public Builder setEncpass(String encpass) {
            mParam.encpass = encpass;
            return this;
        }

        public Builder setRtmpAddr(String rtmpAddr) {
            mParam.rtmpAddr = rtmpAddr;
            return this;
        }

        public Builder setStreamName(String streamName) {
            mParam.streamName = streamName;
            return this;
        }

        public Builder setUid(String uid) {
            mParam.uid = uid;
            return this;
        }

        public Builder setVideoBitrate(int videoBitrate) {
            mParam.videoBitrate = videoBitrate;
            return this;
        }

        public Builder setVideoBitrateMode(int videoBitrateMode) {
            mParam.videoBitrateMode = videoBitrateMode;
            return this;
        }

        public Builder setVideoFps(int videoFps) {
            mParam.videoFps = videoFps;
            return this;
        }

        public Builder setVideoHeight(int videoHeight) {
            mParam.videoHeight = videoHeight;
            return this;
        }

        public Builder setVideoWidth(int videoWidth) {
            mParam.videoWidth = videoWidth;
            return this;
        }

    }
}
