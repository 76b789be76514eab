/*
 * Int constants for pk state: 0 while playing, 1 when paused.
 */
package com.fv.live.pk.callback;

public interface PkStatus {
    int PK_STATUS_PLAYING = 0;
    int PK_STATUS_PAUSE = 1;

}
