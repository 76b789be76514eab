/*
 * Mutable holder for a selected gift and its item view's position, size and screen location;
 * gridPosition starts at -1 and isShowPopDes at true.
 */
package com.fv.live.giftanim.bean;

import androidx.annotation.Keep;

import com.hf.baselib.bean.SendGiftBean;

@Keep
public class SelectGiftInfo {
    public String ve_gift_type;
    public String selectedGiftId;
    public SendGiftBean gift;
    public int gridPosition = -1;
    public boolean isShowPopDes = true;
    public int itemViewX;
    public int itemViewY;
    public int itemViewW;
    public int itemViewH;
    public int[] screenLocation;

}
