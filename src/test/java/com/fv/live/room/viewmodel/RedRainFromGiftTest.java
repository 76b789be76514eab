/*
 * Sends one of item 3 from 1001 into room 1003 and waits for a RedRainOpenBean on HFBus. It then
 * enters the rain with RedRainSessionViewModel and taps twice. The first tap must raise 1001's
 * server-side coins to 4000 + 10. After the second tap and a 500 ms wait, the coins must still be
 * 4000 + 10. The bus listener is disposed once the open is seen, before the view model enters.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.RedRainPhase;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.bean.RedRainOpenBean;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.sdk.func.communication.bus.HFBus;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A big gift opens a red rain in the room against the server stand-in; a tap claims a share, once. */
@RunWith(RobolectricTestRunner.class)
public class RedRainFromGiftTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void rocketOpensARainWhoseShareIsClaimedOnce() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));
        // A thread-safe list, since the bus subscriber and the settle loop may run on different
        // threads.
        List<RedRainOpenBean> opened = new CopyOnWriteArrayList<>();
        // The string is the registration tag, and the subscription receives only RedRainOpenBean
        // events.
        Disposable listening = HFBus.getInstance().register("RedRainFromGiftTest", RedRainOpenBean.class)
                .subscribe(opened::add);

        GiftContent rocket = new GiftContent();
        rocket.setItem(3L);
        rocket.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(1003L);
        gift.setContent(rocket);
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        assertTrue(settle(() -> !opened.isEmpty()));
        listening.dispose();
        RedRainSessionViewModel rain = new RedRainSessionViewModel();
        // enter takes the claiming uid and the room uid as a long.
        rain.enter("1001", 1003L);
        assertTrue(settle(() -> rain.getState().getValue().getPhase() == RedRainPhase.RAINING));

        // the outcome shows when the rain ends; the share is the claimer's at once
        rain.click(rain.getState().getValue().getKey());
        assertTrue(settle(() -> room.server.world().user("1001").coins() == 4000 + 10));
        rain.click(rain.getState().getValue().getKey());
        // A condition that is never true turns settle into a 500 ms wait, long enough for a second
        // claim to land.
        RoomServer.settle(() -> false, 500);
        assertEquals(4000 + 10, room.server.world().user("1001").coins());
    }
}
