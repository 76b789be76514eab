/*
 * Callback reporting a spectator-count update as an integer error code or a string message.
 */
package com.fv.live.room.listener;

public interface UpdateSpectatorsNumAble {
    void updateError(int errorCode);
    void updateSpectatorSize(String msg);
}
