package com.ralrafen.filter;

import android.content.Context;

import com.ralrafen.internal.Item;

/**
 * 视频时长过滤：短于最短时长（毫秒）的视频不能选择
 */
public class DurationFilter extends Filter {

    private final long minDurationMs;

    public DurationFilter(long minDurationMs) {
        this.minDurationMs = minDurationMs;
    }

    @Override
    public String filter(Context context, Item item) {
        if (item.isVideo() && item.duration < minDurationMs) {
            return "视频时长不能少于" + (minDurationMs / 1000) + "秒";
        }
        return null;
    }
}
