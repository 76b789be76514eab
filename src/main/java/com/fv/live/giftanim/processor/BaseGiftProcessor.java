/*
 * One step in a chain of responsibility for incoming gifts. handle runs process when the
 * subclass's conditions accept the gift. Otherwise it passes the gift to the successor set by
 * setSuccessor, and with no successor the gift goes nowhere. Each step keeps the two priority
 * queues passed to its constructor for subclasses to use.
 */
package com.fv.live.giftanim.processor;

import android.text.TextUtils;

import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.PriorityQueue;

/**
 * 礼物责任链的一环：满足 conditions 的礼物由本环 process，否则交给下一环
 */
public abstract class BaseGiftProcessor implements GiftBarChain {

    private static final String TAG = "giftLayer";

    protected PriorityQueue<SendGiftBean> queue;
    protected PriorityQueue<SendGiftBean> selfQueue;
    protected BaseGiftProcessor successor;

    public BaseGiftProcessor(PriorityQueue<SendGiftBean> queue, PriorityQueue<SendGiftBean> selfQueue) {
        this.queue = queue;
        this.selfQueue = selfQueue;
    }

    public abstract boolean conditions(SendGiftBean data);

    public abstract void process(SendGiftBean gift);

    @Override
    public void setSuccessor(BaseGiftProcessor successor) {
        this.successor = successor;
    }

    @Override
    public void handle(SendGiftBean gift) {
        if (conditions(gift)) {
            process(gift);
        } else if (successor != null) {
            successor.handle(gift);
        }
    }

    /**
     * 是否是自己送出的礼物
     */
    protected boolean isSelfSend(SendGiftBean gift) {
        // A null gift is never counted as self-sent. TextUtils.equals also treats a null sender
        // and a null login uid as equal.
        return gift != null && TextUtils.equals(gift.getFid(), UserInfoUtils.INSTANCE.getLoginUid());
    }

    protected void log(String msg) {
        HFLog.d(TAG, msg);
    }

    protected void logW(String msg) {
        HFLog.w(TAG, msg);
    }
}
