package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.RoomServer;
import com.fv.live.room.fragment.LiveRoomControlFragment;
import com.fv.live.room.repository.CommonConfigRepository;
import com.hf.baselib.socketcore.TcpPipeBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The Home tab as a person sees it: the live rooms with their banner and cards; a card tapped opens its room, where a
 * chat line typed and sent shows in the public chat and a gift sent from the gift panel is paid from the balance,
 * moves the panel's level head on and shows on the room's gift layer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RoomJourneyTest {

    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        // the person leaves the room and the app: the room's socket ends with its screens
        driver.closeAll();
        room.shutdown();
        // and the app's process with them
        RoomServer.forgetGiftTable(driver);
    }

    /** The list row that shows the text. */
    public static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeRoomCardTappedOpensThatRoom() throws Exception {
        room = new RoomServer();
        room.login("1001");
        // the common configuration the splash fetches: the gift list, the chat emoticons ...
        CommonConfigRepository.INSTANCE.getCommonConfig();
        Activity main = driver.launch(MainActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
        // the first-run teenager-mode notice is closed with its own button
        driver.settle(1000);
        View notice = driver.dialogView();
        int close = main.getResources().getIdentifier("tv_close", "id", main.getPackageName());
        if (notice != null && notice.findViewById(close) != null) {
            driver.tap(notice.findViewById(close));
        }
        // Morpheus's live room shows with its mood and audience count; Oracle's, not
        // live, does not
        View[] card = new View[1];
        assertTrue(driver.settleUntil(
                () -> (card[0] = row(main.getWindow().getDecorView(), "red pill or blue pill")) != null, 20_000));
        assertTrue(AppDriver.visibleTexts(card[0]).contains("120"));
        assertTrue(row(main.getWindow().getDecorView(), "cookies soon") == null);
        driver.tap(card[0]);

        Intent[] next = new Intent[1];
        // (Home's auto-open page, opened by itself, is passed over)
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null && !next[0].hasExtra("h5url"), 10_000));
        assertEquals("1003", next[0].getStringExtra("key_ruid"));
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        Activity roomScreen = driver.follow(next[0]);
        assertTrue(roomScreen instanceof RoomWatchActivity);
        // the room panel attaches and joins Morpheus's room socket
        assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(roomScreen).stream()
                .anyMatch(fragment -> fragment instanceof LiveRoomControlFragment)
                && TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 15_000));

        // a chat line typed into the room's input and sent shows in the room's public chat
        View panel = AppDriver.visibleFragments(roomScreen).stream()
                .filter(fragment -> fragment instanceof LiveRoomControlFragment).findFirst().get().requireView();
        driver.tap(panel.findViewById(id(roomScreen, "tv_chat")));
        View decor = roomScreen.getWindow().getDecorView();
        ((TextView) decor.findViewById(id(roomScreen, "et_chat_info"))).setText("hello morpheus");
        driver.tap(decor.findViewById(id(roomScreen, "sendChat")));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(panel.findViewById(id(roomScreen, "fl_chat")))
                .stream().anyMatch(text -> text.contains("hello morpheus")), 10_000));
        // a touch on the room above the input closes it
        driver.tap(decor.findViewById(id(roomScreen, "v_input_dialog_bg")));

        // a gift picked in the room's gift panel and sent is paid from Neo's coins: the panel shows the balance lower
        driver.tap(panel.findViewById(id(roomScreen, "fl_gift")));
        View box = panel.findViewById(id(roomScreen, "fl_bottom_container"));
        View[] heart = new View[1];
        assertTrue(driver.settleUntil(() -> (heart[0] = row(box, "Heart")) != null, 10_000));
        assertTrue(AppDriver.visibleTexts(box).contains("5,000"));
        // the box's head, with Neo's level and its progress, lies on the screen (words a finger only reads)
        for (String head : new String[] {"gift_box_head", "iv_level", "pb_level"}) {
            assertEquals(null, AppDriver.unreachable(box.findViewById(id(roomScreen, head))));
        }
        TextView head = box.findViewById(id(roomScreen, "tv_distance_next_upgrade"));
        String before = String.valueOf(head.getText());
        driver.tap(heart[0]);
        driver.tap(box.findViewById(id(roomScreen, "tv_gift_send")));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(box).contains("4,900"), 10_000));
        assertEquals(4900, room.server.world().user("1001").coins());
        // the box's head moves on: the words of how far Neo now is from the next level come
        assertTrue(driver.settleUntil(() -> head.isShown() && String.valueOf(head.getText()).startsWith("距升级还需")
                && !String.valueOf(head.getText()).equals(before), 20_000));
        // and the gift shows on the room's gift layer
        ViewGroup layer = panel.findViewById(id(roomScreen, "room_gift_layer"));
        assertTrue(driver.settleUntil(() -> shown(layer), 10_000));
    }

    @Test
    public void homeRoomCardTappedDuringALinksPkShowsTheGuestsSeatAndThePkBarCounting() throws Exception {
        room = new RoomServer();
        // Morpheus links with Tank and opens a PK with him, on their apps, before Neo comes from Home
        apiserver.RoomClient morpheus = new apiserver.RoomClient(room.server, "1003", "1003");
        apiserver.RoomClient tank = new apiserver.RoomClient(room.server, "1005", "1005");
        try {
            morpheus.send("connect_invitation", "tuid", "1005");
            assertTrue(RoomServer.settle(() -> tank.got(861)));
            tank.send("connect_user_agree", "tuid", "1003");
            assertTrue(RoomServer.settle(() -> morpheus.got(866)));
            morpheus.send("pk_openDouble");
            assertTrue(RoomServer.settle(() -> morpheus.got(1570)));
            room.login("1001");
            CommonConfigRepository.INSTANCE.getCommonConfig();
            Activity main = driver.launch(MainActivity.class,
                    new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
            driver.settle(1000);
            com.fv.live.ad.start.StartRun.closePopups(driver, main);
            // Morpheus's card on Home, tapped, opens his room
            View[] card = new View[1];
            assertTrue(driver.settleUntil(
                    () -> (card[0] = row(main.getWindow().getDecorView(), "red pill or blue pill")) != null, 20_000));
            driver.tap(card[0]);
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null && !next[0].hasExtra("h5url"), 10_000));
            Activity roomScreen = driver.follow(next[0]);
            assertTrue(roomScreen instanceof RoomWatchActivity);
            View[] panel = new View[1];
            assertTrue(driver.settleUntil(() -> (panel[0] = AppDriver.visibleFragments(roomScreen).stream()
                    .filter(fragment -> fragment instanceof LiveRoomControlFragment).findFirst()
                    .map(androidx.fragment.app.Fragment::getView).orElse(null)) != null, 15_000));
            // Tank's seat shows beside Morpheus's over the video, each half of its width
            assertTrue(driver.settleUntil(() -> {
                View seats = panel[0].findViewById(id(roomScreen, "connect_seat_select_bg"));
                View morpheusSeat = seats == null ? null : seats.findViewWithTag("1003");
                View tankSeat = seats == null ? null : seats.findViewWithTag("1005");
                return tankSeat != null && morpheusSeat != null && tankSeat.isShown() && tankSeat.getHeight() > 0
                        && tankSeat.getWidth() == seats.getWidth() / 2 && tankSeat.getX() == seats.getWidth() / 2f;
            }, 30_000));
            // the PK's bar shows, with a height, its timer counting down
            View bar = panel[0].findViewById(id(roomScreen, "pk_layout"));
            TextView[] timer = {null};
            assertTrue(driver.settleUntil(() -> bar.isShown() && bar.getHeight() > 0
                    && (timer[0] = bar.findViewById(com.fv.live.pk.R.id.tv_pk_timer)) != null && timer[0].isShown()
                    && timer[0].getText().toString().matches("0[0-5]:[0-5][0-9]"), 10_000));
            String started = timer[0].getText().toString();
            assertTrue(driver.settleUntil(() -> timer[0].getText().toString().matches("0[0-5]:[0-5][0-9]")
                    && timer[0].getText().toString().compareTo(started) < 0, 10_000));
        } finally {
            morpheus.close();
            tank.close();
            com.fv.live.room.widget.floatview.FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
        }
    }

    /** Whether the gift layer's list shows a gift bar. */
    static boolean shown(ViewGroup layer) {
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof RecyclerView && ((RecyclerView) layer.getChildAt(i)).getChildCount() > 0
                    && ((RecyclerView) layer.getChildAt(i)).getChildAt(0).getHeight() > 0) {
                return true;
            }
        }
        return false;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
