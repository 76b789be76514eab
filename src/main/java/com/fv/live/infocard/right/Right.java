/*
 * Operation flags, each a separate bit from 1 to 1 << 10, so a set of actions fits into one int
 * mask.
 */
package com.fv.live.infocard.right;

/**
 * @Description:定义用户操作标志
 */
public interface Right {
    //定义操作标志
    int UPGRADE_ADMIN = 1;
    int CANCEL_ADMIN = 1 << 1;
    int UPGRADE_MANAGER = 1 << 2;
    int CANCEL_MANAGER = 1 << 3;
    int MUTE = 1 << 4;
    int CANCEL_MUTE = 1 << 5;
    int KICK_OUT_OTHER = 1 << 6;
    int SEND_MSG = 1 << 7;
    int SEND_GIFT = 1 << 8;
    int CONSULT = 1 << 9;
    int ORDER = 1 << 10;

    /**
     * Returns the OR of the flags that apply.
     */
    int getRightTag();
}
