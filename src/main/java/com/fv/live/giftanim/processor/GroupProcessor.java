/*
 * Merges repeated sends of one grouped gift into the queue that matches the sender. A gift whose
 * groupnum is above one either updates an already queued gift with the same fid, tid, item and
 * num, or joins the queue as a new entry. Both queues are the shared instances handed in at
 * construction, so a change made here is seen by every other processor and by the consumer.
 */
package com.fv.live.giftanim.processor;

import com.hf.baselib.bean.SendGiftBean;

import java.util.Objects;
import java.util.PriorityQueue;

public class GroupProcessor extends BaseGiftProcessor {

    public GroupProcessor(PriorityQueue<SendGiftBean> queue, PriorityQueue<SendGiftBean> selfQueue) {
        super(queue, selfQueue);
    }

    /**
     * Scans linearly and stops at the first entry whose fid, tid, item and num all match. It
     * overwrites that entry's groupnum in place and drops the new gift object. The queue order is
     * unaffected, because the comparator reads only priority. A null gift or queue is logged and
     * ignored.
     */
    public final void mergeIntoQueue(PriorityQueue<SendGiftBean> queue, SendGiftBean gift) {
        if (gift == null || queue == null) {
            logW("GroupProcessor gift 或 queue为空 不再处理");
            return;
        }
        if (queue.size() > 0) {
            for (SendGiftBean sendGiftBean : queue) {
                // item and num go through Objects.equals, so two null values count as a match.
                if (gift.getFid().equals(sendGiftBean.getFid()) && gift.getTid().equals(sendGiftBean.getTid()) && Objects.equals(gift.getContent().getItem(), sendGiftBean.getContent().getItem()) && Objects.equals(gift.getContent().getNum(), sendGiftBean.getContent().getNum())) {
                    sendGiftBean.getContent().setGroupnum(gift.getContent().getGroupnum());
                    log(sendGiftBean.getContent().getGroupnum() + " = Groupnum GroupProcessor 修改队列数据完毕：" + gift.toString());
                    return;
                }
            }

            queue.add(gift);
            logW("GroupProcessor 队列数据中不存在");
        } else {
            queue.add(gift);
            logW("GroupProcessor 空腹队列 直接插入数据");
        }
    }

    @Override
    public boolean conditions(SendGiftBean data) {
        // A groupnum of 0 or 1 is a plain single send and does not qualify.
        return data.getContent().getGroupnum() > 1;
    }

    @Override
    public void process(SendGiftBean gift) {
        log("GroupProcessor 处理");
        boolean self = isSelfSend(gift);
        if (self) {
            mergeIntoQueue(selfQueue, gift);
        } else {
            mergeIntoQueue(queue, gift);
        }
    }
}
