/*
 * Drives the connect and PK view models against RoomServer and waits on its replies with settle.
 * linkTrinity switches the logged-in identity three times so that each side sends its own command,
 * and it leaves the anchor 1003 logged in for the steps that follow. PK progress is read from
 * command 1570 on TcpPipeBus: one push when the PK opens, one after the gift, and one when the
 * link ends. Refusals are collected in room.errors.
 */
package com.fv.live.connectseat.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.connectseat.bean.ConnectPk1570Bean;
import com.fv.live.connectseat.bean.ConnectUserInfoBean;
import com.fv.live.connectseat.bean.UserPkInfo;
import com.fv.live.pk.bean.Pk1570Bean;
import com.fv.live.pk.viewmodel.PkViewModel;
import com.fv.live.room.RoomServer;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A video PK against the server stand-in: an anchor's invitation accepted, the PK opened, a gift during it decides it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectSequenceViewModelTest {

    /**
     * Set at the start of each test and shut down after it, so no server outlives its test.
     */
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    /** Morpheus (1003) invites Trinity (1002) to his link and she accepts; then Morpheus is back in his room. */
    static void linkTrinity(RoomServer room, boolean pk) {
        room.login("1003");
        assertTrue(room.joined("1003"));
        ConnectSequenceViewModel anchor = new ConnectSequenceViewModel();
        anchor.sendInviteConnect(new ConnectUserInfoBean("201002", "1002", "Trinity", "", ""), pk);
        // Waits until the anchor holds the pending invitation before switching identity.
        assertTrue(settle(() -> !anchor.getConnectingInfos().isEmpty()));
        room.leave();

        // Now logged in as the guest inside room 1003, where the invitation is answered.
        room.login("1002");
        assertTrue(room.joined("1003"));
        ConnectSequenceViewModel guest = new ConnectSequenceViewModel();
        guest.connectUserAgree("1003");
        // The list has two entries once the link is made: the anchor and the guest.
        assertTrue(settle(() -> guest.getConnectUserList().getValue() != null
                && guest.getConnectUserList().getValue().size() == 2));
        room.leave();

        // Logging in as 1003 again makes the caller's later commands go out from the anchor.
        room.login("1003");
        assertTrue(room.joined("1003"));
    }

    @Test
    public void acceptedInvitationOpensAPkThatAGiftDecides() throws Exception {
        room = new RoomServer();
        linkTrinity(room, true);
        List<ConnectPk1570Bean> pk = new CopyOnWriteArrayList<>();
        // Subscribed before the PK starts so the opening push is not missed; every push is kept in
        // arrival order.
        Disposable listening = TcpPipeBus.Companion.getInstance().toObservable(1570, Pk1570Bean.class)
                .subscribe(bean -> pk.add(bean.getContent()));
        new PkViewModel().sendFriendPk("0");
        assertTrue(settle(() -> pk.size() == 1));
        // State 1 marks the running PK.
        assertEquals(1, pk.get(0).getState());

        // a rose (10 coins) to Trinity while it runs; closing the link ends it
        GiftContent rose = new GiftContent();
        rose.setItem(1L);
        rose.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(1002L);
        gift.setContent(rose);
        // Subscribed with an empty consumer; the outcome is read from the 1570 pushes, not from
        // this response.
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        assertTrue(settle(() -> pk.size() == 2));
        new ConnectSequenceViewModel().endLianMai("1002");
        assertTrue(settle(() -> pk.size() == 3));
        // Disposed so that the bus subscription does not outlive the test.
        listening.dispose();

        ConnectPk1570Bean result = pk.get(2);
        // Keyed by uid; Map equality ignores the insertion order.
        Map<String, Integer> wins = new LinkedHashMap<>();
        for (UserPkInfo side : result.getUserlist()) {
            wins.put(side.getUid(), side.isWin());
        }
        assertEquals(0, result.getState());
        assertEquals(Map.of("1003", 0, "1002", 1), wins);
        // The single rose shows up as 10 in the second group entry.
        assertEquals(10L, result.getGroup().get(1).getNums());
    }

    @Test
    public void pkWithNobodyConnectedIsRefusedWithItsReason() throws Exception {
        room = new RoomServer();
        room.login("1003");
        assertTrue(room.joined("1003"));
        // Nobody is linked to 1003 here, so the server refuses the PK.
        new ConnectSequenceViewModel().startPeoplePK("0", "");
        assertTrue(settle(() -> !room.errors.isEmpty()));
        // The refusal carries flag 507 and the server's text asking the anchor to link with the
        // other side first.
        assertEquals("507", room.errors.get(0).getFlag());
        assertEquals("请先和对方连麦", room.errors.get(0).getContent());
    }
}
