/*
 * Wires intercept, group, insert and terminator processors over two queues it owns and exposes.
 * Every processor receives the same two queue instances, so whatever a step adds lands in queue or
 * selfQueue. Gifts enter through handle at the intercept step, and passUid is forwarded to that
 * step.
 */
package com.fv.live.giftanim.processor;

import com.hf.baselib.bean.SendGiftBean;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * 礼物责任链
 */
public class ProcessChainImp {
    //   拦截 => 组合礼物 => 插队 大额礼物 => 终止
    public volatile PriorityQueue<SendGiftBean> queue = new PriorityQueue<SendGiftBean>(50, new Comparator<SendGiftBean>() {
        @Override
        public int compare(SendGiftBean arg0, SendGiftBean arg1) {
            // Sorts by descending priority, so a gift with priority 1 is polled before one with
            // priority 0.
            return arg1.getPriority() - arg0.getPriority();
        }
    });

    public volatile PriorityQueue<SendGiftBean> selfQueue = new PriorityQueue<SendGiftBean>(50, new Comparator<SendGiftBean>() {
        @Override
        public int compare(SendGiftBean arg0, SendGiftBean arg1) {
            // Always 0, so selfQueue applies no ordering among the user's own gifts, and
            // PriorityQueue does not promise insertion order either.
            return 0;
        }
    });
    /**
     * Kept as a field because it is the head of the chain and holds passUid.
     */
    public InterceptProcessor interceptProcessor;

    public ProcessChainImp() {
        interceptProcessor = new InterceptProcessor(queue, selfQueue);
        GroupProcessor groupProcessor = new GroupProcessor(queue, selfQueue);
        InsertProcessor insertProcessor = new InsertProcessor(queue, selfQueue);
        TerminatorProcessor terminatorProcessor = new TerminatorProcessor(queue, selfQueue);
        interceptProcessor.setSuccessor(groupProcessor);
        groupProcessor.setSuccessor(insertProcessor);
        insertProcessor.setSuccessor(terminatorProcessor);
    }

    public PriorityQueue<SendGiftBean> getQueue() {
        return queue;
    }

    public PriorityQueue<SendGiftBean> getSelfQueue() {
        return selfQueue;
    }

    public void handle(SendGiftBean gift) {
        interceptProcessor.handle(gift);
    }

    public void setPassUid(String uid) {
        interceptProcessor.setPassUid(uid);
    }
}
