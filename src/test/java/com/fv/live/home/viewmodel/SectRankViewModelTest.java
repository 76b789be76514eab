/*
 * Checks that a gift sent over the room socket feeds the sect rankings. User 1002 joins 1003's
 * room and sends five of item 1, and the three view models are queried only after the sender's
 * coin balance has changed. The weekly rank list, the user's own sect info and the sect page are
 * read in that order. The sect id from the second read feeds the third, and each read waits for
 * its LiveData to get a value before the test asserts on it.
 */
package com.fv.live.home.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.home.bean.MySectInfoBean;
import com.fv.live.home.bean.SectRankInfoBean;
import com.fv.live.room.RoomServer;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sects are ranked by the gifts their members sent: Trinity's gift puts her sect first this week, on its page too. */
@RunWith(RobolectricTestRunner.class)
public class SectRankViewModelTest {

    @Test
    public void aMembersGiftRanksTheSect() throws Exception {
        RoomServer room = new RoomServer();
        // The room server is shut down in finally, so a failed assertion still stops it.
        try {
            room.login("1002");
            assertTrue(room.joined("1003"));
            GiftContent content = new GiftContent();
            content.setItem(1L);
            content.setNum(5);
            SendGiftBean gift = new SendGiftBean();
            gift.setTid(1003L);
            gift.setContent(content);
            // The reply is dropped; the test learns that the gift went through from the balance
            // check below, not from this subscriber.
            TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
            // Waiting for the balance to read "150" puts the steps in order: the rank queries
            // below go out only once the server has handled the gift, so the gift counts in them.
            assertTrue(settle(() -> "150".equals(UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6())));

            SectRankViewModel ranks = new SectRankViewModel();
            ranks.getSectRank("w");
            // settle is asserted true, so the test fails if the LiveData never gets a value while
            // settle waits.
            assertTrue(settle(() -> ranks.getSectRankInfoLiveData().getValue() != null));
            SectRankInfoBean week = ranks.getSectRankInfoLiveData().getValue();
            assertEquals("天音寺", week.getRank().get(0).getTitle());
            assertEquals("50", week.getRank().get(0).getNum());

            MySectInfoViewModel mine = new MySectInfoViewModel();
            mine.getMySectInfo();
            assertTrue(settle(() -> mine.getMySectInfoLiveData().getValue() != null));
            MySectInfoBean info = mine.getMySectInfoLiveData().getValue();
            assertEquals("1", info.getSectInfo().getWeek().getRank());
            assertEquals("1002", info.getRank().get(0).getUid());
            assertEquals("50", info.getSelfInfo().getNum());

            SectListViewModel page = new SectListViewModel();
            // The sect id comes from the user's own sect info, which the assertions above show
            // ranks first this week, so the page asked for is that sect's.
            page.getSectInfo(info.getSectInfo().getSect_id());
            assertTrue(settle(() -> page.getSectInfoLiveData().getValue() != null));
            assertEquals("50", page.getSectInfoLiveData().getValue().getPrestige());
            assertEquals("1002", page.getSectInfoLiveData().getValue().getBigScreen().getUid());
        } finally {
            room.shutdown();
        }
    }
}
