package com.fv.live.giftanim.processor;

import com.hf.baselib.bean.SendGiftBean;

/**
 * setSuccessor links the next BaseGiftProcessor in the chain; handle feeds one gift into it.
 */
public interface GiftBarChain {
    void setSuccessor(BaseGiftProcessor successor);

    void handle(SendGiftBean gift);
}
