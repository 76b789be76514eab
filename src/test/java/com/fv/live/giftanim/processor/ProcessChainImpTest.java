/*
 * Checks ProcessChainImp's queue merging. Two combo sends of one gift item, with group counts 2
 * then 3, are handled in turn, and the queue must then hold a single entry carrying the later
 * count.
 */
package com.fv.live.giftanim.processor;

import static org.junit.Assert.assertEquals;

import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift bar queue: a combo's later sends update its waiting bar instead of queueing another. */
@RunWith(RobolectricTestRunner.class)
public class ProcessChainImpTest {

    /**
     * Sender, receiver, item and count per send are fixed, so two calls differ only in the group
     * count.
     */
    private static SendGiftBean combo(long item, int groupnum) {
        SendGiftBean gift = new SendGiftBean();
        gift.setFid("502");
        gift.setTid(10086L);
        GiftContent content = new GiftContent();
        content.setItem(item);
        content.setNum(1);
        content.setGroupnum(groupnum);
        gift.setContent(content);
        return gift;
    }

    @Test
    public void comboSendsOfOneGiftMerge() {
        ProcessChainImp chain = new ProcessChainImp();
        chain.handle(combo(1234L, 2));
        chain.handle(combo(1234L, 3));
        assertEquals(1, chain.getQueue().size());
        assertEquals(Integer.valueOf(3), chain.getQueue().peek().getContent().getGroupnum());
    }
}
