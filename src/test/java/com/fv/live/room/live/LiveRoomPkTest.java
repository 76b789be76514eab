package com.fv.live.room.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.connectseat.bean.ConnectPk1570Bean;
import com.fv.live.connectseat.bean.ConnectUserInfoBean;
import com.fv.live.connectseat.bean.UserPkInfo;
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel;
import com.fv.live.pk.bean.Pk1570Bean;
import com.fv.live.pk.viewmodel.PkViewModel;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.RoomClient;
import io.reactivex.rxjava3.disposables.Disposable;

/** A video PK from the host's live: another anchor, on his own app, accepts the invitation; the gifts decide it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPkTest {

    @After
    public void close() {
        TestRoom.DRIVER.closeAll();
    }

    @Test
    public void aPkWithAnotherAnchorFromTheLiveEndsWithTheResultOfItsGifts() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004").addCoins(100);
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));

        // Morpheus, live in his own room on his own app, is invited to a PK link and accepts
        RoomClient morpheus = new RoomClient(api, "1003", "1003");
        new ConnectSequenceViewModel().sendInviteConnect(new ConnectUserInfoBean("201003", "1003", "Morpheus", "", ""), true);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(861), 30_000));
        morpheus.send("connect_user_agree", "tuid", "1004");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(865), 30_000));

        List<ConnectPk1570Bean> pk = new CopyOnWriteArrayList<>();
        Disposable listening = TcpPipeBus.Companion.getInstance().toObservable(1570, Pk1570Bean.class)
                .subscribe(bean -> pk.add(bean.getContent()));
        new PkViewModel().sendFriendPk("0");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> pk.size() == 1, 30_000));
        assertEquals(1, pk.get(0).getState());
        // a rose (10 coins) to Morpheus while it runs; closing the link ends it
        GiftContent rose = new GiftContent();
        rose.setItem(1L);
        rose.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(1003L);
        gift.setContent(rose);
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        assertTrue(TestRoom.DRIVER.settleUntil(() -> pk.size() == 2, 30_000));
        new ConnectSequenceViewModel().endLianMai("1003");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> pk.size() == 3, 30_000));
        listening.dispose();
        morpheus.close();

        Map<String, Integer> wins = new LinkedHashMap<>();
        for (UserPkInfo side : pk.get(2).getUserlist()) {
            wins.put(side.getUid(), side.isWin());
        }
        assertEquals(0, pk.get(2).getState());
        assertEquals(Map.of("1004", 0, "1003", 1), wins);
    }
}
