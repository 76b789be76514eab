/*
 * Callbacks for a room input box: keyboard state changes, show and dismiss.
 */
package com.fv.live.room.publicchat.listener;

/**
 * 房间输入监听
 */
public interface RoomInputListener {

    void changeState(KeyboardState state);

    void show();

    void dismiss();

}
