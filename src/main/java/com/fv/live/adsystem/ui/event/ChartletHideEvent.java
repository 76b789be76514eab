/*
 * Message carrying a list of strings in roomChBalck, fixed at construction and returned as that
 * same list.
 */
package com.fv.live.adsystem.ui.event;

import com.hf.sdk.func.communication.message.ComMsg;

import java.util.ArrayList;

public class ChartletHideEvent extends ComMsg {


    private final ArrayList<String> roomChBalck;

    public ChartletHideEvent(ArrayList<String> roomChBalck) {
        this.roomChBalck = roomChBalck;
    }

    public ArrayList<String> getRoomChBalck() {
        return roomChBalck;
    }
}
