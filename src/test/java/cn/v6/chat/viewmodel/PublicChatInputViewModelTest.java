/*
 * Drives PublicChatInputViewModel against a room socket, a mock HTTP dispatcher and a room server.
 * listenToSocket subscribes to the TcpRequest stream on HFBus, decrypts each outgoing frame into
 * JSON and collects it in sent. answer then feeds a typeID 701 reply carrying that frame's askId
 * through the ChatReceiverManager, and each test waits for the view model's success or failure
 * value. The emoji test answers HTTP bodies by their padapi parameter, and the @ row test launches
 * the room screen while a second client holds a seat. tearDown drops the bus subscription and
 * clears the socket after each test.
 */
package cn.v6.chat.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.activity.RoomWatchActivity;
import com.fv.live.room.fragment.radio.RadioRoomControlFragment;
import com.fv.live.room.msgmanager.ChatReceiverManager;
import com.fv.live.room.publicchat.bean.EmojiPrivilege;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.hf.baselib.socketcore.HFSocketUtil;
import com.hf.baselib.socketcore.TcpCommand;
import com.hf.baselib.socketcore.TcpRequest;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.sdk.func.communication.bus.HFBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import apiserver.RoomClient;

/**
 * Public chat input: a message goes out on the room socket and the room's answer decides success or failure; in a voice
 * room its @ row offers the anchor and who sits on the seats.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicChatInputViewModelTest {

    /**
     * Each wait below passes a condition and a timeout to settleUntil and asserts its boolean
     * result, so a missed condition fails the test instead of hanging it.
     */
    private final AppDriver driver = new AppDriver(null, false);
    /**
     * The bus is reached through getInstance(), so a registration left in place would outlive this
     * test instance; clearing these in tearDown stops it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Written by the bus subscriber and read by the test body; the copy-on-write list lets both
     * touch it without locking.
     */
    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();
    /**
     * Built for room "10086" with two null arguments; tests push raw JSON frames into it with
     * receiveMessage, shaped as an outer flag "001" wrapping a content object that holds the
     * typeID.
     */
    private final ChatReceiverManager socket = new ChatReceiverManager("10086", null, null);

    @After
    public void tearDown() {
        subscriptions.clear();
        socket.clear();
    }

    /** Reads what the view model put on the socket, as the server would. */
    private void listenToSocket() {
        // Each request's raw string is parsed by TcpCommand, its content value decrypted with
        // decryptContent(content, true), and the plain text parsed as a JSONObject, so sent holds
        // frames as the server would read them.
        subscriptions.add(HFBus.getInstance().register("PublicChatInputViewModelTest", TcpRequest.class)
                .subscribe(request -> {
                    String content = new TcpCommand(request.getRequest()).getContentValue();
                    sent.add(new JSONObject(HFSocketUtil.Companion.decryptContent(content, true)));
                }));
    }

    /** The server's 701 answer to the request with this askId. */
    private void answer(String askId, JSONObject result) throws Exception {
        // The askId must be the one read from a captured frame so the reply matches that request;
        // result carries its own flag, "001" in the success test and "203" in the refusal test.
        JSONObject message = new JSONObject().put("typeID", 701).put("tm", 1700000000L).put("askId", askId)
                .put("content", result);
        socket.receiveMessage(new JSONObject().put("flag", "001").put("content", message).toString());
    }

    @Test
    public void publicChatIsSentToTheRoomAndItsAnswerReported() throws Exception {
        // Subscribed before anything is sent, otherwise the outgoing frame would not reach sent.
        listenToSocket();
        // the room's auth key arrives on the socket (typeID 408) and is used for sending
        socket.receiveMessage(new JSONObject().put("flag", "001").put("content", new JSONObject().put("typeID", 408)
                .put("content", new JSONObject().put("404", new JSONObject().put("content",
                        new JSONObject().put("authKey", "ak-9").put("priv", "5|1"))))).toString());
        // The outgoing frame must carry "ak-9" (checked below), so the test waits until the 408
        // frame has stored it under "auth_key" in the public cache before the view model is built.
        assertTrue(driver.settleUntil(() -> "ak-9".equals(
                com.hf.baselib.socketcore.TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key")), 5000));

        PublicChatInputViewModel viewModel = new PublicChatInputViewModel();
        viewModel.sendPublicChat("hello room", "10086");

        // Checked without settling, so the frame must already be on the bus when sendPublicChat
        // returns.
        assertEquals(1, sent.size());
        JSONObject frame = sent.get(0);
        // A room chat frame has t "msg_room", and its content holds r for the room id, m for the
        // text and ak for the cached auth key.
        assertEquals("msg_room", frame.getString("t"));
        assertEquals("10086", frame.getJSONObject("content").getString("r"));
        assertEquals("hello room", frame.getJSONObject("content").getString("m"));
        assertEquals("ak-9", frame.getJSONObject("content").getString("ak"));
        answer(frame.getString("askId"), new JSONObject().put("flag", "001").put("t", "msg_room").put("evt", "")
                .put("content", new JSONObject().put("authKey", "ak-9")));

        // Waiting for either value lets a failure show up in the assertion on the next line rather
        // than as a timeout.
        assertTrue(driver.settleUntil(() -> viewModel.getSendMsgSucceed().getValue() != null
                || viewModel.getSendMsgFailed().getValue() != null, 5000));
        assertNull(viewModel.getSendMsgFailed().getValue());
        assertEquals(Boolean.TRUE, viewModel.getSendMsgSucceed().getValue());
        // One answered send leaves the send count at 1.
        assertEquals(1, viewModel.getSendMsgCount());
    }

    @Test
    public void refusedChatReportsTheServerTextAndNoRoomSendsNothing() throws Exception {
        listenToSocket();
        PublicChatInputViewModel viewModel = new PublicChatInputViewModel();
        // An empty room id puts nothing on the socket and leaves the send count at 0.
        viewModel.sendPublicChat("too fast", "");
        assertTrue(sent.isEmpty());
        assertEquals(0, viewModel.getSendMsgCount());

        viewModel.sendPublicChat("too fast", "10086");
        // sent.get(0) is this second call's frame, since the empty-room call sent none; the
        // reply's flag "203" comes with a plain string as content.
        answer(sent.get(0).getString("askId"), new JSONObject().put("flag", "203").put("t", "msg_room")
                .put("evt", "").put("content", "speaking too fast"));

        assertTrue(driver.settleUntil(() -> viewModel.getSendMsgFailed().getValue() != null, 10000));
        // On refusal the failure value is the server's content string as given, and the success
        // value stays unset.
        assertEquals("speaking too fast", viewModel.getSendMsgFailed().getValue());
        assertNull(viewModel.getSendMsgSucceed().getValue());
    }

    @Test
    public void nobleEmojiPrivilegeComesFromTheRoomPrivileges() throws Exception {
        // Every request body the dispatcher sees is kept, so the test can assert both that none
        // was made and what the first one carried.
        List<String> asked = new CopyOnWriteArrayList<>();
        ApiServer server = new ApiServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                asked.add(body);
                // Only the emoji-getPrivilege body gets the two-entry list; any other request gets
                // flag "503" and a null content.
                if (body.contains("padapi=emoji-getPrivilege.php")) {
                    return ApiServer.json("{\"flag\":\"001\",\"content\":["
                            + "{\"usable\":1,\"privileged\":\"2\",\"text\":\"vip\"},"
                            + "{\"usable\":0,\"privileged\":\"4\",\"text\":\"noble only\",\"current_level\":3}]}");
                }
                return ApiServer.json("{\"flag\":\"503\",\"msg\":\"service unavailable\",\"content\":null}");
            }
        });
        server.attach();
        try {
            // without a logged-in user nothing is asked and an empty privilege is given
            HFKVStore.remove("login_user_bean");
            PublicChatInputViewModel guest = new PublicChatInputViewModel();
            guest.loadNobleEmojiPrivilege("10086");
            // With no login bean the guest's replay cache holds an EmojiPrivilege equal to a
            // freshly built one right after the call, without settling, and the dispatcher has
            // seen no request.
            assertEquals(new EmojiPrivilege(), guest.getNobleEmojiPrivilege().getReplayCache().get(0));
            assertTrue(asked.isEmpty());

            // A login bean with id "501" and a ticket make the next view model send its request.
            UserInfoUtils.INSTANCE.cacheLoginUserBean("{\"id\":\"501\",\"rid\":\"5010\"}");
            HFKVStore.put("login_user_ticket", "tk-501");
            PublicChatInputViewModel viewModel = new PublicChatInputViewModel();
            viewModel.loadNobleEmojiPrivilege("10086");

            assertTrue(driver.settleUntil(() -> !viewModel.getNobleEmojiPrivilege().getReplayCache().isEmpty(), 10000));
            // Of the two entries the view model ends up with the second one: privileged "4", text
            // "noble only", usable 0, not the first usable entry.
            EmojiPrivilege noble = viewModel.getNobleEmojiPrivilege().getReplayCache().get(0);
            assertEquals("4", noble.getPrivileged());
            assertEquals("noble only", noble.getText());
            assertEquals(0, noble.getUsable());
            // The body carries the room id as ruid and the user id as logiuid; the failure message
            // shows the whole body.
            assertTrue(asked.get(0), asked.get(0).contains("ruid=10086"));
            assertTrue(asked.get(0), asked.get(0).contains("logiuid=501"));
            // Rules out a ruid parameter sent with an empty value.
            assertFalse(asked.get(0).contains("ruid=&"));
        } finally {
            // Shut down in finally so a failed assertion does not leave the mock server attached.
            server.shutdown();
        }
    }

    @Test
    public void theAtRowOffersTheAnchorAndWhoSitsOnTheSeats() throws Exception {
        RoomServer room = new RoomServer();
        try {
            // Tank, on his own phone, takes a seat in Trinity's voice room
            RoomClient tank = new RoomClient(room.server, "1005", "1002");
            // The client's second constructor argument, "1002", is the same room id the screen is
            // launched with below; it asks for seat "3" and the test waits until got(905) holds.
            tank.send("voice_request", "seat", "3");
            assertTrue(driver.settleUntil(() -> tank.got(905), 10_000));
            // Neo enters the room, opens the chat input and its @ row
            room.login("1001");
            CommonConfigRepository.INSTANCE.getCommonConfig();
            Activity screen = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RoomWatchActivity.class).putExtra("key_ruid", "1002"));
            // A one-element array lets the lambda keep the RadioRoomControlFragment's view it
            // finds, so the view can be tapped after the wait ends.
            View[] panel = new View[1];
            assertTrue(driver.settleUntil(() -> (panel[0] = AppDriver.visibleFragments(screen).stream()
                    .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst()
                    .map(Fragment::getView).orElse(null)) != null, 30_000));
            driver.tap(panel[0].findViewById(R.id.tv_chat));
            View decor = screen.getWindow().getDecorView();
            // The @ button must exist and AppDriver.unreachable must return null for it before it
            // is tapped.
            assertTrue(driver.settleUntil(() -> decor.findViewById(R.id.iv_at_btn) != null
                    && AppDriver.unreachable(decor.findViewById(R.id.iv_at_btn)) == null, 10_000));
            driver.tap(decor.findViewById(R.id.iv_at_btn));
            // the row offers everyone, the anchor and the seat's Tank: each chip as the row scrolls to it
            RecyclerView at = decor.findViewById(R.id.rv_at_someone);
            assertTrue(at.isShown());
            List<String> offered = new ArrayList<>();
            // findViewByPosition only returns a row that is laid out, so each position is scrolled
            // to and settled before its texts are read.
            for (int i = 0; i < at.getAdapter().getItemCount(); i++) {
                at.scrollToPosition(i);
                driver.settle(100);
                offered.addAll(AppDriver.visibleTexts(at.getLayoutManager().findViewByPosition(i)));
            }
            // An exact list: the everyone chip first, then the anchor, then the seated user, with
            // no duplicates or extra chips.
            assertEquals(List.of("所有人", "Trinity", "Tank"), offered);
            tank.close();
        } finally {
            // Closes the floating room view with true, then every launched screen, then the room
            // server.
            FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            driver.closeAll();
            room.shutdown();
        }
    }
}
