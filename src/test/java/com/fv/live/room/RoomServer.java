package com.fv.live.room;

import androidx.activity.ComponentActivity;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.gift.helper.FastGiftConfigHelper;
import com.fv.live.room.msgmanager.ChatMsgSocket;
import com.hf.baselib.bean.AuthKeyBean;
import com.hf.baselib.bean.ErrorBean;
import com.hf.baselib.bean.LiveMessage;
import com.hf.baselib.bean.LiveStateBean;
import com.hf.baselib.bean.SpecialThanksWrapBean;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.socketcore.ChatMsgSocketCallBack;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.World;

/**
 * For the room tests: the API server stand-in with the app pointed at it, a user logged in as the app's login stores
 * it, and the room socket joined through the app's own ChatMsgSocket, its callbacks recorded.
 */
public final class RoomServer {

    public final ApiServer server;
    public final List<ErrorBean> errors = new CopyOnWriteArrayList<>();
    public ChatMsgSocket socket;

    public RoomServer() throws Exception {
        TestSandbox.renew();
        server = new ApiServer();
        server.attach();
    }

    public World.User login(String uid) {
        World.User user = server.world().user(uid);
        String ticket = server.world().login(user);
        UserInfoUtils.INSTANCE.cacheLoginUserBean("{\"id\":\"" + uid + "\",\"rid\":\"" + user.rid() + "\",\"alias\":\""
                + user.alias() + "\",\"coin6\":\"" + user.coins() + "\",\"isAnchor\":" + user.get("isAnchor") + "}");
        HFKVStore.put("login_user_ticket", ticket);
        return user;
    }

    /** Joins the anchor's room socket as the room screens do; true once the room's auth key came. */
    public boolean joined(String anchorUid) {
        join(anchorUid);
        return settle(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null);
    }

    public void join(String anchorUid) {
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        // as the room screens do once they have the room's information
        ChatStyleEngine.Companion.getInstance().onChangeRoomInfo(anchorUid);
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        socket = new ChatMsgSocket(screen, screen, anchorUid, new Recorder());
    }

    public void leave() {
        if (socket != null) {
            socket.stopChatService();
            socket = null;
        }
    }

    public void shutdown() throws Exception {
        leave();
        server.shutdown();
    }

    /** Lets time pass on the main looper until the condition holds; false when it did not within 10 s. */
    public static boolean settle(BooleanSupplier condition) {
        return settle(condition, 10_000);
    }

    /**
     * The app's process ends: its gift table, read once from a server's gift list, goes too (the stored list and its
     * version first, so that the work still under way cannot read it back and the next start downloads it again).
     */
    public static void forgetGiftTable(AppDriver driver) throws ReflectiveOperationException {
        HFKVStore.remove("gift_config_bean");
        HFKVStore.remove("gift_config_version");
        driver.settle(1000);
        Field giftTable = FastGiftConfigHelper.class.getDeclaredField("giftIdMap");
        giftTable.setAccessible(true);
        giftTable.set(null, null);
    }

    public static boolean settle(BooleanSupplier condition, long limitMillis) {
        return AppDriver.settleMainLooper(condition, limitMillis);
    }

    private final class Recorder implements ChatMsgSocketCallBack {
        @Override public void receiveError(ErrorBean errorBean) { errors.add(errorBean); }
        @Override public void onTransferRoom() { }
        @Override public void handlerAnchorPrompt() { }
        @Override public void onSocketInit(AuthKeyBean authKeyBean) { }
        @Override public void onReconnectChatSocket() { }
        @Override public void onLiveStateReceive(LiveStateBean liveState) { }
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
