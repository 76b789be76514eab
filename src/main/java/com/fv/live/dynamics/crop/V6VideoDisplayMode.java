/*
 * Two display modes; allModes builds a new array of SCALE then FILL on every call.
 */
package com.fv.live.dynamics.crop;

/**
 * 视频显示模式
 *
 */
public enum V6VideoDisplayMode {
    /**
     * 比例缩放
     */
    SCALE,
    /**
     * 铺满模式
     */
    FILL;

    /**
     * 获取所有可用模式
     */
    public static V6VideoDisplayMode[] allModes() {
        return new V6VideoDisplayMode[]{
                SCALE, FILL
        };
    }

}
