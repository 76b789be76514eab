// Stand-in for ZEGO LiveRoom's publish settings (legacy zegoliveroom): holds the values the app sets.
package com.zego.zegoliveroom.constants;

/**
 * Encode settings by preset level (0 lowest .. 5 highest); the setters override the preset.
 */
public class ZegoAvConfig {
    private static final int[][] PRESET_RESOLUTIONS = {
            {240, 320}, {288, 352}, {360, 640}, {540, 960}, {720, 1280}, {1080, 1920}};
    private static final int[] PRESET_BITRATES = {
            300 * 1000, 400 * 1000, 600 * 1000, 1200 * 1000, 1500 * 1000, 3000 * 1000};

    private int videoEncodeWidth;
    private int videoEncodeHeight;
    private int videoFPS = 15;
    private int videoBitrate;

    public ZegoAvConfig(int level) {
        int index = Math.max(0, Math.min(level, PRESET_RESOLUTIONS.length - 1));
        videoEncodeWidth = PRESET_RESOLUTIONS[index][0];
        videoEncodeHeight = PRESET_RESOLUTIONS[index][1];
        videoBitrate = PRESET_BITRATES[index];
    }

    public void setVideoEncodeResolution(int width, int height) {
        videoEncodeWidth = width;
        videoEncodeHeight = height;
    }

    public int getVideoEncodeResolutionWidth() {
        return videoEncodeWidth;
    }

    public int getVideoEncodeResolutionHeight() {
        return videoEncodeHeight;
    }

    public void setVideoFPS(int fps) {
        videoFPS = fps;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }
}
