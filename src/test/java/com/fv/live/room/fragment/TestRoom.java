package com.fv.live.room.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.impl.ChatMsgSocketCallBackImpl;
import apiserver.ApiServer;
import apiserver.Reply;
import com.fv.live.room.msgmanager.ChatReceiverManager;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;


import org.json.JSONObject;

import java.io.IOException;

/**
 * A room of uid 10086 entered by user 501: the panel is added as the Home tab's room adds it, its calls are
 * answered here, and room socket messages go through the app's own dispatch.
 */
public final class TestRoom {

    private static ApiServer server;
    private static volatile String tplType = "1";
    /** Whether the room's red rain is on, as a test's own rain message makes it; off again on leaving. */
    static volatile boolean raining;

    public static final AppDriver DRIVER = new AppDriver(null, false);
    private static final ChatReceiverManager SOCKET = new ChatReceiverManager("10086", new ChatMsgSocketCallBackImpl(), null);

    private TestRoom() {
    }

    /** Adds the panel for a room of the given template type (1 video, 3 voice) to a fresh activity. */
    public static <T extends Fragment> T enter(T panel, int type) throws IOException {
        tplType = String.valueOf(type);
        if (server == null) {
            server = new ApiServer();
            // the room under test (a voice room with its live content) and its rain, as the server sends them
            server.on("coop-mobile-inroom.php", call -> Reply.raw("{\"flag\":\"001\",\"content\":{\"tplType\":" + tplType
                    + ",\"isRoomManager\":false,\"roomParamInfo\":{},\"roominfo\":{\"id\":\"10086\",\"rid\":\"20086\",\"alias\":\"host\"}"
                    + ("3".equals(tplType) ? ",\"liveinfo\":{\"content\":{\"1\":{\"voiceGameMode\":\"voiceNormal\"}}}" : "") + "}}"));
            server.on("fastVoice-alchemy-redRain.php", call -> Reply.raw("{\"flag\":\"001\",\"content\":{\"serverTm\":1000,"
                    + "\"roomUid\":10086,\"rainId\":7,\"rainStatus\":" + (raining ? 1 : 0) + ",\"totalNum\":50,\"claimedNum\":3,\"openTm\":990,"
                    + "\"expireTm\":1030,\"canClaim\":1,\"hasClaimed\":0}}"));
        }
        server.attach();
        UserInfoUtils.INSTANCE.cacheLoginUserBean("{\"id\":\"501\",\"rid\":\"5010\"}");
        HFKVStore.put("login_user_ticket", "tk-501");
        AppCompatActivity activity = DRIVER.launch(AppCompatActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        DRIVER.settle(500);
        return panel;
    }

    /** Destroys the screens {@link #enter} made, so they take no more of the bus's events: each class's @After. */
    public static void leave() {
        raining = false;
        DRIVER.closeAll();
    }

    /** A room socket message with its typeID, as the server sends it. */
    public static void post(JSONObject message) throws Exception {
        SOCKET.receiveMessage(new JSONObject().put("flag", "001").put("content", message).toString());
    }
}
