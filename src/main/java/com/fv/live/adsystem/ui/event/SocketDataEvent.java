/*
 * Mutable message holding received socket data as a JSON string plus an integer type id, each of
 * which can be replaced after construction.
 */
package com.fv.live.adsystem.ui.event;

import androidx.annotation.NonNull;

import com.hf.baselib.bean.BaseMsg;

public class SocketDataEvent extends BaseMsg {

    /**
     * 接受到的socket的数据
     */
    private String mJsonData;

    private int mTypeId;

    public SocketDataEvent(int type, String json) {
        this.mTypeId = type;
        this.mJsonData = json;
    }

    public String getJsonData() {
        return mJsonData;
    }

    public int getMTypeId() {
        return mTypeId;
    }

    public void setJsonData(String mJsonData) {
        this.mJsonData = mJsonData;
    }

    public void setMTypeId(int mTypeId) {
        this.mTypeId = mTypeId;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the JSON payload is printed; the type id is left out.
        return "SocketDataEvent{" +
                "mJsonData='" + mJsonData + '\'' +
                '}';
    }
}
