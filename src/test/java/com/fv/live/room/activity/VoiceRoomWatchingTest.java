package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.gift.fragment.GiftTabItemFragment;
import com.fv.live.infocard.dialog.UserInfoCardDialog;
import com.fv.live.msg.fragment.MsgConversationDialogFragment;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.fragment.AiWallpaperFragment;
import com.fv.live.room.fragment.LiveRoomControlFragment;
import com.fv.live.room.fragment.RankingListDialogFragment;
import com.fv.live.room.fragment.radio.RadioRoomControlFragment;
import com.fv.live.room.fragment.radio.RadioSeatNormalFragmentV2;
import com.fv.live.room.fragment.radio.RadioTalentFragment;
import com.fv.live.room.publicchat.PhoneEmotionParser;
import com.fv.live.room.publicchat.adapter.EmotionTabsAdapter;
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab;
import com.fv.live.room.publicchat.widget.PublicChatInputLayout;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.widget.RoomSlideLayout;
import com.fv.live.room.viewmodel.RadioTalentGameViewModel;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.fv.live.share.activity.HfShareFriendActivity;
import com.hf.baselib.bean.ShareBean;
import com.fv.live.userlevel.utils.UserLevelCache;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.utils.RoomBlockConfigHelp;
import com.hf.baselib.widget.DraweeSpan;

import com.hf.baselib.event.OpenRoomGameV2Event;
import com.hf.baselib.event.PageRouterShareEvent;
import com.hf.sdk.func.communication.bus.HFBus;
import com.mh.routersys.RoutersInMoreDialog;
import com.mh.routersys.evaluator.event.RoomRouterEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import apiserver.RoomClient;
import apiserver.World;


/**
 * Watching Trinity's voice room as Neo: a chat line sent shows in the room's chat, which lies between the seats and the
 * bar with its newest line under a finger, the room's managers-only chat setting
 * shows its hint and refuses his line until everyone may chat, a line with a face reaches the
 * other watchers while a locked face is refused with its text, the emoji keyboard holds the interactive tab with its picture and lies under the input on its ground with its faces' grid inside it, a face going into the input, a right slide clears the room for its 恢复/礼物/退出, the bottom bar's gift button opens the gift box, props and all, that sends, a card's gift
 * to give to one of its receivers, the
 * talent show's pick button opens its panel, the room's energy link opens its rankings, whose givers and values read and whose
 * 日榜 and 周榜 each show their list, and a game
 * opened in the room is closed from the title's game menu; a finger reaches the title's audience count, the seats'
 * play intro, host, boss and eight seats and the bar's queue and messages buttons; the more menu's shield setting
 * lists its rows; sliding on past the live rooms reaches a published wallpaper, whose author and title read on it, which is
 * liked and commented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceRoomWatchingTest {

    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;
    private Activity screen;

    @After
    public void tearDown() throws Exception {
        FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
        driver.closeAll();
        room.shutdown();
        RoomServer.forgetGiftTable(driver);
    }

    /** Neo enters Trinity's voice room; the room's panel once its socket is joined. */
    private View enterTrinitysRoom() throws Exception {
        room = room != null ? room : new RoomServer();
        room.login("1001");
        CommonConfigRepository.INSTANCE.getCommonConfig();
        // (the key an earlier room's socket left is let go, so the wait below is for this room's)
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        screen = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoomWatchActivity.class).putExtra("key_ruid", "1002"));
        View[] found = new View[1];
        assertTrue(driver.settleUntil(() -> (found[0] = AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst()
                .map(Fragment::getView).orElse(null)) != null
                && TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        return found[0];
    }

    @Test
    public void chatLineShowsAndTheEmojiKeyboardHoldsTheInteractiveTab() throws Exception {
        View panel = enterTrinitysRoom();
        assertTrue(driver.settleUntil(() -> UserLevelCache.INSTANCE.getLevelConfigBean() != null, 10_000));

        // a chat line typed and sent shows in the room's chat, which has room to show it, with Neo's wealth level
        driver.tap(panel.findViewById(R.id.tv_chat));
        View decor = screen.getWindow().getDecorView();
        ((TextView) decor.findViewById(R.id.et_chat_info)).setText("hello trinity");
        driver.tap(decor.findViewById(R.id.sendChat));
        View chat = panel.findViewById(R.id.fl_chat);
        assertTrue(driver.settleUntil(() -> RoomWatchingTest.textView(chat, "hello trinity") != null, 10_000));
        TextView line = RoomWatchingTest.textView(chat, "hello trinity");
        assertTrue(chat.getHeight() > 0 && line.getHeight() > 0 && line.isShown());
        Spanned text = (Spanned) ((TextView) item(line).findViewById(R.id.phone_room_chat_header_tv)).getText();
        assertTrue(Arrays.stream(text.getSpans(0, text.length(), DraweeSpan.class))
                .anyMatch(span -> span.imageUri.endsWith("/files/level-0.png")));
        // a touch on the room above the input closes it
        driver.tap(decor.findViewById(R.id.v_input_dialog_bg));

        // the emoji keyboard: the faces and the interactive tab, each with its picture
        driver.tap(panel.findViewById(R.id.iv_emotion));
        RecyclerView[] tabs = new RecyclerView[1];
        assertTrue(driver.settleUntil(() -> (tabs[0] = screen.getWindow().getDecorView().findViewById(R.id.emoTabRecyclerView)) != null
                && tabs[0].getAdapter().getItemCount() == 2, 10_000));
        ExpressKeyBoardTab interactive = ((EmotionTabsAdapter) tabs[0].getAdapter()).getData().get(1);
        assertEquals(ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE, interactive.getSend_type());
        assertEquals(room.server.url("/files/dice.png"), interactive.getIcon_default());
        // the keyboard comes up and goes for the panel, as a device reports it: the tab row shows both tabs, the dice tab opens its faces
        PublicChatInputLayout input = find(screen.getWindow().getDecorView(), PublicChatInputLayout.class);
        assertTrue(driver.settleUntil(() -> {
            input.onKeyboardHeightChanged2(900, 0);
            return input.findViewById(R.id.rl_expression_page).getVisibility() == View.VISIBLE;
        }, 10_000));
        input.onKeyboardHeightChanged2(0, 0);
        RecyclerView row = input.findViewById(R.id.emoTabRecyclerView);
        assertTrue(driver.settleUntil(() -> row.isShown() && row.getHeight() > 0 && row.getChildCount() == 2
                && row.getChildAt(1).getWidth() > 0 && row.getChildAt(1).getRight() <= row.getWidth()
                && AppDriver.unreachable(row.getChildAt(1)) == null, 10_000));
        driver.tap(row.getChildAt(1));
        RecyclerView faces = input.findViewById(R.id.emotionRecyclerView);
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(faces).contains("骰子"), 10_000));
        // the basic faces' tab says 表情
        assertEquals(List.of("表情"), AppDriver.visibleTexts(row.getChildAt(0)));
        driver.tap(row.getChildAt(0));
        // the keyboard lies just under the input, in the soft keyboard's place, on its own white ground
        View keyboard = input.findViewById(R.id.rl_expression_page);
        Rect under = new Rect();
        Rect typed = new Rect();
        assertTrue(keyboard.getGlobalVisibleRect(under) && input.findViewById(R.id.layout_chat_input).getGlobalVisibleRect(typed));
        assertTrue(under + " " + typed, under.top == typed.bottom && under.height() == 900);
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) keyboard.getBackground()).getColor());
        // the faces' grid lies whole inside it, where it scrolls
        Rect grid = new Rect();
        assertTrue(grid + " " + under, faces.getGlobalVisibleRect(grid) && grid.height() == faces.getHeight() && under.contains(grid));
        // a face tapped goes into the input
        assertTrue(driver.settleUntil(() -> faces.getChildCount() > 0 && !AppDriver.visibleTexts(faces).contains("骰子"), 10_000));
        String face = ((com.fv.live.room.publicchat.adapter.EmotionsContentAdapter) faces.getAdapter()).getItem(0).getText();
        driver.tap(faces.getChildAt(0));
        assertTrue(((TextView) decor.findViewById(R.id.et_chat_info)).getText().toString().contains(face));
    }

    @Test
    public void aSlideRightClearsTheRoomWhoseRestoreLeaveAndGiftButtonsWork() throws Exception {
        View panel = enterTrinitysRoom();
        // the title, seats, chat, bar, effect view and game toggle slide away and the clear view's buttons show; 恢复 brings the room back
        View[] parts = {panel.findViewById(R.id.room_title_view), panel.findViewById(R.id.radio_seat_container),
                panel.findViewById(R.id.fl_chat), panel.findViewById(R.id.room_bottom),
                panel.findViewById(R.id.sv_radio_view), panel.findViewById(R.id.iv_sud_v2_header_toggle)};
        View restore = panel.findViewById(R.id.image_room_clear_exit);
        AppDriver.swipe(panel, panel.getWidth() * 0.2f, panel.getHeight() * 0.3f, panel.getWidth() * 0.6f, 0);
        assertTrue(driver.settleUntil(() -> Arrays.stream(parts).noneMatch(RoomWatchingTest::shown) && restore.isShown(), 5_000));
        RoomWatchingTest.assertReads(restore, "恢复");
        driver.tap(restore);
        assertTrue(driver.settleUntil(() -> Arrays.stream(parts).allMatch(view -> RoomWatchingTest.shown(view)
                && view.getTranslationX() == 0) && !restore.isShown(), 5_000));
        // cleared again: 礼物 opens the gift box, 退出 leaves the room
        AppDriver.swipe(panel, panel.getWidth() * 0.2f, panel.getHeight() * 0.3f, panel.getWidth() * 0.6f, 0);
        assertTrue(driver.settleUntil(() -> !RoomWatchingTest.shown(parts[0]) && restore.isShown(), 5_000));
        driver.tap(panel.findViewById(R.id.image_room_gift));
        assertTrue(driver.settleUntil(() -> panel.findViewById(com.fv.live.gift.R.id.vp_giftbox) != null
                && panel.findViewById(com.fv.live.gift.R.id.vp_giftbox).isShown(), 30_000));
        driver.tap(panel.findViewById(R.id.image_room_exit));
        assertTrue(driver.settleUntil(screen::isFinishing, 10_000));
    }

    @Test
    public void theChatLiesBetweenTheSeatsAndTheBarAndItsNewestLineTakesAFinger() throws Exception {
        View panel = enterTrinitysRoom();
        // Morpheus comes in (his welcome line stays at the chat's foot, below the lines) and says six lines
        RoomClient morpheus = new RoomClient(room.server, "1003", "1002");
        View chat = panel.findViewById(R.id.fl_chat);
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(chat).stream().anyMatch(text -> text.contains("来了")), 10_000));
        // his welcome line reads on the room, once it has slid in
        TextView[] welcome = new TextView[1];
        assertTrue(driver.settleUntil(() -> (welcome[0] = RoomWatchingTest.textView(chat, "来了")) != null
                && welcome[0].getTranslationY() == 0 && AppDriver.unread(welcome[0]) == null, 10_000));
        for (int i = 1; i <= 6; i++) {
            morpheus.send("msg_room", "m", "line " + i);
        }
        TextView[] newest = new TextView[1];
        assertTrue(driver.settleUntil(() -> (newest[0] = RoomWatchingTest.textView(chat, "line 6")) != null, 20_000));
        // the seats end above the chat and the bar begins below it; no clear-screen buttons lie at the top
        Rect seats = new Rect();
        Rect lines = new Rect();
        Rect bar = new Rect();
        assertTrue(panel.findViewById(R.id.radio_seat_container).getGlobalVisibleRect(seats) && chat.getGlobalVisibleRect(lines)
                && panel.findViewById(R.id.room_bottom).getGlobalVisibleRect(bar));
        assertTrue(seats.bottom <= lines.top && lines.bottom <= bar.top);
        // the seats' bubble cells lie over the seats, none under the chat's lines
        RecyclerView bubbles = panel.findViewById(R.id.msg_recyclerview);
        Rect chatLines = new Rect();
        assertTrue(bubbles.getChildCount() > 0 && panel.findViewById(R.id.lv_public_chat).getGlobalVisibleRect(chatLines));
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            int[] at = new int[2];
            bubbles.getChildAt(i).getLocationOnScreen(at);
            assertTrue(at[1] + bubbles.getChildAt(i).getHeight() <= chatLines.top);
        }
        assertTrue(!panel.findViewById(R.id.image_room_exit).isShown() && !panel.findViewById(R.id.image_room_gift).isShown());
        // the newest line lies wholly on the chat, and a finger on its name reaches it
        boolean whole = driver.settleUntil(() -> onScreen(item(newest[0])), 10_000);
        Rect line = new Rect();
        item(newest[0]).getGlobalVisibleRect(line);
        assertTrue(line + " " + lines + " " + item(newest[0]).getHeight(), whole);
        // (the touch reaches the line itself, not a seat lying over it: no seat's menu opens)
        driver.tap(item(newest[0]).findViewById(R.id.phone_room_chat_header_tv));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu == null || !menu.isShowing());
        morpheus.close();
    }

    @Test
    public void aManagersOnlyRoomGivesAPlainWatcherItsHintAndRefusesHisLineUntilEveryoneMayChat() throws Exception {
        // Morpheus, Trinity's admin, sets her room's public chat to managers only, as the host's chat setting sends it
        room = new RoomServer();
        RoomClient morpheus = new RoomClient(room.server, "1003", "1002");
        morpheus.send("room_pubchat", "v", 1, "reft", "");
        assertTrue(RoomServer.settle(() -> morpheus.got(102)));
        View panel = enterTrinitysRoom();
        driver.tap(panel.findViewById(R.id.tv_chat));
        View decor = screen.getWindow().getDecorView();
        TextView input = decor.findViewById(R.id.et_chat_info);
        assertTrue(driver.settleUntil(() -> screen.getString(R.string.str_chat_hint_manager).contentEquals(input.getHint()), 10_000));
        input.setText("may I speak");
        driver.tap(decor.findViewById(R.id.sendChat));
        assertTrue(driver.settleUntil(() -> "仅允许管理员公聊".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(null, morpheus.last(101));
        // the refusal's prompt is closed with its OK
        for (android.app.Dialog prompt : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (prompt.isShowing() && RoomWatchingTest.textView(prompt.getWindow().getDecorView(), "仅允许管理员公聊") != null) {
                driver.tap(RoomWatchingTest.textView(prompt.getWindow().getDecorView(), screen.getString(android.R.string.ok)));
            }
        }

        // everyone may chat again: the room reads it in its chat, and Neo's line goes through
        morpheus.send("room_pubchat", "v", 0, "reft", "");
        View chat = panel.findViewById(R.id.fl_chat);
        assertTrue(driver.settleUntil(() -> RoomWatchingTest.textView(chat, "允许所有人公聊") != null, 10_000));
        input.setText("may I speak now");
        driver.tap(decor.findViewById(R.id.sendChat));
        assertTrue(driver.settleUntil(() -> morpheus.last(101) != null
                && "may I speak now".equals(morpheus.last(101).get("content").getAsString()), 10_000));
        morpheus.close();
    }

    @Test
    public void aLineWithAFaceReachesTheRoomAndALockedFaceIsRefusedWithItsText() throws Exception {
        View panel = enterTrinitysRoom();
        RoomClient morpheus = new RoomClient(room.server, "1003", "1002");
        // the faces are known to the app once the room's emoji set came
        assertTrue(driver.settleUntil(() -> PhoneEmotionParser.getInstance().checkMsgContentContainsKey("/e2"), 10_000));
        driver.tap(panel.findViewById(R.id.tv_chat));
        View decor = screen.getWindow().getDecorView();
        ((TextView) decor.findViewById(R.id.et_chat_info)).setText("/e2 free your mind");
        driver.tap(decor.findViewById(R.id.sendChat));
        assertTrue(driver.settleUntil(() -> morpheus.last(101) != null
                && "/e2 free your mind".equals(morpheus.last(101).get("content").getAsString())
                && RoomWatchingTest.textView(panel.findViewById(R.id.fl_chat), "free your mind") != null, 10_000));
        // the face shows as its picture, not as its text
        Spanned line = (Spanned) RoomWatchingTest.textView(panel.findViewById(R.id.fl_chat), "free your mind").getText();
        assertTrue(Arrays.stream(line.getSpans(0, line.length(), DraweeSpan.class))
                .anyMatch(span -> span.imageUri.endsWith("/files/e2.png") && line.getSpanStart(span) == line.toString().indexOf("/e2")));
        // the hand game's face is for nobles of level 1; Neo is none: the line is refused with its text, never sent
        ((TextView) decor.findViewById(R.id.et_chat_info)).setText("[猜拳] rock");
        driver.tap(decor.findViewById(R.id.sendChat));
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                && AppDriver.visibleTexts(driver.dialogView()).contains("贵族1级解锁"), 10_000));
        assertEquals("/e2 free your mind", morpheus.last(101).get("content").getAsString());
        morpheus.close();
    }

    @Test
    public void aFaceWhoseTextBeginsWithAnotherFacesTextShowsAsItsOwnPicture() throws Exception {
        View panel = enterTrinitysRoom();
        // the room's emoji set has both /e1 and /e10
        assertTrue(driver.settleUntil(() -> PhoneEmotionParser.getInstance().getEmotionShowInfo("/e10") != null
                && PhoneEmotionParser.getInstance().getEmotionShowInfo("/e1") != null, 10_000));
        driver.tap(panel.findViewById(R.id.tv_chat));
        View decor = screen.getWindow().getDecorView();
        ((TextView) decor.findViewById(R.id.et_chat_info)).setText("/e10 see you at ten");
        driver.tap(decor.findViewById(R.id.sendChat));
        assertTrue(driver.settleUntil(() -> RoomWatchingTest.textView(panel.findViewById(R.id.fl_chat), "see you at ten") != null, 10_000));
        // the whole /e10 shows as its own picture, not as /e1's picture followed by a 0
        Spanned line = (Spanned) RoomWatchingTest.textView(panel.findViewById(R.id.fl_chat), "see you at ten").getText();
        int start = line.toString().indexOf("/e10");
        List<String> shown = Arrays.stream(line.getSpans(0, line.length(), DraweeSpan.class))
                .map(span -> span.imageUri.substring(span.imageUri.lastIndexOf('/') + 1) + "@" + line.getSpanStart(span)
                        + "-" + line.getSpanEnd(span)).collect(java.util.stream.Collectors.toList());
        assertEquals(List.of("e10.png@" + start + "-" + (start + 4)), shown);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void giftButtonOnScreenOpensTheBoxWithThePropsAndSendsAGift() throws Exception {
        View panel = enterTrinitysRoom();
        // the bottom bar's gift button, and the box it opens above the bar, lie on the screen
        View giftButton = panel.findViewById(R.id.fl_gift);
        assertTrue(onScreen(giftButton));
        driver.tap(giftButton);

        // the box: the server's tabs and gifts, and in the props tab the prop Neo holds
        ViewPager2[] pager = new ViewPager2[1];
        assertTrue(driver.settleUntil(() -> (pager[0] = panel.findViewById(com.fv.live.gift.R.id.vp_giftbox)) != null
                && pager[0].getAdapter() != null && pager[0].getAdapter().getItemCount() == 3
                && RoomWatchingTest.textView(pager[0], "Rose") != null, 30_000));
        assertTrue(AppDriver.visibleTexts(panel.findViewById(com.fv.live.gift.R.id.magic_indicator)).contains("道具"));
        View send = panel.findViewById(com.fv.live.gift.R.id.tv_gift_send);
        assertTrue(onScreen(pager[0]) && onScreen(send));
        // the rose's tile whole in the pages, over the seats the box's words read on its ground
        View rose = item(RoomWatchingTest.textView(pager[0], "Rose"));
        Rect pages = new Rect();
        Rect tile = new Rect();
        assertTrue(pager[0].getGlobalVisibleRect(pages) && rose.getGlobalVisibleRect(tile) && pages.contains(tile)
                && tile.height() == rose.getHeight() && tile.width() == rose.getWidth());
        RoomWatchingTest.assertReads(RoomWatchingTest.textView(panel.findViewById(com.fv.live.gift.R.id.magic_indicator), "hot"), "hot");
        RoomWatchingTest.assertReads(RoomWatchingTest.textView(rose, "Rose"), "Rose");
        RoomWatchingTest.assertReads(send, "发送");
        // the box's head, with Neo's level and its progress, lies on the screen (words a finger only reads)
        for (int head : new int[] {com.fv.live.gift.R.id.gift_box_head, com.fv.live.gift.R.id.iv_level, com.fv.live.gift.R.id.pb_level}) {
            assertNull(AppDriver.unreachable(panel.findViewById(head)));
        }
        View props = AppDriver.visibleFragments(screen).stream().filter(fragment -> fragment instanceof GiftTabItemFragment
                && "3".equals(((GiftTabItemFragment) fragment).getGiftTabId())).findFirst().get().getView();
        assertEquals(List.of("10币", "幸运星"), AppDriver.visibleTexts(props));

        // a rose is paid in coins, the prop from the props; Trinity gets both
        driver.tap(item(RoomWatchingTest.textView(pager[0], "Rose")));
        driver.tap(send);
        World.User neo = room.server.world().user("1001");
        World.User trinity = room.server.world().user("1002");
        assertTrue(driver.settleUntil(() -> neo.coins() == 4990 && "{\"1\":1}".equals(trinity.get("giftWall")), 30_000));
        driver.tap(RoomWatchingTest.textView(panel.findViewById(com.fv.live.gift.R.id.magic_indicator), "道具"));
        driver.tap(item(RoomWatchingTest.textView(props, "幸运星")));
        driver.tap(send);
        assertTrue(driver.settleUntil(() -> "{\"1\":1,\"5\":1}".equals(trinity.get("giftWall")), 30_000));
        assertEquals(4990, neo.coins());
        assertEquals("{\"5\":1}", neo.get("props"));
    }

    @Test
    public void aCardsGiftButtonOpensTheBoxWhereOneOfTheReceiversIsPicked() throws Exception {
        View panel = enterTrinitysRoom();
        RoomClient morpheus = new RoomClient(room.server, "1003", "1002");
        morpheus.send("msg_room", "m", "who is there");
        // his name in his line opens his card, whose gift button opens the box with the host and him to give to
        TextView[] line = new TextView[1];
        assertTrue(driver.settleUntil(() -> (line[0] = RoomWatchingTest.textView(panel, "who is there")) != null, 10_000));
        TextView name = item(line[0]).findViewById(R.id.phone_room_chat_header_tv);
        ((Spanned) name.getText()).getSpans(0, name.getText().length(), android.text.style.ClickableSpan.class)[0].onClick(name);
        UserInfoCardDialog[] card = new UserInfoCardDialog[1];
        assertTrue(driver.settleUntil(() -> (card[0] = RoomWatchingTest.dialog(((FragmentActivity) screen).getSupportFragmentManager(),
                UserInfoCardDialog.class)) != null && card[0].getView() != null
                && card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_info_card_gift).isShown(), 20_000));
        View gift = card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_info_card_gift);
        assertTrue(RoomWatchingTest.wordOn(gift, "送礼"));
        driver.tap(gift);
        RecyclerView[] receivers = new RecyclerView[1];
        ViewPager2[] pager = new ViewPager2[1];
        assertTrue(driver.settleUntil(() -> panel.findViewById(com.fv.live.gift.R.id.gift_box_receiver) != null
                && (receivers[0] = panel.findViewById(com.fv.live.gift.R.id.gift_box_receiver).findViewById(com.fv.live.gift.R.id.recyclerview)) != null
                && receivers[0].getChildCount() == 2 && (pager[0] = panel.findViewById(com.fv.live.gift.R.id.vp_giftbox)) != null
                && RoomWatchingTest.textView(pager[0], "Rose") != null, 30_000));
        // Neo picks Morpheus alone and sends a rose: Morpheus gets it, the host none
        driver.tap(receivers[0].getChildAt(1));
        driver.tap(item(RoomWatchingTest.textView(pager[0], "Rose")));
        driver.tap(panel.findViewById(com.fv.live.gift.R.id.tv_gift_send));
        assertTrue(driver.settleUntil(() -> "{\"1\":1}".equals(room.server.world().user("1003").get("giftWall")), 30_000));
        assertNull(room.server.world().user("1002").get("giftWall"));
        morpheus.close();
    }

    @Test
    public void slidingUpShowsTheNextLiveRoom() throws Exception {
        // three rooms are live: Trinity's, Morpheus's and Tank's; a finger slides the room up
        enterTrinitysRoom();
        RoomSlideLayout slide = screen.findViewById(R.id.layout_room_slide);
        assertTrue(driver.settleUntil(() -> slide.adapter.getItemCount() > 1, 10_000));
        swipeUp(slide);
        // the next room, Morpheus's, is the one that shows
        assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(screen).stream()
                .anyMatch(fragment -> fragment instanceof LiveRoomControlFragment && fragment.isResumed()
                        && AppDriver.visibleTexts(fragment.requireView()).contains("ID：201003")), 10_000));
    }

    @Test
    public void slidingOnReachesAPublishedWallpaperWhichIsLikedAndCommented() throws Exception {
        // after the live rooms, the slide shows the wallpapers users published: Oracle's first
        enterTrinitysRoom();
        RoomSlideLayout slide = screen.findViewById(R.id.layout_room_slide);
        assertTrue(driver.settleUntil(() -> slide.adapter.getItemCount() > 3, 10_000));
        View[] page = new View[1];
        for (int i = 0; i < 8 && page[0] == null; i++) {
            swipeUp(slide);
            driver.settleUntil(() -> (page[0] = AppDriver.visibleFragments(screen).stream()
                    .filter(fragment -> fragment instanceof AiWallpaperFragment && fragment.getView() != null
                            && AppDriver.unreachable(fragment.requireView().findViewById(R.id.imageViewLikes)) == null)
                    .map(Fragment::requireView).findFirst().orElse(null)) != null, 10_000);
        }
        assertTrue(AppDriver.visibleTexts(page[0]).contains("雪山与湖泊"));
        // its author and title read on whatever the picture is
        assertEquals(null, AppDriver.unread(page[0].findViewById(R.id.tv_user_title)));
        assertEquals(null, AppDriver.unread(page[0].findViewById(R.id.tv_content)));
        // its comment and like read on the room, the like's button says so
        RoomWatchingTest.assertReads(page[0].findViewById(R.id.textViewComments), "评论");
        RoomWatchingTest.assertReads(page[0].findViewById(R.id.textViewLikes), "点赞");
        RoomWatchingTest.assertReads(page[0].findViewById(R.id.imageViewLikes), "点赞");
        // its like and a comment reach the server
        driver.tap(page[0].findViewById(R.id.imageViewLikes));
        assertTrue(driver.settleUntil(() -> AiWallpaperActivityTest.get(room.server, "event-2024-aiPic-profile.php&uid=1004&page=1")
                .contains("\"likeNum\":\"1\""), 10_000));
        driver.tap(page[0].findViewById(R.id.layoutComments));
        driver.tap(driver.dialogView().findViewById(com.fv.live.dynamics.R.id.tvTooSay));
        View input = driver.dialogView();
        ((TextView) input.findViewById(com.hf.baselib.R.id.et_input_message)).setText("真好看");
        driver.tap(input.findViewById(com.hf.baselib.R.id.confrim_btn));
        assertTrue(driver.settleUntil(() -> AiWallpaperActivityTest.get(room.server, "event/2024/aiPic/getComment.php&picId=7001")
                .contains("真好看"), 10_000));
    }

    /** A finger's swipe up across the view, as a person slides to the next room. */
    private void swipeUp(View view) {
        AppDriver.swipe(view, view.getWidth() / 2f, view.getHeight() * 0.8f, 10, -view.getHeight() * 0.5f);
        driver.settle(500);
    }

    @Test
    public void theTalentShowsPickButtonOpensItsPanel() throws Exception {
        // Trinity's talent show is on when Neo comes; she starts its next round from her phone
        room = new RoomServer();
        RoomClient trinity = new RoomClient(room.server, "1002", "1002");
        trinity.send("miniGame_game", "game", "voiceTalentGame", "method", "start");
        assertTrue(RoomServer.settle(() -> trinity.got(4372)));
        enterTrinitysRoom();
        RadioTalentFragment[] talent = new RadioTalentFragment[1];
        assertTrue(driver.settleUntil(() -> (talent[0] = (RadioTalentFragment) AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof RadioTalentFragment).findFirst().orElse(null)) != null, 10_000));
        RadioTalentGameViewModel show = new ViewModelProvider(talent[0].requireParentFragment()).get(RadioTalentGameViewModel.class);
        // the show listens to the room's pushes from a background thread, and a push that comes before is not kept:
        // she starts the round again until Neo's show has it, however busy the machine
        assertTrue(driver.settleUntil(() -> {
            if (show.getCurrentRoundId() == null || show.getCurrentRoundId().isEmpty()) {
                trinity.send("miniGame_game", "game", "voiceTalentGame", "method", "start");
                driver.settle(200);
            }
            return show.getCurrentRoundId() != null && !show.getCurrentRoundId().isEmpty();
        }, 10_000));
        // the round's pick panel, a page on the server, opens from the pick button
        driver.tap(talent[0].requireView().findViewById(R.id.btn_pick_talent));
        Fragment[] panel = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (panel[0] = talent[0].getChildFragmentManager()
                .findFragmentByTag("roomBottomMoreFragment")) != null, 10_000));
        assertTrue(panel[0].requireArguments().getString("mUrl").startsWith(room.server.url("/h5/talent?rid=201002")));
        trinity.close();
    }

    @Test
    public void theTitlesCloseButtonLeavesTheRoom() throws Exception {
        View panel = enterTrinitysRoom();
        // the room's name and number read on the room, the close says what it does
        View title = panel.findViewById(R.id.room_title_view);
        assertTrue(driver.settleUntil(() -> "Trini...".contentEquals(((TextView) title.findViewById(R.id.tv_title_anchor_name)).getText()), 10_000));
        RoomWatchingTest.assertReads(title.findViewById(R.id.tv_title_anchor_name), "Trini...");
        RoomWatchingTest.assertReads(title.findViewById(R.id.tv_anchor_rid), "ID：201002");
        RoomWatchingTest.assertReads(title.findViewById(R.id.iv_title_close_room), "关闭");
        // the title lies at the top of the screen, below the room's naming line, not below the screen
        View close = panel.findViewById(R.id.room_title_view).findViewById(R.id.iv_title_close_room);
        Rect seen = new Rect();
        assertTrue(close.getGlobalVisibleRect(seen) && seen.height() == close.getHeight());
        // the audience count beside it opens the room's audience
        driver.tap(panel.findViewById(R.id.title_audience_num));
        assertTrue(driver.settleUntil(() -> opened(((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("RoomAudienceListFragment")), 10_000));
        driver.tap(close);
        assertTrue(driver.settleUntil(screen::isFinishing, 10_000));
    }

    @Test
    public void aFingerReachesTheSeatsPlayIntroHostBossAndEightSeatsAndTheBarsQueueAndMessages() throws Exception {
        enterTrinitysRoom();
        RadioRoomControlFragment control = (RadioRoomControlFragment) AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst().get();
        // the seats, once Trinity sits on the host's seat and the room's entry and key came (the intro opens nothing before)
        RadioSeatNormalFragmentV2[] seats = new RadioSeatNormalFragmentV2[1];
        assertTrue(driver.settleUntil(() -> control.getChildFragmentManager().findFragmentById(R.id.radio_seat_container)
                instanceof RadioSeatNormalFragmentV2 && (seats[0] = (RadioSeatNormalFragmentV2) control.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)).getView() != null && seats[0].getViewModel().getAuthKeyBean() != null
                && seats[0].getRoomControlViewModel().getWrapLiveRoomInfo().getValue() != null
                && AppDriver.visibleTexts(seats[0].requireView().findViewById(R.id.mic_host)).contains("Trinity"), 30_000));
        // the play intro opens the room's intro; the host's head, her card
        View view = seats[0].requireView();
        driver.tap(view.findViewById(R.id.tv_play_intro));
        assertTrue(driver.settleUntil(() -> opened(seats[0].getChildFragmentManager().findFragmentByTag("PlayIntroDialogFragment")), 10_000));
        driver.tap(view.findViewById(R.id.mic_host).findViewById(R.id.iv_mic_head));
        assertTrue(driver.settleUntil(() -> opened(control.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging")), 10_000));
        // the empty boss seat: Neo (his phone lets the app record) asks for it and sits there
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        driver.tap(view.findViewById(R.id.mic_boss).findViewById(R.id.iv_mic_head));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(view.findViewById(R.id.mic_boss)).contains("Neo"), 30_000));
        // on a seat, each of the grid's eight empty seats, wholly shown, its charm read, offers him its own menu
        RecyclerView grid = view.findViewById(R.id.recyclerview);
        for (int seat = 1; seat <= 8; seat++) {
            Rect shown = new Rect();
            assertTrue(grid.getChildAt(seat - 1).getGlobalVisibleRect(shown) && shown.height() == grid.getChildAt(seat - 1).getHeight());
            RoomWatchingTest.assertReads(grid.getChildAt(seat - 1).findViewById(R.id.tv_mic_charm), "0");
            driver.tap(grid.getChildAt(seat - 1).findViewById(R.id.iv_mic_head));
            android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals(screen.getString(R.string.invite_seat_title, String.valueOf(seat)),
                    ((TextView) menu.getContentView().findViewById(R.id.tv_seat_title)).getText().toString());
            menu.dismiss();
        }
        // the bar's queue button, beside the emotion button: the mic queue opens, not the chat input
        assertEquals("连麦", RoomWatchingTest.wordOn(control.requireView().findViewById(R.id.fl_voice_call)).getText().toString());
        driver.tap(control.requireView().findViewById(R.id.fl_voice_call));
        assertTrue(driver.settleUntil(() -> opened(control.getChildFragmentManager().findFragmentByTag("RadioCallDialogFragment")), 10_000));
        // the bar's messages button, clear of the queue button beside it, opens his conversations
        Rect queueButton = new Rect();
        Rect messages = new Rect();
        assertTrue(control.requireView().findViewById(R.id.fl_voice_call).getGlobalVisibleRect(queueButton)
                && control.requireView().findViewById(R.id.fl_msg).getGlobalVisibleRect(messages));
        assertFalse(queueButton + " " + messages, Rect.intersects(queueButton, messages));
        assertEquals("私信", RoomWatchingTest.wordOn(control.requireView().findViewById(R.id.fl_msg)).getText().toString());
        driver.tap(control.requireView().findViewById(R.id.fl_msg));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(screen).stream()
                .anyMatch(fragment -> fragment instanceof com.fv.live.msg.fragment.MsgConversationDialogFragment), 10_000));
    }

    /** Whether the dialog was made on the screen (its context, under any wrappers). */
    private static boolean shownOn(android.app.Dialog dialog, Activity screen) {
        android.content.Context context = dialog.getContext();
        while (context != screen && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == screen;
    }

    /** Whether the dialog shows; it is closed again. */
    private static boolean opened(Fragment dialog) {
        if (!(dialog instanceof DialogFragment) || dialog.getView() == null) {
            return false;
        }
        ((DialogFragment) dialog).dismissNow();
        return true;
    }

    @Test
    public void theMessagesSheetReadsOverTheRoomAndItsBackFoldsItAway() throws Exception {
        View panel = enterTrinitysRoom();
        driver.tap(panel.findViewById(R.id.fl_msg));
        Fragment[] sheet = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof MsgConversationDialogFragment).findFirst().orElse(null)) != null
                && sheet[0].getView() != null && sheet[0].getView().getHeight() > 0, 10_000));
        // its words read on its own ground, not on the seats under it; its back says so and folds it away
        assertNull(AppDriver.unread(sheet[0].requireView()));
        View back = sheet[0].requireView().findViewById(com.fv.live.msg.R.id.iv_back);
        assertEquals(List.of("返回"), AppDriver.visibleTexts(back));
        driver.tap(back);
        assertTrue(driver.settleUntil(() -> panel.findViewById(R.id.fl_bottom_container).getVisibility() == View.GONE
                && !sheet[0].isAdded(), 10_000));
    }

    @Test
    public void theRoomsShareSheetReadsOverTheRoomAndItsAppFriendsOpenTheFriendList() throws Exception {
        enterTrinitysRoom();
        // the room's share, as its more page asks for it
        HFBus.getInstance().postEvent(new PageRouterShareEvent("", ""));
        View[] share = new View[1];
        assertTrue(driver.settleUntil(() -> (share[0] = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && shownOn(dialog, screen)
                        && dialog.findViewById(com.fv.live.share.R.id.tv_inner_share) != null)
                .map(dialog -> dialog.getWindow().getDecorView()).findFirst().orElse(null)) != null, 10_000));
        assertNull(AppDriver.unread(share[0]));
        while (driver.nextStarted() != null) {
            // the screens started so far
        }
        driver.tap(share[0].findViewById(com.fv.live.share.R.id.tv_inner_share));
        Intent[] opened = new Intent[1];
        assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 10_000));
        assertEquals(HfShareFriendActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("1002", ((ShareBean) opened[0].getSerializableExtra("shareBean")).getShareUid());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the menu's words take their real width
    public void aGameOpenedInTheRoomIsClosedFromItsMenu() throws Exception {
        View panel = enterTrinitysRoom();
        RoomClient trinity = new RoomClient(room.server, "1002", "1002");
        assertTrue(RoomServer.settle(() -> trinity.got(413)));
        // Neo opens a game in the room (as the game router's link does); it plays in the room's game slot
        HFBus.getInstance().postEvent(new OpenRoomGameV2Event("101", "full", "1"));
        assertTrue(RoomServer.settle(() -> trinity.got(630)));
        RadioRoomControlFragment control = (RadioRoomControlFragment) AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst().get();
        assertTrue(driver.settleUntil(() -> control.getChildFragmentManager().findFragmentById(R.id.sud_v2_game_container) != null, 10_000));
        // the title's button is the game's menu: close ends the game, and the room hears it
        driver.tap(panel.findViewById(R.id.iv_title_close_room));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        driver.tap(menu.findViewById(R.id.tv_close_game));
        assertTrue(RoomServer.settle(() -> trinity.got(631)));
        assertTrue(driver.settleUntil(() -> control.getChildFragmentManager().findFragmentById(R.id.sud_v2_game_container) == null, 10_000));
        trinity.close();
    }

    @Test
    public void energyLinkOpensTheRankingsWhosePageListsWhoGave() throws Exception {
        View panel = enterTrinitysRoom();
        RoomWatchingTest.gift(1002L, 1L);
        assertTrue(driver.settleUntil(() -> room.server.world().user("1001").coins() == 4990, 10_000));
        // Morpheus, Oracle and Tank give her a rose each from their phones: Tank, the fourth, gets a row under the top three
        for (String uid : new String[]{"1003", "1004", "1005"}) {
            World.User giver = room.server.world().user(uid);
            giver.addCoins(10);
            long coins = giver.coins();
            RoomClient phone = new RoomClient(room.server, uid, "1002");
            phone.send("prop_prop", "i", "1", "t", "1002", "n", "1");
            assertTrue(driver.settleUntil(() -> giver.coins() == coins - 10, 10_000));
            phone.close();
        }
        RoomWatchingTest.openEnergyLink(panel);
        RankingListDialogFragment[] sheet = new RankingListDialogFragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = RoomWatchingTest.dialog(((FragmentActivity) screen)
                .getSupportFragmentManager(), RankingListDialogFragment.class)) != null && sheet[0].getView() != null, 10_000));
        View pages = sheet[0].requireView().findViewById(R.id.vp_content);
        assertTrue(driver.settleUntil(() -> RoomWatchingTest.shown(RoomWatchingTest.textView(pages, "Neo")), 10_000));
        // the givers' names and values read on the sheet's dark ground: the first's and the second's value, then, the list pushed up by a finger,
        // the first's name still there, the third's and the row of Tank, the fourth
        assertEquals(null, AppDriver.unread(RoomWatchingTest.textView(pages, "Neo")));
        RoomWatchingTest.assertReads(pages.findViewById(R.id.tv_contrinute_value_1), "10贡献");
        RoomWatchingTest.assertReads(pages.findViewById(R.id.tv_contrinute_value_2), "10贡献");
        RecyclerView list = pages.findViewById(R.id.recyclerView);
        assertTopThreeStandInColumnsAndTheListFillsItsPage(pages, list);
        AppDriver.swipe(list, list.getWidth() / 2f, list.getHeight() * 0.9f, 0, -list.getHeight() * 0.8f);
        assertTrue(driver.settleUntil(() -> RoomWatchingTest.shown(RoomWatchingTest.textView(pages, "Tank")), 10_000));
        assertEquals(null, AppDriver.unread(RoomWatchingTest.textView(pages, "Neo")));
        assertEquals(null, AppDriver.unread(RoomWatchingTest.textView(pages, "Oracle")));
        View tank = (View) RoomWatchingTest.textView(pages, "Tank").getParent();
        assertEquals(null, AppDriver.unread(tank.findViewById(R.id.tv_name)));
        RoomWatchingTest.assertReads(tank.findViewById(R.id.tv_contribute_value), "10贡献");
        // his row reads left to right: his place, his name, his value
        assertTrue(tank.findViewById(R.id.tv_number).getRight() <= tank.findViewById(R.id.tv_name).getLeft()
                && tank.findViewById(R.id.tv_name).getRight() <= tank.findViewById(R.id.tv_contribute_value).getLeft());
        // its 周榜 and 日榜 say so and each, picked, shows its list
        RoomWatchingTest.assertReads(pages.findViewById(R.id.tv_day_rank), "日榜");
        driver.tap(pages.findViewById(R.id.tv_week_rank));
        assertTrue(driver.settleUntil(() -> ((TextView) pages.findViewById(R.id.tv_week_rank)).getCurrentTextColor() == 0xFFFFFFFF
                && RoomWatchingTest.shown(RoomWatchingTest.textView(pages, "Tank")), 10_000));
        driver.tap(pages.findViewById(R.id.tv_day_rank));
        assertTrue(driver.settleUntil(() -> ((TextView) pages.findViewById(R.id.tv_day_rank)).getCurrentTextColor() == 0xFFFFFFFF
                && RoomWatchingTest.shown(RoomWatchingTest.textView(pages, "Tank")), 10_000));
        // its other tabs read on the sheet's ground and take a finger
        View tabs = sheet[0].requireView().findViewById(R.id.magic_indicator);
        driver.tap(RoomWatchingTest.textView(tabs, "厅榜"));
        driver.tap(RoomWatchingTest.textView(tabs, "跨厅PK排行"));
    }

    /**
     * Each of the rankings' top three is a column, his value under his name, side by side; the page's day and week tabs
     * lie under its title, and its list reaches from under them to the page's foot.
     */
    private static void assertTopThreeStandInColumnsAndTheListFillsItsPage(View pages, RecyclerView list) {
        int[][] columns = {{R.id.tv_name1, R.id.tv_contrinute_value_1}, {R.id.tv_name2, R.id.tv_contrinute_value_2},
                {R.id.tv_name3, R.id.tv_contrinute_value_3}};
        int left = 0;
        for (int[] column : columns) {
            Rect name = new Rect();
            Rect value = new Rect();
            assertTrue(pages.findViewById(column[0]).getGlobalVisibleRect(name) && pages.findViewById(column[1]).getGlobalVisibleRect(value));
            assertTrue(name + " " + value, value.top >= name.bottom && value.left < name.right && name.left < value.right
                    && Math.min(name.left, value.left) >= left);
            left = Math.max(name.right, value.right);
        }
        Rect page = new Rect();
        Rect title = new Rect();
        Rect tabs = new Rect();
        Rect listed = new Rect();
        assertTrue(pages.getGlobalVisibleRect(page) && pages.findViewById(R.id.contribution_title).getGlobalVisibleRect(title)
                && pages.findViewById(R.id.tv_day_rank).getGlobalVisibleRect(tabs) && list.getGlobalVisibleRect(listed));
        assertTrue(page + " " + title + " " + tabs + " " + listed, tabs.top - title.bottom <= tabs.height()
                && listed.top >= tabs.bottom && listed.top - tabs.bottom <= tabs.height() && listed.bottom == page.bottom);
    }

    @Test
    public void theMoreMenusShieldSettingListsItsRows() throws Exception {
        RoomBlockConfigHelp.INSTANCE.setRoomBlockList(null); // until this room's settings come
        View panel = enterTrinitysRoom();
        assertTrue(driver.settleUntil(() -> !RoomBlockConfigHelp.INSTANCE.obtainRoomBlockList().isEmpty(), 20_000));
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_SETTING_SHIELD, null, null, null));
        Fragment[] sheet = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = androidx.fragment.app.FragmentManager.findFragment(panel)
                .getChildFragmentManager().findFragmentByTag("shieldSettingDialog")) != null && sheet[0].getView() != null
                && ((RecyclerView) sheet[0].requireView().findViewById(R.id.recycler_block)).getChildCount() == 6, 20_000));
        assertTrue(AppDriver.visibleTexts(sheet[0].requireView()).contains("屏蔽所有礼物特效"));
    }

    /** Whether the view lies wholly on the screen. */
    private boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= screen.getWindow().getDecorView().getHeight();
    }

    /** The list item a text shows in. */
    private static View item(View text) {
        while (!(text.getParent() instanceof RecyclerView)) {
            text = (View) text.getParent();
        }
        return text;
    }
}
