/*
 * Drives the voice-room auction through RoomServer. User 1004 sets its room title, joins its own
 * room, lists the applications and accepts 1001's, which must start a round. Then user 1002 joins
 * and sends a gift to 1001, which must come back as round progress with 1002 ranked first. Host
 * and bidder are separate RadioPaiMaiGameViewModel instances. ApiTestSupport.record copies each
 * flow into a list, and settle polls that list until it fills.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.PaiPaiApplyListBean;
import com.fv.live.room.bean.PaiPaiRankInfo;
import com.fv.live.room.bean.PaiPaiRoundProgressSocketInfo;
import com.fv.live.room.bean.PaiPaiStartRoundSocketInfo;
import com.fv.live.room.repository.RadioRoomStartRepository;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The voice-room auction against the server stand-in: a passed application goes on auction, a gift to it is a bid. */
@RunWith(RobolectricTestRunner.class)
public class RadioPaiMaiGameViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void passedApplicationIsAuctionedAndABidShowsBack() throws Exception {
        room = new RoomServer();
        room.login("1004");
        // setRadioRoomTitle is a suspend function, so runBlocking runs it to completion from Java
        // before the join is checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RadioRoomStartRepository().setRadioRoomTitle("auction night", continuation));
        assertTrue(room.joined("1004"));
        RadioPaiMaiGameViewModel host = new RadioPaiMaiGameViewModel();
        host.setRuid("1004");
        // Recording is set up before the request that makes the flow emit.
        List<PaiPaiApplyListBean> applies = ApiTestSupport.record(host, host.getApplyListFlow());
        List<PaiPaiStartRoundSocketInfo> rounds = ApiTestSupport.record(host, host.getRoundStartInfoFlow());
        host.getPaiPaiApplyList("1004");
        assertTrue(settle(() -> !applies.isEmpty()));
        assertEquals("1001", applies.get(0).getList().get(0).getUid());
        // Accepting 1001's application must show both on the round-start flow and as START status
        // on the host.
        host.acceptApply("1001");
        assertTrue(settle(() -> !rounds.isEmpty()));
        assertEquals("1001", rounds.get(0).getContent().getContent().getPaipaiInfo().getUid());
        assertEquals(PaiPaiGameStatus.START, host.getPaiPaiGameStatus());
        // The host leaves before the same RoomServer logs in again as the bidder.
        room.leave();

        room.login("1002");
        assertTrue(room.joined("1004"));
        RadioPaiMaiGameViewModel bidder = new RadioPaiMaiGameViewModel();
        List<PaiPaiRoundProgressSocketInfo> bids = ApiTestSupport.record(bidder, bidder.getRoundProgressInfoFlow());
        GiftContent heart = new GiftContent();
        heart.setItem(2L);
        heart.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        // The gift's target is 1001, the uid on auction, which is what makes it a bid.
        gift.setTid(1001L);
        gift.setContent(heart);
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        assertTrue(settle(() -> !bids.isEmpty()));
        // The first entry of the progress user list is taken as the top bidder, and its money is
        // compared as a string.
        PaiPaiRankInfo top = bids.get(0).getContent().getContent().getUserList().get(0);
        assertEquals("1002", top.getUid());
        assertEquals("100", top.getMoney());
    }
}
