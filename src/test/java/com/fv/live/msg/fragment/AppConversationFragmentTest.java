package com.fv.live.msg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fv.live.msg.utils.RongYunManager;
import com.fv.live.msg.viewmodel.MsgViewModel;
import com.fv.live.webview.callback.JHJsCallbackImpl;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.IMService;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;
import com.fv.live.shudong.viewmodel.ApiTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Private chat: the app's chat opener opens HfConversationActivity on its target; a text typed in the chat
 * shows there and in the Msg tab's list, and counts as unread for the other user; a user on the receiver's black
 * list (put there through the server, as the chat does) is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConversationFragmentTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        TestSandbox.renew();
        server = new ApiServer();
        server.attach();
        RongYunManager.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAppsChatOpenerOpensTheChatWhoseTextShowsThereAndInTheMsgTab() {
        login("1001");
        // a web page's "open chat" (the same route and extras as the user page's message button)
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new JHJsCallbackImpl(page, null).openIMConversationView("1002", "Trinity");
        Intent[] opened = new Intent[1];
        assertTrue(ApiTestSupport.settle(() ->
                (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(HfConversationActivity.class.getName(), opened[0].getComponent().getClassName());
        FragmentActivity chat = Robolectric.buildActivity(HfConversationActivity.class, opened[0]).setup().get();
        // the chat is attached once the server's init answers for its target
        assertTrue(ApiTestSupport.settle(() -> !chat.getSupportFragmentManager().getFragments().isEmpty()));
        send(chat, "see you at nine");
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("see you at nine")));

        FragmentActivity msgTab = open(new MsgConversationFragment());
        assertTrue(texts(msgTab).toString(), ApiTestSupport.settle(() -> texts(msgTab).contains("see you at nine")));
        // a tap on the conversation opens the chat with its target
        ((View) find(msgTab.getWindow().getDecorView(), "see you at nine").getParent()).performClick();
        assertTrue(ApiTestSupport.settle(() -> (opened[0] = shadowOf(msgTab).getNextStartedActivity()) != null));
        assertEquals("1002", opened[0].getStringExtra("mTargetId"));

        login("1002");
        assertTrue(ApiTestSupport.settle(() -> RongYunManager.INSTANCE.getUnReadCount() == 1));
    }

    @Test
    public void aUserOnTheReceiversBlackListIsRefused() {
        login("1003");
        // the chat's "add to black list": the server first, then the IM client's own list
        MsgViewModel blacking = new MsgViewModel();
        blacking.imBlack("add", "1004");
        assertTrue(ApiTestSupport.settle(() -> blacking.getImBlack().getValue() != null));
        blacking.imBlackList(1, 1);
        assertTrue(ApiTestSupport.settle(() -> blacking.getImBlackList().getValue() != null));
        assertEquals("1004", blacking.getImBlackList().getValue().getList().get(0).getUid());

        login("1004");
        FragmentActivity chat = open(chat("1003"));
        send(chat, "let me in");
        // kept on the sender's side, marked as failed
        assertTrue(ApiTestSupport.settle(() -> texts(chat).contains("!")));

        login("1003");
        FragmentActivity msgTab = open(new MsgConversationFragment());
        ApiTestSupport.pause(500);
        assertFalse(texts(msgTab).contains("let me in"));
        assertEquals(0, RongYunManager.INSTANCE.getUnReadCount());
    }

    /**
     * Logs in as the login screens store it and connects IM as the app does after a login: the token from the
     * server's IM action, handed to RongYunManager by IMTokenObserver.
     */
    private void login(String uid) {

        UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
        users.cacheLoginUserBean(server.world().user(uid).card().toString().replace("\"uid\"", "\"id\""));
        users.cacheTicket(server.world().login(server.world().user(uid)));
        HFRouterManager.getInstance().navigation(IMService.class).getIMToken();
        assertTrue(ApiTestSupport.settle(() -> uid.equals(RongIM.getInstance().getCurrentUserId())));
    }

    private static AppConversationFragment chat(String targetId) {
        AppConversationFragment fragment = new AppConversationFragment();
        fragment.initConversation(targetId, Conversation.ConversationType.PRIVATE, null);
        return fragment;
    }

    private static FragmentActivity open(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ApiTestSupport.pause(100);
        return activity;
    }

    private static void send(FragmentActivity chat, String text) {
        AppConversationFragment fragment = (AppConversationFragment) chat.getSupportFragmentManager().getFragments().get(0);
        fragment.getRongExtension().getInputEditText().setText(text);
        ((ViewGroup) fragment.getRongExtension()).getChildAt(1).performClick();
        assertEquals("", fragment.getRongExtension().getInputEditText().getText().toString());
    }

    private static List<String> texts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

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
