/*
 * Drives AiWallpaperActivity through the shared TestRoom.DRIVER, with PeopleLogin starting the
 * ApiServer and logging in as user 1001. One test reaches the wallpaper by tapping a search
 * result; the other launches it directly with a UserWallpaperInfo extra. Each action is confirmed
 * on the server side by reading its endpoints through get. Those reads are polled with settleUntil
 * because the app's requests finish asynchronously.
 */
package com.fv.live.room.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.room.R;
import com.fv.live.search.fragment.SearchWallpaperResultFragment;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.bean.UserWallpaperInfo;
import com.hf.baselib.net.TestSandbox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** A wallpaper opened from its author's list or found by search: its like reaches the server, and so does a comment; 返回 leaves it. */
@RunWith(RobolectricTestRunner.class)
public class AiWallpaperActivityTest {

    @After
    public void close() {
        // DRIVER is static and shared, so the activities it opened are closed after each test to
        // keep them out of the next one.
        TestRoom.DRIVER.closeAll();
    }

    @Test
    public void aWallpaperFoundBySearchIsLikedAndCommented() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1001");
        FragmentActivity host = TestRoom.DRIVER.launch(FragmentActivity.class, null);
        // commitNow attaches the fragment that newInstance returns (argument "雪山") at once, so its
        // RecyclerView can be found on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SearchWallpaperResultFragment().newInstance("雪山")).commitNow();
        RecyclerView found = host.findViewById(com.fv.live.search.R.id.recyclerView);
        // This waits for exactly one laid-out row with no pending adapter updates, so
        // getChildAt(0) below is that row.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> found.getChildCount() == 1 && !found.hasPendingAdapterUpdates(), 10_000));
        TestRoom.DRIVER.tap(found.getChildAt(0));
        // The one-element array lets the lambda hand out the started Intent, since a lambda may
        // only capture effectively final locals.
        Intent[] next = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (next[0] = TestRoom.DRIVER.nextStarted()) != null, 10_000));
        android.app.Activity wallpaper = TestRoom.DRIVER.follow(next[0]);
        TestRoom.DRIVER.settle(1000);
        TestRoom.DRIVER.tap(wallpaper.findViewById(R.id.imageViewLikes));
        // The like is confirmed by re-reading uid 1004's profile list until likeNum reads "1".
        assertTrue(TestRoom.DRIVER.settleUntil(() -> get(api, "event-2024-aiPic-profile.php&uid=1004&page=1")
                .contains("\"likeNum\":\"1\""), 10_000));
        TestRoom.DRIVER.tap(wallpaper.findViewById(R.id.layoutComments));
        // The comments tap opens a dialog, and tvTooSay in it opens a second dialog holding the
        // input, which dialogView returns next.
        TestRoom.DRIVER.tap(TestRoom.DRIVER.dialogView().findViewById(com.fv.live.dynamics.R.id.tvTooSay));
        android.view.View input = TestRoom.DRIVER.dialogView();
        ((android.widget.EditText) input.findViewById(com.hf.baselib.R.id.et_input_message)).setText("真好看");
        TestRoom.DRIVER.tap(input.findViewById(com.hf.baselib.R.id.confrim_btn));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> get(api, "event/2024/aiPic/getComment.php&picId=7001").contains("真好看"), 10_000));
    }

    /**
     * This is a fresh OkHttp GET to index.php with padapi appended as given. An IOException yields
     * "", so a polling contains check simply misses and tries again.
     */
    static String get(ApiServer api, String padapi) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(api.url("/coop/mobile/index.php?padapi=" + padapi)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /**
     * The fixed qualifiers make pixel sizes predictable: 780dp at xxhdpi (3x) gives a 2340 px tall
     * screen, which makes the height > 1000 check meaningful.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aWallpaperFromItsAuthorsListIsLiked() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1001");
        UserWallpaperInfo wallpaper = new UserWallpaperInfo();
        wallpaper.setPicId("7001");
        wallpaper.setUid("1004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiWallpaperActivity.class).putExtra("watchRoomInfo", wallpaper);
        AiWallpaperActivity activity = TestRoom.DRIVER.launch(AiWallpaperActivity.class, intent);
        TestRoom.DRIVER.settle(1000);
        // the wallpaper fills its page, with no countdown's cancel over it
        android.view.View picture = activity.findViewById(R.id.imageViewAi);
        assertTrue(picture.getWidth() == ((android.view.View) picture.getParent()).getWidth()
                && picture.getHeight() == ((android.view.View) picture.getParent()).getHeight() && picture.getHeight() > 1000);
        assertFalse(activity.findViewById(R.id.tv_cancel).isShown() || activity.findViewById(R.id.round_down).isShown());
        // the column's like, and the title's signal bars and title lie on the screen
        for (int id : new int[]{R.id.imageViewLikes, R.id.signalView, R.id.tv_user_title}) {
            android.view.View view = activity.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            // The visible rect must be non-empty and as large as the view itself, so a view that
            // is clipped or partly off screen fails.
            assertTrue(view.getGlobalVisibleRect(shown) && view.getHeight() > 0 && shown.height() == view.getHeight()
                    && shown.width() == view.getWidth());
        }
        // the column's words read on the page's white, and its buttons say what they do
        RoomWatchingTest.assertReads(activity.findViewById(R.id.textViewComments), "评论");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.textViewLikes), "点赞");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.imageViewLikes), "点赞");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.imageViewFollow), "关注");
        TestRoom.DRIVER.tap(activity.findViewById(R.id.imageViewLikes));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> get(api, "event-2024-aiPic-profile.php&uid=1004&page=1")
                .contains("\"likeNum\":\"1\""), 10_000));
        // its 返回 leaves the page
        TestRoom.DRIVER.tap(activity.findViewById(R.id.iv_back));
        // isFinishing proves the back tap called finish, even though Robolectric keeps the
        // activity object around.
        assertTrue(activity.isFinishing());
    }
}
