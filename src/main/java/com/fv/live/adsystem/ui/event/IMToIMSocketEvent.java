/*
 * Message pairing an integer type id with a string content payload, both set only by the
 * constructor and read through getters; toString includes both values for logging.
 */
package com.fv.live.adsystem.ui.event;

import androidx.annotation.NonNull;

import com.hf.sdk.func.communication.message.ComMsg;

public class IMToIMSocketEvent extends ComMsg {

    private int typeID;
    private String content;

    public IMToIMSocketEvent(int typeID, String content) {
        this.typeID = typeID;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getTypeID() {
        return typeID;
    }

    @NonNull
    @Override
    public String toString() {
        return "IM6ToIMSocketEvent{" +
          "typeID=" + typeID +
          ", content='" + content + '\'' +
          '}';
    }
}
