package com.fv.live.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.home.R;
import com.fv.live.room.RoomServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import apiserver.ApiServer;
import apiserver.World;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Find tab: its title opens the filter, whose choice the server keeps and honours (sex, online); a row says
 * whether its user is online, and its content opens that user's latest dynamic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FindFragmentTest {

    @Test
    public void theFilterChoosesWhomTheListShowsAndARowOpensTheLatestDynamic() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            World world = room.server.world();
            // Trinity is logged in on her phone and posts a dynamic; Oracle, also a woman, is not logged in
            String dynamic = post(room.server, world.login(world.user("1002")), "1002", "hello from the dojo");
            room.login("1001");
            FragmentActivity activity = driver.launch(FragmentActivity.class, null);
            activity.setTheme(com.fv.live.ad.R.style.AppTheme);
            FindFragment find = new FindFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertTrue(driver.settleUntil(() -> list.getAdapter().getItemCount() == 4, 30_000));

            driver.tap(activity.findViewById(R.id.titlebar));
            View[] sheet = new View[1];
            assertTrue(driver.settleUntil(() -> find.getChildFragmentManager().findFragmentByTag("FindFilterDialogFragment") != null
                    && (sheet[0] = find.getChildFragmentManager().findFragmentByTag("FindFilterDialogFragment").getView()) != null
                    && "18-40+".contentEquals(((TextView) sheet[0].findViewById(R.id.tv_age)).getText()), 30_000));
            // the sheet has its height: its choices, and the whole age bar, lie on the screen
            for (int id : new int[]{R.id.view_girl, R.id.iv_online_state, R.id.rangeSeekBar, R.id.tv_filter_sure}) {
                android.graphics.Rect shown = new android.graphics.Rect();
                View choice = sheet[0].findViewById(id);
                assertTrue(driver.settleUntil(() -> choice.getGlobalVisibleRect(shown) && choice.getHeight() > 0
                        && shown.height() == choice.getHeight() && shown.width() == choice.getWidth(), 10_000));
            }
            driver.tap(sheet[0].findViewById(R.id.view_girl));
            driver.tap(sheet[0].findViewById(R.id.iv_online_state));
            driver.tap(sheet[0].findViewById(R.id.tv_filter_sure));
            assertTrue(driver.settleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 30_000));

            View row = list.getChildAt(0);
            assertEquals(View.VISIBLE, row.findViewById(R.id.view_online).getVisibility());
            driver.nextStarted();
            // on its name in the content, not its middle, where the picture grid takes the touch
            driver.tap(row.findViewById(R.id.tv_name));
            Intent[] details = new Intent[1];
            assertTrue(driver.settleUntil(() -> (details[0] = driver.nextStarted()) != null, 30_000));
            assertEquals("1002", details[0].getStringExtra("uid"));
            assertEquals(dynamic, details[0].getStringExtra("mid"));
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }

    /** Trinity's own phone: a text dynamic, as the dynamics screen posts it; its id. */
    private static String post(ApiServer server, String ticket, String uid, String text) throws IOException {
        HttpUrl url = HttpUrl.get(server.url("/coop/mobile/index.php")).newBuilder()
                .addQueryParameter("padapi", "message-message_morePicMsg.php").addQueryParameter("encpass", ticket)
                .addQueryParameter("logiuid", uid).addQueryParameter("msg", text).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content")
                    .get("id").getAsString();
        }
    }
}
