/*
 * ComMsg subclass with two public SelectGiftInfo fields, both null until a caller assigns them.
 */
package com.fv.live.giftanim.event;

import com.fv.live.giftanim.bean.SelectGiftInfo;
import com.hf.sdk.func.communication.message.ComMsg;

public class GiftBoxSelectEvent extends ComMsg {
  public  SelectGiftInfo selectGiftInfo;
  public  SelectGiftInfo unSelectGiftInfo;
}
