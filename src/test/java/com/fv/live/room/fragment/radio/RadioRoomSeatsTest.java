package com.fv.live.room.fragment.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.ad.start.StartRun;
import com.fv.live.infocard.dialog.AnchorInfoCardDialog;
import com.fv.live.infocard.dialog.AuthSetTimeDialogFragment;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.activity.RoomJourneyTest;
import com.fv.live.room.activity.RoomWatchActivity;
import com.fv.live.room.activity.RoomWatchingTest;
import com.fv.live.room.bean.WatchRoomInfo;
import com.fv.live.room.dialog.EditPlayInfoDialogFragment;
import com.fv.live.room.event.RadioRoomPwdChangeEvent;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.viewmodel.RadioConnectPkViewModel;
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel;
import com.fv.live.room.viewmodel.RoomControlViewModel;
import com.fv.live.room.viewmodel.radio.RadioRoomStartViewModel;
import com.google.gson.JsonObject;
import com.hf.autosizelib.AutoSizeCompat;
import com.hf.baselib.event.OpenRoomGameV2Event;
import com.hf.sdk.func.communication.bus.HFBus;
import com.mh.routersys.RoutersInMoreDialog;
import com.mh.routersys.evaluator.event.RoomRouterEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import apiserver.RoomClient;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A voice room's seats as its people see them, against the server replacement: Trinity's room (free seats) entered
 * through its panel, a second person (Neo's phone) taking seats beside it; the host's manage menu, from his card,
 * and the more menu's black list of whom she keeps off them (put there from his card's black list and report sheet)
 * and its clear of the room's chat; the mic queue's online list hangs a guest up; a finger reaches each love seat, laid
 * side by side, a muted one's head too; the host invites one of the room's people from an empty seat's sheet; in a voice
 * PK the first four seats show unscrolled and a finger reaches each seat, each side's name reads beside its own score and
 * an open mic switch (麦克风, 对方声音) looks apart from a closed one; the host ends a talent performance; an
 * auction's round ends clean; Oracle's room shows its AI seats once its auction ends; grab-hat and team-fight rounds
 * picked in the more menu run through to their results, and a game picked while one runs is refused; a listener in the
 * room gets a game's seats when the host starts it and the room's when she ends it, and one entering from Home's card
 * during an auction's round sees its countdown and the one on the block; a listener in either room of a voice PK has its
 * seats, sits on one and closes his mic there, his finger on 对方房间 takes him (asked first) to the other room, which has
 * the PK's seats and, once it ends, its own (the auction in Oracle's), and no invitation shows on his phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RadioRoomSeatsTest {

    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;
    private RoomClient guest;
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        if (guest != null) {
            guest.close();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        driver.closeAll();
        room.shutdown();
        RoomServer.forgetGiftTable(driver);
    }

    /** The user enters the anchor's voice room: its panel, as the room screen adds it. */
    private RadioRoomControlFragment enter(String uid, String anchor) {
        room.login(uid);
        RadioRoomControlFragment panel = new RadioRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid(anchor);
        panel.setWatchRoomInfo(info);
        // the room's screen, dark as RoomWatchActivity's theme makes it
        screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(R.style.room_activity_style);
        screen.setup();
        // its density as the app's AutoSize sets each screen's (only the JVM's first Application registers it)
        AutoSizeCompat.autoConvertDensityOfGlobal(screen.get().getResources());
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        return panel;
    }

    private static boolean shows(View in, int id, String text) {
        return ((TextView) in.findViewById(id)).getText().toString().equals(text);
    }

    private static boolean seen(RadioRoomControlFragment panel, String alias) {
        View seats = panel.requireView().findViewById(R.id.radio_seat_container);
        return seats.getHeight() > 0 && AppDriver.visibleTexts(seats).stream().anyMatch(text -> text.contains(alias));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the seat popup's words take their real width
    public void aGuestOnASeatIsSeenByTheHostAndLeavingFreesIt() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment panel = enter("1002", "1002");
        // the host sits on the host's seat
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity") && panel.getSeatViewModel().isMySelfCompere(), 30_000));
        // her tap on the empty boss seat opens its popup, whose Cancel fits in it and closes it
        driver.tap(panel.requireView().findViewById(R.id.mic_boss).findViewById(R.id.iv_mic_head));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(null, AppDriver.unreachable(popup.getContentView().findViewById(R.id.tv_cancel)));
        driver.tap(popup.getContentView().findViewById(R.id.tv_cancel));
        assertTrue(!popup.isShowing());

        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("voice_request", "seat", "2");
        assertTrue(driver.settleUntil(() -> seen(panel, "Neo"), 30_000));

        // the host takes another seat herself
        panel.getSeatViewModel().sendVoiceStart("1002", "3", "", "", null);
        assertTrue(driver.settleUntil(() -> panel.getSeatViewModel().getMyselfMICBean() != null
                && "3".equals(panel.getSeatViewModel().getMyselfMICBean().getSeat()), 30_000));

        // the guest's phone leaves the room: the seat is free again
        guest.close();
        guest = null;
        assertTrue(driver.settleUntil(() -> !seen(panel, "Neo") && seen(panel, "Trinity"), 30_000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the sheet's words take their real width
    public void theHostInvitesAListedPersonFromAnEmptySeatsSheetAndHeSitsThere() throws Exception {
        room = new RoomServer();
        // Neo, on his own phone, is in Trinity's room
        guest = new RoomClient(room.server, "1001", "1002");
        RadioRoomControlFragment panel = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity") && panel.getSeatViewModel().isMySelfCompere(), 30_000));
        // her tap on the empty seat 2, then the popup's invite: the sheet lists the room's people, Neo among them
        Fragment seats = panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
        RecyclerView grid = seats.requireView().findViewById(R.id.recyclerview);
        driver.tap(grid.getChildAt(1).findViewById(R.id.iv_mic_head));
        driver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_invite));
        Fragment[] sheet = new Fragment[1];
        View[] neo = new View[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = seats.getChildFragmentManager().findFragmentByTag("InviteSeatListDialogFragment")) != null
                && sheet[0].getView() != null && (neo[0] = row(sheet[0].requireView().findViewById(R.id.rv_invite_list), "Neo")) != null, 30_000));
        assertTrue(AppDriver.visibleTexts(sheet[0].requireView()).contains("邀请上麦"));
        // she invites him; his phone is asked and agrees: he sits on seat 2
        driver.tap(neo[0].findViewById(R.id.tv_invite_btn));
        assertTrue(driver.settleUntil(() -> guest.got(2035), 30_000));
        guest.send("voice_invite_agree");
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(grid.getChildAt(1)).contains("Neo"), 30_000));
    }

    @Test
    public void theHostEditsThePlayInfoAndTheRoomsWatchersSeeIt() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment panel = enter("1002", "1002");
        guest = new RoomClient(room.server, "1001", "1002");
        // the host taps the play intro: its editor opens, she writes the intro and saves
        View intro = playIntro(panel);
        driver.tap(intro);
        Fragment seats = panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
        EditPlayInfoDialogFragment[] editor = new EditPlayInfoDialogFragment[1];
        assertTrue(driver.settleUntil(() -> (editor[0] = (EditPlayInfoDialogFragment) seats.getChildFragmentManager()
                .findFragmentByTag("EditPlayInfoDialogFragment")) != null && editor[0].getView() != null, 10_000));
        assertEquals("Trinity's music corner", ((TextView) editor[0].requireView().findViewById(R.id.et_room_title)).getText().toString());
        // her poster album ends with its add tile, a square on the screen: it offers to take or pick a picture
        RecyclerView album = editor[0].requireView().findViewById(R.id.rv_poster_album);
        assertTrue(driver.settleUntil(() -> album.getChildCount() > 0, 10_000));
        View tile = album.getChildAt(album.getChildCount() - 1);
        assertTrue(tile.getWidth() == tile.getHeight() && tile.getRight() <= album.getWidth());
        driver.tap(tile.findViewById(R.id.sdv_photo));
        Fragment[] pick = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (pick[0] = screen.get().getSupportFragmentManager().findFragmentByTag("SelectPicDialog")) != null
                && pick[0].getView() != null, 10_000));
        driver.tap(pick[0].requireView().findViewById(com.hf.baselib.R.id.tv_cancel));
        assertTrue(driver.settleUntil(() -> !pick[0].isAdded(), 10_000));
        ((TextView) editor[0].requireView().findViewById(R.id.et_play_intro)).setText("one song each, then swap");
        driver.tap(editor[0].requireView().findViewById(R.id.tv_save));
        // a watcher in the room is sent it
        assertTrue(driver.settleUntil(() -> guest.last(907) != null && "one song each, then swap".equals(
                guest.last(907).getAsJsonObject("content").get("playIntro").getAsString()), 10_000));
        guest.close();
        guest = null;
        screen.pause().stop().destroy();

        // Neo, entering the room, reads it behind its play intro
        RadioRoomControlFragment neo = enter("1001", "1002");
        driver.tap(playIntro(neo));
        Fragment neoSeats = neo.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
        assertTrue(driver.settleUntil(() -> {
            Fragment shown = neoSeats.getChildFragmentManager().findFragmentByTag("PlayIntroDialogFragment");
            return shown != null && shown.getView() != null
                    && AppDriver.visibleTexts(shown.requireView()).contains("one song each, then swap");
        }, 10_000));
        driver.tap(neoSeats.getChildFragmentManager().findFragmentByTag("PlayIntroDialogFragment").requireView().findViewById(R.id.iv_close));
    }

    @Test
    public void aWatcherTapsTheHostsNameOnHerSeatForHerCard() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment neo = enter("1001", "1002");
        // the host's seat sits below the play intro, beside the boss's, on the screen
        TextView[] name = new TextView[1];
        assertTrue(driver.settleUntil(() -> {
            Fragment seats = neo.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
            View host = seats instanceof RadioSeatNormalFragmentV2 && seats.getView() != null ? seats.requireView().findViewById(R.id.mic_host) : null;
            return host != null && (name[0] = host.findViewById(R.id.tv_mic_alias)).getText().toString().contains("Trinity");
        }, 30_000));
        driver.tap(name[0]);
        assertTrue(driver.settleUntil(() -> neo.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") != null, 10_000));
    }

    @Test
    public void theSeatsValuesReadInTheRoomAndItsSeatGameWhereTheHostsMicSwitchSaysItself() throws Exception {
        // Neo on seat 1, Morpheus on seat 3, Oracle on the boss seat
        RoomClient morpheus = seated();
        // muted, Morpheus on his own phone reads his seat's mic switch whole beside his long name; his tap opens his mic
        morpheus.send("voice_change_sound", "seat", "3", "state", "0");
        RadioRoomControlFragment his = enter("1003", "1002");
        View[] own = new View[1];
        assertTrue(driver.settleUntil(() -> seen(his, "Morpheus") && (own[0] = row(his.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container).requireView().findViewById(R.id.recyclerview), "Morpheus")
                .findViewById(R.id.iv_mic_mute)).isShown(), 30_000));
        assertSwitchReads(own[0], "静音");
        driver.tap(own[0]);
        assertTrue(driver.settleUntil(() -> "1".equals(sound(1)), 10_000)); // seat 3, the second taken
        screen.pause().stop().destroy();
        RoomClient oracle = new RoomClient(room.server, "1004", "1002");
        oracle.send("voice_request", "seat", "88");
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Oracle") && seen(host, "Morpheus"), 30_000));
        // the host's and the boss seat's values read on the dark room
        View seats = host.getChildFragmentManager().findFragmentById(R.id.radio_seat_container).requireView();
        assertValueReads(seats.findViewById(R.id.mic_host).findViewById(R.id.tv_mic_charm));
        assertValueReads(seats.findViewById(R.id.mic_boss).findViewById(R.id.tv_mic_charm));
        // muted from her phone, the host's own mic switch shows and says what it is; her tap opens her mic again
        RoomClient phone = new RoomClient(room.server, "1002", "1002");
        phone.send("voice_change_sound", "seat", "99", "state", "0");
        View switchOn = seats.findViewById(R.id.mic_host).findViewById(R.id.iv_mic_mute);
        assertTrue(driver.settleUntil(switchOn::isShown, 10_000));
        assertEquals(null, AppDriver.unread(switchOn));
        driver.tap(switchOn);
        assertTrue(driver.settleUntil(() -> "1".equals(guest.last(905).getAsJsonObject("compere").get("sound").getAsString()), 10_000));
        phone.close();
        // Oracle mutes his boss seat: its mic switch shows for the room and says what it is
        oracle.send("voice_change_sound", "seat", "88", "state", "0");
        View bossMute = seats.findViewById(R.id.mic_boss).findViewById(R.id.iv_mic_mute);
        assertTrue(driver.settleUntil(bossMute::isShown, 10_000));
        assertEquals(null, AppDriver.unread(bossMute));
        // so does Morpheus's on his seat once he mutes it, every seat's name and value still whole
        morpheus.send("voice_change_sound", "seat", "3", "state", "0");
        View guestMute = row(seats.findViewById(R.id.recyclerview), "Morpheus").findViewById(R.id.iv_mic_mute);
        assertTrue(driver.settleUntil(guestMute::isShown, 10_000));
        assertSwitchReads(guestMute, "静音");
        assertNamesWhole(seats.findViewById(R.id.recyclerview));
        // the host's in the grab-hat game too, and each seat's in its grid, beside a long name as Morpheus's
        View game = pickGame(host, RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_HAT_GAME, "voiceGiftHatGame", 3366).requireView();
        assertValueReads(game.findViewById(R.id.mic_host).findViewById(R.id.tv_mic_charm));
        RecyclerView grid = game.findViewById(R.id.recyclerview);
        for (String alias : List.of("Neo", "Morpheus")) {
            View seat = null;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (AppDriver.visibleTexts(grid.getChildAt(i)).stream().anyMatch(text -> text.contains(alias))) {
                    seat = grid.getChildAt(i);
                }
            }
            assertValueReads(seat.findViewById(R.id.tv_mic_charm));
        }
        // there her own mic switch always shows and says what it is; her tap mutes her seat for the room
        View mute = game.findViewById(R.id.mic_host).findViewById(R.id.iv_mic_mute);
        assertEquals(null, AppDriver.unread(mute));
        driver.tap(mute);
        assertTrue(driver.settleUntil(() -> guest.got(905) && "0".equals(guest.last(905)
                .getAsJsonObject("compere").get("sound").getAsString()), 10_000));
        morpheus.close();
        oracle.close();
    }

    /** A seat's value shows whole on one line, wholly on the screen, and reads there. */
    private static void assertValueReads(TextView value) {
        Rect shown = new Rect();
        assertTrue(value.getText() + " shows " + shown, value.isShown() && value.getGlobalVisibleRect(shown) && shown.width() == value.getWidth());
        assertTrue(value.getWidth() + " " + value.getText(), value.getLineCount() == 1 && value.getLayout().getLineWidth(0)
                <= value.getWidth() - value.getTotalPaddingLeft() - value.getTotalPaddingRight());
        assertEquals(null, AppDriver.unread(value));
    }

    /** A mic switch lies whole on the screen and its word laid on it (静音, or 麦克风 on a PK seat) reads whole. */
    private static void assertSwitchReads(View button, String said) {
        android.view.ViewGroup holder = (android.view.ViewGroup) button.getParent();
        TextView word = null;
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof TextView label && label.getLabelFor() == button.getId()) {
                word = label;
            }
        }
        assertEquals(said, word.getText().toString());
        assertValueReads(word);
        assertEquals(null, AppDriver.unreachable(button));
    }

    /** The seats' play intro, once the room's entry and the socket's key came (it opens nothing before). */
    private View playIntro(RadioRoomControlFragment panel) {
        View[] intro = new View[1];
        assertTrue(driver.settleUntil(() -> {
            Fragment seats = panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
            if (!(seats instanceof BaseRadioSeatFragment) || seats.getView() == null) {
                return false;
            }
            intro[0] = seats.requireView().findViewById(R.id.tv_play_intro);
            return intro[0] != null && intro[0].isShown()
                    && ((BaseRadioSeatFragment<?, ?>) seats).getViewModel().getAuthKeyBean() != null
                    && ((BaseRadioSeatFragment<?, ?>) seats).getRoomControlViewModel().getWrapLiveRoomInfo().getValue() != null;
        }, 30_000));
        return intro[0];
    }

    @Test
    public void theHostAsksForSeatsAgreesToAnApplicationInTheMicQueueAndHangsHimUpFromItsOnlineList() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment panel = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity"), 30_000));

        // seat settings: the apply permission, "asked for"
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CALL, null, null, null));
        Fragment[] settings = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (settings[0] = panel.getChildFragmentManager()
                .findFragmentByTag("RadioCallSettingDialogFragment")) != null && settings[0].getView() != null, 10_000));
        RecyclerView rows = settings[0].requireView().findViewById(R.id.radio_setting_recycler_view);
        assertTrue(driver.settleUntil(() -> rows.getChildCount() > 1, 10_000));
        org.junit.Assert.assertNull(AppDriver.unread(rows.getChildAt(0)));
        driver.tap(rows.getChildAt(0).findViewById(R.id.root_view));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(settings[0].requireView()).contains("连麦申请权限")
                && rows.getChildCount() == 2, 10_000));
        driver.tap(rows.getChildAt(1).findViewById(R.id.root_view));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(settings[0].requireView()).contains("连麦设置"), 10_000));
        // its back, at the top page, closes it
        driver.tap(settings[0].requireView().findViewById(R.id.radio_setting_back));
        assertTrue(driver.settleUntil(() -> !settings[0].isAdded(), 10_000));

        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("voice_request", "seat", "2");
        driver.settle(1000);
        assertTrue(!seen(panel, "Neo"));

        // the mic queue from the bottom bar: Neo's application, agreed to
        driver.tap(panel.requireView().findViewById(R.id.fl_voice_call));
        Fragment[] queue = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (queue[0] = panel.getChildFragmentManager()
                .findFragmentByTag("RadioCallDialogFragment")) != null && queue[0].getView() != null
                && AppDriver.visibleTexts(queue[0].requireView()).contains("Neo"), 30_000));
        org.junit.Assert.assertNull(AppDriver.unread(queue[0].requireView().findViewById(R.id.iv_call_agree)));
        org.junit.Assert.assertNull(AppDriver.unread(queue[0].requireView().findViewById(R.id.magic_indicator)));
        driver.tap(queue[0].requireView().findViewById(R.id.iv_call_agree));
        assertTrue(driver.settleUntil(() -> seen(panel, "Neo"), 30_000));

        // and the host hangs him up from the queue's online list: his seat is free
        driver.tap(RoomWatchingTest.textView(queue[0].requireView().findViewById(R.id.magic_indicator), "在线"));
        View[] row = new View[1];
        assertTrue(driver.settleUntil(() -> queue[0].getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof RadioOnlineFragment && page.getView() != null)
                .anyMatch(page -> (row[0] = row(page.requireView().findViewById(R.id.recycler_view), "Neo")) != null), 10_000));
        driver.tap(row[0].findViewById(R.id.iv_call_down));
        assertTrue(driver.settleUntil(() -> !seen(panel, "Neo"), 30_000));
    }

    @Test
    public void theHostMutesAndKicksAGuestFromHisCardsMenu() throws Exception {
        room = new RoomServer();
        // Neo says hi in Trinity's room (the server has it) before she opens it: her chat shows the room's latest lines
        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("msg_room", "m", "hi trinity");
        assertTrue(driver.settleUntil(() -> guest.last(701) != null, 10_000));
        RadioRoomControlFragment panel = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity") && panel.getSeatViewModel().isMySelfCompere(), 30_000));

        // the host taps Neo's name in the chat: his card with the manage menu; she mutes him, then kicks him
        manage(panel, "禁言");
        guest.send("msg_room", "m", "can you hear me");
        assertTrue(driver.settleUntil(() -> guest.last(701) != null
                && "203".equals(guest.last(701).getAsJsonObject("content").get("flag").getAsString()), 10_000));
        manage(panel, "踢人");
        assertTrue(driver.settleUntil(() -> guest.refusals.contains("101"), 10_000));
    }

    /** The host taps Neo's name in the chat: his card with the manage menu. */
    private Fragment neosCard(RadioRoomControlFragment panel) {
        TextView[] line = new TextView[1];
        assertTrue(driver.settleUntil(() -> (line[0] = RoomWatchingTest.textView(panel.requireView().findViewById(R.id.fl_chat),
                "hi trinity")) != null, 10_000));
        Spanned text = (Spanned) line[0].getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line[0]);
        Fragment[] card = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (card[0] = panel.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging"))
                instanceof AnchorInfoCardDialog && card[0].getView() != null, 10_000));
        return card[0];
    }

    /** The host taps Neo's name in the chat, his card's more button, the menu's item and its first time. */
    private void manage(RadioRoomControlFragment panel, String item) {
        Fragment[] card = {neosCard(panel)};
        driver.tap(card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_anchor_info_card_more));
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.fv.live.infocard.R.id.rv_info_card_auth);
        View[] option = new View[1];
        assertTrue(driver.settleUntil(() -> (option[0] = RoomWatchingTest.textView(menu, item)) != null, 10_000));
        // on a phone the window manager keeps the drop-down menu on the screen, moved up off its bottom
        int[] at = new int[2];
        menu.getRootView().getLocationOnScreen(at);
        int bottom = menu.getResources().getDisplayMetrics().heightPixels - menu.getRootView().getHeight();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().update(at[0], Math.min(at[1], bottom), -1, -1);
        driver.tap((View) option[0].getParent());
        Fragment[] times = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (times[0] = panel.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof AuthSetTimeDialogFragment).findFirst().orElse(null)) != null
                && times[0].getView() != null, 10_000));
        org.junit.Assert.assertNull(AppDriver.unread(times[0].requireView()));
        driver.tap(times[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_kick_duration_two_hours));
        assertTrue(driver.settleUntil(() -> !card[0].isAdded(), 10_000));
    }

    @Test
    public void theHostKeepsAListenerOffFromHisCardAndTakesHimOffTheMoreMenusBlackList() throws Exception {
        room = new RoomServer();
        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("msg_room", "m", "hi trinity");
        assertTrue(driver.settleUntil(() -> guest.last(701) != null, 10_000));
        RadioRoomControlFragment panel = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity") && panel.getSeatViewModel().isMySelfCompere(), 30_000));
        // Neo's card: its black list and report sheet puts him on the room's black list, confirmed
        AnchorInfoCardDialog card = (AnchorInfoCardDialog) neosCard(panel);
        // the card knows his manage right once its answers are in (the sheet's black list row follows it)
        assertTrue(driver.settleUntil(card::isShowManger, 10_000));
        // the card's placeholder follow button shows its word
        driver.tap(card.requireView().findViewById(com.fv.live.infocard.R.id.hf_info_card_follow));
        RoomWatchingTest.assertReads(card.requireView().findViewById(com.fv.live.infocard.R.id.tv_anchor_info_card_report), "举报");
        driver.tap(card.requireView().findViewById(com.fv.live.infocard.R.id.tv_anchor_info_card_report));
        Fragment[] sheet = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = panel.getChildFragmentManager().findFragmentByTag("BlacklistReportDialog")) != null
                && sheet[0].getView() != null, 10_000));
        driver.tap(sheet[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_black_list));
        View[] confirm = new View[1];
        assertTrue(driver.settleUntil(() -> (confirm[0] = shownDialog(dialog -> RoomWatchingTest.textView(dialog,
                RuntimeEnvironment.getApplication().getString(android.R.string.ok)))) != null, 10_000));
        driver.tap(confirm[0]);
        assertTrue(driver.settleUntil(() -> !sheet[0].isAdded(), 10_000));

        // the more menu's black list has him, and its remove takes him off
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_BLACK, null, null, null));
        Fragment[] list = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (list[0] = panel.getChildFragmentManager().findFragmentByTag("RoomBlacklistDialog")) != null
                && list[0].getView() != null && AppDriver.visibleTexts(list[0].requireView()).contains("Neo"), 10_000));
        driver.tap(list[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_black_del));
        assertTrue(driver.settleUntil(() -> !AppDriver.visibleTexts(list[0].requireView()).contains("Neo"), 10_000));
    }

    @Test
    public void theHostClearsTheRoomsChatFromTheMoreMenuAndLaterLinesShow() throws Exception {
        room = new RoomServer();
        com.hf.baselib.socketcore.TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        RadioRoomControlFragment panel = enter("1002", "1002");
        // her panel is in the room's socket (its key came in) before Neo speaks
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity") && com.hf.baselib.socketcore.TcpPipeBus.Companion.getInstance()
                .getPublicCache().getString("auth_key") != null, 30_000));
        // Neo says hi and gives her a rose: both lines show in her chat
        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("msg_room", "m", "hi trinity");
        guest.send("prop_prop", "i", "1", "t", "1002", "n", "1");
        View chat = panel.requireView().findViewById(R.id.fl_chat);
        assertTrue(driver.settleUntil(() -> {
            List<String> shown = AppDriver.visibleTexts(chat);
            return shown.contains("hi trinity") && shown.stream().anyMatch(text -> text.contains("送1个Rose"));
        }, 30_000));
        // the more menu's clear empties her chat's list (Neo's entrance line, no chat line, stays); a line said after it shows
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_ROOM_CLEAR_MSG, null, null, null));
        assertTrue(driver.settleUntil(() -> panel.getViewModel().getRoomChatClearTm("1002") != null
                && AppDriver.visibleTexts(chat.findViewById(R.id.lv_public_chat)).isEmpty(), 10_000));
        long cleared = panel.getViewModel().getRoomChatClearTm("1002");
        assertTrue(driver.settleUntil(() -> System.currentTimeMillis() / 1000 > cleared, 10_000));
        guest.send("msg_room", "m", "still here");
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(chat).contains("still here"), 30_000));
        assertTrue(!AppDriver.visibleTexts(chat).contains("hi trinity"));
    }

    @Test
    public void theHostsWelcomeSheetFromTheMoreMenuReadsAndSavesHerWelcome() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment panel = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(panel, "Trinity"), 30_000));
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_EDIT_WELCOME_MSG, null, null, null));
        Fragment[] sheet = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = panel.getChildFragmentManager().findFragmentByTag("WelcomeSetUpDialog")) != null
                && sheet[0].getView() != null && "编辑欢迎语".contentEquals(((TextView) sheet[0].requireView().findViewById(R.id.button)).getText()), 10_000));
        // 编辑欢迎语 reads on the sheet's ground and turns into 保存, which saves a welcome written and closes it
        TextView button = sheet[0].requireView().findViewById(R.id.button);
        driver.tap(button);
        assertEquals("保存", button.getText().toString());
        RecyclerView edits = sheet[0].requireView().findViewById(R.id.welcome_edit_layout);
        assertTrue(driver.settleUntil(() -> edits.getChildCount() > 0, 10_000));
        ((TextView) edits.getChildAt(0).findViewById(R.id.content_edit)).setText("tonight we sing together");
        driver.tap(button);
        assertTrue(driver.settleUntil(() -> !sheet[0].isAdded(), 10_000));
    }

    @Test
    public void theRoomsSeatGameTakesItsSeatLayoutAndOnceItEndsItsAiSeats() throws Exception {
        // Oracle opens her voice room, whose game is the auction
        room = new RoomServer();
        room.login("1004");
        new RadioRoomStartViewModel().setRadioRoomTitle("cookies soon");
        driver.settle(1000);
        RadioRoomControlFragment panel = enter("1004", "1004");
        Fragment[] game = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (game[0] = panel.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioPaiPaiFragment && game[0].getView() != null
                && game[0].requireView().findViewById(R.id.exit_paipai).isShown(), 30_000));
        // she leaves the auction: her room, which has its digital host, shows its AI seats at once, and when she comes again
        driver.tap(game[0].requireView().findViewById(R.id.exit_paipai));
        View[] ok = new View[1];
        assertTrue(driver.settleUntil(() -> (ok[0] = shownDialog(dialog -> RoomWatchingTest.textView(dialog, "确定"))) != null, 10_000));
        driver.tap(ok[0]);
        assertTrue(driver.settleUntil(() -> panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                instanceof RadioSeatAIFragment && seen(panel, "虚位以待"), 30_000));
        screen.pause().stop().destroy();
        RadioRoomControlFragment again = enter("1004", "1004");
        assertTrue(driver.settleUntil(() -> again.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                instanceof RadioSeatAIFragment && seen(again, "虚位以待"), 30_000));
    }

    @Test
    public void theHostEndsATalentPerformanceByThePanelsWholeButton() throws Exception {
        // Neo sits in Trinity's room and her talent show is on (from her phone), Neo performing; she enters it on the app
        room = new RoomServer();
        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("voice_request", "seat", "2");
        RoomClient trinity = new RoomClient(room.server, "1002", "1002");
        trinity.send("miniGame_game", "game", "voiceTalentGame", "method", "start");
        assertTrue(RoomServer.settle(() -> guest.got(4372)));
        RadioRoomControlFragment host = enter("1002", "1002");
        // a round told before her panel listens is not kept: she starts it again until her panel shows Neo performing
        Fragment[] talent = new Fragment[1];
        assertTrue(driver.settleUntil(() -> {
            talent[0] = host.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
            if (talent[0] instanceof RadioTalentFragment && talent[0].getView() != null
                    && talent[0].requireView().findViewById(R.id.btn_end_perform).getVisibility() == View.VISIBLE) {
                return true;
            }
            trinity.send("miniGame_game", "game", "voiceTalentGame", "method", "start");
            driver.settle(300);
            return false;
        }, 30_000));
        trinity.close();
        // her panel's buttons read on the room, 结束表演 whole on one line
        View view = talent[0].requireView();
        RoomWatchingTest.assertReads(view.findViewById(R.id.exit_talent), "退出才艺");
        TextView end = view.findViewById(R.id.btn_end_perform);
        RoomWatchingTest.assertReads(end, "结束表演");
        assertTrue(end.getLineCount() == 1 && end.getLayout().getLineWidth(0) <= end.getWidth() - end.getTotalPaddingLeft() - end.getTotalPaddingRight());
        // she ends the performance and confirms: the room is told
        driver.tap(end);
        View[] ok = new View[1];
        assertTrue(driver.settleUntil(() -> (ok[0] = shownDialog(dialog -> dialog.findViewById(R.id.ok))) != null, 10_000));
        driver.tap(ok[0]);
        assertTrue(driver.settleUntil(() -> guest.got(4375), 10_000));
    }

    @Test
    public void theHostsAuctionPickedFromTheMoreMenuIsTheRoomsGameOnceItStartsAndItsRoundEndsClean() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isMySelfCompere(), 30_000));
        guest = new RoomClient(room.server, "1001", "1002");

        // the more menu's auction: the seats take its layout, and the host passes Neo's application from its list
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PAIPAI_GAME, null, null, null));
        Fragment[] game = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (game[0] = host.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioPaiPaiFragment && game[0].getView() != null, 30_000));
        RoomWatchingTest.assertReads(game[0].requireView().findViewById(R.id.bottom_left_btn), "申请列表");
        RoomWatchingTest.assertReads(game[0].requireView().findViewById(R.id.bottom_right_btn), "邀请上拍");
        driver.tap(game[0].requireView().findViewById(R.id.bottom_left_btn));
        Fragment[] applies = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (applies[0] = game[0].getChildFragmentManager()
                .findFragmentByTag("AuctionApplyDialog")) != null && applies[0].getView() != null
                && AppDriver.visibleTexts(applies[0].requireView()).contains("Neo"), 30_000));
        driver.tap(applies[0].requireView().findViewById(R.id.btn_accept));
        assertTrue(driver.settleUntil(() -> guest.got(4356), 30_000));
        // 邀请上拍 opens the invitation list, which its 关闭 closes
        ((androidx.fragment.app.DialogFragment) applies[0]).dismiss();
        driver.tap(game[0].requireView().findViewById(R.id.bottom_right_btn));
        Fragment[] invite = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (invite[0] = game[0].getChildFragmentManager()
                .findFragmentByTag("InviteDialog")) != null && invite[0].getView() != null, 10_000));
        driver.tap(invite[0].requireView().findViewById(R.id.iv_close));
        assertTrue(driver.settleUntil(() -> !invite[0].isAdded(), 10_000));

        // Neo's round: he takes the auction seat; the host ends the round, and with no one else passed the seat,
        // his bid and the countdown clear
        guest.send("voice_request", "seat", "1");
        View stage = game[0].requireView();
        assertTrue(driver.settleUntil(() -> shows(stage, R.id.tv_paipai_alias, "Neo") && shows(stage, R.id.bottom_right_btn, "结束本轮"), 30_000));
        driver.tap(stage.findViewById(R.id.bottom_right_btn));
        View[] ok = new View[1];
        assertTrue(driver.settleUntil(() -> (ok[0] = shownDialog(dialog -> RoomWatchingTest.textView(dialog, "确定"))) != null, 10_000));
        driver.tap(ok[0]);
        assertTrue(driver.settleUntil(() -> shows(stage, R.id.tv_paipai_alias, "虚位以待") && shows(stage, R.id.tv_paipai_price, "0币")
                && shows(stage, R.id.tv_count_down, "00:00") && shows(stage, R.id.bottom_left_btn, "申请列表"), 30_000));

        // who enters the room now sees the auction
        screen.pause().stop().destroy();
        RadioRoomControlFragment panel = enter("1003", "1002");
        assertTrue(driver.settleUntil(() -> panel.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container) instanceof RadioPaiPaiFragment, 30_000));
    }

    @Test
    public void theLoveGamesGuestsWhoChoseEachOtherArePaired() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isMySelfCompere(), 30_000));
        guest = new RoomClient(room.server, "1001", "1002");
        RoomClient oracle = new RoomClient(room.server, "1004", "1002");
        guest.send("voice_request", "seat", "2");
        assertTrue(driver.settleUntil(() -> seen(host, "Neo"), 30_000));

        // the more menu's love game; the host's button opens the round and the guests take their sides (Oracle's as
        // she asks for a seat)
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_LOVE_GAME, null, null, null));
        Fragment[] game = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (game[0] = host.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioSeatLoveFragment && game[0].getView() != null, 30_000));
        View button = game[0].requireView().findViewById(R.id.iv_love_game_btn);
        driver.tap(button);
        assertTrue(driver.settleUntil(() -> guest.got(3370), 30_000));
        guest.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "guest", "sex", "2");
        oracle.send("voice_request", "seat", "3", "sex", "1");
        assertTrue(driver.settleUntil(() -> guest.got(3371) && guest.last(3371).toString().contains("\"sex\":\"1\"")
                && guest.last(3371).toString().contains("\"sex\":\"2\""), 30_000));

        // guests' introductions, then hearts: each chooses the other
        driver.settle(1100);
        driver.tap(button);
        driver.settle(1100);
        driver.tap(button);
        assertTrue(driver.settleUntil(() -> guest.got(3373) && oracle.got(3373), 30_000));
        guest.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "beckoning", "tuid", "1004");
        oracle.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "beckoning", "tuid", "1001");
        assertTrue(driver.settleUntil(() -> guest.got(3372) && !guest.last(3372).toString().contains("\"choice\":\"\""), 30_000));
        driver.settle(1100);
        driver.tap(button);
        View publishing = game[0].requireView().findViewById(R.id.tv_gongbu);
        assertTrue(driver.settleUntil(() -> publishing.getBackground() != null
                && !(publishing.getBackground() instanceof ColorDrawable), 30_000));

        // the host publishes: the pair reaches the guests and the round is over
        driver.settle(1100);
        driver.tap(button);
        assertTrue(driver.settleUntil(() -> guest.got(3375) && guest.got(3377), 30_000));
        JsonObject result = guest.last(3375).getAsJsonObject("content").getAsJsonObject("content");
        assertEquals(1, result.get("total").getAsInt());
        assertEquals(2, result.getAsJsonArray("handList").get(0).getAsJsonArray().size());
        oracle.close();
    }

    @Test
    public void aLoveGameGuestGivesHerHeartFromTheSheetsRow() throws Exception {
        // the host's phone plays a love round through: the room's game is the love game now
        room = new RoomServer();
        RoomClient trinity = new RoomClient(room.server, "1002", "1002");
        guest = new RoomClient(room.server, "1004", "1002");
        for (String method : List.of("step", "step", "step", "step", "publish")) {
            trinity.send("miniGame_game", "game", "voiceGiftLoveGame", "method", method);
        }
        assertTrue(driver.settleUntil(() -> guest.got(3377), 30_000));

        // Neo enters and (his phone lets the app record) takes a free seat, as Oracle's phone does
        RadioRoomControlFragment neo = enter("1001", "1002");
        Fragment[] game = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (game[0] = neo.getChildFragmentManager().findFragmentById(R.id.radio_seat_container))
                instanceof RadioSeatLoveFragment && ((RadioSeatLoveFragment) game[0]).getViewModel().getAuthKeyBean() != null, 30_000));
        guest.send("voice_request", "seat", "3");
        RecyclerView seats = game[0].requireView().findViewById(R.id.recyclerview);
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(seats).contains("Oracle"), 30_000));
        // every seat lies wholly in the panel, none over another, and the host's name takes one line
        for (int i = 0; i < seats.getChildCount(); i++) {
            Rect shown = new Rect();
            assertTrue(seats.getChildAt(i).getGlobalVisibleRect(shown) && shown.height() == seats.getChildAt(i).getHeight());
            for (int j = 0; j < i; j++) {
                Rect other = new Rect();
                seats.getChildAt(j).getGlobalVisibleRect(other);
                assertTrue(!Rect.intersects(shown, other));
            }
            if (seats.getChildAt(i).getId() == R.id.mic_rl) {
                assertEquals(1, ((TextView) seats.getChildAt(i).findViewById(R.id.tv_mic_alias)).getLineCount());
            }
        }
        // Oracle mutes her seat: a finger on her head still reaches it, past her mute, and opens her card
        guest.send("voice_change_sound", "seat", "3", "state", "0");
        assertTrue(driver.settleUntil(() -> row(seats, "Oracle") != null && row(seats, "Oracle").findViewById(R.id.iv_mic_mute).isShown(), 30_000));
        driver.tap(row(seats, "Oracle").findViewById(R.id.iv_mic_head));
        DialogFragment[] card = new DialogFragment[1];
        assertTrue(driver.settleUntil(() -> (card[0] = (DialogFragment) neo.getChildFragmentManager()
                .findFragmentByTag("UserInfoDialogBridging")) != null && card[0].getView() != null, 10_000));
        card[0].dismissNow();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        driver.tap(seats.getChildAt(1).findViewById(R.id.iv_mic_head));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(seats).contains("Neo"), 30_000));
        // a finger reaches each other empty seat, which offers him the seat settings
        for (int i = 2; i < seats.getChildCount(); i++) {
            if (AppDriver.visibleTexts(seats.getChildAt(i)).contains("虚位以待")) {
                driver.tap(seats.getChildAt(i).findViewById(R.id.iv_mic_head));
                DialogFragment[] settings = new DialogFragment[1];
                assertTrue(driver.settleUntil(() -> (settings[0] = (DialogFragment) neo.getChildFragmentManager()
                        .findFragmentByTag("RadioCallSettingDialogFragment")) != null && settings[0].getView() != null, 10_000));
                settings[0].dismissNow();
            }
        }

        // the next round asks him for his side: the boys'; Oracle takes the girls'
        trinity.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "step");
        Fragment[] sides = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sides[0] = game[0].getChildFragmentManager().findFragmentByTag("RadioLoveSelectGuestDialog")) != null
                && sides[0].getView() != null, 30_000));
        driver.tap(sides[0].requireView().findViewById(R.id.iv_select_guest_boy));
        guest.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "guest", "sex", "1");
        assertTrue(driver.settleUntil(() -> guest.got(3371) && guest.last(3371).toString().contains("\"sex\":\"1\"")
                && guest.last(3371).toString().contains("\"sex\":\"2\""), 30_000));

        // at the hearts' step his sheet lists Oracle; he picks her row and sends his heart
        trinity.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "step");
        trinity.send("miniGame_game", "game", "voiceGiftLoveGame", "method", "step");
        Fragment[] sheet = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = game[0].getChildFragmentManager().findFragmentByTag("RadioLoveSelectHeartDialog")) != null
                && sheet[0].getView() != null && row(sheet[0].requireView().findViewById(R.id.recyclerview), "Oracle") != null, 30_000));
        driver.tap(row(sheet[0].requireView().findViewById(R.id.recyclerview), "Oracle"));
        driver.tap(sheet[0].requireView().findViewById(R.id.iv_select_heart_right));
        assertTrue(driver.settleUntil(() -> guest.got(3372) && guest.last(3372).toString().contains("\"choice\":\"3\""), 30_000));
        trinity.close();
    }

    @Test
    public void aGrabHatRoundsTopGiverGrabsTheHatForTheSeatHeGaveMost() throws Exception {
        RoomClient morpheus = seated();
        RadioRoomControlFragment host = enter("1002", "1002");
        Fragment game = pickGame(host, RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_HAT_GAME, "voiceGiftHatGame", 3366);
        View view = game.requireView();
        // its 5 s count down on the seats
        TextView countDown = view.findViewById(R.id.tv_count_down);
        assertTrue(driver.settleUntil(() -> countDown.getText().toString().matches("00:0[1-4]"), 10_000));
        // the team fight picked while the round runs is refused: the room keeps the grab-hat's seats
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PK_GAME, null, null, null));
        assertTrue(driver.settleUntil(() -> shownDialog(dialog -> RoomWatchingTest.textView(dialog, "本轮游戏进行中")) != null, 10_000));
        assertTrue(host.getChildFragmentManager().findFragmentById(R.id.radio_seat_container) == game && !guest.got(3361));
        driver.tap(shownDialog(dialog -> RoomWatchingTest.textView(dialog, "本轮游戏进行中") != null ? dialog.findViewById(R.id.ok) : null));
        // Neo gives Morpheus a heart, he gives Neo a rose: Neo leads the givers, Morpheus wears the hat
        guest.send("prop_prop", "i", "2", "t", "1003", "n", "1");
        morpheus.send("prop_prop", "i", "1", "t", "1001", "n", "1");
        assertTrue(driver.settleUntil(() -> view.findViewById(R.id.iv_hat_king_right).getVisibility() == View.VISIBLE
                && "100".equals(((TextView) view.findViewById(R.id.tv_fate_value_left)).getText().toString()), 10_000));
        // the scores read beside the hats, not under them, each over its own hat; the seats' names show whole
        for (int score : new int[]{R.id.tv_fate_value_left, R.id.tv_fate_value_right}) {
            assertEquals(null, AppDriver.unread(view.findViewById(score)));
            for (int hat : new int[]{R.id.iv_hat_king_left, R.id.iv_hat_king_right, R.id.iv_hat_king_right_hat_img}) {
                assertTrue(!Rect.intersects(shown(view.findViewById(score)), shown(view.findViewById(hat))));
            }
        }
        assertScoresOverTheirHats(view);
        assertNamesWhole(view.findViewById(R.id.recyclerview));
        // at its end who grabbed the hat for whom, then the round is over
        Fragment[] result = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (result[0] = game.getChildFragmentManager().findFragmentByTag("RadioGrabHatPunishDialog")) != null
                && result[0].getView() != null, 10_000));
        RoomWatchingTest.assertReads(result[0].requireView().findViewById(R.id.tv_congratulations), "恭喜Neo为Morp...抢到帽子!");
        assertTrue(driver.settleUntil(() -> guest.got(3369) && view.findViewById(R.id.iv_hat_king_right).getVisibility() == View.GONE, 10_000));
        // its intro button opens the game's rules
        driver.tap(view.findViewById(R.id.v_hat_game_intro));
        assertTrue(driver.settleUntil(() -> host.getChildFragmentManager().findFragmentByTag("roomBottomMoreFragment") != null, 10_000));
        assertTrue(host.getChildFragmentManager().findFragmentByTag("roomBottomMoreFragment").requireArguments().getString("mUrl").endsWith("type=hatRule"));
        morpheus.close();
    }

    @Test
    public void aTeamFightRoundGoesToTheSideWhoseSeatsGotMostItsTopGiverItsMvp() throws Exception {
        RoomClient morpheus = seated();
        RadioRoomControlFragment host = enter("1002", "1002");
        Fragment game = pickGame(host, RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PK_GAME, "voiceGiftPKGame", 3361);
        View view = game.requireView();
        TextView status = view.findViewById(R.id.tv_team_fight_game_status);
        assertTrue(driver.settleUntil(() -> "团战中".equals(status.getText().toString()) && !status.isLayoutRequested(), 10_000));
        assertEquals(null, AppDriver.unread(status));
        // the host's seat beside the panel takes her tap: her card
        driver.tap(view.findViewById(R.id.mic_host).findViewById(R.id.tv_mic_alias));
        assertTrue(driver.settleUntil(() -> host.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") != null, 10_000));
        AppDriver.back(host.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging").requireView());
        assertTrue(driver.settleUntil(() -> host.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") == null, 10_000));
        // Neo (seat 1, left) gives Morpheus (seat 3, right) a heart, he gives Neo a rose: 10 to 100, a digit a score picture
        guest.send("prop_prop", "i", "2", "t", "1003", "n", "1");
        morpheus.send("prop_prop", "i", "1", "t", "1001", "n", "1");
        RecyclerView left = view.findViewById(R.id.tv_team_fight_pk_score_left);
        RecyclerView right = view.findViewById(R.id.tv_team_fight_pk_score_right);
        assertTrue(driver.settleUntil(() -> left.getAdapter().getItemCount() == 2 && right.getAdapter().getItemCount() == 3, 10_000));
        // the seat rows show whole under the host's row: every seat's name, unscrolled
        assertNamesWhole(view.findViewById(R.id.recyclerview));
        // the panel's status and its 规则 lie whole beside the host's row, above the seats
        for (int id : new int[]{R.id.tv_team_fight_game_status, R.id.iv_team_fight_tip}) {
            Rect whole = shown(view.findViewById(id));
            assertTrue(whole + "", whole.width() == view.findViewById(id).getWidth() && whole.height() == view.findViewById(id).getHeight());
        }
        // at its end the right side wins, Neo who gave it most is the MVP, and they perform; then the round is over
        Fragment[] mvp = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (mvp[0] = host.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RadioTeamFightMvpDialog).findFirst().orElse(null)) != null && mvp[0].getView() != null, 10_000));
        RoomWatchingTest.assertReads(mvp[0].requireView().findViewById(R.id.tv_team_fight_mvp_alias), "恭喜 Neo 成为本场MVP");
        assertEquals("表演中", status.getText().toString());
        assertEquals(null, AppDriver.unread(status));
        // then the round is over
        assertTrue(driver.settleUntil(() -> guest.got(3365) && "已结束".equals(status.getText().toString()), 10_000));
        // and the seats, grown with the round's pictures, stay below the host's row: her name still takes her tap
        driver.tap(view.findViewById(R.id.mic_host).findViewById(R.id.tv_mic_alias));
        assertTrue(driver.settleUntil(() -> host.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") != null, 10_000));
        // Neo on his seat has the game's seats too, his own name whole; his own mic switch says itself and mutes his seat
        screen.pause().stop().destroy();
        RadioRoomControlFragment neo = enter("1001", "1002");
        Fragment[] seats = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (seats[0] = neo.getChildFragmentManager().findFragmentById(R.id.radio_seat_container))
                instanceof RadioTeamFightFragment && seats[0].getView() != null && seen(neo, "Morpheus"), 30_000));
        RecyclerView grid = seats[0].requireView().findViewById(R.id.recyclerview);
        assertNamesWhole(grid);
        driver.tap(row(grid, "Neo").findViewById(R.id.iv_mic_mute));
        assertTrue(driver.settleUntil(() -> "0".equals(sound(0)), 10_000));
        morpheus.close();
    }

    @Test
    public void aTeamFightsUpdateWithoutItsSecondsStillReadsFightingAndTheRoundGoesOnToItsEnd() throws Exception {
        RoomClient morpheus = seated();
        RadioRoomControlFragment host = enter("1002", "1002");
        View view = pickGame(host, RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PK_GAME, "voiceGiftPKGame", 3361).requireView();
        TextView status = view.findViewById(R.id.tv_team_fight_game_status);
        assertTrue(driver.settleUntil(() -> "团战中".equals(status.getText().toString()), 10_000));
        // a stage update that carries no duration
        com.hf.baselib.socketcore.TcpPipeBus.Companion.getInstance().postMsg(3362, "{\"typeID\":3362,\"content\":{\"game\":"
                + "\"voiceGiftPKGame\",\"content\":{\"progress\":\"1\",\"leftIntegral\":\"0\",\"rightIntegral\":\"0\"}}}");
        driver.settle(500);
        assertEquals("团战中", status.getText().toString());
        assertTrue(driver.settleUntil(() -> guest.got(3365) && "已结束".equals(status.getText().toString()), 15_000));
        morpheus.close();
    }

    @Test
    public void aListenerInTheRoomHasTheAuctionsSeatsWhenTheHostStartsItOneWhoEntersSeesItsRoundAndTheRoomsWhenSheLeavesIt()
            throws Exception {
        // Morpheus listens in Trinity's room: its seats
        room = new RoomServer();
        RadioRoomControlFragment morpheus = enter("1003", "1002");
        assertTrue(driver.settleUntil(() -> morpheus.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                instanceof RadioSeatNormalFragmentV2 && seen(morpheus, "Trinity"), 30_000));
        // on her phone she passes Neo's application: the auction starts, and his seats are the auction's
        RoomClient trinity = new RoomClient(room.server, "1002", "1002");
        trinity.send("miniGame_game", "game", "voicePaiPaiGame", "method", "passapply", "tuid", "1001");
        assertTrue(driver.settleUntil(() -> morpheus.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                instanceof RadioPaiPaiFragment && seen(morpheus, "Trinity"), 30_000));
        // from its round's start, before any bid, he sees its countdown and Neo's price and words on the block
        assertTrue(driver.settleUntil(() -> onTheBlock(morpheus, null), 30_000));
        // Neo takes the auction seat and Morpheus leaves; Oracle, starting her app during the round, enters the room
        // from its card on Home: before any bid she sees its countdown and Neo on the block with his price and words
        guest = new RoomClient(room.server, "1001", "1002");
        guest.send("voice_request", "seat", "1");
        assertTrue(driver.settleUntil(() -> onTheBlock(morpheus, "Neo"), 30_000));
        screen.pause().stop().destroy();
        screen = null;
        room.login("1004");
        CommonConfigRepository.INSTANCE.getCommonConfig();
        Activity main = driver.launch(MainActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
        driver.settle(1000);
        StartRun.closePopups(driver, main);
        View[] card = new View[1];
        assertTrue(driver.settleUntil(() -> (card[0] = RoomJourneyTest.row(main.getWindow().getDecorView(), "come sing with me"))
                != null, 30_000));
        driver.tap(card[0]);
        Intent[] next = new Intent[1];
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null && !next[0].hasExtra("h5url"), 10_000));
        Activity roomScreen = driver.follow(next[0]);
        RadioRoomControlFragment[] oracle = new RadioRoomControlFragment[1];
        assertTrue(driver.settleUntil(() -> (oracle[0] = (RadioRoomControlFragment) AppDriver.visibleFragments(roomScreen).stream()
                .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst().orElse(null)) != null
                && onTheBlock(oracle[0], "Neo"), 30_000));
        // she leaves the auction (退出拍拍): Oracle's seats are the room's again
        trinity.send("miniGame_game", "game", "voicePaiPaiGame", "method", "over", "type", "2");
        assertTrue(driver.settleUntil(() -> oracle[0].getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                .getClass() == RadioSeatNormalFragmentV2.class && seen(oracle[0], "Trinity"), 30_000));
        trinity.close();
    }

    /** Whether the panel's auction stage shows a round counting down, Neo's price and words (and the seller there). */
    private static boolean onTheBlock(RadioRoomControlFragment panel, String seller) {
        Fragment game = panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
        View stage = game instanceof RadioPaiPaiFragment ? game.getView() : null;
        return stage != null && (seller == null || shows(stage, R.id.tv_paipai_alias, seller))
                && shows(stage, R.id.tv_paipai_price, "520币") && shows(stage, R.id.tv_paipai_content, "a duet with the top bidder")
                && stage.findViewById(R.id.tv_count_down).isShown()
                && ((TextView) stage.findViewById(R.id.tv_count_down)).getText().toString().matches("0[1-5]:\\d\\d");
    }

    @Test
    public void aListenerInTheRoomHasTheGrabHatsSeatsWhenTheHostStartsARoundAndTapsTheHatKingsName() throws Exception {
        // Oracle listens in Trinity's room, Neo and Morpheus seated; its round lasts long enough to look around
        RoomClient morpheus = seated();
        room.server.world().seed("rooms").getAsJsonObject().getAsJsonObject("seatGames").getAsJsonObject("voiceGiftHatGame")
                .addProperty("seconds", 60);
        RadioRoomControlFragment oracle = enter("1004", "1002");
        assertTrue(driver.settleUntil(() -> seen(oracle, "Neo") && seen(oracle, "Morpheus"), 30_000));
        // Trinity starts a grab-hat round on her phone: Oracle's seats are the grab-hat's, counting down
        RoomClient trinity = new RoomClient(room.server, "1002", "1002");
        trinity.send("miniGame_game", "game", "voiceGiftHatGame", "method", "start");
        Fragment[] game = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (game[0] = oracle.getChildFragmentManager().findFragmentById(R.id.radio_seat_container))
                instanceof RadioSeatGrabHatFragment && game[0].getView() != null
                && ((TextView) game[0].requireView().findViewById(R.id.tv_count_down)).getText().toString().matches("0[01]:[0-5][0-9]"), 30_000));
        View view = game[0].requireView();
        // Neo gives Morpheus a heart, he gives Neo a rose: each score over its hat, the seats' names whole
        guest.send("prop_prop", "i", "2", "t", "1003", "n", "1");
        morpheus.send("prop_prop", "i", "1", "t", "1001", "n", "1");
        assertTrue(driver.settleUntil(() -> view.findViewById(R.id.iv_hat_king_right).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.tv_fate_value_right).getVisibility() == View.VISIBLE, 10_000));
        assertScoresOverTheirHats(view);
        RecyclerView seats = view.findViewById(R.id.recyclerview);
        assertNamesWhole(seats);
        // the hat king's name takes her tap: his card
        driver.tap(row(seats, "Morpheus").findViewById(R.id.tv_mic_alias));
        assertTrue(driver.settleUntil(() -> oracle.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") != null, 10_000));
        trinity.close();
        morpheus.close();
    }

    /** Each fate score (its icon and number) stands over its own hat: above it, across its middle. */
    private static void assertScoresOverTheirHats(View game) {
        int[][] pairs = {{R.id.ll_fate_value_left, R.id.iv_hat_king_left}, {R.id.ll_fate_value_right, R.id.iv_hat_king_right}};
        for (int[] pair : pairs) {
            Rect score = shown(game.findViewById(pair[0]));
            Rect hat = shown(game.findViewById(pair[1]));
            assertTrue(score.bottom <= hat.top && score.left < hat.centerX() && hat.centerX() < score.right);
        }
    }

    /** Every seat's name lies wholly in sight in the seat grid, unscrolled, for a person's tap, and reads whole beside its value. */
    private static void assertNamesWhole(RecyclerView seats) {
        Rect grid = shown(seats);
        int names = 0;
        for (int i = 0; i < seats.getChildCount(); i++) {
            TextView name = seats.getChildAt(i).findViewById(R.id.tv_mic_alias);
            Rect rect = shown(name);
            assertTrue(name.getText() + " at " + rect + " in " + grid, name.isShown() && grid.contains(rect)
                    && rect.width() == name.getWidth() && rect.height() == name.getHeight() && AppDriver.unreachable(name) == null
                    && name.getLineCount() == 1 && name.getLayout().getEllipsisCount(0) == 0);
            TextView value = seats.getChildAt(i).findViewById(R.id.tv_mic_charm);
            if (value.isShown()) {
                assertTrue(shown(value).top < rect.bottom && rect.top < shown(value).bottom);
                assertValueReads(value);
            }
            names++;
        }
        assertEquals(8, names);
    }

    /** The sound ("0" off) of the room's index-th seat (in its numbers' order) in the latest seat list Neo's phone got. */
    private String sound(int index) {
        JsonObject list = guest.last(905);
        return list == null || list.getAsJsonArray("content").size() <= index ? null
                : list.getAsJsonArray("content").get(index).getAsJsonObject().get("sound").getAsString();
    }

    private static Rect shown(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /** Neo on seat 1 and Morpheus (returned) on seat 3 of Trinity's room, whose seat games' rounds last 5 s, their results 2 s. */
    private RoomClient seated() throws Exception {
        room = new RoomServer();
        for (String game : List.of("voiceGiftHatGame", "voiceGiftPKGame")) {
            JsonObject lengths = room.server.world().seed("rooms").getAsJsonObject().getAsJsonObject("seatGames").getAsJsonObject(game);
            lengths.addProperty("seconds", 5);
            lengths.addProperty("punishSeconds", 2);
        }
        guest = new RoomClient(room.server, "1001", "1002");
        RoomClient morpheus = new RoomClient(room.server, "1003", "1002");
        guest.send("voice_request", "seat", "1");
        morpheus.send("voice_request", "seat", "3");
        return morpheus;
    }

    /** The host picks the seat game in the more menu: its seats' layout, once its round began. */
    private Fragment pickGame(RadioRoomControlFragment host, String router, String game, int start) {
        assertTrue(driver.settleUntil(() -> seen(host, "Neo") && seen(host, "Morpheus") && host.getSeatViewModel().isMySelfCompere(), 30_000));
        HFBus.getInstance().postEvent(new RoomRouterEvent(router, null, null, null));
        Fragment[] seats = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (seats[0] = host.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)) != null
                && seats[0].getView() != null && ((RadioSeatNormalFragmentV2) seats[0]).getGameType().equals(game) && guest.got(start), 30_000));
        return seats[0];
    }

    @Test
    public void aLockedRoomAsksForItsPassword() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity"), 30_000));
        // the room is locked once the app is told so: leaving first cancels the request (its view model's scope)
        boolean[] locked = {false};
        Disposable told = HFBus.getInstance().register("RadioRoomSeatsTest", RadioRoomPwdChangeEvent.class)
                .subscribe(event -> locked[0] = event.getPwdValue() == 1);
        new ViewModelProvider(host).get(RoomControlViewModel.class).setRadioRoomPwd("1002", "2468", false, 0);
        boolean set = driver.settleUntil(() -> locked[0], 30_000);
        told.dispose();
        assertTrue(set);
        screen.pause().stop().destroy();

        RadioRoomControlFragment panel = enter("1001", "1002");
        View[] ask = new View[1];
        assertTrue(driver.settleUntil(() -> (ask[0] = shownDialog(dialog -> dialog.findViewById(R.id.et_radio_room_pwd) != null ? dialog : null)) != null, 30_000));
        org.junit.Assert.assertNull(AppDriver.unread(ask[0].findViewById(R.id.tv_confirm)));
        org.junit.Assert.assertNull(AppDriver.unread(ask[0].findViewById(R.id.tv_close)));
        ((TextView) ask[0].findViewById(R.id.et_radio_room_pwd)).setText("1357");
        driver.tap(ask[0].findViewById(R.id.tv_confirm));
        driver.settle(1500);
        assertEquals(null, panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container));
        ((TextView) ask[0].findViewById(R.id.et_radio_room_pwd)).setText("2468");
        driver.tap(ask[0].findViewById(R.id.tv_confirm));
        assertTrue(driver.settleUntil(() -> panel.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container) != null, 30_000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the more popup's words take their real width
    public void theHostInConnectPkFindsARoomSetsTheLengthAndItsHostAcceptsHerInvitation() throws Exception {
        // Oracle, on her own phone, opens her voice room and stays in it
        room = new RoomServer();
        guest = new RoomClient(room.server, "1004", "1004");
        String oracle = room.server.world().login(room.server.world().user("1004"));
        phone(oracle, "videoLove-voice-create.php", "title", "cookies soon");
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isRoomOwner(), 30_000));

        // the more menu's connect PK; the other side's place opens the search for a room to invite
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CONNECT_PK, null, null, null));
        Fragment[] pk = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (pk[0] = host.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioConnectPkFragment && pk[0].getView() != null, 10_000));
        driver.tap(pk[0].requireView().findViewById(R.id.view_others));
        Fragment[] search = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (search[0] = pk[0].getChildFragmentManager().findFragmentByTag("RadioPkLaunchDialog")) != null
                && (search[0] = search[0].getChildFragmentManager().findFragmentById(R.id.rl_root)) != null
                && search[0].getView() != null, 10_000));

        // its more button's settings: ten minutes
        driver.tap(search[0].requireView().findViewById(R.id.iv_more));
        // (its items read white on the popup's dark ground)
        TextView settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_settings);
        assertEquals(0xFFFFFFFF, settings.getCurrentTextColor());
        driver.tap(settings);
        Fragment[] length = new Fragment[1];
        View[] ten = new View[1];
        assertTrue(driver.settleUntil(() -> (length[0] = search[0].getChildFragmentManager().findFragmentByTag("RadioPkTimeSettingsDialog")) != null
                && length[0].getView() != null && (ten[0] = row(length[0].requireView().findViewById(R.id.recyclerview), "10分钟")) != null, 10_000));
        org.junit.Assert.assertNull(AppDriver.unread(length[0].requireView().findViewById(R.id.recyclerview)));
        org.junit.Assert.assertNull(AppDriver.unread(length[0].requireView().findViewById(R.id.tv_sure)));
        driver.tap(ten[0]);
        driver.tap(length[0].requireView().findViewById(R.id.tv_sure));
        assertTrue(driver.settleUntil(() -> !length[0].isAdded(), 10_000));

        // Oracle's room found by her name and invited: her phone is asked for ten minutes, and she accepts
        // (its clear empties the field)
        TextView field = search[0].requireView().findViewById(R.id.et_input_pk_rid);
        field.setText("oracle");
        driver.tap(search[0].requireView().findViewById(R.id.iv_clean));
        assertEquals("", field.getText().toString());
        field.setText("oracle");
        org.junit.Assert.assertNull(AppDriver.unread(search[0].requireView().findViewById(R.id.tv_search)));
        driver.tap(search[0].requireView().findViewById(R.id.tv_search));
        View[] found = new View[1];
        assertTrue(driver.settleUntil(() -> (found[0] = row(search[0].requireView().findViewById(R.id.recyclerView), "Oracle")) != null, 10_000));
        org.junit.Assert.assertNull(AppDriver.unread(found[0].findViewById(R.id.tv_invite_pk)));
        driver.tap(found[0].findViewById(R.id.tv_invite_pk));
        assertTrue(driver.settleUntil(() -> guest.got(920), 10_000));
        assertEquals("10", guest.last(920).getAsJsonObject("content").get("ltm").getAsString());
        phone(oracle, "voice-game-spanRoomPk.php", "act", "accept", "type", "agree", "rid", "1004", "tuid", "1002");
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(pk[0].requireView()).contains("Oracle"), 10_000));
        // each side's name reads with its own score: Trinity, hers, then Oracle's, Oracle
        assertBeside(pk[0].requireView().findViewById(R.id.tv_left_alias), pk[0].requireView().findViewById(R.id.tv_red_value));
        assertBeside(pk[0].requireView().findViewById(R.id.tv_blue_value), pk[0].requireView().findViewById(R.id.tv_right_alias));

        // the host stops hearing Oracle's side: both rooms are told, and 对方声音 looks closed, not as it did open
        ImageView sound = pk[0].requireView().findViewById(R.id.iv_other_side_volume_control);
        assertEquals(R.drawable.icon_radio_open_mic, shadowOf(sound.getDrawable()).getCreatedFromResId());
        int open = drawn(sound);
        driver.tap(sound);
        assertTrue(driver.settleUntil(() -> guest.got(922) && guest.last(922).getAsJsonObject("content").getAsJsonObject("info")
                .getAsJsonObject("1002").getAsJsonArray("subscribe").isEmpty(), 10_000));
        assertTrue(driver.settleUntil(() -> shadowOf(sound.getDrawable()).getCreatedFromResId() == R.drawable.icon_radio_close_mic, 10_000));
        org.junit.Assert.assertNotEquals(open, drawn(sound));
        org.junit.Assert.assertNull(AppDriver.unread(sound));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the seats' words take their real width
    public void theHostInConnectPkMovesToEachOfItsSeatsByAFinger() throws Exception {
        room = new RoomServer();
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isRoomOwner(), 30_000));
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CONNECT_PK, null, null, null));
        Fragment[] pk = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (pk[0] = host.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioConnectPkFragment && pk[0].getView() != null, 10_000));
        // the seat list lies in the panel; after the host's place and the other side's two, the seats follow
        RecyclerView list = pk[0].requireView().findViewById(R.id.recyclerview);
        assertTrue(driver.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3, 10_000));
        Rect panel = new Rect();
        Rect seats = new Rect();
        assertTrue(pk[0].requireView().getGlobalVisibleRect(panel) && list.getGlobalVisibleRect(seats)
                && seats.height() == list.getHeight() && panel.contains(seats));
        assertFourSeatsShow(list);
        // her phone lets the app record: a finger on each seat's head takes her there (the list slid up to it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        driver.tap(list.getChildAt(0).findViewById(R.id.iv_mic_mute)); // 静音 on her place
        driver.settle(600); // past the seats' double-tap guard
        for (int position = 3; position < list.getAdapter().getItemCount(); position++) {
            int at = position;
            for (int swipes = 0; swipes < 5 && list.getLayoutManager().findViewByPosition(at) == null; swipes++) {
                AppDriver.swipe(list, list.getWidth() / 2f, list.getHeight() * 0.8f, 0, -list.getHeight() * 0.5f);
                driver.settle(300);
            }
            driver.tap(list.getLayoutManager().findViewByPosition(at).findViewById(R.id.iv_mic_head));
            assertTrue(driver.settleUntil(() -> list.getLayoutManager().findViewByPosition(at) != null
                    && AppDriver.visibleTexts(list.getLayoutManager().findViewByPosition(at)).contains("Trinity"), 10_000));
            assertSwitchReads(list.getLayoutManager().findViewByPosition(at).findViewById(R.id.iv_mic_mute), "麦克风");
            driver.settle(600); // past the seat's double-tap guard
        }
        // on the last her 麦克风 switches her mic: the switch looks otherwise, open and closed apart
        int last = list.getAdapter().getItemCount() - 1;
        ImageView mic = list.getLayoutManager().findViewByPosition(last).findViewById(R.id.iv_mic_mute);
        int was = shadowOf(mic.getDrawable()).getCreatedFromResId();
        int look = drawn(mic);
        driver.tap(mic);
        ImageView[] now = new ImageView[1];
        assertTrue(driver.settleUntil(() -> list.getLayoutManager().findViewByPosition(last) != null
                && shadowOf((now[0] = list.getLayoutManager().findViewByPosition(last).findViewById(R.id.iv_mic_mute))
                .getDrawable()).getCreatedFromResId() != was, 10_000));
        org.junit.Assert.assertNotEquals(look, drawn(now[0]));
        assertSwitchReads(now[0], "麦克风");
    }

    @Test
    public void aVoicePkGetsTheOtherSidesKeyShowsItsResultAtItsLengthThenTheInviterFinishesIt() throws Exception {
        room = new RoomServer();
        guest = new RoomClient(room.server, "1004", "1004");
        String oracle = room.server.world().login(room.server.world().user("1004"));
        phone(oracle, "videoLove-voice-create.php", "title", "cookies soon");
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isRoomOwner(), 30_000));
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CONNECT_PK, null, null, null));
        Fragment[] pk = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (pk[0] = host.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioConnectPkFragment && pk[0].getView() != null, 10_000));

        // the host invites Oracle for a PK of six seconds (its length in minutes, as the invite sends it); she accepts
        new RadioConnectPkViewModel().inviteRadioUserPk("1002", "1004", "0.1");
        assertTrue(driver.settleUntil(() -> guest.got(920), 10_000));
        phone(oracle, "voice-game-spanRoomPk.php", "act", "accept", "type", "agree", "rid", "1004", "tuid", "1002");
        RadioRoomSeatViewModel seats = host.getSeatViewModel();
        assertTrue(driver.settleUntil(() -> Boolean.TRUE.equals(seats.getPkModeStatus().getValue()), 10_000));

        // Neo gives the host a heart: her side leads
        RoomClient neo = new RoomClient(room.server, "1001", "1002");
        neo.send("prop_prop", "i", "2", "t", "1002", "n", "1");
        assertTrue(driver.settleUntil(() -> guest.got(922)
                && !"0".equals(pkSide(guest.last(922), "1002").getAsJsonObject("room").get("num").getAsString()), 10_000));
        neo.close();
        // both sides' names and scores and the other side's state read on the dark room
        View panel = pk[0].requireView();
        assertTrue(driver.settleUntil(() -> "Oracle".contentEquals(((TextView) panel.findViewById(R.id.tv_right_alias)).getText()), 10_000));
        for (int id : new int[] {R.id.tv_left_alias, R.id.tv_red_value, R.id.tv_right_alias, R.id.tv_blue_value,
                R.id.tv_other_side_host_alias, R.id.tv_other_side_join_num, R.id.tv_other_side_subscribe_our_mic_status}) {
            TextView words = panel.findViewById(id);
            RoomWatchingTest.assertReads(words, words.getText().toString());
        }
        TextView countdown = panel.findViewById(R.id.tv_count_down_time);
        assertTrue(countdown.length() > 0);
        org.junit.Assert.assertNull(AppDriver.unread(countdown));
        assertFourSeatsShow(panel.findViewById(R.id.recyclerview));

        // the RTC handler asks for the key to the other side: Oracle's room's channel
        seats.getPkToken();
        assertTrue(driver.settleUntil(() -> seats.getPkTokenLiveData().getValue() != null, 10_000));
        assertEquals(room.server.world().user("1004").rid(), seats.getPkTokenLiveData().getValue().getToken().getChannel());

        // at its length the host sees its result, her side won, not 偷塔中; Oracle's room is told she lost
        View view = pk[0].requireView();
        ImageView ours = view.findViewById(R.id.iv_left_pk_result);
        assertTrue(driver.settleUntil(() -> ours.getVisibility() == View.VISIBLE
                && shadowOf(ours.getDrawable()).getCreatedFromResId() == R.drawable.icon_radio_pk_win
                && "0".equals(pkSide(guest.last(922), "1004").get("iswin").getAsString()), 10_000));
        assertEquals(View.GONE, view.findViewById(R.id.iv_right_pk_result).getVisibility());
        RoomWatchingTest.assertReads(view.findViewById(R.id.tv_pk_status), "惩罚中");

        // then it is over: the host, who invited, may finish or play again (Oracle's room reads her as the inviter)
        assertTrue(driver.settleUntil(() -> view.findViewById(R.id.tv_finish_game).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.tv_again).getVisibility() == View.VISIBLE
                && "0".equals(guest.last(922).getAsJsonObject("content").get("state").getAsString()), 10_000));
        assertEquals("", ((TextView) view.findViewById(R.id.tv_pk_status)).getText().toString());
        assertEquals("1002", guest.last(922).getAsJsonObject("content").get("uid").getAsString());

        // she finishes: both rooms are told, and the host's room leaves PK mode
        org.junit.Assert.assertNull(AppDriver.unread(view.findViewById(R.id.tv_finish_game)));
        driver.tap(view.findViewById(R.id.tv_finish_game));
        assertTrue(driver.settleUntil(() -> guest.got(924) && Boolean.FALSE.equals(seats.getPkModeStatus().getValue()), 10_000));
    }

    @Test
    public void anotherRoomsPkInvitationIsRefusedThenAcceptedOnItsCard() throws Exception {
        room = new RoomServer();
        guest = new RoomClient(room.server, "1004", "1004");
        String oracle = room.server.world().login(room.server.world().user("1004"));
        phone(oracle, "videoLove-voice-create.php", "title", "cookies soon");
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isRoomOwner(), 30_000));
        // Oracle invites Trinity's room: 拒绝 on the invitation's card tells Oracle's room; invited again, 同意 starts the PK
        phone(oracle, "voice-game-spanRoomPk.php", "act", "invite", "rid", "1004", "tuid", "1002", "ltm", "5");
        driver.tap(invitation(host).findViewById(R.id.tv_refuse));
        assertTrue(driver.settleUntil(() -> guest.got(921), 10_000));
        phone(oracle, "voice-game-spanRoomPk.php", "act", "invite", "rid", "1004", "tuid", "1002", "ltm", "5");
        driver.tap(invitation(host).findViewById(R.id.tv_agree));
        assertTrue(driver.settleUntil(() -> guest.got(922), 10_000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the seats' words take their real width
    public void aListenerInEitherRoomOfAVoicePkHasItsSeatsAndHisMicOnOneAndOnlyTheInvitedAnchorIsAsked() throws Exception {
        // Morpheus listens in Trinity's room; Oracle opens hers and invites Trinity's: his phone shows no invitation
        room = new RoomServer();
        RadioRoomControlFragment morpheus = enter("1003", "1002");
        assertTrue(driver.settleUntil(() -> morpheus.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                instanceof RadioSeatNormalFragmentV2 && seen(morpheus, "Trinity"), 30_000));
        guest = new RoomClient(room.server, "1002", "1002");
        String oracle = room.server.world().login(room.server.world().user("1004"));
        phone(oracle, "videoLove-voice-create.php", "title", "cookies soon");
        phone(oracle, "voice-game-spanRoomPk.php", "act", "invite", "rid", "1004", "tuid", "1002", "ltm", "5");
        assertTrue(driver.settleUntil(() -> guest.got(920), 10_000));
        driver.settle(1000);
        org.junit.Assert.assertNull(morpheus.getChildFragmentManager().findFragmentByTag("RadioPkPkAcceptDialog"));

        // Trinity accepts on her phone: his seats are the PK's, with both sides, their scores and its time
        String trinity = room.server.world().login(room.server.world().user("1002"));
        phone(trinity, "voice-game-spanRoomPk.php", "act", "accept", "type", "agree", "rid", "1002", "tuid", "1004");
        View panel = pkPanel(morpheus, "Oracle");
        for (int id : new int[] {R.id.tv_left_alias, R.id.tv_red_value, R.id.tv_right_alias, R.id.tv_blue_value, R.id.tv_count_down_time}) {
            org.junit.Assert.assertNull(AppDriver.unread(panel.findViewById(id)));
        }
        // his finger on the third seat seats him there; his 麦克风 takes his finger: his mic is closed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        RecyclerView list = panel.findViewById(R.id.recyclerview);
        driver.tap(list.getLayoutManager().findViewByPosition(5).findViewById(R.id.iv_mic_head));
        assertTrue(driver.settleUntil(() -> list.getLayoutManager().findViewByPosition(5) != null
                && AppDriver.visibleTexts(list.getLayoutManager().findViewByPosition(5)).contains("Morpheus"), 30_000));
        driver.settle(600); // past the seats' double-tap guard
        assertSwitchReads(list.getLayoutManager().findViewByPosition(5).findViewById(R.id.iv_mic_mute), "麦克风");
        driver.tap(list.getLayoutManager().findViewByPosition(5).findViewById(R.id.iv_mic_mute));
        assertTrue(driver.settleUntil(() -> shadowOf(((ImageView) list.getLayoutManager().findViewByPosition(5)
                .findViewById(R.id.iv_mic_mute)).getDrawable()).getCreatedFromResId() == R.drawable.icon_radio_close_mic, 30_000));

        // on the app's room screen in Trinity's room, his finger on 对方房间 asks, and its OK takes him to Oracle's room
        // during the PK: its seats are the PK's; once Trinity ends it, the room's own: the auction's, its words showing
        screen.pause().stop().destroy();
        screen = null;
        Activity roomScreen = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoomWatchActivity.class).putExtra("key_ruid", "1002"));
        driver.tap(pkPanel(roomPanel(roomScreen, "1002"), "Oracle").findViewById(R.id.view_others));
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                && AppDriver.visibleTexts(driver.dialogView()).contains("要进入该房间吗？"), 10_000));
        driver.tap(driver.dialogView().findViewById(R.id.ok));
        RadioRoomControlFragment other = roomPanel(roomScreen, "1004");
        pkPanel(other, "Trinity");
        phone(trinity, "voice-game-spanRoomPk.php", "act", "end", "rid", "1002");
        Fragment[] seats = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (seats[0] = other.getChildFragmentManager().findFragmentById(R.id.radio_seat_container))
                instanceof RadioPaiPaiFragment && seats[0].getView() != null
                && AppDriver.visibleTexts(seats[0].requireView()).containsAll(List.of("拍拍说明", "上拍", "竞价")), 30_000));
    }

    /** The room screen's panel, once it is the given anchor's room's. */
    private RadioRoomControlFragment roomPanel(Activity roomScreen, String anchor) {
        RadioRoomControlFragment[] panel = new RadioRoomControlFragment[1];
        assertTrue(driver.settleUntil(() -> (panel[0] = (RadioRoomControlFragment) AppDriver.visibleFragments(roomScreen).stream()
                .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst().orElse(null)) != null
                && anchor.equals(panel[0].getRoomId()), 30_000));
        return panel[0];
    }

    /** The PK's seats on the panel, once its other side (the given anchor) shows. */
    private View pkPanel(RadioRoomControlFragment panel, String otherSide) {
        Fragment[] pk = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (pk[0] = panel.getChildFragmentManager().findFragmentById(R.id.radio_seat_container))
                instanceof RadioConnectPkFragment && pk[0].getView() != null
                && otherSide.contentEquals(((TextView) pk[0].requireView().findViewById(R.id.tv_right_alias)).getText()), 30_000));
        return pk[0].requireView();
    }

    /** The PK invitation's card shown over the host's room. */
    private View invitation(RadioRoomControlFragment host) {
        Fragment[] card = {null};
        assertTrue(driver.settleUntil(() -> (card[0] = host.getChildFragmentManager().findFragmentByTag("RadioPkPkAcceptDialog")) != null
                && card[0].getView() != null && card[0].getView().isShown(), 10_000));
        return card[0].requireView();
    }

    @Test
    public void aPkPanelMadeAgainDuringThePkOffersNoFinish() throws Exception {
        room = new RoomServer();
        guest = new RoomClient(room.server, "1004", "1004");
        String oracle = room.server.world().login(room.server.world().user("1004"));
        phone(oracle, "videoLove-voice-create.php", "title", "cookies soon");
        RadioRoomControlFragment host = enter("1002", "1002");
        assertTrue(driver.settleUntil(() -> seen(host, "Trinity") && host.getSeatViewModel().isRoomOwner(), 30_000));
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CONNECT_PK, null, null, null));
        assertTrue(driver.settleUntil(() -> host.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container) instanceof RadioConnectPkFragment, 10_000));

        // a five-minute PK with Oracle, accepted
        new RadioConnectPkViewModel().inviteRadioUserPk("1002", "1004", "5");
        assertTrue(driver.settleUntil(() -> guest.got(920), 10_000));
        phone(oracle, "voice-game-spanRoomPk.php", "act", "accept", "type", "agree", "rid", "1004", "tuid", "1002");
        RadioRoomSeatViewModel seats = host.getSeatViewModel();
        assertTrue(driver.settleUntil(() -> Boolean.TRUE.equals(seats.getPkModeStatus().getValue()), 10_000));

        // the host opens a game in her room and closes it from the title's game menu: the PK panel is made again
        HFBus.getInstance().postEvent(new OpenRoomGameV2Event("101", "full", "1"));
        assertTrue(driver.settleUntil(() -> host.getChildFragmentManager().findFragmentById(R.id.sud_v2_game_container) != null
                && host.getChildFragmentManager().findFragmentById(R.id.radio_seat_container) instanceof RadioSudV2SeatFragment, 10_000));
        driver.tap(host.requireView().findViewById(R.id.iv_title_close_room));
        driver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_close_game));
        Fragment[] pk = new Fragment[1];
        boolean[] offered = new boolean[1];
        assertTrue(driver.settleUntil(() -> {
            pk[0] = host.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
            if (!(pk[0] instanceof RadioConnectPkFragment) || pk[0].getView() == null) {
                return false;
            }
            View view = pk[0].requireView();
            offered[0] = view.findViewById(R.id.tv_finish_game).getVisibility() == View.VISIBLE
                    || view.findViewById(R.id.tv_again).getVisibility() == View.VISIBLE;
            return true;
        }, 10_000));
        // the PK goes on, and its new panel offers neither Finish nor Again before the end
        assertTrue(Boolean.TRUE.equals(seats.getPkModeStatus().getValue()));
        assertEquals(false, offered[0]);
    }

    /** The PK's first four seats (after the host's place and the other side's two) show wholly, unscrolled. */
    private static void assertFourSeatsShow(RecyclerView list) {
        for (int position = 3; position < 7; position++) {
            View seat = list.getLayoutManager().findViewByPosition(position);
            Rect shown = new Rect();
            boolean whole = seat != null && seat.getGlobalVisibleRect(shown) && shown.height() == seat.getHeight();
            assertTrue(whole ? "" : "seat " + position + " shows " + shown, whole);
        }
    }

    /** The first view reads just before the second on one line (a row's gap between them, no more). */
    private static void assertBeside(View first, View second) {
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationOnScreen(a);
        second.getLocationOnScreen(b);
        int gap = b[0] - a[0] - first.getWidth();
        assertTrue(AppDriver.visibleTexts(first) + " at " + a[0] + "," + a[1] + " " + AppDriver.visibleTexts(second) + " at " + b[0] + "," + b[1],
                first.isShown() && second.isShown() && a[1] < b[1] + second.getHeight() && b[1] < a[1] + first.getHeight()
                && gap >= 0 && gap < 16 * first.getResources().getDisplayMetrics().density);
    }

    /** The colour drawn in the view's middle. */
    private static int drawn(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** A side of the PK, as a 922 tells it. */
    private static JsonObject pkSide(JsonObject message, String uid) {
        return message.getAsJsonObject("content").getAsJsonObject("info").getAsJsonObject(uid);
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Oracle's own phone: a call of hers to the server. */
    private void phone(String ticket, String padapi, String... keysAndValues) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(room.server.url("/coop/mobile/index.php")).newBuilder()
                .addQueryParameter("padapi", padapi).addQueryParameter("encpass", ticket);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            url.addQueryParameter(keysAndValues[i], keysAndValues[i + 1]);
        }
        new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute().close();
    }

    /**
     * What the predicate finds in a dialog showing on this test's screen, not merely the latest dialog: screens earlier
     * tests in this JVM left open take the bus's events too, and their dialogs may show later.
     */
    private View shownDialog(java.util.function.Function<View, View> find) {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                        && dialog.getContext() instanceof ContextWrapper wrapper && wrapper.getBaseContext() == screen.get())
                .map(dialog -> find.apply(dialog.getWindow().getDecorView())).filter(Objects::nonNull).findFirst().orElse(null);
    }
}
