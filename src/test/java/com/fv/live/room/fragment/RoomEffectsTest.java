/*
 * Opens the video room panel through TestRoom, feeds it room socket messages and watches the
 * layers it owns: the gift layer, the fly layer's center scene, the special gift layer, the runway
 * view and the red rain child fragment. Each test polls the shared driver until the expected view
 * or fragment appears or a timeout passes. TestRoom.leave in @After closes the screens so later
 * tests get no stale bus events. The gift config stored before each test defines item 1234, which
 * the gift and special gift messages name.
 */
package com.fv.live.room.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.bean.RunwayBean;
import com.fv.live.room.bean.WatchRoomInfo;
import com.fv.live.room.event.RunwayEvent;
import com.fv.live.room.widget.GiftRunwayView;
import com.hf.baselib.bean.RoomBlockBean;
import com.hf.baselib.utils.RoomBlockConfigHelp;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.hf_anim_player.AnimView;
import com.hf.sdk.func.communication.bus.HFBus;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

/** The video room's panel as the Home tab opens it: its effect layers and red rain react to the room socket. */
@RunWith(RobolectricTestRunner.class)
public class RoomEffectsTest {

    /**
     * This is the driver TestRoom launched the activity with, so settling here advances the same
     * screens.
     */
    private final AppDriver driver = TestRoom.DRIVER;

    @After
    public void leaveRoom() {
        TestRoom.leave();
    }

    @Before
    public void giftConfig() {
        // Stores a gift config with version "7" and a single gift, id 1234, carrying an mp4 path,
        // before the room opens and reads it.
        HFKVStore.put("gift_config_bean", "{\"ver\":\"7\",\"gifts\":[{\"id\":\"1234\",\"title\":\"rocket\","
                + "\"gtype\":\"1\",\"mobilenewpath\":\"https://gifts.local/rocket.mp4\"}]}");
    }

    /**
     * uid 10086 matches the room uid of TestRoom's stubbed in-room reply and socket manager;
     * template type 1 makes that reply describe a video room.
     */
    private static LiveRoomControlFragment openRoom() throws IOException {
        LiveRoomControlFragment room = new LiveRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("10086");
        info.setRid("20086");
        room.setWatchRoomInfo(info);
        return TestRoom.enter(room, 1);
    }

    private static void post(JSONObject message) throws Exception {
        TestRoom.post(message);
    }

    private void sendGift() throws Exception {
        // typeID 201 from uid "502" to the room's uid 10086, carrying one of item 1234.
        post(new JSONObject().put("typeID", 201).put("fid", "502").put("tid", 10086)
                .put("content", new JSONObject().put("item", 1234).put("num", 1)));
    }

    @Test
    public void giftMessagePlaysItsEffectUnlessSmallGiftEffectsAreBlocked() throws Exception {
        LiveRoomControlFragment room = openRoom();
        // The effects fragment is found by its container id; the assertion message prints what was
        // found if it is missing or of another class.
        Fragment effects = room.getChildFragmentManager().findFragmentById(R.id.fragment_effects_container);
        assertTrue(String.valueOf(effects), effects instanceof BaseEffectsFragment);
        ViewGroup giftLayer = effects.requireView().findViewById(R.id.fl_effect_gift);

        // With a block list holding a "small" entry, the same gift must add no player view.
        // Setting the list to null for the second send clears it.
        RoomBlockConfigHelp.INSTANCE.setRoomBlockList(Collections.singletonList(new RoomBlockBean("small", 1, "2")));
        sendGift();
        // An absence cannot be polled for, so the check waits a fixed second and then looks once.
        driver.settle(1000);
        assertFalse(playing(giftLayer));

        RoomBlockConfigHelp.INSTANCE.setRoomBlockList(null);
        sendGift();
        assertTrue(driver.settleUntil(() -> playing(giftLayer), 10000));
    }

    /** The effect player puts its video view into the layer when it starts an effect. */
    private static boolean playing(ViewGroup layer) {
        // Only direct children are scanned, so a player view nested deeper in the layer would not
        // count as playing.
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof AnimView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void svipShoutFliesAcrossTheRoom() throws Exception {
        LiveRoomControlFragment room = openRoom();
        Fragment fly = room.getChildFragmentManager().findFragmentById(R.id.fragment_fly_container);
        ViewGroup center = fly.requireView().findViewById(R.id.center_scene_layer);
        List<String> flown = new ArrayList<>();
        // A one-element array lets the anonymous listener write its result. "not flown" keeps the
        // final check false until a child has been removed.
        String[] layer = {"not flown"};
        center.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Each added child is recorded as "name: content" from its two text views.
                flown.add(((TextView) child.findViewById(R.id.tv_name)).getText() + ": " + ((TextView) child.findViewById(R.id.tv_content)).getText());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // the layer lay on the screen, sized by the shout, while it flew
                layer[0] = AppDriver.unreachable(parent);
            }
        });
        // typeID 1333 with socketMod "svip"; its alias and msg are expected to become the flown
        // child's name and content.
        post(new JSONObject().put("typeID", 1333).put("content", new JSONObject().put("uid", "502").put("rid", "5020")
                .put("alias", "svip").put("msg", "hello room").put("socketMod", "svip")));
        // Passes once "svip: hello room" was added and the removal callback stored null, meaning
        // unreachable found nothing against the layer at that moment.
        assertTrue(driver.settleUntil(() -> flown.contains("svip: hello room") && layer[0] == null, 20_000));
    }

    @Test
    public void aSpecialGiftPlaysOverTheRoomUntilItsCleanButtonIsTapped() throws Exception {
        LiveRoomControlFragment room = openRoom();
        // The special gift layer is looked up in the panel's own view, not in the effects child
        // fragment.
        ViewGroup layer = room.requireView().findViewById(R.id.fl_effect_special_gift);
        View clean = layer.findViewById(R.id.iv_special_gift_clean);
        assertFalse(clean.isShown()); // nothing to clean before a gift plays
        // typeID 4020 names propid "1234", the gift stored in giftConfig.
        post(new JSONObject().put("typeID", 4020).put("content", new JSONObject().put("propid", "1234")));
        // Waits for a player in the layer and for unreachable to report nothing against the clean
        // button, so the tap below lands on a button that can be hit.
        assertTrue(driver.settleUntil(() -> playing(layer) && AppDriver.unreachable(clean) == null, 20_000));
        AppDriver.tap(clean);
        // No settle follows the tap, so the button must stop being shown during the tap's own
        // handling.
        assertFalse(clean.isShown());
    }

    @Test
    public void aRunwayRunsOverTheRoomAndIsTapped() throws Exception {
        LiveRoomControlFragment room = openRoom();
        // nothing in the app feeds the runway yet: its item is handed to the view's own entry
        GiftRunwayView runway = room.requireView().findViewById(R.id.runway);
        // The item carries only its text; the runway view has to show it through addRunwayItem
        // alone.
        RunwayBean item = new RunwayBean();
        item.setSpanBuilder(new SpannableStringBuilder("svip sent a rocket"));
        runway.addRunwayItem(item);
        List<RunwayEvent> tapped = new ArrayList<>();
        // Collects every RunwayEvent posted on the bus under this test's tag; the subscription is
        // disposed at the end.
        Disposable listening = HFBus.getInstance().register("RoomEffectsTest", RunwayEvent.class).subscribe(tapped::add);
        View ordinary = runway.findViewById(R.id.ordinary_runway_view_layout);
        // it slides in and stays a moment before it fades (the app's clock runs through its animations at once):
        // Neo taps it while it stays
        GiftRunwayView.getFadeAnimator(runway).addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                AppDriver.tap(ordinary);
            }
        });
        // Exactly one event must arrive from the single tap.
        assertTrue(driver.settleUntil(() -> tapped.size() == 1, 20_000));
        // then it leaves the room
        assertTrue(driver.settleUntil(() -> !ordinary.isShown(), 20_000));
        listening.dispose();
    }

    @Test
    public void redRainMessageShowsTheRain() throws Exception {
        // Makes TestRoom's stubbed red rain reply report rainStatus 1 instead of 0; leave resets
        // it.
        TestRoom.raining = true;
        LiveRoomControlFragment room = openRoom();
        // typeID 4382 with rainId 7 and tm 995, which lies between openTm 990 and expireTm 1030,
        // the same window the stubbed reply uses around its serverTm 1000.
        post(new JSONObject().put("typeID", 4382).put("eventType", 2).put("tm", 995).put("content",
                new JSONObject().put("rainId", 7).put("roomUid", 10086).put("totalNum", 50)
                        .put("openTm", 990).put("expireTm", 1030)));
        // The rain shows as a child fragment tagged "AlchemyRedRain"; the test only waits for it
        // to be added.
        assertTrue(driver.settleUntil(() -> room.getChildFragmentManager().findFragmentByTag("AlchemyRedRain") != null, 20_000));
    }
}
