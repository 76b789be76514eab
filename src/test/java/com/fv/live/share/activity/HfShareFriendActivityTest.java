/*
 * Plays sharing between users of a local RoomServer, where Neo is 1001, Trinity is 1002 and the
 * room belongs to 1003. The first test opens a user page's share sheet and follows its inner share
 * to HfShareFriendActivity. The second checks the contrast of the share selector's tab bar and
 * that picking Trinity brings up a confirm dialog that closes on OK. The third makes Neo and
 * Trinity friends, sends her the room, reads her IM history and enters the room from the card. The
 * driver's queue of started intents links each tap to the screen it opens, and the RongCloud
 * client is driven directly for history and cleanup.
 */
package com.fv.live.share.activity;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.msg.activity.ShareMsgSelectorActivity;
import com.fv.live.msg.custommsg.ShareLiveRoomMessage;
import com.fv.live.msg.fragment.HfConversationActivity;
import com.fv.live.msg.utils.RongYunManager;
import com.fv.live.msg.repository.MsgFragmentRepository;
import com.fv.live.room.RoomServer;
import com.fv.live.share.R;
import com.fv.live.share.viewmodel.ShareViewModel;
import com.fv.live.webview.callback.JHJsCallbackImpl;
import com.hf.baselib.bean.ShareBean;
import com.hf.usercenter.activity.UserInfoActivity;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A room shared to a friend: the friend list shows Neo's friend, and the share lands in her conversation with him,
 * where a tap on its card enters the room; a user page's share sheet shows its rows and its inner share opens the friend
 * list with the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HfShareFriendActivityTest {

    /**
     * Shared by every test; tearDown closes its screens.
     */
    private final AppDriver driver = new AppDriver(null, false);
    /**
     * Each test assigns this field as its first step, because tearDown shuts it down without
     * checking for null.
     */
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        driver.closeAll();
        room.shutdown();
    }

    @Test
    public void aUserPagesShareSheetOpensTheFriendListFromItsInnerShare() throws Exception {
        room = new RoomServer();
        // The session is switched with login whenever the acting user changes, and here the viewer
        // is 1001 looking at 1003's page.
        room.login("1001");
        UserInfoActivity page = driver.launch(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "1003"));
        View share = page.findViewById(com.hf.usercenter.R.id.iv_top_share);
        // isShown also requires every parent to be visible, so this waits until the icon is
        // actually on screen.
        assertTrue(driver.settleUntil(share::isShown, 10_000));
        driver.tap(share);
        // the sheet shows its rows, the report row with its word
        View sheet = driver.dialogView();
        assertEquals(List.of("举报"), AppDriver.visibleTexts(sheet.findViewById(R.id.cl_report)));
        assertTrue(AppDriver.unreachable(sheet.findViewById(R.id.cl_report)) == null);
        // Draining the queue of started intents means the next intent read below is the one the
        // inner share starts.
        while (driver.nextStarted() != null) {
            // the screens started so far
        }
        driver.tap(sheet.findViewById(R.id.tv_inner_share));
        Intent[] opened = new Intent[1];
        assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 10_000));
        assertEquals(HfShareFriendActivity.class.getName(), opened[0].getComponent().getClassName());
        // The ShareBean extra carries 1003, the uid of the page, so the friend list receives the
        // page being shared.
        assertEquals("1003", ((ShareBean) opened[0].getSerializableExtra("shareBean")).getShareUid());
    }

    @Test
    public void theShareSelectorsTabsReadOnTheirBar() throws Exception {
        room = new RoomServer();
        room.login("1001");
        ShareMsgSelectorActivity screen = driver.launch(ShareMsgSelectorActivity.class, null);
        View bar = screen.findViewById(com.fv.live.msg.R.id.divide_indicator);
        java.util.ArrayList<View> tab = new java.util.ArrayList<>();
        bar.findViewsWithText(tab, "关注", View.FIND_VIEWS_WITH_TEXT);
        // The luminance of the 关注 tab's text must differ from the bar's colour by more than 0.3 on
        // the 0-to-1 scale, so the tab reads on its bar.
        assertTrue(Math.abs(Color.luminance(((ColorDrawable) bar.getBackground()).getColor())
                - Color.luminance(((TextView) tab.get(0)).getCurrentTextColor())) > 0.3f);
        // the selected tab reads on its pill; 关注 lists Trinity, whose row asks to share the room, and 确定 reads
        java.util.ArrayList<View> recent = new java.util.ArrayList<>();
        bar.findViewsWithText(recent, "最近联系人", View.FIND_VIEWS_WITH_TEXT);
        // Tapping 最近联系人 and then 关注 moves the selection away and back, so 关注 ends up selected by a
        // tap rather than by default.
        driver.tap(recent.get(0));
        driver.tap(tab.get(0));
        java.util.ArrayList<View> row = new java.util.ArrayList<>();
        assertTrue(driver.settleUntil(() -> {
            // findViewsWithText appends to the list, so the list is cleared on every poll. Only
            // rows that are shown and reachable count.
            row.clear();
            screen.getWindow().getDecorView().findViewsWithText(row, "Trinity", View.FIND_VIEWS_WITH_TEXT);
            return row.stream().anyMatch(view -> view.isShown() && AppDriver.unreachable(view) == null);
        }, 10_000));
        driver.tap(row.stream().filter(view -> view.isShown() && AppDriver.unreachable(view) == null).findFirst().get());
        android.app.Dialog[] confirm = new android.app.Dialog[1];
        // Only a dialog that is still showing and built on this screen's context counts, so
        // dialogs left from earlier screens are not picked up.
        assertTrue(driver.settleUntil(() -> (confirm[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == screen)
                .findFirst().orElse(null)) != null, 10_000));
        driver.tap(confirm[0].findViewById(com.fv.live.msg.R.id.ok));
        assertTrue(driver.settleUntil(() -> !confirm[0].isShowing(), 10_000));
    }

    @Test
    public void roomSharedToAFriendReachesHerConversation() throws Exception {
        room = new RoomServer();
        RongYunManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Neo asks Trinity to be friends and she agrees
        MsgFragmentRepository friends = new MsgFragmentRepository();
        room.login("1001");
        // The repository's suspend calls run from Java through runBlocking. The friend request
        // goes out as 1001 and the agreement as 1002, and the session then returns to 1001 to
        // share.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> friends.addFriendSend("1002", next));
        room.login("1002");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> friends.addApplyFriend("1001", "agree", next));
        room.login("1001");
        ShareViewModel contents = new ShareViewModel();
        // The share content is fetched for 1003's room, and the resulting ShareBean is what the
        // friend list is launched with.
        contents.getShareContents("1003", "room");
        assertTrue(settle(() -> contents.getGetShareContentsSuccess().getValue() != null));
        ShareBean bean = contents.getGetShareContentsSuccess().getValue();

        HfShareFriendActivity share = driver.launch(HfShareFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HfShareFriendActivity.class).putExtra("shareBean", bean));
        RecyclerView list = share.findViewById(R.id.recyclerView);
        // One child means Trinity is the only friend listed. The height check waits until her row
        // is laid out before it is tapped.
        assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0
                && AppDriver.visibleTexts(list).contains("Trinity"), 10_000));
        driver.tap(list.getChildAt(0).findViewById(R.id.tv_sendmsg));
        // Waiting for the share page to finish marks the send as done before the IM side is read.
        assertTrue(driver.settleUntil(share::isFinishing, 10_000));

        // Trinity's conversation with Neo holds the room's share
        RongIMClient.connect("im-1002-test", null);
        driver.settle(300);
        List<Message> messages = RongCoreClient.getInstance().history(Conversation.ConversationType.PRIVATE, "1001", -1, 10);
        assertTrue(String.valueOf(messages), !messages.isEmpty()
                && messages.get(messages.size() - 1).getContent() instanceof ShareLiveRoomMessage);
        // in her chat with him, a tap on the room's card enters that room
        room.login("1002");
        // A bare FragmentActivity hosts the web callback, which starts HfConversationActivity. The
        // test catches that intent and launches the conversation with it.
        FragmentActivity page = driver.launch(FragmentActivity.class, null);
        new JHJsCallbackImpl(page, null).openIMConversationView("1001", "Neo");
        Intent[] opened = new Intent[1];
        assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 10_000));
        assertTrue(HfConversationActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        HfConversationActivity chat = driver.launch(HfConversationActivity.class, opened[0]);
        assertTrue(driver.settleUntil(() -> chat.findViewById(com.fv.live.msg.R.id.poster) != null, 10_000));
        View card = chat.findViewById(com.fv.live.msg.R.id.poster);
        // The poster itself may not handle clicks, so the loop climbs its parents to the first
        // view that has a listener.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        driver.tap(card);
        Intent[] entered = new Intent[1];
        assertTrue(driver.settleUntil(() -> (entered[0] = driver.nextStarted()) != null, 10_000));
        assertTrue(entered[0].getComponent().getClassName().endsWith("RoomWatchActivity"));
        // The room entered must be 1003's, the room that was shared.
        assertTrue(room.server.world().user("1003").rid().equals(entered[0].getStringExtra("key_rid")));
        // the IM store outlives the test: both conversations go, as each of them would delete theirs, and so does
        // Trinity's friend-request notice (the system conversation 900000004)
        RongCoreClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "1001");
        RongCoreClient.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, "900000004");
        RongIMClient.connect("im-1001-test", null);
        driver.settle(300);
        RongCoreClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "1002");
        // Disconnecting last leaves no open IM session behind for later tests.
        RongIMClient.getInstance().disconnect();
    }
}
