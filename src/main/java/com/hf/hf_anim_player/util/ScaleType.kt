package com.hf.hf_anim_player.util

/**
 * 适配方式列举
 */
enum class ScaleType {
    /**
     * 使视频的宽和高拉伸到屏幕的宽高
     */
    FIT_XY,
    /**
     * 使视频的宽和高等比缩放到屏幕中间适应
     */
    FIT_CENTER,
    /**
     * 使视频的宽和高等比缩放，需要裁切长宽适应屏幕
     */
    CENTER_CROP
}
