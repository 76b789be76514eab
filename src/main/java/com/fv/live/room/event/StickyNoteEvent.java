/*
 * Bus message carrying a url, an id and a maximum length, all set once in the constructor and read
 * only through getters.
 */
package com.fv.live.room.event;

import com.hf.baselib.bean.BaseMsg;

public class StickyNoteEvent extends BaseMsg {
    public StickyNoteEvent(String url, String id, int len) {
        this.url = url;
        this.id = id;
        this.maxLen = len;
    }
    private String url;
    private String id;
    private int maxLen;

    public String getId() {
        return id;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public String getUrl() {
        return url;
    }
}
