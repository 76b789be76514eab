/*
 * Opens DynamicDetailsActivity on a post created through the app's own view models against the
 * test ApiServer, logged in as 1001. Each test then checks the page through AppDriver as a person
 * would: drawing, commenting, liking, deleting, the more sheet, back, and paging. Every test
 * creates the post, pulls its id, adds comments through RoomOverlayViewMode, and only then
 * launches the page with the uid and mid extras, so the first load already includes the comments.
 * The finally blocks close every driven screen and stop the server even when an assertion fails.
 */
package com.fv.live.dynamics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.dynamics.R;
import com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel;
import com.hf.baselib.bean.CommentListBeanInfo;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.request.RoomOverlayViewMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * A post's page lists the post and its comments inside the refresh layout, each drawn with a size; a comment deleted
 * there is gone; its 更多 opens the post's sheet and its 返回 leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DynamicDetailsActivityTest {

    @Test
    public void thePostAndItsCommentsAreDrawn() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 30000));
            // Keeps only the digits of the send result's string form, so this relies on the post
            // id being the only digits in it.
            String id = String.valueOf(create.getSendPicMsgLiveData().getValue()).replaceAll("[^0-9]", "");
            // One view model per comment, so each callback value reports its own add and the two
            // can be awaited together.
            RoomOverlayViewMode nice = new RoomOverlayViewMode();
            RoomOverlayViewMode great = new RoomOverlayViewMode();
            nice.toCommentAdd(id, "nice", "", "", "");
            great.toCommentAdd(id, "great", "", "", "");
            assertTrue(driver.settleUntil(() -> nice.getWrapCommentListCallBack().getValue() != null
                    && great.getWrapCommentListCallBack().getValue() != null, 30000));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class);
            intent.putExtra("uid", "1001");
            intent.putExtra("mid", id);
            DynamicDetailsActivity page = driver.launch(DynamicDetailsActivity.class, intent);
            // In the wait below, three children are the head and two comments; the last child's
            // bottom lying within the list's height means all three fit on the 780dp screen.
            RecyclerView list = page.findViewById(R.id.rcv_comment);
            // the post (the list's head) and the two comments, each laid out with a height
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 3 && list.getChildAt(2).getHeight() > 0
                    && list.getChildAt(2).getBottom() <= list.getHeight(), 30000));
            // a comment written in the page's input goes from its send button and shows in the list
            driver.tap(page.findViewById(R.id.tvTooSay));
            // The input dialog is the shown dialog whose wrapped base context is this page; get()
            // fails the test if there is none.
            View input = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                    && dialog.getContext() instanceof ContextWrapper wrapper && wrapper.getBaseContext() == page)
                    .findFirst().get().getWindow().getDecorView();
            ((TextView) input.findViewById(com.hf.baselib.R.id.et_input_message)).setText("well said");
            TextView send = input.findViewById(com.hf.baselib.R.id.confrim_btn);
            // The send button's label reads 发送.
            assertEquals("发送", send.getText().toString());
            driver.tap(send);
            // The list's visible texts are searched, so the new comment must be drawn on screen,
            // not just stored.
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(list).contains("well said"), 30000));
            // 点赞 on the post's head counts the like
            driver.tap(page.findViewById(R.id.iv_love));
            // Waits up to ten seconds for the like count beside the heart to read 1.
            assertTrue(driver.settleUntil(() -> "1".equals(((TextView) page.findViewById(R.id.iv_love_num)).getText().toString()), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void aCommentDeletedFromThePostsPageIsGoneThereAndOnTheServer() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));
            String id = String.valueOf(create.getSendPicMsgLiveData().getValue()).replaceAll("[^0-9]", "");
            RoomOverlayViewMode nice = new RoomOverlayViewMode();
            RoomOverlayViewMode great = new RoomOverlayViewMode();
            nice.toCommentAdd(id, "nice", "", "", "");
            great.toCommentAdd(id, "great", "", "", "");
            assertTrue(driver.settleUntil(() -> nice.getWrapCommentListCallBack().getValue() != null
                    && great.getWrapCommentListCallBack().getValue() != null, 10000));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class);
            intent.putExtra("uid", "1001");
            intent.putExtra("mid", id);
            DynamicDetailsActivity page = driver.launch(DynamicDetailsActivity.class, intent);
            RecyclerView list = page.findViewById(R.id.rcv_comment);
            // Two comments plus the head, as in the first test.
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 3, 10000));
            View row = null;
            // Starts at 1 to skip the post's head; row stays null if no comment reads nice.
            for (int i = 1; i < list.getChildCount(); i++) {
                if (AppDriver.visibleTexts(list.getChildAt(i)).contains("nice")) {
                    row = list.getChildAt(i);
                }
            }
            // Taps the delete control on that row.
            driver.tap(row.findViewById(R.id.tv_comment_dele));
            // Passes once the list is down to the head and one comment, with great still among its
            // texts.
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 2
                    && !AppDriver.visibleTexts(list).contains("nice") && AppDriver.visibleTexts(list).contains("great"), 10000));
            // 更多 opens the post's sheet; 返回 leaves the page
            driver.tap(page.findViewById(R.id.iv_more));
            // A one-slot array lets the lambda hand out the dialog it found.
            android.app.Dialog[] sheet = {null};
            // The post's sheet is recognised by its cl_delete view from the share module and by
            // having been opened on this page.
            assertTrue(driver.settleUntil(() -> (sheet[0] = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                    && dialog.getWindow().getDecorView().findViewById(com.fv.live.share.R.id.cl_delete) != null
                    && dialog.getContext() instanceof ContextWrapper wrapper && wrapper.getBaseContext() == page)
                    .findFirst().orElse(null)) != null, 10000));
            sheet[0].dismiss();
            driver.tap(page.findViewById(R.id.titlebar_iv_left));
            // The back tap finishes the page at once, without any wait.
            assertTrue(page.isFinishing());

            // the server lists only the comment left
            RoomOverlayViewMode read = new RoomOverlayViewMode();
            // Reads page 1 straight from the server, apart from anything the screen shows.
            read.getCommentList(id, 1);
            assertTrue(driver.settleUntil(() -> read.getWrapCommentList().getValue() != null, 10000));
            // The wrapped list's content holds the comments on that page.
            List<CommentListBeanInfo> left = read.getWrapCommentList().getValue().getContent();
            assertEquals(1, left.size());
            assertEquals("great", left.get(0).getMsg());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void pushingTheListUpLoadsEveryPageOfAPostsComments() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 30000));
            String id = String.valueOf(create.getSendPicMsgLiveData().getValue()).replaceAll("[^0-9]", "");
            // 45 comments: the server hands them out 20 a page, so three pages
            for (int i = 1; i <= 45; i++) {
                // Each comment is added and awaited before the next, with one view model per
                // comment.
                RoomOverlayViewMode add = new RoomOverlayViewMode();
                add.toCommentAdd(id, "comment " + i, "", "", "");
                assertTrue(driver.settleUntil(() -> add.getWrapCommentListCallBack().getValue() != null, 30000));
            }

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class);
            intent.putExtra("uid", "1001");
            intent.putExtra("mid", id);
            DynamicDetailsActivity page = driver.launch(DynamicDetailsActivity.class, intent);
            RecyclerView list = page.findViewById(R.id.rcv_comment);
            // Read for its state: None is the idle state, neither refreshing nor loading more.
            com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
            // comment 1 showing means the first page of 20 has arrived.
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(list).contains("comment 1"), 30000));
            // the person pushes the list up till its last comment shows; each push at the bottom brings the next
            // page, after which the footer lets go (a footer left loading never asks for another page)
            for (int swipes = 0; swipes < 40 && !AppDriver.visibleTexts(list).contains("comment 45"); swipes++) {
                // Drags from 80% of the way down the list upward by 60% of its height.
                AppDriver.swipe(list, list.getWidth() / 2f, list.getHeight() * 0.8f, 0, -list.getHeight() * 0.6f);
                // Waits for the refresh layout to return to None before the next push.
                assertTrue(driver.settleUntil(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 30000));
            }
            assertTrue(AppDriver.visibleTexts(list).contains("comment 45"));
            // 46 rows: the head plus all 45 comments across the three pages.
            assertEquals(46, list.getAdapter().getItemCount());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
