package com.fv.live.giftanim.processor;

import com.hf.baselib.bean.SendGiftBean;

import giftchain.SoundLevelOptions;

/**
 * setSuccessor links the next SoundLevelOptions in the chain; handle feeds one gift into it.
 */
public interface GiftBarChain {
    void setSuccessor(SoundLevelOptions successor);

    void handle(SendGiftBean gift);
}
