/*
 * Extends BaseMsg with one msg string, fixed at construction because there is no setter.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

public class StickyNoteClickEvent extends BaseMsg {

    private String msg;

    public StickyNoteClickEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
