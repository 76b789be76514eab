/*
 * Tests the room socket's chat, gift, kick and mute commands by sending them through the app's own
 * view models and repositories. Results are read back from the bus's message buffer, LiveData
 * values, the server's world data and RoomServer's error list. Each test creates a RoomServer and
 * logs a user in and joins a room before sending, and tearDown shuts that server down afterwards.
 */
package com.fv.live.room.msgmanager;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.viewmodel.RoomInfoViewModel;
import com.fv.live.infocard.repository.UserInfoCardRepository;
import com.hf.baselib.bean.AudienceBean;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.socketcore.TcpResponse;
import com.hf.baselib.utils.UserInfoUtils;

import cn.v6.chat.viewmodel.PublicChatInputViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.RoomClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The room socket against the server stand-in: public chat, gifts and their refusals, kicking, an admin's mute. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgSocketTest {

    /**
     * Assigned at the start of each test and shut down in tearDown.
     */
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    private static boolean chatHas(String uid, String text) {
        // The buffered messages are copied to an array before scanning, so messages added while
        // the loop runs cannot disturb it. A match needs both the sender uid and the exact text.
        List<RoomMsgBean> messages = TcpPipeBus.Companion.getInstance().getBuffMsg(RoomMsgBean.class);
        for (RoomMsgBean message : messages.toArray(new RoomMsgBean[0])) {
            if (uid.equals(message.getFid()) && text.equals(message.getContent())) {
                return true;
            }
        }
        return false;
    }

    private static void sendGift(String toUid, long giftId, int num) {
        GiftContent content = new GiftContent();
        content.setItem(giftId);
        content.setNum(num);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(Long.parseLong(toUid));
        gift.setContent(content);
        // The response is ignored; tests observe a gift's effect through balances, rankings or
        // room.errors.
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
    }

    @Test
    public void chatLineSentComesBackOnTheRoomsMessageStream() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));

        PublicChatInputViewModel input = new PublicChatInputViewModel();
        input.sendPublicChat("hello from neo", "1003");

        assertTrue(settle(() -> chatHas("1001", "hello from neo")));
        // Boolean.TRUE.equals also treats a value that is still null as not yet succeeded.
        assertTrue(settle(() -> Boolean.TRUE.equals(input.getSendMsgSucceed().getValue())));
    }

    @Test
    public void giftLowersTheBalanceAndRanksTheGiverButIsRefusedWhenShort() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));

        sendGift("1003", 2, 3);
        // After three of item 2, the client's login user and the server's record must agree on
        // 4700 coins, and 1003's gift wall must count item 2 three times.
        assertTrue(settle(() -> "4700".equals(UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6())));
        assertEquals(4700, room.server.world().user("1001").coins());
        assertEquals("{\"2\":3}", room.server.world().user("1003").get("giftWall"));

        RoomInfoViewModel info = new RoomInfoViewModel();
        info.getRankList("1003");
        assertTrue(settle(() -> info.getRankList().getValue() != null));
        AudienceBean first = info.getRankList().getValue().getContent().getPost().get(0);
        // The giver heads the rank list with 300 contribution for those three gifts, 100 each.
        assertEquals("1001", first.getUid());
        assertEquals("300", first.getContribution());

        // a rocket costs 1000 coins each: five are more than the 4700 left
        sendGift("1003", 3, 5);
        assertTrue(settle(() -> !room.errors.isEmpty()));
        assertEquals("105", room.errors.get(0).getFlag());
        // The refused gift leaves the server balance at 4700.
        assertEquals(4700, room.server.world().user("1001").coins());
    }

    @Test
    public void kickedUserIsSentOutAndRefusedOnReturn() throws Exception {
        room = new RoomServer();
        room.login("1002");
        assertTrue(room.joined("1002"));
        List<TcpResponse> answers = new CopyOnWriteArrayList<>();
        new UserInfoCardRepository().kickOutRoom("1001", "201002", "3600").subscribe(answers::add);
        assertTrue(settle(() -> !answers.isEmpty()));
        assertTrue(answers.get(0).isSucceed());
        // The owner leaves before the same RoomServer logs in as the kicked user.
        room.leave();

        room.login("1001");
        // join is used rather than joined because the join is expected to fail, so only the error
        // is waited for.
        room.join("1002");
        assertTrue(settle(() -> !room.errors.isEmpty()));
        assertEquals("101", room.errors.get(0).getFlag());
        RoomInfoViewModel info = new RoomInfoViewModel();
        info.getRoomInfo("1002", "201002", false);
        assertTrue(settle(() -> info.getInRoomError().getValue() != null));
    }

    @Test
    public void anAdminsMuteSilencesTheUserInTheRoom() throws Exception {
        room = new RoomServer();
        // Trinity makes Neo an admin of her voice room
        RoomClient owner = new RoomClient(room.server, "1002", "1002");
        owner.send("priv_setadmin", "u", "1001");
        // The test waits for the owner's client to receive a 701 message before the new admin
        // acts.
        assertTrue(settle(() -> owner.got(701)));
        owner.close();

        room.login("1001");
        assertTrue(room.joined("1002"));
        List<TcpResponse> answers = new CopyOnWriteArrayList<>();
        // As admin, 1001 mutes 1005 in room 1002 and must get a successful answer.
        new UserInfoCardRepository().disableSpeak("1005", "201002", "3600").subscribe(answers::add);
        assertTrue(settle(() -> !answers.isEmpty()));
        assertTrue(answers.get(0).isSucceed());
        room.leave();

        room.login("1005");
        assertTrue(room.joined("1002"));
        PublicChatInputViewModel input = new PublicChatInputViewModel();
        input.sendPublicChat("can you hear me", "1002");
        // The refusal reaches the input view model's failure LiveData as this exact text.
        assertTrue(settle(() -> "您已被禁言".equals(input.getSendMsgFailed().getValue())));
    }
}
