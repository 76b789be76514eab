/*
 * Callbacks for a chat socket being created and for a received string message.
 */
package com.fv.live.room.listener;

public interface OnChatMsgSocketCallBack {
    void onCreateSocket();


    void receiveFansTm(String message);

}
