package com.fv.live.msg.utils;

import static org.junit.Assert.assertEquals;

import com.fv.live.msg.event.IMUnReadMsg;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The IM SDK's unread count reaches RongYunManager (badges read it on start) and the bus (badges that show). */
@RunWith(RobolectricTestRunner.class)
public class UnReadMessageCountObserverTest {

    @Test
    public void countChangeIsKeptAndPosted() {
        List<IMUnReadMsg> posted = new ArrayList<>();
        HFBus.getInstance().register("UnReadMessageCountObserverTest", IMUnReadMsg.class).subscribe(posted::add);
        try {
            new UnReadMessageCountObserver().onCountChanged(7);
            assertEquals(7, RongYunManager.INSTANCE.getUnReadCount());
            assertEquals(1, posted.size());
            assertEquals(7, posted.get(0).getCount());
        } finally {
            HFBus.getInstance().unregister("UnReadMessageCountObserverTest");
        }
    }
}
