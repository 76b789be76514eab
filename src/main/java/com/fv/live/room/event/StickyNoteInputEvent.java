/*
 * Bus message carrying a single note string, set once at construction.
 */
package com.fv.live.room.event;

import com.hf.baselib.bean.BaseMsg;

public class StickyNoteInputEvent extends BaseMsg {
    private String note;

    public StickyNoteInputEvent(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
