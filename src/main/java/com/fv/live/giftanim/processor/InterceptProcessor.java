/*
 * Discards gifts whose tid differs from passUid, logging them and queuing nothing; when passUid is
 * null or empty nothing is intercepted.
 */
package com.fv.live.giftanim.processor;

import android.text.TextUtils;

import com.hf.baselib.bean.SendGiftBean;

import java.util.PriorityQueue;

public class InterceptProcessor extends BaseGiftProcessor {
    public String passUid;

    public InterceptProcessor(PriorityQueue<SendGiftBean> queue, PriorityQueue<SendGiftBean> selfQueue) {
        super(queue, selfQueue);
    }

    @Override
    public boolean conditions(SendGiftBean data) {
        // tid is compared in its String.valueOf form, so passUid must use that same text.
        return !TextUtils.isEmpty(passUid) && !String.valueOf(data.getTid()).equals(passUid);
    }

    @Override
    public void process(SendGiftBean gift) {
        logW("拦截送给：" + gift.getTid() + " 礼物： " + gift.getContent().getItemName());
    }

    public void setPassUid(String passUid) {
        this.passUid = passUid;
    }
}
