/*
 * Feeds raw socket text to a ChatReceiverManager bound to room "10086" and checks where each
 * message lands. Live state, errors and reconnects go to the Recorder callback; red rain and stock
 * updates go to HFBus subscribers; room notices go to the TcpPipeBus buffer. ok() wraps each
 * payload in a flag "001" envelope, and the payload's typeID picks the handler. Live-state and bus
 * arrivals are awaited with settleUntil, and tests that also check nothing more arrived settle a
 * further 200. The error test asserts straight after its calls, so it expects those reports to be
 * made within receiveMessage. tearDown clears the manager and drops this test's bus subscriptions.
 */
package com.fv.live.room.msgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.bean.AuthKeyBean;
import com.hf.baselib.bean.ErrorBean;
import com.hf.baselib.bean.LiveMessage;
import com.hf.baselib.bean.LiveStateBean;
import com.hf.baselib.bean.RedRainOpenBean;
import com.hf.baselib.bean.SpecialThanksWrapBean;
import com.hf.baselib.bean.StockGiftUpdateBean;
import com.hf.baselib.socketcore.ChatMsgSocketCallBack;
import com.hf.sdk.func.communication.bus.HFBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A decoded room socket message reaches the manager of its typeID, and through it the room's callback or the bus. */
@RunWith(RobolectricTestRunner.class)
public class ChatReceiverManagerTest {

    /**
     * Used here only for waiting: settleUntil polls a condition up to the given limit and returns
     * whether it came true, and settle just lets time pass.
     */
    private final AppDriver driver = new AppDriver(null, false);
    private final Recorder callback = new Recorder();
    /**
     * The manager is bound to room "10086", the same id the live-state message carries in its from
     * field.
     */
    private final ChatReceiverManager manager = new ChatReceiverManager("10086", callback, null);
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @After
    public void tearDown() {
        // Both are cleared after each test, so a subscription registered under the shared
        // "ChatReceiverManagerTest" tag cannot collect events in a later test.
        manager.clear();
        subscriptions.clear();
    }

    /**
     * Produces the success envelope, e.g. {"flag":"001","content":{"typeID":105,...}}; the inner
     * content is the message the manager dispatches.
     */
    private static String ok(JSONObject content) throws Exception {
        return new JSONObject().put("flag", "001").put("content", content).toString();
    }

    @Test
    public void liveStateMessageReachesTheRoomCallback() throws Exception {
        // A live-state message whose content "0" is read as the live being over, which isLiveOver
        // confirms below.
        manager.receiveMessage(ok(new JSONObject().put("typeID", 105).put("content", "0")
                .put("flvtitle", "v10086").put("from", "10086")));

        assertTrue(driver.settleUntil(() -> !callback.liveStates.isEmpty(), 10000));
        LiveStateBean state = callback.liveStates.get(0);
        assertEquals("v10086", state.getFlvtitle());
        assertTrue(state.isLiveOver());
    }

    @Test
    public void errorFlagsBecomeErrorsOrReconnects() throws Exception {
        // Flags 101 and 102 carry no usable text, so the manager supplies fixed messages, even
        // with no content key at all as in 102. Flag 105 passes its own content through, and 205
        // triggers a reconnect instead of an error. That gives three errors in call order and one
        // reconnect.
        manager.receiveMessage("{\"flag\":\"101\",\"content\":\"\"}");
        manager.receiveMessage("{\"flag\":\"102\"}");
        manager.receiveMessage("{\"flag\":\"105\",\"content\":\"not enough coins\"}");
        manager.receiveMessage("{\"flag\":\"205\",\"content\":\"\"}");

        assertEquals(3, callback.errors.size());
        assertEquals("101", callback.errors.get(0).getFlag());
        assertEquals("您已经被禁止进入本房间！", callback.errors.get(0).getContent());
        assertEquals("房间人数已满！", callback.errors.get(1).getContent());
        assertEquals("105", callback.errors.get(2).getFlag());
        assertEquals("not enough coins", callback.errors.get(2).getContent());
        assertEquals(1, callback.reconnects.size());
        // No error envelope reaches the live-state handler.
        assertTrue(callback.liveStates.isEmpty());
    }

    @Test
    public void batchIsSplitAndRankLimitedMessagesAreDropped() throws Exception {
        // Three live-state messages in one array; typeID 1413 below makes the manager split the
        // array and handle each element as if it came alone.
        JSONArray batch = new JSONArray()
                .put(new JSONObject().put("typeID", 105).put("flvtitle", "a").put("content", "1"))
                // nobody is logged in (rank -1): a message for rank 5 and up is not shown
                .put(new JSONObject().put("typeID", 105).put("flvtitle", "b").put("limitLevel", "5"))
                .put(new JSONObject().put("typeID", 105).put("flvtitle", "c").put("content", "1"));
        manager.receiveMessage(ok(new JSONObject().put("typeID", 1413).put("content", batch)));

        // Waits for two arrivals, then settles 200 more so that a late third one, the dropped "b",
        // would still show in the size check.
        assertTrue(driver.settleUntil(() -> callback.liveStates.size() >= 2, 10000));
        driver.settle(200);
        assertEquals(2, callback.liveStates.size());
        assertEquals("a", callback.liveStates.get(0).getFlvtitle());
        assertEquals("c", callback.liveStates.get(1).getFlvtitle());
    }

    @Test
    public void redRainOpensOnlyForAValidWindow() throws Exception {
        // A thread-safe list, since bus events may be added while the test thread reads.
        List<RedRainOpenBean> opened = new CopyOnWriteArrayList<>();
        subscriptions.add(HFBus.getInstance().register("ChatReceiverManagerTest", RedRainOpenBean.class)
                .subscribe(opened::add));
        // The window runs from openTm 1000 to expireTm 1030, which is 30 long.
        JSONObject rain = new JSONObject().put("rainId", 7).put("roomUid", 10086).put("totalNum", 50)
                .put("openTm", 1000).put("expireTm", 1030);
        // eventType 2 with a window that closes after it opens is the one case that opens rain.
        // The bean takes tm 995 from the envelope, not from the rain content.
        manager.receiveMessage(ok(new JSONObject().put("typeID", 4382).put("eventType", 2).put("tm", 995)
                .put("content", rain)));
        // a window that closes when it opens, and another event type, open nothing
        manager.receiveMessage(ok(new JSONObject().put("typeID", 4382).put("eventType", 2)
                .put("content", new JSONObject(rain.toString()).put("rainId", 8).put("expireTm", 1000))));
        manager.receiveMessage(ok(new JSONObject().put("typeID", 4382).put("eventType", 1)
                .put("content", new JSONObject(rain.toString()).put("rainId", 9))));

        // After the one expected opening, a further 200 settle gives rains 8 and 9 time to show if
        // either were wrongly opened.
        assertTrue(driver.settleUntil(() -> !opened.isEmpty(), 10000));
        driver.settle(200);
        assertEquals(1, opened.size());
        RedRainOpenBean bean = opened.get(0);
        assertEquals(7L, bean.getRainId());
        assertEquals(10086L, bean.getRoomUid());
        assertEquals(995L, bean.getTm());
    }

    @Test
    public void stockUpdateListsEachGiftUnderItsId() throws Exception {
        List<StockGiftUpdateBean> updates = new CopyOnWriteArrayList<>();
        subscriptions.add(HFBus.getInstance().register("ChatReceiverManagerTest", StockGiftUpdateBean.class)
                .subscribe(updates::add));
        // typeID 1204 content maps each gift id to its stock entry: key "301" becomes gid, and num
        // 3 is read as an Integer; sort is not asserted.
        manager.receiveMessage(ok(new JSONObject().put("typeID", 1204).put("content", new JSONObject()
                .put("301", new JSONObject().put("num", 3).put("sort", "9")))));

        assertTrue(driver.settleUntil(() -> !updates.isEmpty(), 10000));
        assertEquals(1, updates.get(0).getList().size());
        assertEquals("301", updates.get(0).getList().get(0).getGid());
        assertEquals(Integer.valueOf(3), updates.get(0).getList().get(0).getNum());
    }

    @Test
    public void plainNoticeMentioningRichStillShowsInTheRoom() throws Exception {
        // a notice that says "rich" with no "'>" after it is read with rank 0, not dropped
        manager.receiveMessage(ok(new JSONObject().put("typeID", 102).put("fmt", "1").put("content", "rich榜单更新了")));

        // The notice reaches the TcpPipeBus buffer for RoomMsgBean rather than the callback, so
        // each poll scans an array snapshot of the buffered messages for this exact content.
        assertTrue(driver.settleUntil(() -> java.util.Arrays.stream(com.hf.baselib.socketcore.TcpPipeBus.Companion
                .getInstance().getBuffMsg(com.hf.baselib.bean.RoomMsgBean.class).toArray(new com.hf.baselib.bean.RoomMsgBean[0]))
                .anyMatch(m -> "rich榜单更新了".equals(m.getContent())), 10000));
    }

    /**
     * Records only the three callbacks the tests assert on, in thread-safe lists, and ignores
     * every other callback.
     */
    static class Recorder implements ChatMsgSocketCallBack {
        final List<LiveStateBean> liveStates = new CopyOnWriteArrayList<>();
        final List<ErrorBean> errors = new CopyOnWriteArrayList<>();
        final List<Boolean> reconnects = new CopyOnWriteArrayList<>();

        @Override public void onLiveStateReceive(LiveStateBean liveState) { liveStates.add(liveState); }
        @Override public void receiveError(ErrorBean errorBean) { errors.add(errorBean); }
        @Override public void onReconnectChatSocket() { reconnects.add(true); }
        @Override public void onTransferRoom() { }
        @Override public void handlerAnchorPrompt() { }
        @Override public void onSocketInit(AuthKeyBean authKeyBean) { }
        @Override public void onUpdateGiftNum() { }
        @Override public void onUpdateCoinWealth() { }
        @Override public void updateCallSequence() { }
        @Override public void onSofaUpdated() { }
        @Override public void openSocket() { }
        @Override public void receiveSpecialThanks(SpecialThanksWrapBean specialThanksWrapBean) { }
        @Override public void onLiveTypeChangeReceive() { }
        @Override public void onReceiveRouterMsg() { }
        @Override public void onReceiveChatListTm(String tm) { }
        @Override public void onReceiveFansTm(String tm) { }
        @Override public void onReceiveAllChatList() { }
        @Override public void onUserPrivChange(AuthKeyBean authKeyBean) { }
        @Override public void onReceiveFlyScreenPermission() { }
        @Override public void onReceiveRankingPermission() { }
        @Override public void handlerLiveWarning(LiveMessage liveMessage) { }
        @Override public void initGiftList() { }
        @Override public void receiveBlackScreen() { }
    }
}
