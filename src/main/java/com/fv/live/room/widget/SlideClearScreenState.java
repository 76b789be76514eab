package com.fv.live.room.widget;

/**
 * Result of a swipe on ClearScreenLayout: the room views were swept away or brought back.
 */
public enum SlideClearScreenState {
    CLEARED,
    RESTORED
}
