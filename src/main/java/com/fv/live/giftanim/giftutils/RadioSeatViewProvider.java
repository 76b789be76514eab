/*
 * Looks up a seat's rectangle by user id; callers treat null as no seat.
 */
package com.fv.live.giftanim.giftutils;

import android.graphics.Rect;

public interface RadioSeatViewProvider {
    Rect getSeatRectByUid(String uid);
}
