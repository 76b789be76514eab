package com.fv.live.room.publicchat.listener;

/**
 * Which input panel the room input dialog shows: the text keyboard or the expression panel.
 */
public enum KeyboardState {
    TEXT_KEYBOARD,
    EXPRESSION_KEYBOARD
}
