/*
 * Last link of the chain: conditions always returns true, so any gift that reaches it is appended
 * to selfQueue or queue according to isSelfSend.
 */
package com.fv.live.giftanim.processor;

import com.hf.baselib.bean.SendGiftBean;

import java.util.PriorityQueue;

/**
 * 终止者
 */
public class TerminatorProcessor extends BaseGiftProcessor {
    public TerminatorProcessor(PriorityQueue<SendGiftBean> queue, PriorityQueue<SendGiftBean> selfQueue) {
        super(queue, selfQueue);
    }

    @Override
    public boolean conditions(SendGiftBean data) {
        return true;
    }

    @Override
    public void process(SendGiftBean gift) {
        log("TerminatorProcessor 处理");
        boolean self = isSelfSend(gift);
        if (self) {
            // If a queue is null the gift is skipped silently, but the completion log still
            // prints.
            if (selfQueue != null) {
                selfQueue.add(gift);
            }
            log("TerminatorProcessor 自己送礼 处理完毕");
        } else {
            if (queue != null) {
                queue.add(gift);
            }
            log("TerminatorProcessor 他人送礼 处理完毕");
        }
    }
}
