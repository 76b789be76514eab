/*
 * Callback that receives a room type as an int when it changes.
 */
package com.fv.live.connectseat.callback;

public interface OnRoomTypeChangeListener {
    void onRoomTypeChange(int room_type);
}
