/*
 * Robolectric tests of private chat and the Msg screens, each against a fresh ApiServer created
 * and attached in start(), with the IM client initialised through RongYunManager. Tests switch
 * users with login(), which caches the server's user card and a new ticket and then fetches an IM
 * token, so one test can play both sides of a chat in turn. Screens launched through SCREENS are
 * found by walking their view trees for exact texts, and every wait goes through
 * ApiTestSupport.settle polling. stop() closes those screens before the server shuts down, and
 * tests that change a user's setting put it back in a finally block.
 */
package com.fv.live.msg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.msg.activity.FriendNotifActivity;
import com.fv.live.msg.activity.MsgContactsActivity;
import com.fv.live.msg.dialog.HfForwardSelectConversationDialog;
import com.fv.live.msg.activity.MsgSettingActivity;
import com.fv.live.msg.repository.IMConfigRepository;
import com.fv.live.msg.repository.MsgFragmentRepository;
import com.fv.live.msg.utils.RongYunManager;
import com.fv.live.msg.viewmodel.MsgViewModel;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.activity.RoomWatchActivity;
import com.fv.live.room.fragment.radio.RadioRoomControlFragment;
import com.fv.live.settings.activity.PrivacySettingsActivity;
import com.fv.live.webview.callback.JHJsCallbackImpl;
import com.hf.baselib.manger.HFIMSettingManger;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.IMService;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;
import com.hf.usercenter.activity.UserInfoActivity;
import com.hf.usercenter.viewmodel.UserInfoViewModel;
import com.fv.live.shudong.viewmodel.ApiTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Private chat: the app's chat opener opens HfConversationActivity on its target; a text typed in the chat
 * shows there and in the Msg tab's list under the other user's name, and counts as unread for the other user; a
 * user on the receiver's black list (put there through the server, as the chat does) or outside their chat range (set on the
 * Msg settings' row) is refused and told why; the chat's more sheet; friend requests, agreed to, open the chat from the
 * friends list; the black lists; a line forwarded to a friend from the forward sheet's row; the room's message sheet,
 * whose row opens the half-screen chat; the Msg pane's top icons; the Msg tab's 关闭 and 添加好友, whose page finds a user
 * and asks him; a recalled
 * line, gone for both, its notice summing the conversation up in the Msg tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppConversationFragmentTest {

    /** The screens the tests start, ended after each test so they take no more of the bus's events. */
    private static final AppDriver SCREENS = new AppDriver(null, false);

    /**
     * A new server per test; its world() holds the users, tickets and black lists that login() and
     * the assertions read.
     */
    private ApiServer server;

    @Before
    public void start() throws Exception {
        // The sandbox is renewed before the server is built, and the IM client is initialised only
        // after the server is attached.
        TestSandbox.renew();
        server = new ApiServer();
        server.attach();
        RongYunManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        // Ends every screen SCREENS launched in this test, including chats from openChat and panes
        // from open.
        SCREENS.closeAll();
        server.shutdown();
    }

    @Test
    public void theAppsChatOpenerOpensTheChatWhoseTextShowsThereAndInTheMsgTab() {
        login("1001");
        FragmentActivity chat = openChat("1002", "Trinity");
        send(chat, "see you at nine");
        // The sent line has to be a visible text in the chat before the Msg tab is checked.
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("see you at nine")));

        FragmentActivity msgTab = open(new MsgConversationFragment());
        // The visible texts are the failure message, so a miss shows what the list did hold.
        assertTrue(texts(msgTab).toString(), ApiTestSupport.settle(() -> texts(msgTab).contains("see you at nine")));
        // the other user's name, from the server's user search by uid
        assertTrue(texts(msgTab).toString(), ApiTestSupport.settle(() -> texts(msgTab).contains("Trinity")));
        // a tap on the conversation opens the chat with its target
        Intent[] opened = new Intent[1];
        // The parent of the TextView holding the last line is the conversation row that takes the
        // tap.
        AppDriver.tap(((View) find(msgTab.getWindow().getDecorView(), "see you at nine").getParent()));
        // A one-element array lets the lambda hand the caught intent out; getNextStartedActivity
        // takes each started intent off the queue once.
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(msgTab).getNextStartedActivity()) != null));
        assertEquals("1002", opened[0].getStringExtra("mTargetId"));

        login("1002");
        assertTrue(ApiTestSupport.settle(() -> RongYunManager.INSTANCE.getUnReadCount() == 1));
    }

    @Test
    public void aFaceWhoseTextBeginsWithAnotherFacesTextShowsAsItsOwnPictureInTheChat() {
        login("1001");
        // the app's emoji set, fetched at its start and kept; it has both /e1 and /e10
        com.fv.live.room.repository.CommonConfigRepository.INSTANCE.getCommonConfig();
        // The fetched set is kept under the key "emoji_configs"; the wait ends once its JSON holds
        // the "/e10" entry.
        assertTrue(ApiTestSupport.settle(() -> String.valueOf(
                com.hf.baselibcore.kvstore.HFKVStore.getString("emoji_configs", "")).contains("\"/e10\"")));
        // (the chat's faces are read from the kept set when the app next starts: a new start, as far as they go)
        com.hf.baselib.utils.HfPhoneEmotionParser.instance = null;
        FragmentActivity chat = openChat("1004", "Oracle");
        send(chat, "/e10 see you at ten");
        assertTrue(ApiTestSupport.settle(() -> find(chat.getWindow().getDecorView(), "/e10 see you at ten") != null));
        // the whole /e10 shows as its own picture, not as /e1's picture followed by a 0
        android.text.Spanned line = (android.text.Spanned) ((TextView) find(chat.getWindow().getDecorView(),
                "/e10 see you at ten")).getText();
        List<String> shown = new ArrayList<>();
        // Each DraweeSpan is recorded as the file name of its image and the character range it
        // covers.
        for (com.hf.baselib.widget.DraweeSpan span : line.getSpans(0, line.length(), com.hf.baselib.widget.DraweeSpan.class)) {
            shown.add(span.imageUri.substring(span.imageUri.lastIndexOf('/') + 1) + "@" + line.getSpanStart(span)
                    + "-" + line.getSpanEnd(span));
        }
        // One span only, covering characters 0 to 4, the four characters of "/e10"; e1's picture
        // would instead read e1.png@0-3.
        assertEquals(List.of("e10.png@0-4"), shown);
    }

    @Test
    public void aUserOnTheReceiversBlackListIsRefused() {
        login("1003");
        // the chat's "add to black list": the server first, then the IM client's own list
        MsgViewModel blacking = new MsgViewModel();
        // User 1003 puts 1004 on the server's black list with the "add" action.
        blacking.imBlack("add", "1004");
        assertTrue(ApiTestSupport.settle(() -> blacking.getImBlack().getValue() != null));
        blacking.imBlackList(1, 1);
        assertTrue(ApiTestSupport.settle(() -> blacking.getImBlackList().getValue() != null));
        // The fetched list's first entry must be 1004, the user just added.
        assertEquals("1004", blacking.getImBlackList().getValue().getList().get(0).getUid());

        login("1004");
        FragmentActivity chat = openChat("1003", "Morpheus");
        send(chat, "let me in");
        // kept on the sender's side, marked as failed, and the sender is told why
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("!")));
        assertTrue(ApiTestSupport.settle(() -> "消息已发出，但被对方拒收了".equals(ShadowToast.getTextOfLatestToast())));

        login("1003");
        FragmentActivity msgTab = open(new MsgConversationFragment());
        // A fixed pause stands in for a wait, since the checks that follow are for something that
        // must not appear.
        ApiTestSupport.pause(500);
        assertFalse(texts(msgTab).contains("let me in"));
        // The refused line must not count as unread for the receiver either.
        assertEquals(0, RongYunManager.INSTANCE.getUnReadCount());
    }

    @Test
    public void aSendOutsideTheReceiversChatRangeIsRefusedAndExplained() {
        login("1004");
        // Msg settings: the row labelled friends only
        MsgSettingActivity settings = SCREENS.launch(MsgSettingActivity.class, null);
        // The label's parent carries the click, as the row a person would tap.
        AppDriver.tap(((View) find(settings.getWindow().getDecorView(), "Only those I follow").getParent()));
        // The tick on iv_friends showing confirms the row was chosen.
        assertTrue(ApiTestSupport.settle(() -> settings.findViewById(com.fv.live.msg.R.id.iv_friends).isShown()));
        try {
            login("1002");
            FragmentActivity chat = openChat("1004", "Oracle");
            send(chat, "hello there");
            assertTrue(ApiTestSupport.settle(() -> "对方设置了仅接收好友的私信".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            login("1004");
            MsgViewModel everyone = new MsgViewModel();
            // Runs in finally, so 1004's range is set back with setIMRange(0, 0) and its answer
            // awaited even when the refusal check fails.
            everyone.setIMRange(0, 0);
            assertTrue(ApiTestSupport.settle(() -> everyone.getImRange().getValue() != null));
        }
    }

    @Test
    public void aStrangersMessageIsRefusedWhileTheReceiversOneKeyProtectionIsOn() {
        login("1004");
        // Settings → Privacy: one-key protection, confirmed
        AppDriver driver = new AppDriver(null, false);
        PrivacySettingsActivity privacy = driver.launch(PrivacySettingsActivity.class, null);
        View row = privacy.findViewById(com.fv.live.settings.R.id.rl_protect);
        ImageView icon = privacy.findViewById(com.fv.live.settings.R.id.iv_protect);
        assertTrue(ApiTestSupport.settle(() -> row.getVisibility() == View.VISIBLE));
        driver.tap(row);
        // The confirmation's button is found by its text in the dialog's view.
        driver.tap(find(driver.dialogView(), "确认开启"));
        // The switch's state is read from the resource id the icon's drawable was created from.
        assertTrue(ApiTestSupport.settle(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == com.hf.baselib.R.drawable.icon_select_open));
        try {
            // Trinity: no follow either way, not her friend
            login("1002");
            FragmentActivity chat = openChat("1004", "Oracle");
            send(chat, "hello stranger");
            assertTrue(ApiTestSupport.settle(() -> "对方开启了一键防护，暂不接收陌生人私信".equals(ShadowToast.getTextOfLatestToast())));
            // Closes only the chat screens; the privacy screen stays open on its own driver for
            // the finally block.
            SCREENS.closeAll();
        } finally {
            // switched off on the same row
            login("1004");
            // Logged in again as 1004, the same row switches the protection off without a
            // confirmation.
            driver.tap(row);
            assertTrue(ApiTestSupport.settle(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != com.hf.baselib.R.drawable.icon_select_open));
            driver.closeAll();
        }
        login("1002");
        // With protection off, the same stranger's new line goes through.
        send(openChat("1004", "Oracle"), "hello again");
        login("1004");
        FragmentActivity msgTab = open(new MsgConversationFragment());
        assertTrue(texts(msgTab).toString(), ApiTestSupport.settle(() -> texts(msgTab).contains("hello again")));
        // The line sent while protection was on must not have been delivered later.
        assertFalse(texts(msgTab).contains("hello stranger"));
    }

    @Test
    public void theChatsMoreSheetOpensTheUserPageAndRemovesTheConversation() {
        login("1001");
        HfConversationActivity chat = openChat("1004", "Oracle");
        send(chat, "one more thing");
        // The conversation must exist in the IM client's local store before the sheet can remove
        // it.
        assertTrue(ApiTestSupport.settle(() -> RongCoreClient.getInstance().conversation(PRIVATE, "1004") != null));

        MsgDialogFragment sheet = more(chat);
        // its rows read their words
        assertTrue(com.fv.live.ad.start.AppDriver.visibleTexts(sheet.requireView()).containsAll(List.of("清空聊天记录", "举报", "拉黑")));
        // The info row starts UserInfoActivity, caught on the application's queue, with the target
        // in the "uid" extra.
        AppDriver.tap(sheet.getBinding().tvInfo);
        Intent[] page = new Intent[1];
        assertTrue(ApiTestSupport.settle(() ->
                (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(UserInfoActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("1004", page[0].getStringExtra("uid"));

        // The sheet is opened again, since the first one closed on the info tap; its delete both
        // finishes the chat and drops the conversation.
        AppDriver.tap(more(chat).getBinding().tvDelete);
        assertTrue(ApiTestSupport.settle(chat::isFinishing));
        assertNull(RongCoreClient.getInstance().conversation(PRIVATE, "1004"));
    }

    @Test
    public void aLongPressOnASentLineOpensItsMenuWhoseCopyAndDeleteAct() {
        login("1001");
        HfConversationActivity chat = openChat("1005", "Tank");
        send(chat, "copy this line");
        send(chat, "delete this line");
        assertTrue(ApiTestSupport.settle(() -> texts(chat).containsAll(List.of("copy this line", "delete this line"))));

        longPress(chat, "copy this line");
        // menu() stays null until a popup shows, and the wait also needs the copy item laid out in
        // it.
        assertTrue(ApiTestSupport.settle(() -> menu() != null && find(menu(), "复制") != null));
        // the whole menu for one's own text: copy, forward, delete, recall
        assertTrue(com.fv.live.ad.start.AppDriver.visibleTexts(menu()).containsAll(List.of("复制", "转发", "删除", "撤回")));
        // The item's text is climbed up to the view holding the click listener.
        AppDriver.tap(clickable(find(menu(), "复制")));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied line must be the first item of the clipboard's primary clip.
        assertTrue(ApiTestSupport.settle(() -> clipboard.hasPrimaryClip()
                && "copy this line".equals(clipboard.getPrimaryClip().getItemAt(0).getText().toString())));

        longPress(chat, "delete this line");
        assertTrue(ApiTestSupport.settle(() -> menu() != null && find(menu(), "删除") != null));
        // The menu's delete only opens a confirmation; the line goes with the dialog's own button
        // below.
        AppDriver.tap(clickable(find(menu(), "删除")));
        // the confirmation's own "删除"
        assertTrue(ApiTestSupport.settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        AppDriver.tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        assertTrue(ApiTestSupport.settle(() -> !texts(chat).contains("delete this line")));
        // Only the confirmed line is gone; the other line stays.
        assertTrue(texts(chat).contains("copy this line"));
    }

    @Test
    public void aRecalledLineIsGoneForBothAndItsRowSaysSo() {
        login("1001");
        HfConversationActivity chat = openChat("1005", "Tank");
        send(chat, "take this back");
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("take this back")));
        longPress(chat, "take this back");
        assertTrue(ApiTestSupport.settle(() -> menu() != null && find(menu(), "撤回") != null));
        AppDriver.tap(clickable(find(menu(), "撤回")));
        // the confirmation's own "撤回", once it is laid out
        View[] confirm = new View[1];
        assertTrue(ApiTestSupport.settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (confirm[0] = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回")) != null
                && confirm[0].getWidth() > 0));
        AppDriver.tap(confirm[0]);
        // The sender's side reads "你撤回了一条消息"; the receiver's below reads "对方撤回了一条消息".
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("你撤回了一条消息")));
        assertFalse(texts(chat).contains("take this back"));
        // the Msg tab's list sums the conversation up in the notice's words
        FragmentActivity msgTab = open(new MsgConversationFragment());
        assertTrue(ApiTestSupport.settle(() -> texts(msgTab).contains("你撤回了一条消息")));

        login("1005");
        HfConversationActivity his = openChat("1001", "Neo");
        assertTrue(ApiTestSupport.settle(() -> texts(his).contains("对方撤回了一条消息")));
        assertFalse(texts(his).contains("take this back"));
        FragmentActivity hisTab = open(new MsgConversationFragment());
        assertTrue(ApiTestSupport.settle(() -> texts(hisTab).contains("对方撤回了一条消息")));
    }

    @Test
    public void aFriendRequestReachesTheReceiversNewFriendsEntryAndTheFriendAgreedToOpensTheChat() {
        login("1003");
        MsgViewModel asking = new MsgViewModel();
        asking.addFriendSend("1001");
        assertTrue(ApiTestSupport.settle(() -> asking.getAddFriendSend().getValue() != null));

        login("1001");
        // Built with its own controller rather than SCREENS, so the test can pause, stop, restart
        // and destroy it around the request page.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity msgTab = screen.get();
        msgTab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MsgFragment()).commitNow();
        // A short pause lets MsgFragment set up its tabs before they are looked up.
        ApiTestSupport.pause(100);
        com.google.android.material.tabs.TabLayout tabs = msgTab.findViewById(com.fv.live.msg.R.id.tablayout);
        // no friend yet on the friends tab
        AppDriver.tap(tabs.getTabAt(1).view);
        assertTrue(texts(msgTab).toString(), ApiTestSupport.settle(() -> find(msgTab.getWindow().getDecorView(), "当前暂无好友") != null));
        AppDriver.tap(tabs.getTabAt(0).view);
        // the "new friends" system conversation, 新朋友, counting the request
        assertTrue(texts(msgTab).toString(), ApiTestSupport.settle(() -> texts(msgTab).contains("新朋友")
                && texts(msgTab).stream().anyMatch(text -> text.matches("有\\d+个新好友通知"))));
        AppDriver.tap(((View) find(msgTab.getWindow().getDecorView(), "新朋友").getParent()));
        Intent[] opened = new Intent[1];
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null));
        assertEquals(FriendNotifActivity.class.getName(), opened[0].getComponent().getClassName());
        // The Msg screen is paused and stopped while the request page is in front, as it would be
        // under a started screen.
        screen.pause().stop();
        // The request page is launched from the caught intent, since a started activity is only
        // recorded.
        FriendNotifActivity requests = SCREENS.launch(FriendNotifActivity.class, opened[0]);
        View page = requests.getWindow().getDecorView();
        assertTrue(ApiTestSupport.settle(() -> find(page, "拒绝") != null && find(page, "同意") != null));
        AppDriver.tap(find(page, "同意"));
        assertTrue(ApiTestSupport.settle(() -> find(page, "已添加") != null));
        // Drains every intent started so far, so the next getNextStartedActivity returns only the
        // one from the friend row's tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far
        }

        // back on the Msg tab, its friends list him: a tap on the friend's row opens the chat with him
        requests.finish();
        screen.restart().resume();
        FragmentActivity friends = msgTab;
        AppDriver.tap(tabs.getTabAt(1).view);
        // The friends list shows the room id after the prefix "ID：".
        String rid = "ID：" + server.world().user("1003").rid();
        assertTrue(ApiTestSupport.settle(() -> find(friends.getWindow().getDecorView(), rid) != null));
        View row = find(friends.getWindow().getDecorView(), rid);
        // Climbs from the id's text to the first ancestor with a click listener, which must be the
        // row's ll_content.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertEquals(com.fv.live.msg.R.id.ll_content, row.getId());
        AppDriver.tap(row);
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null));
        assertEquals(HfConversationActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("1003", opened[0].getStringExtra("mTargetId"));
        // The controller's screen is not in SCREENS, so it is destroyed here.
        screen.pause().stop().destroy();
    }

    @Test
    public void theMsgTabsCloseHidesItsNoticeAndItsAddFriendFindsAUserAndAsksHim() {
        login("1001");
        FragmentActivity msgTab = open(new MsgFragment());
        View pane = msgTab.getWindow().getDecorView();
        assertTrue(texts(msgTab).containsAll(List.of("关闭", "添加好友")));
        // The close button must hide the notice layout at once, with no wait.
        AppDriver.tap(pane.findViewById(com.fv.live.msg.R.id.img_close));
        assertEquals(View.GONE, pane.findViewById(com.fv.live.msg.R.id.layout_notic).getVisibility());
        AppDriver.tap(pane.findViewById(com.fv.live.msg.R.id.img_friend_add));
        Intent[] opened = new Intent[1];
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null));
        // The add-friend page is launched from the intent the add icon started.
        com.fv.live.msg.activity.AddFriendActivity adding = SCREENS.launch(com.fv.live.msg.activity.AddFriendActivity.class, opened[0]);
        View page = adding.getWindow().getDecorView();
        TextView box = adding.findViewById(com.fv.live.msg.R.id.edit_search_text);
        // 搜索 finds Tank by his room number; 添加 on his row asks him
        box.setText(server.world().user("1005").rid());
        AppDriver.tap(adding.findViewById(com.fv.live.msg.R.id.img_search_icon));
        assertTrue(texts(adding).toString(), ApiTestSupport.settle(() -> find(page, "Tank") != null && find(page, "添加") != null));
        AppDriver.tap(find(page, "添加"));
        // The provider returns the MsgViewModel already scoped to the page, the one its 添加 posts
        // into.
        MsgViewModel asked = new androidx.lifecycle.ViewModelProvider(adding).get(MsgViewModel.class);
        // The posted value is the text "申请已发送".
        assertTrue(ApiTestSupport.settle(() -> "申请已发送".equals(asked.getAddFriendSend().getValue())));
        // 清除 empties the box
        AppDriver.tap(adding.findViewById(com.fv.live.msg.R.id.img_search_cancel_x));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void aRefusedFriendRequestReadsRefusedAndOffersNoButtons() {
        login("1005");
        MsgViewModel asking = new MsgViewModel();
        asking.addFriendSend("1004");
        assertTrue(ApiTestSupport.settle(() -> asking.getAddFriendSend().getValue() != null));

        login("1004");
        FriendNotifActivity requests = SCREENS.launch(FriendNotifActivity.class, null);
        View page = requests.getWindow().getDecorView();
        assertTrue(ApiTestSupport.settle(() -> find(page, "拒绝") != null && find(page, "同意") != null));
        AppDriver.tap(find(page, "拒绝"));
        assertTrue(texts(requests).toString(), ApiTestSupport.settle(() -> texts(requests).contains("已拒绝")));
        // Once refused, "拒绝" is no longer among the visible texts.
        assertFalse(texts(requests).contains("拒绝"));
        // The request's button stays present but disabled.
        assertFalse(page.findViewById(com.fv.live.msg.R.id.tv_btn).isEnabled());
    }

    @Test
    public void aBlockFromTheUserPageIsLiftedFromTheMsgBlackList() {
        login("1002");
        // the user page's "block": the one black list the chat's list shows too
        UserInfoViewModel page = new UserInfoViewModel();
        // The user page's block call takes "1" and the blocked uid.
        page.imBlack("1", "1003");
        assertTrue(ApiTestSupport.settle(() -> page.getImAddBlack().getValue() != null));

        FragmentActivity list = open(new BlackListFragment());
        assertTrue(texts(list).toString(), ApiTestSupport.settle(() -> find(list.getWindow().getDecorView(), "Morpheus") != null));
        // the row's delete lies past its right edge: a person swipes the row left to reveal it
        View delete = list.getWindow().getDecorView().findViewById(com.fv.live.msg.R.id.tv_delete);
        View row = (View) delete.getParent();
        // The swipe starts at 80% of the row's width and moves left by one and a half delete
        // widths: a 60px delete means a 90px drag.
        AppDriver.swipe(row, row.getWidth() * 0.8f, row.getHeight() / 2f, -delete.getWidth() * 3 / 2f, 0);
        // A pause lets the row finish sliding before the revealed delete is tapped.
        ApiTestSupport.pause(500);
        AppDriver.tap(delete);
        // The server's own list for 1002 must end up empty, not just the screen's.
        assertTrue(ApiTestSupport.settle(() -> server.world().blackList("1002").isEmpty()));
        assertTrue(ApiTestSupport.settle(() -> find(list.getWindow().getDecorView(), "Morpheus") == null));
    }

    @Test
    public void aPinnedConversationComesBackInTheServersTopList() {
        login("1003");
        // Pins the conversation with 1001 in the IM client before the top list is fetched.
        IMCenter.getInstance().setConversationToTop(ConversationIdentifier.obtain(PRIVATE, "1001", ""), true, true, null);
        IMConfigRepository.INSTANCE.getIMTopList();
        // The fetched top list is kept in HFIMSettingManger, which must then hold 1001.
        assertTrue(ApiTestSupport.settle(() -> HFIMSettingManger.INSTANCE.getTopIdList().contains("1001")));
    }

    @Test
    public void aChatLineIsForwardedToAFriendFromTheForwardSheetsRow() throws Exception {
        // Neo asks Tank to be friends and he agrees
        MsgFragmentRepository friends = new MsgFragmentRepository();
        login("1001");
        // runBlocking calls the repository's suspend functions directly, passing its continuation
        // as their last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> friends.addFriendSend("1005", next));
        login("1005");
        // Tank, logged in, agrees to Neo's request, so the sheet lists him as a friend.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> friends.addApplyFriend("1001", "agree", next));

        login("1001");
        HfConversationActivity chat = openChat("1004", "Oracle");
        send(chat, "pass this on");
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("pass this on")));
        longPress(chat, "pass this on");
        assertTrue(ApiTestSupport.settle(() -> menu() != null && find(menu(), "转发") != null));
        AppDriver.tap(clickable(find(menu(), "转发")));
        // the sheet lists Neo's friend; his row's send forwards the line to him
        HfForwardSelectConversationDialog[] sheet = new HfForwardSelectConversationDialog[1];
        // The sheet is looked up by its tag and must have its view before rows are read.
        assertTrue(ApiTestSupport.settle(() -> (sheet[0] = (HfForwardSelectConversationDialog) chat.getSupportFragmentManager()
                .findFragmentByTag("hfForwardSelectConversationDialog")) != null && sheet[0].getView() != null));
        // 清除 empties its search box
        TextView search = sheet[0].requireView().findViewById(com.fv.live.msg.R.id.edit_search_text);
        search.setText("Ta");
        // Clearing the box must empty it; the list is checked only after that.
        AppDriver.tap(sheet[0].requireView().findViewById(com.fv.live.msg.R.id.img_search_cancel_x));
        assertEquals("", search.getText().toString());
        RecyclerView list = sheet[0].requireView().findViewById(com.fv.live.msg.R.id.recyclerView);
        // The cleared list shows exactly one row, Tank's.
        assertTrue(ApiTestSupport.settle(() -> list.getChildCount() == 1 && AppDriver.visibleTexts(list).contains("Tank")));
        AppDriver.tap(list.getChildAt(0).findViewById(com.fv.live.msg.R.id.tv_sendmsg));
        // Success is seen only through the toast "转发成功".
        assertTrue(ApiTestSupport.settle(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast())));

        login("1005");
        // The receiver's history with 1001 must end in a TextMessage with the forwarded words.
        List<Message> got = RongCoreClient.getInstance().history(PRIVATE, "1001", -1, 10);
        assertTrue(String.valueOf(got), !got.isEmpty() && got.get(got.size() - 1).getContent() instanceof TextMessage
                && "pass this on".equals(((TextMessage) got.get(got.size() - 1).getContent()).getContent()));
    }

    @Test
    public void theRoomsMessageSheetsRowOpensTheHalfScreenChatWithItsMoreButtonAndItsSwipeDeletesIt() {
        login("1001");
        send(openChat("1004", "Oracle"), "see you in the room");
        AppDriver driver = new AppDriver(null, false);
        // the Msg tab's list, in the screen the room opens over (the system pauses and stops it)
        ActivityController<FragmentActivity> msgTab = Robolectric.buildActivity(FragmentActivity.class).setup();
        msgTab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MsgConversationFragment()).commitNow();
        try {
            // The room is opened on user 1002 through the "key_ruid" extra.
            RoomWatchActivity room = driver.launch(RoomWatchActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RoomWatchActivity.class).putExtra("key_ruid", "1002"));
            msgTab.pause().stop();
            View[] panel = new View[1];
            // Polls up to thirty seconds for the view of a visible RadioRoomControlFragment.
            assertTrue(driver.settleUntil(() -> (panel[0] = AppDriver.visibleFragments(room).stream()
                    .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst()
                    .map(Fragment::getView).orElse(null)) != null, 30_000));
            // The panel's fl_msg opens the message sheet inside the panel's view.
            driver.tap(panel[0].findViewById(com.fv.live.room.R.id.fl_msg));
            // the sheet lists the conversation; its row opens the chat half-screen
            assertTrue(ApiTestSupport.settle(() -> find(panel[0], "see you in the room") != null));
            // Drains every intent started so far, so only the row's tap is counted below.
            while (driver.nextStarted() != null) {
                // the screens started so far
            }
            driver.tap((View) find(panel[0], "see you in the room").getParent());
            Intent[] opened = new Intent[1];
            assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 10_000));
            assertEquals(HalfScreenHfConversationActivity.class.getName(), opened[0].getComponent().getClassName());
            assertEquals("1004", opened[0].getStringExtra("mTargetId"));
            // one tap, one chat: the Msg tab's list behind was not tapped
            driver.settle(500);
            // Half a second later no second intent has been started, so the tap opened one chat
            // only.
            assertNull(driver.nextStarted());

            // The half-screen chat is launched from the caught intent.
            HalfScreenHfConversationActivity chat = driver.launch(HalfScreenHfConversationActivity.class, opened[0]);
            assertTrue(ApiTestSupport.settle(() -> !chat.getSupportFragmentManager().getFragments().isEmpty()));
            // over the room, the line's long-press menu reads on its ground
            assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("see you in the room")));
            longPress(chat, "see you in the room");
            assertTrue(ApiTestSupport.settle(() -> menu() != null && find(menu(), "复制") != null));
            AppDriver.tap(clickable(find(menu(), "复制")));
            // The more sheet must open in the half-screen chat as in the full one.
            MsgDialogFragment sheet = more(chat);
            assertTrue(ApiTestSupport.settle(() -> sheet.getView() != null
                    && AppDriver.visibleTexts(sheet.requireView()).contains("清空聊天记录")));

            // back in the room, the row swiped left shows its delete: one delete, one 删除成功
            AppDriver.back(sheet.requireView());
            // Backs out of the sheet, then out of the chat, which must then be finishing.
            AppDriver.back(chat.getWindow().getDecorView());
            assertTrue(chat.isFinishing());
            View row = find(panel[0], "see you in the room");
            // Climbs from the text to the swipeMenuLayout holding the row and its hidden delete.
            while (row.getId() != com.fv.live.msg.R.id.swipeMenuLayout) {
                row = (View) row.getParent();
            }
            View delete = row.findViewById(com.fv.live.msg.R.id.lldelete);
            AppDriver.swipe(row, row.getWidth() * 0.8f, row.getHeight() / 2f, -delete.getWidth() * 3 / 2f, 0);
            driver.settle(500);
            // The toast count taken before the tap lets the check below require exactly one new
            // toast.
            int toasts = ShadowToast.shownToastCount();
            AppDriver.tap(delete);
            assertTrue(driver.settleUntil(() -> find(panel[0], "see you in the room") == null, 10_000));
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        } finally {
            driver.closeAll();
            msgTab.destroy();
        }
    }

    @Test
    public void theMsgPanesTopIconsLieOnScreenAndOpenTheirPages() {
        login("1001");
        // The pane comes from the router by its route path and is cast to MsgFragmentV1.
        MsgFragmentV1 pane = (MsgFragmentV1) HFRouterManager.getInstance().build("/msg/MsgFragmentV1").navigation();
        pane.setFlags("1");
        FragmentActivity screen = open(pane);
        // AppDriver.unreachable must report nothing for tv_top.
        assertNull(AppDriver.unreachable(screen.findViewById(com.fv.live.msg.R.id.tv_top)));
        Intent[] opened = new Intent[1];
        AppDriver.tap(screen.findViewById(com.fv.live.msg.R.id.iv_setting));
        // Each icon's intent is caught on the application's queue before the next icon is tapped.
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(MsgSettingActivity.class.getName(), opened[0].getComponent().getClassName());
        AppDriver.tap(screen.findViewById(com.fv.live.msg.R.id.iv_friends));
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(MsgContactsActivity.class.getName(), opened[0].getComponent().getClassName());
        // the close button slides the conversation list away
        AppDriver.tap(screen.findViewById(com.fv.live.msg.R.id.iv_close));
        assertTrue(ApiTestSupport.settle(() -> screen.findViewById(com.fv.live.msg.R.id.ll_list).getVisibility() == View.GONE));
    }

    /** A web page's "open chat" (the same route and extras as the user page's message button), as the app starts it. */
    private static HfConversationActivity openChat(String target, String title) {
        FragmentActivity page = SCREENS.launch(FragmentActivity.class, null);
        // The callback is built on a blank screen; the opener starts the chat by intent.
        new JHJsCallbackImpl(page, null).openIMConversationView(target, title);
        Intent[] opened = new Intent[1];
        assertTrue(ApiTestSupport.settle(() ->
                (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(HfConversationActivity.class.getName(), opened[0].getComponent().getClassName());
        // Robolectric only records a started intent, so the chat is launched from it here.
        HfConversationActivity chat = SCREENS.launch(HfConversationActivity.class, opened[0]);
        // the chat is attached once the server's init answers for its target
        assertTrue(ApiTestSupport.settle(() -> !chat.getSupportFragmentManager().getFragments().isEmpty()));
        return chat;
    }

    /** A long press on a line of the chat, where a finger would press it: on its row. */
    private static void longPress(HfConversationActivity chat, String line) {
        View view = find(chat.getWindow().getDecorView(), line);
        // Climbs from the line's text to its first long-clickable ancestor, the row, and the long
        // click must report it was handled.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performLongClick());
    }

    /** The content of the popup shown last, or null while it does not show. */
    private static View menu() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * Returns the view itself when it has a click listener, or else its nearest ancestor that has
     * one.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The chat's more sheet, opened with its button. */
    private static MsgDialogFragment more(HfConversationActivity chat) {
        // past the button's double-tap guard
        ApiTestSupport.pause(400);
        AppDriver.tap(chat.findViewById(com.fv.live.msg.R.id.img_more));
        // The sheet is looked up by the tag "msgDialogFragment", which yields null if it has not
        // been added.
        ApiTestSupport.pause(100);
        return (MsgDialogFragment) chat.getSupportFragmentManager().findFragmentByTag("msgDialogFragment");
    }

    /**
     * Logs in as the login screens store it and connects IM as the app does after a login: the token from the
     * server's IM action, handed to RongYunManager by IMTokenObserver.
     */
    private void login(String uid) {

        UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
        // The card's JSON is cached with each "uid" key renamed, so {"uid":"1001"} is stored as
        // {"id":"1001"}.
        users.cacheLoginUserBean(server.world().user(uid).card().toString().replace("\"uid\"", "\"id\""));
        // Each call makes the server issue a new ticket for the user and caches it in the app.
        users.cacheTicket(server.world().login(server.world().user(uid)));
        HFRouterManager.getInstance().navigation(IMService.class).getIMToken();
        // The switch counts as done only once the IM client reports this uid as its current user.
        assertTrue(ApiTestSupport.settle(() -> uid.equals(RongIM.getInstance().getCurrentUserId())));
    }

    private static FragmentActivity open(Fragment fragment) {
        // A blank screen from SCREENS, so stop() closes it; commitNow adds the fragment at once,
        // and a short pause follows.
        FragmentActivity activity = SCREENS.launch(FragmentActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ApiTestSupport.pause(100);
        return activity;
    }

    private static void send(FragmentActivity chat, String text) {
        // The chat's first fragment is taken as AppConversationFragment.
        AppConversationFragment fragment = (AppConversationFragment) chat.getSupportFragmentManager().getFragments().get(0);
        AppDriver.tap(fragment.getRongExtension().getInputEditText());
        fragment.getRongExtension().getInputEditText().setText(text);
        // The extension's second child is tapped as the send button.
        AppDriver.tap(fragment.getRongExtension().getChildAt(1));
        // An emptied input shows the send was taken.
        assertEquals("", fragment.getRongExtension().getInputEditText().getText().toString());
    }

    private static List<String> texts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        // Gathers every text of the screen's visible views, depth-first in child order.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first, returning the first exact match in child order; unlike collect it ignores
     * visibility, so a hidden view can match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE ends the walk there, so children of a GONE or INVISIBLE group
        // are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
