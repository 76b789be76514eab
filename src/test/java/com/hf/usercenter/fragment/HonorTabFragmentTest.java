/*
 * Robolectric test in which a RoomClient for user 1001 sends a prop message toward 1002, then
 * waits until the server's world records a giftWall for 1002. It then opens 1002's
 * UserInfoActivity while logged in as a third user, 1003, and polls the activity's fragments until
 * the honour tab has a view. Wall rows are read through lit, which binds each row on its own
 * instead of relying on what the RecyclerView has laid out. The driver and server are torn down in
 * finally.
 */
package com.hf.usercenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.hf.usercenter.R;
import com.hf.usercenter.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.RoomClient;

/** The user page's honour tab: the gift wall lights the gifts the user received, by gift tab, and takes its level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HonorTabFragmentTest {

    @Test
    public void theGiftWallShowsTheGiftsReceived() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo gives Trinity a heart in her room
            RoomClient neo = new RoomClient(api, "1001", "1002");
            neo.send("prop_prop", "i", "2", "t", "1002", "n", "1");
            // Waiting on server state before closing the client ensures the gift is stored before
            // the page asks for it.
            assertTrue(driver.settleUntil(() -> api.world().user("1002").get("giftWall") != null, 10_000));
            neo.close();

            // A third user, neither sender nor receiver, views 1002's page.
            PeopleLogin.as(api, "1003");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                    .putExtra("uid", "1002").putExtra("type", 1);
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            Fragment[] tab = {null};
            // honour returns null until the tab fragment is added and getView is null until its
            // view exists, so both are polled.
            assertTrue(driver.settleUntil(() -> (tab[0] = honour(page)) != null && tab[0].getView() != null, 10_000));
            RecyclerView wall = tab[0].requireView().findViewById(R.id.rv_gift_wall);
            // the hot and luxury tabs (the props tab has no gifts); one of the hot tab's three is lit
            assertTrue(driver.settleUntil(() -> wall.getAdapter().getItemCount() == 2, 10_000));
            // Row 0 reads one lit gift of three and row 1 none of one.
            assertEquals("1/3", lit(wall, 0));
            assertEquals("0/1", lit(wall, 1));
            // The title carries the wall's level, Lv1 after this one gift.
            assertEquals("礼物墙Lv1", ((TextView) tab[0].requireView().findViewById(R.id.tv_gift_wall_title)).getText().toString());
            // the page's tabs and the honour tab's rows say their words
            java.util.List<String> words = AppDriver.visibleTexts(page.getWindow().getDecorView());
            assertTrue(words.toString(), words.containsAll(java.util.List.of("动态", "荣誉", "关系", "详情")));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String lit(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_light_info)).getText().toString();
    }

    private static Fragment honour(UserInfoActivity page) {
        // Only the activity's top-level fragments are searched, and the first HonorTabFragment
        // wins; null means none is added yet.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HonorTabFragment) {
                return fragment;
            }
        }
        return null;
    }
}
