/*
 * Message carrying a StickyNoteReviewBean content with no setter or constructor here; toString
 * prints that content.
 */
package com.fv.live.room.event;

import com.fv.live.room.bean.StickyNoteReviewBean;
import com.hf.baselib.bean.BaseMsg;

/**
 * 贴条审核
 */
public class StickyNoteReviewMsg extends BaseMsg{
    private StickyNoteReviewBean content;

    public StickyNoteReviewBean getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "StickyNoteReviewMsg{" +
                "content=" + content +
                '}';
    }
}
