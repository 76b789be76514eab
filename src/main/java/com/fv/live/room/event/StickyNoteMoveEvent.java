package com.fv.live.room.event;

import com.hf.baselib.bean.BaseMsg;

/**
 * One drag step of the sticky note: the offset since the previous step.
 */
public class StickyNoteMoveEvent extends BaseMsg {
    public StickyNoteMoveEvent(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
    private int dx;
    private int dy;

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }
}
