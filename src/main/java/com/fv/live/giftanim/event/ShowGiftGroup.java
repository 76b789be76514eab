/*
 * ComMsg subclass carrying one boolean, fixed by the constructor with no setter and read through
 * isToBox.
 */
package com.fv.live.giftanim.event;

import com.hf.sdk.func.communication.message.ComMsg;

public class ShowGiftGroup extends ComMsg {
    private boolean toBox = false;

    public ShowGiftGroup(boolean toBox) {
        this.toBox = toBox;
    }

    public boolean isToBox() {
        return this.toBox;
    }
}
