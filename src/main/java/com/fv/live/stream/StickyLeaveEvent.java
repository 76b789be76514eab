/*
 * Message object carrying a single Bitmap that callers can read or replace through its accessors;
 * LEAVE_STICKY_TAG holds a fixed tag string.
 */
package com.fv.live.stream;

import android.graphics.Bitmap;

import com.hf.baselib.bean.BaseMsg;

public class StickyLeaveEvent extends BaseMsg {
    public static final String LEAVE_STICKY_TAG = "leaveStickyTag";

    private Bitmap leaveBitmap;

    public StickyLeaveEvent(Bitmap leaveBitmap) {
        this.leaveBitmap = leaveBitmap;
    }

    public Bitmap getLeaveBitmap() {
        return leaveBitmap;
    }

    public void setLeaveBitmap(Bitmap leaveBitmap) {
        this.leaveBitmap = leaveBitmap;
    }
}
