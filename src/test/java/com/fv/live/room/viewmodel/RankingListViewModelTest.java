/*
 * Checks the room ranking after a gift. User 1001 joins room 1002 and sends three of item 1 to
 * 1002 over TcpPipeBus. It waits until the cached login user's coin6 reads 4970, then asks
 * RankingListViewModel for 1002's ranking and expects 1001 first among the fans and 30 as the top
 * weekly contribution.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.MyFansListBean;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice room's ranking: after a gift to the anchor the giver heads its fans, now and this week. */
@RunWith(RobolectricTestRunner.class)
public class RankingListViewModelTest {

    @Test
    public void aGiftPutsTheGiverAtTheTopOfTheRoomsFans() throws Exception {
        RoomServer room = new RoomServer();
        // The class has no @After, so the server is shut down in finally.
        try {
            room.login("1001");
            assertTrue(room.joined("1002"));
            GiftContent content = new GiftContent();
            content.setItem(1L);
            content.setNum(3);
            SendGiftBean gift = new SendGiftBean();
            gift.setTid(1002L);
            gift.setContent(content);
            // The empty subscriber only sets the send going; the coin balance, not the reply,
            // shows the gift went through.
            TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
            // Waiting on the balance keeps the ranking request from running before the gift is
            // counted.
            assertTrue(settle(() -> "4970".equals(UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6())));

            RankingListViewModel ranking = new RankingListViewModel();
            ranking.getRankingList("1002");
            assertTrue(settle(() -> ranking.getRankingListBeanLiveData().getValue() != null));
            MyFansListBean fans = ranking.getRankingListBeanLiveData().getValue();
            assertEquals("1001", fans.getFansList().get(0).getUid());
            // The weekly list is checked by contribution, the current list by uid.
            assertEquals("30", fans.getFansListWeek().get(0).getContribution());
        } finally {
            room.shutdown();
        }
    }
}
