/*
 * Robolectric tests that drive the user page's dynamics tab against a local API server from
 * PeopleLogin. Each test logs in, seeds posts or comments through view models, opens
 * UserInfoActivity for uid "1001" and finds the UserDynamicsFragment among the activity's
 * fragments. It then taps views through AppDriver and waits on conditions with settleUntil, which
 * asserts require to come back true within the given milliseconds. Every test closes the driver
 * and shuts the server in finally, so a failing assert leaves no screen or server running into the
 * next test. The helpers turn the list's adapter data or the comment sheet's rows into string
 * lists for exact compares.
 */
package com.hf.usercenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.bean.CommentListBeanInfo;
import com.hf.baselib.request.RoomOverlayViewMode;
import com.hf.baselib.widget.CommonBottomDialog;
import com.hf.usercenter.R;
import com.hf.usercenter.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The user page's dynamics tab lists the user's posts, drawn; the owner deletes one from its menu; its 树洞 tab shows the
 * tree-hole posts in the list's place and its 动态 tab the list again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class UserDynamicsFragmentTest {

    /**
     * Seeds one post, opens the page, deletes that post through its menu and the confirm dialog,
     * and expects the empty view in the list's place.
     */
    @Test
    public void theOwnerDeletesAPostFromTheList() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // The login uid matches the uid the page opens for, so the page is the logged-in
            // user's own, as the owner-only delete path needs.
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            // The post must exist on the server before the page loads, or the list could come up
            // empty and the one-row wait below would never hold.
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 30000));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
            intent.putExtra("uid", "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            // A one-element array lets the lambda store the fragment it finds, since a lambda can
            // only capture effectively final locals.
            UserDynamicsFragment[] tab = {null};
            // The fragment may not be attached yet, or attached without an inflated view; both
            // must hold before requireView is safe.
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 30000));
            RecyclerView list = tab[0].requireView().findViewById(R.id.recyclerView);
            // A height above zero means the row has been laid out, so the tap below lands on a
            // real view.
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0, 30000));

            // The more button opens the share sheet that driver.dialogView returns, and its
            // cl_delete row is checked and tapped next.
            driver.tap(list.getChildAt(0).findViewById(R.id.iv_dynamics_more));
            // the share sheet's delete row says what it does
            assertEquals(List.of("删除"), AppDriver.visibleTexts(driver.dialogView().findViewById(com.fv.live.share.R.id.cl_delete)));
            driver.tap(driver.dialogView().findViewById(com.fv.live.share.R.id.cl_delete));
            CommonBottomDialog[] confirm = {null};
            // The confirmation is a child fragment of the dynamics tab, looked up by its tag and
            // awaited until its view exists.
            assertTrue(driver.settleUntil(() -> (confirm[0] = (CommonBottomDialog) tab[0].getChildFragmentManager()
                    .findFragmentByTag("CommonBottomDialog")) != null && confirm[0].getView() != null, 30000));
            // tv_sure confirms the delete; until it is tapped the post stays on the server.
            driver.tap(confirm[0].requireView().findViewById(com.hf.baselib.R.id.tv_sure));
            View empty = tab[0].requireView().findViewById(R.id.dynamics_empty);
            // Success needs both the empty view shown and no rows left, so a list that only hides
            // its rows would not pass.
            assertTrue(driver.settleUntil(() -> empty.getVisibility() == View.VISIBLE && list.getChildCount() == 0, 30000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * Loads both pages of a 25-post list, deletes a post near the end, and expects the list to
     * restart at page one.
     */
    @Test
    public void aPostDeletedAfterTheNextPageLoadedBringsBackTheFirstPageNewestFirst() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // 25 posts: the server hands out 20 a page, newest first, so a first page of 20 and a second of 5
            for (int i = 1; i <= 25; i++) {
                // A fresh view model per post, each awaited before the next, stores the posts in
                // order, so "post 25" is the newest.
                DynamicsCreateViewModel create = new DynamicsCreateViewModel();
                create.sendDynamicPicMsg("post " + i, "", "", false);
                assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 30000));
            }

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
            intent.putExtra("uid", "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            UserDynamicsFragment[] tab = {null};
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 30000));
            RecyclerView list = tab[0].requireView().findViewById(R.id.recyclerView);
            // An adapter count of exactly 20 means only the first page has loaded.
            assertTrue(driver.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20
                    && list.getChildCount() > 0, 30000));
            // the person pushes the list up till its end brings the second page under the first
            for (int swipes = 0; swipes < 30 && list.getAdapter().getItemCount() == 20; swipes++) {
                // on the part of the list the screen shows (its head may still stand over the rest)
                android.graphics.Rect shown = new android.graphics.Rect();
                // getLocalVisibleRect fills shown with the part of the list not clipped by its
                // parents, so the swipe starts on screen.
                list.getLocalVisibleRect(shown);
                // The swipe starts 90% down the shown part and moves up by 80% of its height; with
                // 1000 px shown it runs from top+900 up 800 px. The loop stops once the count
                // leaves 20 or after 30 swipes.
                AppDriver.swipe(list, list.getWidth() / 2f, shown.top + shown.height() * 0.9f, 0, -shown.height() * 0.8f);
                driver.settle(500);
            }
            // 25 items means the second page's 5 now sit under the first page's 20.
            assertTrue(driver.settleUntil(() -> list.getAdapter().getItemCount() == 25, 30000));
            // posts(25, 1, null) is "post 25" down to "post 1", newest first, with nothing left
            // out.
            assertEquals(posts(25, 1, null), shownPosts(list));

            // down there, the person deletes the last post on the screen from its menu
            View row = null;
            // Scans from the last attached child upward and keeps the first row whose more button
            // exists and for which AppDriver.unreachable returns null.
            for (int i = list.getChildCount() - 1; i >= 0 && row == null; i--) {
                View more = list.getChildAt(i).findViewById(R.id.iv_dynamics_more);
                row = more != null && AppDriver.unreachable(more) == null ? list.getChildAt(i) : null;
            }
            assertTrue(row != null);
            // The row's text is kept so that the post can be left out of the expected list and
            // waited on to vanish.
            String gone = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
            driver.tap(row.findViewById(R.id.iv_dynamics_more));
            driver.tap(driver.dialogView().findViewById(com.fv.live.share.R.id.cl_delete));
            CommonBottomDialog[] confirm = {null};
            assertTrue(driver.settleUntil(() -> (confirm[0] = (CommonBottomDialog) tab[0].getChildFragmentManager()
                    .findFragmentByTag("CommonBottomDialog")) != null && confirm[0].getView() != null, 30000));
            driver.tap(confirm[0].requireView().findViewById(com.hf.baselib.R.id.tv_sure));

            // the list starts over: the first page, the 20 newest posts left, newest first
            List<String> first = posts(25, 1, gone).subList(0, 20);
            // The deleted post leaving the adapter data marks the reload; the extra settle lets
            // any further load land before the exact compare.
            assertTrue(driver.settleUntil(() -> !shownPosts(list).contains(gone), 30000));
            driver.settle(1000);
            // An exact list of 20 shows the list started over at page one instead of keeping the
            // second page's rows.
            assertEquals(first, shownPosts(list));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * Switches to the tree-hole tab and back, checking each time which of the two containers is on
     * screen.
     */
    @Test
    public void theTreeHoleTabShowsItsPostsInPlaceOfTheListAndTheDynamicsTabBringsTheListBack() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "1001"));
            UserDynamicsFragment[] tab = {null};
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 30000));
            View view = tab[0].requireView();
            TextView dynamicsTab = view.findViewById(R.id.dynamics_tab);
            TextView treeHoleTab = view.findViewById(R.id.tree_hole_tab);
            assertEquals("动态", dynamicsTab.getText().toString());
            assertEquals("树洞", treeHoleTab.getText().toString());
            driver.tap(treeHoleTab);
            // isShown also checks every ancestor's visibility, so a container hidden through a
            // parent counts as not shown.
            assertTrue(driver.settleUntil(() -> view.findViewById(R.id.tree_hole_container).isShown()
                    && !view.findViewById(R.id.refresh_layout).isShown(), 10000));
            driver.tap(dynamicsTab);
            // The refresh layout coming back together with the tree-hole container going away
            // proves the two swap rather than stack.
            assertTrue(driver.settleUntil(() -> view.findViewById(R.id.refresh_layout).isShown()
                    && !view.findViewById(R.id.tree_hole_container).isShown(), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * Adds two comments to one post, then checks that the post's comment sheet draws both inside
     * its list.
     */
    @Test
    public void thePostsCommentSheetListsItsComments() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));
            // The post id is built from the text of the send result with every non-digit removed;
            // text "id=42" would give "42".
            String id = String.valueOf(create.getSendPicMsgLiveData().getValue()).replaceAll("[^0-9]", "");
            // Two separate view models let each add's result be waited on by itself.
            RoomOverlayViewMode nice = new RoomOverlayViewMode();
            RoomOverlayViewMode great = new RoomOverlayViewMode();
            nice.toCommentAdd(id, "nice", "", "", "");
            great.toCommentAdd(id, "great", "", "", "");
            assertTrue(driver.settleUntil(() -> nice.getWrapCommentListCallBack().getValue() != null
                    && great.getWrapCommentListCallBack().getValue() != null, 10000));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
            intent.putExtra("uid", "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            UserDynamicsFragment[] tab = {null};
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 10000));
            RecyclerView list = tab[0].requireView().findViewById(R.id.recyclerView);
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0, 10000));
            // iv_comment_num on the post's row opens the comment sheet as a dialog.
            driver.tap(list.getChildAt(0).findViewById(R.id.iv_comment_num));
            // the sheet lists both comments, each drawn with a height inside the list
            assertTrue(driver.settleUntil(() -> {
                // dialogView is null until the sheet is showing, so the check guards it before
                // looking up the rows.
                View sheet = driver.dialogView();
                RecyclerView rows = sheet == null ? null : sheet.findViewById(com.fv.live.dynamics.R.id.rcv_comment);
                // The second row's bottom within the list's height means both rows fit inside it
                // rather than being cut off.
                return rows != null && rows.getChildCount() == 2 && rows.getChildAt(1).getHeight() > 0
                        && rows.getChildAt(1).getBottom() <= rows.getHeight()
                        && AppDriver.visibleTexts(rows).contains("nice") && AppDriver.visibleTexts(rows).contains("great");
            }, 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * Deletes the first comment, then the one now second, checking after each that the tapped row
     * is the one removed, on screen and on the server.
     */
    @Test
    public void theCommentSheetDeletesTheFirstAndALaterCommentEachItsOwn() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));
            String id = String.valueOf(create.getSendPicMsgLiveData().getValue()).replaceAll("[^0-9]", "");
            // Each comment is added and awaited before the next, so the server stores them in that
            // order.
            for (String msg : new String[]{"one", "two", "three"}) {
                RoomOverlayViewMode add = new RoomOverlayViewMode();
                add.toCommentAdd(id, msg, "", "", "");
                assertTrue(driver.settleUntil(() -> add.getWrapCommentListCallBack().getValue() != null, 10000));
            }

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
            intent.putExtra("uid", "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            UserDynamicsFragment[] tab = {null};
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 10000));
            RecyclerView list = tab[0].requireView().findViewById(R.id.recyclerView);
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0, 10000));
            driver.tap(list.getChildAt(0).findViewById(R.id.iv_comment_num));
            RecyclerView[] rows = {null};
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null && (rows[0] = driver.dialogView()
                    .findViewById(com.fv.live.dynamics.R.id.rcv_comment)) != null && rows[0].getChildCount() == 3, 10000));
            // The expected list copies the order the sheet shows, not the order added, and is an
            // ArrayList because List.of cannot be changed.
            List<String> shown = new ArrayList<>(List.of(message(rows[0], 0), message(rows[0], 1), message(rows[0], 2)));

            // the first row, then the (new) second one: each time the row tapped is the one gone
            for (int at : new int[]{0, 1}) {
                driver.tap(rows[0].getChildAt(at).findViewById(com.fv.live.dynamics.R.id.tv_comment_dele));
                // remove(int) removes by index: [a, b, c] loses a, giving [b, c], and then loses
                // c, giving [b].
                shown.remove(at);
                assertTrue(driver.settleUntil(() -> rows[0].getChildCount() == shown.size()
                        && shown.equals(messages(rows[0])), 10000));
            }
            // Reading page 1 back through a new view model proves that both deletes reached the
            // server, not just the sheet.
            RoomOverlayViewMode read = new RoomOverlayViewMode();
            read.getCommentList(id, 1);
            assertTrue(driver.settleUntil(() -> read.getWrapCommentList().getValue() != null, 10000));
            assertEquals(shown, read.getWrapCommentList().getValue().getContent().stream()
                    .map(CommentListBeanInfo::getMsg).collect(Collectors.toList()));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /** "post from" down to "post to", but the one gone. */
    private static List<String> posts(int from, int to, String gone) {
        // Counts down from from to to, both included, leaving out the entry equal to gone;
        // posts(3, 1, "post 2") gives ["post 3", "post 1"], and a null gone leaves none out.
        List<String> posts = new ArrayList<>();
        for (int i = from; i >= to; i--) {
            if (!("post " + i).equals(gone)) {
                posts.add("post " + i);
            }
        }
        return posts;
    }

    /** The posts the list holds, in its order, by their words. */
    private static List<String> shownPosts(RecyclerView list) {
        // Reads the adapter's data rather than the views, so posts scrolled off screen still
        // count; a post without content maps to "" and keeps its place.
        return ((com.hf.usercenter.adapter.UserDynamicsItemAdapter) list.getAdapter()).getData().stream()
                .map(post -> post.getContent() == null ? "" : post.getContent().getMsg()).collect(Collectors.toList());
    }

    /**
     * Index at counts attached children only, so rows scrolled out of the list cannot be read
     * here.
     */
    private static String message(RecyclerView rows, int at) {
        return ((TextView) rows.getChildAt(at).findViewById(com.fv.live.dynamics.R.id.tv_comment_msg)).getText().toString();
    }

    /**
     * Collects the message of each attached row, top to bottom.
     */
    private static List<String> messages(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(message(rows, i));
        }
        return texts;
    }

    /**
     * Looks only at fragments added directly to the activity and returns the first
     * UserDynamicsFragment; null before one is attached lets settleUntil try again.
     */
    private static UserDynamicsFragment dynamics(UserInfoActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserDynamicsFragment) {
                return (UserDynamicsFragment) fragment;
            }
        }
        return null;
    }
}
