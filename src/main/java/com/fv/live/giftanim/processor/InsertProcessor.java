/*
 * Lets a large gift the user sent themselves jump ahead by raising its priority and adding it to
 * the shared queue rather than selfQueue.
 */
package com.fv.live.giftanim.processor;

import com.hf.baselib.bean.SendGiftBean;

import java.util.PriorityQueue;

/**
 * 大额发送插队
 */
public class InsertProcessor extends BaseGiftProcessor {
    public InsertProcessor(PriorityQueue<SendGiftBean> queue, PriorityQueue<SendGiftBean> selfQueue) {
        super(queue, selfQueue);

    }

    @Override
    public boolean conditions(SendGiftBean data) {
        boolean selfSend = isSelfSend(data);
        // Gifts from others count as zero expense, so only self sends above 1000 qualify; exactly
        // 1000 does not.
        int expense = selfSend ? data.getContent().getExtra().getPricSum() : 0;
        return expense > 1000;
    }

    @Override
    public void process(SendGiftBean gift) {
        log("InsertProcessor 处理");
        // Under the descending comparator, priority 1 sorts ahead of any lower priority.
        gift.setPriority(1);
        if (queue != null) {
            queue.add(gift);
            log("InsertProcessor 处理完毕");
        }

    }
}
