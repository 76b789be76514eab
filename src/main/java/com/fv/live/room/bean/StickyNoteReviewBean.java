/*
 * Holds a review state read from the JSON key "state" through Gson; there is no setter, so the
 * value comes only from deserialization.
 */
package com.fv.live.room.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickyNoteReviewBean implements Serializable {
    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "StickyNoteReviewBean{" +
                "state='" + state + '\'' +
                '}';
    }
}
