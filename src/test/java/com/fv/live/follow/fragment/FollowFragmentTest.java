/*
 * Runs the follow screens in Robolectric against a RoomServer logged in as 1001, driving them
 * through AppDriver. The room follow page is scanned for name and count pairs. FollowFragment is
 * hosted in a bare FragmentActivity, its live and recommended lists are read from their adapters,
 * and tapped cards are followed into the RoomControlActivity they start. One test taps the room
 * title's follow button and polls the server's stored follows; another opens the filter popup and
 * picks a choice. Each test calls driver.closeAll() in finally before shutting the room server
 * down.
 */
package com.fv.live.follow.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.R;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.follow.adapter.FollowLiveAdapter;
import com.fv.live.follow.adapter.FollowRecommendAdapter;
import com.fv.live.follow.bean.FollowBean;
import com.fv.live.room.RoomServer;
import com.fv.live.room.activity.RoomControlActivity;
import com.fv.live.room.activity.RoomFollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The follow feed from the server's follows: Neo's followed live room, the live rooms he doesn't follow as
 * recommendations; the filter label's choice asks for that kind of room only. The room's follow page shows each
 * room's own count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FollowFragmentTest {

    @Test
    public void theRoomsFollowPageShowsEachRoomsOwnCount() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            room.login("1001");
            // the room's follow page, as its route opens it: Neo's followed room above, the other live rooms below
            Activity page = driver.launch(RoomFollowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RoomFollowActivity.class));
            // The counts helper fills this map in place on every poll; a name already present is
            // overwritten, so repeated scans keep one entry per name.
            Map<String, String> counts = new HashMap<>();
            // Three rows are expected, and the condition turns true only once all three are bound
            // with their texts.
            assertTrue(driver.settleUntil(() -> counts(page.getWindow().getDecorView(), counts).size() == 3, 10_000));
            // Map equality ignores order, so only each name's pairing with its own count is
            // checked.
            assertEquals(Map.of("Trinity's music corner", "36", "Morpheus", "120", "Tank", "48"), counts);
            // The close tap must finish the page at once, since isFinishing is read with no settle
            // in between.
            driver.tap(page.findViewById(com.fv.live.room.R.id.iv_close));
            assertTrue(page.isFinishing());
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    public void aFollowedLiveCardEntersItsRoom() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            room.login("1001");
            // The theme is set before the fragment is added, so the fragment's views inflate with
            // the app style.
            FragmentActivity activity = driver.launch(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    FragmentActivity.class));
            activity.setTheme(R.style.AppTheme);
            // commitNow adds the fragment synchronously, so its views exist when the waits start.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowFragment()).commitNow();
            RecyclerView[] live = new RecyclerView[1];
            // The assignment inside the condition keeps the last found list for later steps; the
            // wait also needs the list shown and with at least one child before child 0 is tapped.
            assertTrue(driver.settleUntil(() -> (live[0] = activity.findViewById(com.fv.live.follow.R.id.rv_follow_live)) != null
                    && live[0].isShown() && live[0].getChildCount() > 0, 10_000));
            // The first data item's uid is the room expected to open; this assumes child 0 is
            // bound to data item 0.
            String uid = ((FollowLiveAdapter) live[0].getAdapter()).getData().get(0).getUid();
            // he follows a room, live now and none off air: the page does not say he follows no one
            assertTrue(!activity.findViewById(com.fv.live.follow.R.id.tv_no_follow_title).isShown());
            // Neo's followed live room's card: its room opens, with the seat views laid out over it
            driver.tap(live[0].getChildAt(0));
            // nextStarted is polled because the tap may start the activity after a delay; the
            // array keeps the intent it returned.
            Intent[] started = new Intent[1];
            assertTrue(driver.settleUntil(() -> (started[0] = driver.nextStarted()) != null, 10_000));
            assertEquals(RoomControlActivity.class.getName(), started[0].getComponent().getClassName());
            // The room screen must receive that card's uid under the "key_ruid" extra.
            assertEquals(uid, started[0].getStringExtra("key_ruid"));
            // The started intent is launched here so the room screen itself can be inspected.
            Activity roomScreen = driver.follow(started[0]);
            View[] seats = new View[1];
            // The seat container must reach a positive height, and the selection background and pk
            // view must match it exactly; all three are read again on each poll until layout
            // settles.
            assertTrue(driver.settleUntil(() -> (seats[0] = roomScreen.findViewById(com.fv.live.room.R.id.fl_seat_extra_view)) != null
                    && seats[0].getLayoutParams().height > 0
                    && roomScreen.findViewById(com.fv.live.room.R.id.connect_seat_select_bg).getLayoutParams().height == seats[0].getLayoutParams().height
                    && roomScreen.findViewById(com.fv.live.room.R.id.fl_seat_extra_pk_view).getLayoutParams().height == seats[0].getLayoutParams().height, 10_000));
            assertTrue(roomScreen.findViewById(com.fv.live.room.R.id.room_view_layout).isShown());
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    public void aRecommendedRoomsFollowFollowsItsAnchorOnTheServer() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            room.login("1001");
            FragmentActivity activity = driver.launch(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    FragmentActivity.class));
            activity.setTheme(R.style.AppTheme);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowFragment()).commitNow();
            // The list and its adapter are taken right after commitNow, before any data arrives,
            // and the same adapter is then polled.
            RecyclerView recommended = activity.findViewById(com.fv.live.follow.R.id.rv_follow_recommend);
            FollowRecommendAdapter adapter = (FollowRecommendAdapter) recommended.getAdapter();
            // Both recommended rooms must be loaded before the uid scan below, which reads data
            // items by index.
            assertTrue(driver.settleUntil(() -> adapter.getData().size() == 2, 30_000));
            // Morpheus's room, which Neo doesn't follow, from the recommendations
            int at = adapter.getHeaderLayoutCount();
            // Stops at uid 1003; if no item has it, get throws once the index passes the list's
            // end, failing the test.
            while (!"1003".equals(adapter.getData().get(at - adapter.getHeaderLayoutCount()).getUid())) {
                at++;
            }
            // An effectively final copy for the lambda below.
            int place = at;
            View[] card = new View[1];
            // findViewByPosition returns null until the row at that adapter position is laid out.
            assertTrue(driver.settleUntil(() -> (card[0] = recommended.getLayoutManager().findViewByPosition(place)) != null, 10_000));
            driver.tap(card[0]);
            Intent[] started = new Intent[1];
            assertTrue(driver.settleUntil(() -> (started[0] = driver.nextStarted()) != null, 10_000));
            assertEquals(RoomControlActivity.class.getName(), started[0].getComponent().getClassName());
            Activity roomScreen = driver.follow(started[0]);
            // his title's 关注 follows Morpheus on the server
            View[] follow = new View[1];
            // The follow button must both exist and be shown before it is tapped.
            assertTrue(driver.settleUntil(() -> (follow[0] = roomScreen.findViewById(com.fv.live.room.R.id.tv_title_follow)) != null
                    && follow[0].isShown(), 30_000));
            driver.tap(follow[0]);
            // The server's stored user 1001 is read and the quoted "1003" looked for in its
            // follows field's string form; if it never appears, the wait times out.
            assertTrue(driver.settleUntil(() -> String.valueOf(room.server.world().user("1001").fields().get("follows"))
                    .contains("\"1003\""), 10_000));
        } finally {
            com.fv.live.room.widget.floatview.FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            driver.closeAll();
            room.shutdown();
        }
    }

    /** Each row's name and the count it shows, under the view. */
    private static Map<String, String> counts(View view, Map<String, String> counts) {
        // findViewById also matches the view itself, so a row finds its own name and count views.
        TextView name = view.findViewById(com.fv.live.room.R.id.tv_follow_name);
        TextView online = view.findViewById(com.fv.live.room.R.id.tv_follow_online);
        // Only a view whose direct parent is a RecyclerView is recorded, so a row's texts are
        // taken once, at the row, not again at each ancestor that would also find them.
        if (view.getParent() instanceof RecyclerView && name != null && online != null) {
            counts.put(name.getText().toString(), online.getText().toString());
        }
        // Recurses into every child, so rows at any depth under the decor view are reached; for a
        // plain view the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            counts(((ViewGroup) view).getChildAt(i), counts);
        }
        return counts;
    }

    @Test
    public void theFeedListsTheFollowedAndTheFilterKeepsOneKind() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            room.login("1001");
            // A null intent is passed here, unlike the other tests.
            FragmentActivity activity = driver.launch(FragmentActivity.class, null);
            activity.setTheme(R.style.AppTheme);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowFragment()).commitNow();
            View[] label = new View[1];
            assertTrue(driver.settleUntil(() -> (label[0] = activity.findViewById(com.fv.live.follow.R.id.tv_follow_filter)) != null
                    && label[0].isShown(), 30_000));
            RecyclerView live = activity.findViewById(com.fv.live.follow.R.id.rv_follow_live);
            RecyclerView recommended = activity.findViewById(com.fv.live.follow.R.id.rv_follow_recommend);
            // the label stands from the start; the lists fill as their answers come
            assertTrue(driver.settleUntil(() -> !((FollowLiveAdapter) live.getAdapter()).getData().isEmpty()
                    && ((FollowRecommendAdapter) recommended.getAdapter()).getData().size() >= 2, 30_000));
            // The first live card is the followed room of uid 1002.
            assertEquals("1002", ((FollowLiveAdapter) live.getAdapter()).getData().get(0).getUid());
            List<String> others = new ArrayList<>();
            for (FollowBean bean : ((FollowRecommendAdapter) recommended.getAdapter()).getData()) {
                others.add(bean.getUid());
            }
            // Recommended uids in adapter order: exactly 1003 then 1005.
            assertEquals(List.of("1003", "1005"), others);

            driver.tap(label[0]);
            // The filter popup is taken from Robolectric's shadow of the application as the latest
            // PopupWindow shown.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View content = popup.getContentView();
            RecyclerView choices = content.findViewById(com.fv.live.follow.R.id.rv_follow_filter);
            // On each poll the popup content is measured at exactly 300 px wide and at most 600 px
            // tall, then laid out, so its choice list can bind its three rows; this wait's result
            // is not asserted.
            driver.settleUntil(() -> {
                content.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
                content.layout(0, 0, 300, content.getMeasuredHeight());
                return choices.getChildCount() == 3;
            }, 5_000);
            // the kinds read on the popup's own ground; video rooms only: none of Neo's followed rooms is one
            org.junit.Assert.assertNull(AppDriver.unread(choices));
            // The second of the three choices; the wait then reads the adapter's item count, not
            // the bound children.
            driver.tap(choices.getChildAt(1));
            assertTrue(driver.settleUntil(() -> live.getAdapter().getItemCount() == 0, 30_000));
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }
}
