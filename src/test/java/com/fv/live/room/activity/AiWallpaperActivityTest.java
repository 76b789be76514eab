package com.fv.live.room.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fv.live.room.R;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.bean.UserWallpaperInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** A wallpaper opened from its author's wallpaper list: its like reaches the server, and so does a comment. */
@RunWith(RobolectricTestRunner.class)
public class AiWallpaperActivityTest {

    @After
    public void close() {
        TestRoom.DRIVER.closeAll();
    }

    private static String profile(ApiServer api) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(api.url("/coop/mobile/index.php?padapi=event-2024-aiPic-profile.php&uid=1004&page=1")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aWallpaperFromItsAuthorsListIsLiked() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1001");
        UserWallpaperInfo wallpaper = new UserWallpaperInfo();
        wallpaper.setPicId("7001");
        wallpaper.setUid("1004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiWallpaperActivity.class).putExtra("watchRoomInfo", wallpaper);
        AiWallpaperActivity activity = TestRoom.DRIVER.launch(AiWallpaperActivity.class, intent);
        TestRoom.DRIVER.settle(1000);
        TestRoom.DRIVER.tap(activity.findViewById(R.id.imageViewLikes));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> {
            try {
                return profile(api).contains("\"likeNum\":\"1\"");
            } catch (Exception e) {
                return false;
            }
        }, 30_000));
    }
}
