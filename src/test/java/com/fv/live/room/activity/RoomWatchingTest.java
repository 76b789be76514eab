package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.event.ChartletActivitiesEvent;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.infocard.dialog.UserInfoCardDialog;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.dialog.RedRainDialogFragment;
import com.fv.live.room.dialog.ShieldSettingDialog;
import com.fv.live.room.effect.redrain.RedRainView;
import com.fv.live.room.fragment.LiveRoomControlFragment;
import com.fv.live.room.fragment.RoomAudienceListFragment;
import com.fv.live.room.fragment.RoomEnergyTabFragment;
import com.fv.live.room.publicchat.adapter.EmotionCommonUseAdapter;
import com.fv.live.room.publicchat.bean.EmotionShowInfo;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.viewmodel.radio.WelcomeSettingViewModel;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.hf.baselib.bean.Badge;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.router.UserLevelService;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.utils.RoomBlockConfigHelp;
import com.hf.baselib.widget.flowlayout.TagFlowLayout;
import com.hf.routerlib.facade.HFRouterManager;
import com.hf.sdk.func.communication.bus.HFBus;
import com.mh.routersys.RouterDispatcher;
import com.mh.routersys.RouterTab;
import com.mh.routersys.RouterTabGenerator;
import com.mh.routersys.RoutersInMoreDialog;

import cn.v6.chat.viewmodel.PublicChatInputViewModel;

import apiserver.RoomClient;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * Watching Morpheus's video room as Neo: the title's close button leaves it, its chartlets come over its socket, the
 * room's latest chat shows on entry and a name tapped in it opens that user's card with his badge, the audience list
 * and count, a big gift's red rain and its win read on its card, the room's energy ranking listing who gave, the shield setting's rows,
 * kept on entering again, a second person's entrance with the host's guide line; a guest there reads that he must log in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RoomWatchingTest {

    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
        driver.closeAll();
        room.shutdown();
        RoomServer.forgetGiftTable(driver);
    }

    /** Neo enters Morpheus's room; the room's panel once it joined the room's socket. */
    private View enter() {
        room.login("1001");
        CommonConfigRepository.INSTANCE.getCommonConfig();
        // (the key an earlier room's socket left is let go, so the wait below is for this room's)
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        Activity screen = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoomWatchActivity.class).putExtra("key_ruid", "1003"));
        View[] panel = new View[1];
        assertTrue(driver.settleUntil(() -> (panel[0] = AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof LiveRoomControlFragment).findFirst()
                .map(Fragment::getView).orElse(null)) != null
                && TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        return panel[0];
    }

    private static LiveRoomControlFragment control(View panel) {
        return (LiveRoomControlFragment) androidx.fragment.app.FragmentManager.findFragment(panel);
    }

    @Test
    public void aGuestInTheRoomReadsThatHeMustLogIn() throws Exception {
        room = new RoomServer();
        // no one is logged in on this phone: the room's requests over its socket are a guest's, and are refused
        HFRouterManager.getInstance().navigation(UserInfoService.class).logout();
        CommonConfigRepository.INSTANCE.getCommonConfig();
        driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoomWatchActivity.class)
                .putExtra("key_ruid", "1003"));
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null, 10_000));
        View prompt = driver.dialogView();
        assertEquals(List.of("提示", "请先登录", "确定"), AppDriver.visibleTexts(prompt));
        assertEquals(null, AppDriver.unread(prompt.findViewById(com.hf.baselib.R.id.content)));
        // its one button, read on the prompt's card, closes it
        driver.tap(prompt.findViewById(com.hf.baselib.R.id.ok));
        assertTrue(!prompt.isShown());
    }

    @Test
    public void titleCloseButtonLeavesTheRoom() throws Exception {
        room = new RoomServer();
        View panel = enter();
        driver.tap(panel.findViewById(R.id.room_title_view).findViewById(R.id.iv_title_close_room));
        assertTrue(driver.settleUntil(() -> ((Activity) panel.getContext()).isFinishing(), 10_000));
    }

    @Test
    public void aSlideRightClearsTheRoomsScreenAndASlideBackRestoresIt() throws Exception {
        room = new RoomServer();
        View panel = enter();
        View title = panel.findViewById(R.id.room_title_view);
        assertTrue(shown(title));
        AppDriver.swipe(panel, panel.getWidth() * 0.2f, panel.getHeight() * 0.3f, panel.getWidth() * 0.6f, 0);
        assertTrue(driver.settleUntil(() -> !shown(title), 5_000));
        AppDriver.swipe(panel, panel.getWidth() * 0.8f, panel.getHeight() * 0.3f, -panel.getWidth() * 0.6f, 0);
        assertTrue(driver.settleUntil(() -> shown(title) && title.getTranslationX() == 0, 5_000));
    }

    @Test
    public void roomsLatestChatShowsAndANameTappedOpensThatUsersCard() throws Exception {
        room = new RoomServer();
        // Morpheus says something in his room before Neo comes
        room.login("1003");
        assertTrue(room.joined("1003"));
        new PublicChatInputViewModel().sendPublicChat("welcome to the dojo", "1003");
        RoomServer.settle(() -> false, 1000);
        room.leave();

        View panel = enter();
        TextView[] line = new TextView[1];
        assertTrue(driver.settleUntil(() -> (line[0] = textView(panel.findViewById(R.id.fl_chat), "welcome to the dojo")) != null, 30_000));
        // the badge file that the start's gift list names is in
        UserLevelService levels = (UserLevelService) ARouter.getInstance().build("/userlevel/userLevelService").navigation();
        assertTrue(driver.settleUntil(() -> levels.getUserBadge(1) != null, 10_000));
        Spanned text = (Spanned) line[0].getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line[0]);
        UserInfoCardDialog[] card = new UserInfoCardDialog[1];
        assertTrue(driver.settleUntil(() -> (card[0] = dialog(control(panel), UserInfoCardDialog.class)) != null
                && card[0].getView() != null && card[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_follow_no).isShown(), 20_000));
        // Morpheus's badge shows on his card, its picture from the file
        TagFlowLayout badges = card[0].requireView().findViewById(com.fv.live.infocard.R.id.flow_badges);
        assertTrue(badges.isShown() && badges.getChildCount() > 0);
        // a badge takes its own width in the row, not the row's
        assertTrue(driver.settleUntil(() -> badges.getChildAt(0).getWidth() > 0 && badges.getChildAt(0).getWidth() < badges.getWidth() / 2, 10_000));
        Badge badge = ((UserInfoCardDialog.MiniBadgeItem.Honor) badges.getAdapter().getItem(0)).getBadge();
        assertEquals(room.server.url("/files/badge-1.png"), badge.getStatic_img().getI());
        // his relation with Neo is listed, the card's actions and his room number's copy lie on it
        RecyclerView relations = card[0].requireView().findViewById(com.fv.live.infocard.R.id.rv_relationship);
        assertTrue(driver.settleUntil(() -> relations.getChildCount() == 1 && AppDriver.unreachable(relations.getChildAt(0)) == null, 10_000));
        // its tag names the relation (type 2), and no word on the card is its string's name
        assertEquals(List.of("闺蜜"), AppDriver.visibleTexts(relations.getChildAt(0)));
        assertTrue(AppDriver.visibleTexts(card[0].requireView()).stream().noneMatch(word -> word.startsWith("Mini info card")));
        // wholly on the screen, and as wide as it is, so a further relation sits beside it
        android.graphics.Rect seen = new android.graphics.Rect();
        View relation = relations.getChildAt(0);
        assertTrue(relation.getGlobalVisibleRect(seen) && seen.height() == relation.getHeight() && relation.getWidth() < relations.getWidth() / 2);
        assertEquals(null, AppDriver.unreachable(card[0].requireView().findViewById(com.fv.live.infocard.R.id.ll_actions)));
        driver.tap(card[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_user_info_card_copy));
        assertEquals("201003", RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        driver.tap(card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_info_card_follow));
        assertTrue(driver.settleUntil(() -> card[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_follow_yes).isShown(), 10_000));
    }

    @Test
    public void aLineFromAUsersCardsAtReachesTheRoomShowingItsAddressee() throws Exception {
        room = new RoomServer();
        View panel = enter();
        RoomClient morpheus = new RoomClient(room.server, "1003", "1003");
        morpheus.send("msg_room", "m", "who is there");
        TextView[] line = new TextView[1];
        assertTrue(driver.settleUntil(() -> (line[0] = textView(panel.findViewById(R.id.fl_chat), "who is there")) != null, 10_000));
        // the line's white words read on its bubble
        driver.tap(line[0]);
        // his name in the line opens his card; its @ opens the room's input addressed to him
        View row = line[0];
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView name = named(row);
        Spanned text = (Spanned) name.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(name);
        UserInfoCardDialog[] card = new UserInfoCardDialog[1];
        assertTrue(driver.settleUntil(() -> (card[0] = dialog(control(panel), UserInfoCardDialog.class)) != null
                && card[0].getView() != null && card[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_follow_no).isShown(), 20_000));
        driver.tap(card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_info_card_at));
        View decor = control(panel).requireActivity().getWindow().getDecorView();
        TextView[] input = new TextView[1];
        assertTrue(driver.settleUntil(() -> (input[0] = decor.findViewById(R.id.et_chat_info)) != null && input[0].isShown(), 10_000));
        // the input opens on its @ row; Morpheus's row keeps him and brings the common expressions, whose /e2 goes in the line
        View at = decor.findViewById(R.id.rv_at_someone);
        assertTrue(driver.settleUntil(() -> textView(at, "Morpheus") != null, 10_000));
        // each name takes its own width, so 所有人 shows beside him
        assertTrue(textView(at, "所有人") != null && AppDriver.unreachable(textView(at, "所有人")) == null);
        driver.tap(textView(at, "Morpheus"));
        RecyclerView common = decor.findViewById(R.id.rv_common_expression);
        View[] face = new View[1];
        assertTrue(driver.settleUntil(() -> common.isShown() && (face[0] = common.getLayoutManager().findViewByPosition(((EmotionCommonUseAdapter)
                common.getAdapter()).getData().stream().map(EmotionShowInfo::getText).collect(Collectors.toList()).indexOf("/e2"))) != null, 10_000));
        driver.tap(face[0]);
        assertTrue(driver.settleUntil(() -> input[0].getText().toString().contains("/e2"), 10_000));
        input[0].setText("follow the white rabbit");
        driver.tap(decor.findViewById(R.id.sendChat));
        // the room gets the line to Morpheus, and Neo's chat shows it so
        assertTrue(driver.settleUntil(() -> morpheus.last(101) != null
                && "follow the white rabbit".equals(morpheus.last(101).get("content").getAsString())
                && textView(panel.findViewById(R.id.fl_chat), "对 Morpheus") != null, 10_000));
        assertEquals("Morpheus", morpheus.last(101).get("to").getAsString());
        assertEquals("1003", morpheus.last(101).get("toid").getAsString());
        morpheus.close();
    }

    @Test
    public void theRoomsChartletsComeOverItsSocket() throws Exception {
        room = new RoomServer();
        // the ads system, as the splash starts it
        if (!AdSystem.isHasInit()) {
            AdSystem.init();
        }
        List<ChartletActivitiesBean> chartlets = new CopyOnWriteArrayList<>();
        Disposable told = HFBus.getInstance().register("RoomWatchingTest", ChartletActivitiesEvent.class)
                .subscribe(event -> chartlets.addAll(event.getChartletList()));
        try {
            enter();
            assertTrue(driver.settleUntil(() -> chartlets.stream().anyMatch(chartlet -> "322".equals(chartlet.getDataSource())
                    && "newcomer".equals(chartlet.getEventName())), 10_000));
            // its page is the server's, as the event pops' own action gives it
            assertTrue(chartlets.stream().anyMatch(chartlet -> "322".equals(chartlet.getDataSource())
                    && room.server.url("/h5/event/newcomer").equals(chartlet.getUrl())));
        } finally {
            told.dispose();
        }
    }

    @Test
    public void aUsersCardsButtonsReadTheirWordsCopyHisRoomAndOpenHisBlackListSheet() throws Exception {
        room = new RoomServer();
        View panel = enter();
        RoomClient morpheus = new RoomClient(room.server, "1003", "1003");
        morpheus.send("msg_room", "m", "who is there");
        TextView[] line = new TextView[1];
        assertTrue(driver.settleUntil(() -> (line[0] = textView(panel.findViewById(R.id.fl_chat), "who is there")) != null, 10_000));
        View row = line[0];
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView name = named(row);
        Spanned text = (Spanned) name.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(name);
        UserInfoCardDialog[] card = new UserInfoCardDialog[1];
        assertTrue(driver.settleUntil(() -> (card[0] = dialog(control(panel), UserInfoCardDialog.class)) != null
                && card[0].getView() != null && card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_user_info_card_more).isShown()
                && card[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_user_info_card_copy).isShown(), 20_000));
        View gift = card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_info_card_gift);
        View copy = card[0].requireView().findViewById(com.fv.live.infocard.R.id.tv_user_info_card_copy);
        View more = card[0].requireView().findViewById(com.fv.live.infocard.R.id.hf_user_info_card_more);
        assertTrue(wordOn(gift, "送礼") && wordOn(copy, "复制") && wordOn(more, "更多"));
        // Morpheus has no card picture: his ID, sect, signature and the titles read on the card's plain panel
        assertTrue(driver.settleUntil(() -> textView(card[0].requireView(), "青云门") != null, 10_000));
        for (int id : new int[]{com.fv.live.infocard.R.id.tv_user_info_card_id, com.fv.live.infocard.R.id.tv_user_info_card_sect,
                com.fv.live.infocard.R.id.tv_user_info_card_sign, com.fv.live.infocard.R.id.tv_gift_wall_title,
                com.fv.live.infocard.R.id.tv_relationship_title}) {
            View words = card[0].requireView().findViewById(id);
            assertTrue(shown(words) && ((TextView) words).getText().length() > 0);
            assertEquals(null, AppDriver.unread(words));
        }
        // 复制 copies his room number; 更多 opens his black list and report sheet
        driver.tap(copy);
        assertEquals("201003", RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        driver.tap(more);
        Fragment[] sheet = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = control(panel).getChildFragmentManager().findFragmentByTag("BlacklistReportDialog")) != null
                && sheet[0].getView() != null, 10_000));
        // 拉黑 lies on its switch, which the finger turns on
        android.widget.ImageView black = sheet[0].requireView().findViewById(com.fv.live.infocard.R.id.iv_black);
        assertReads(black, "拉黑");
        driver.tap(black);
        assertEquals(com.hf.baselib.R.drawable.icon_select_open,
                org.robolectric.Shadows.shadowOf(black.getDrawable()).getCreatedFromResId());
        // its 举报 reads on the sheet's ground and opens the report page
        driver.tap(sheet[0].requireView().findViewById(com.fv.live.infocard.R.id.cl_report));
        assertTrue(driver.settleUntil(() -> !sheet[0].isAdded(), 10_000));
        morpheus.close();
    }

    @Test
    public void audienceListAndCountShowWhoWatches() throws Exception {
        room = new RoomServer();
        View panel = enter();
        TextView count = panel.findViewById(R.id.title_audience_num);
        assertTrue(driver.settleUntil(() -> "1".contentEquals(count.getText()), 10_000));
        driver.tap(count);
        RoomAudienceListFragment[] sheet = new RoomAudienceListFragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = dialog(((androidx.fragment.app.FragmentActivity) panel.getContext())
                .getSupportFragmentManager(), RoomAudienceListFragment.class)) != null && sheet[0].getView() != null, 10_000));
        RecyclerView list = sheet[0].requireView().findViewById(R.id.recyclerview);
        assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0
                && AppDriver.visibleTexts(list).contains("Neo"), 10_000));
    }

    @Test
    public void bigGiftsRedRainClaimedShowsTheWin() throws Exception {
        room = new RoomServer();
        View panel = enter();
        gift(1003L, 3L);
        RedRainDialogFragment[] rain = new RedRainDialogFragment[1];
        assertTrue(driver.settleUntil(() -> (rain[0] = (RedRainDialogFragment) control(panel).getChildFragmentManager()
                .findFragmentByTag("AlchemyRedRain")) != null && rain[0].getView() != null
                && rain[0].requireView().findViewById(R.id.rainView).isShown(), 20_000));
        RedRainView drops = rain[0].requireView().findViewById(R.id.rainView);
        // the rain falls over its whole ground; a finger on a packet that shows there, off its title, claims it
        View ground = (View) drops.getParent();
        assertTrue(drops.getWidth() == ground.getWidth() && drops.getHeight() == ground.getHeight() && ground.getHeight() > 1000);
        View title = rain[0].requireView().findViewById(R.id.rainTitle);
        int[] at = new int[2];
        assertTrue(driver.settleUntil(() -> packetAt(drops, title, at), 20_000));
        AppDriver.swipe(drops, at[0], at[1], 0, 0);
        assertTrue(driver.settleUntil(() -> room.server.world().user("1001").coins() == 4000 + 10, 10_000));
        View result = rain[0].requireView().findViewById(R.id.result);
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(result).contains("恭喜获得"), 90_000));
        assertTrue(result.findViewById(R.id.heading).getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(AppDriver.visibleTexts(result).contains("x10"));
        // the win reads on its own card, not on the room's title under it
        assertEquals(null, AppDriver.unread(result.findViewById(R.id.heading)));
        assertEquals(null, AppDriver.unread(result.findViewById(R.id.rewardName)));
        assertEquals(null, AppDriver.unread(result.findViewById(R.id.rewardQuantity)));
        assertEquals(null, AppDriver.unread(result.findViewById(R.id.close)));
        driver.tap(result.findViewById(R.id.accept));
        // the gift box then opened reads the coins the server holds, the won ones with them
        assertTrue(driver.settleUntil(() -> !rain[0].isAdded(), 30_000));
        driver.tap(panel.findViewById(R.id.fl_gift));
        assertTrue(driver.settleUntil(() -> shown(panel.findViewById(com.fv.live.gift.R.id.tv_coin))
                && "4,010".contentEquals(((TextView) panel.findViewById(com.fv.live.gift.R.id.tv_coin)).getText()), 30_000));
    }

    /** Whether the rain's title and a packet show on its ground as drawn now; at is then a point on the packet, in the rain. */
    private static boolean packetAt(View rain, View title, int[] at) {
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(rain.getWidth(), rain.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(screen);
        int[] in = new int[2];
        rain.getLocationInWindow(in);
        canvas.translate(-in[0], -in[1]);
        rain.getRootView().draw(canvas);
        int w = screen.getWidth();
        int[] px = new int[w * screen.getHeight()];
        screen.getPixels(px, 0, w, 0, 0, w, screen.getHeight());
        int ground = px[px.length - 1];
        android.graphics.Rect off = new android.graphics.Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        for (int i = 0; i < px.length - 31 * w && px[off.centerY() * w + off.centerX()] != ground; i++) {
            if (!off.contains(i % w, i / w) && px[i] != ground) {
                at[0] = i % w + 30;
                at[1] = i / w + 30;
                return !off.contains(at[0], at[1]) && px[i + 30 * w + 30] != ground;
            }
        }
        return false;
    }

    @Test
    public void energyLinkOpensTheRankingListingWhoGave() throws Exception {
        room = new RoomServer();
        View panel = enter();
        gift(1003L, 1L);
        assertTrue(driver.settleUntil(() -> room.server.world().user("1001").coins() == 4990, 10_000));
        openEnergyLink(panel);
        RoomEnergyTabFragment[] sheet = new RoomEnergyTabFragment[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = dialog(((androidx.fragment.app.FragmentActivity) panel.getContext())
                .getSupportFragmentManager(), RoomEnergyTabFragment.class)) != null && sheet[0].getView() != null, 10_000));
        View pages = sheet[0].requireView().findViewById(R.id.viewpager);
        assertTrue(driver.settleUntil(() -> shown(textView(pages, "Neo")), 10_000));
        // its 7-days tab lists him with the 10 coins he gave
        driver.tap(sheet[0].requireView().findViewById(R.id.tv_energy_seven));
        assertTrue(driver.settleUntil(() -> {
            View week = sheet[0].getFansRankFragment().getView();
            TextView neo = week == null ? null : textView(week, "Neo");
            return shown(neo) && "10".contentEquals(((TextView) ((View) neo.getParent()).findViewById(R.id.tv_contribution)).getText());
        }, 10_000));
    }

    @Test
    public void titleRowShowsWholeAndTheChatSitsAboveTheBottomBar() throws Exception {
        room = new RoomServer();
        View panel = enter();
        View wrapper = panel.findViewById(R.id.ll_bottom_wrapper);
        View bar = panel.findViewById(R.id.room_bottom);
        // the bar's chat entry invites a line
        assertEquals("说点什么吧...", ((TextView) bar.findViewById(R.id.tv_chat)).getText().toString());
        // the room lays the chat's wrapper out once its info came: at the bottom, right above the bar
        assertTrue(driver.settleUntil(() -> wrapper.isShown() && wrapper.getHeight() > 0
                && Math.abs(screenTop(wrapper) + wrapper.getHeight() - screenTop(bar)) <= 2
                && screenTop(bar) > panel.getHeight() / 2, 10_000));
        // the title row (close, anchor, audience) whole on the screen, above the chat
        for (int id : new int[]{R.id.iv_title_close_room, R.id.tv_title_anchor_name, R.id.title_audience_num}) {
            View view = panel.findViewById(R.id.room_title_view).findViewById(id);
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()
                    && seen.width() == view.getWidth() && seen.bottom <= screenTop(wrapper));
        }
    }

    @Test
    public void theShieldSettingsRowBlocksAllGiftEffects() throws Exception {
        room = new RoomServer();
        RoomBlockConfigHelp.INSTANCE.setRoomBlockList(null); // until this room's settings come
        // the sheet's rows are the room's settings: from its plugin's answer and the whole settings its socket sends on
        // joining (4092), the list before which is kept here ("none" until it comes)
        AtomicReference<Object> before = new AtomicReference<>("none");
        Disposable joining = TcpPipeBus.Companion.getInstance().filterObservable(List.of(4092))
                .subscribe(message -> before.set(RoomBlockConfigHelp.INSTANCE.getRoomBlockList()));
        View panel = enter();
        assertTrue(driver.settleUntil(() -> before.get() != "none" && RoomBlockConfigHelp.INSTANCE.getRoomBlockList() != null
                && RoomBlockConfigHelp.INSTANCE.getRoomBlockList() != before.get()
                && control(panel).viewModel.getWrapLiveRoomPlugin().getValue() != null, 20_000));
        joining.dispose();
        // the more panel's shield setting opens its sheet, whose all-gift-effects row Neo switches on
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        RouterDispatcher.getInstance().executeRouter(panel.getContext(), RoutersInMoreDialog.ROUTER_APP_INSIDE_SETTING_SHIELD);
        ShieldSettingDialog[] sheet = new ShieldSettingDialog[1];
        TextView[] row = new TextView[1];
        assertTrue(driver.settleUntil(() -> (sheet[0] = dialog(control(panel), ShieldSettingDialog.class)) != null && sheet[0].getView() != null
                && (row[0] = textView(sheet[0].requireView().findViewById(R.id.recycler_block), "屏蔽所有礼物特效")) != null, 10_000));
        driver.tap(((View) row[0].getParent()).findViewById(R.id.iv_black_in));
        assertEquals(1, RoomBlockConfigHelp.INSTANCE.getBlockAllGiftAnimState());
        // the server keeps it and sends him his whole settings back: the sheet's six rows, the row on
        assertTrue(driver.settleUntil(() -> RoomBlockConfigHelp.INSTANCE.obtainRoomBlockList() != sheet[0].getRoomBlockList()
                && RoomBlockConfigHelp.INSTANCE.obtainRoomBlockList().size() == 6, 20_000));
        assertEquals(1, RoomBlockConfigHelp.INSTANCE.getBlockAllGiftAnimState());
        // the sheet's placeholder explain button shows its word and opens the explanation
        driver.tap(sheet[0].requireView().findViewById(R.id.iv_explain));
        assertTrue(driver.settleUntil(() -> sheet[0].getChildFragmentManager().getFragments().size() > 0, 10_000));
        // kept when Neo leaves and comes in again
        AppDriver.back(sheet[0].requireView());
        driver.tap(panel.findViewById(R.id.room_title_view).findViewById(R.id.iv_title_close_room));
        assertTrue(driver.settleUntil(() -> ((Activity) panel.getContext()).isFinishing(), 10_000));
        RoomBlockConfigHelp.INSTANCE.setRoomBlockList(null);
        enter();
        assertTrue(driver.settleUntil(() -> RoomBlockConfigHelp.INSTANCE.obtainRoomBlockList().size() == 6
                && RoomBlockConfigHelp.INSTANCE.getBlockAllGiftAnimState() == 1, 20_000));
    }

    @Test
    public void aSecondPersonsEntranceShowsWithTheHostsGuideLine() throws Exception {
        room = new RoomServer();
        // Morpheus turns his room's welcome guide on, as his welcome settings' switch does
        room.login("1003");
        WelcomeSettingViewModel guide = new WelcomeSettingViewModel();
        guide.setGuideParam("open_guide", "1");
        assertTrue(driver.settleUntil(() -> guide.getWelcomeGuideParamBean().getValue() != null, 20_000));
        View panel = enter();
        // welcomes closer than 500 ms to the last one are not rolled: Tank comes in a moment after Neo
        driver.settleUntil(() -> false, 1_000);
        // Tank comes in: Neo sees his entrance, and the guide's line to him in the chat
        RoomClient tank = new RoomClient(room.server, "1005", "1003");
        View screen = control(panel).requireActivity().getWindow().getDecorView();
        assertTrue(driver.settleUntil(() -> textView(screen, "Tank 来了") != null
                && textView(panel.findViewById(R.id.fl_chat), "@Tank 欢迎来到Morpheus的房间") != null, 30_000));
        // his welcome line reads on the room, once it has slid in
        TextView[] welcome = new TextView[1];
        assertTrue(driver.settleUntil(() -> (welcome[0] = textView(screen, "Tank 来了")) != null
                && welcome[0].getTranslationY() == 0 && AppDriver.unread(welcome[0]) == null, 10_000));
        tank.close();
    }

    @Test
    public void theTitleReadsOnTheRoomItsFollowFollowsTheAnchorAndItsRoomInfoOpens() throws Exception {
        room = new RoomServer();
        View panel = enter();
        View title = panel.findViewById(R.id.room_title_view);
        TextView count = title.findViewById(R.id.title_audience_num);
        assertTrue(driver.settleUntil(() -> "1".contentEquals(count.getText()), 10_000));
        // the anchor's name, the room's number, the audience count and 关注 read on the dark room
        assertReads(title.findViewById(R.id.tv_title_anchor_name), "Morph...");
        assertReads(title.findViewById(R.id.tv_anchor_rid), "ID：201003");
        assertReads(count, "1");
        assertReads(title.findViewById(R.id.tv_title_follow), "关注");
        // the close and the room's info say what they do
        assertReads(title.findViewById(R.id.iv_title_close_room), "关闭");
        assertReads(title.findViewById(R.id.view_title), "房间信息");
        // 关注 follows Morpheus on the server; the title then offers his fans group in its place
        driver.tap(title.findViewById(R.id.tv_title_follow));
        apiserver.World.User neo = room.server.world().user("1001");
        assertTrue(driver.settleUntil(() -> String.valueOf(neo.get("follows")).contains("1003")
                && title.findViewById(R.id.iv_title_fans).isShown() && !title.findViewById(R.id.tv_title_follow).isShown(), 10_000));
        // (once Neo's entrance, shown over the title, has gone)
        assertTrue(driver.settleUntil(() -> wordOn(title.findViewById(R.id.iv_title_fans)) != null
                && "粉丝团".contentEquals(wordOn(title.findViewById(R.id.iv_title_fans)).getText()), 20_000));
        assertReads(title.findViewById(R.id.iv_title_fans), "粉丝团");
        // the room's info opens from its button
        driver.settle(1100);
        driver.tap(title.findViewById(R.id.view_title));
        androidx.fragment.app.FragmentManager screens = ((androidx.fragment.app.FragmentActivity) panel.getContext()).getSupportFragmentManager();
        assertTrue(driver.settleUntil(() -> screens.findFragmentByTag("RoomInfoDialogFragment") != null
                && screens.findFragmentByTag("RoomInfoDialogFragment").getView() != null, 10_000));
    }

    /**
     * Neo shares the room to Trinity, his friend at her asking, from its share sheet's app friends; the bar's 私信 then
     * lists the share under her name and picture, and her request under its kind, 新朋友; her row opens their chat.
     */
    @Test
    public void aRoomSharedToAFriendListsHerByNameInTheBarsMessagesWithHerRequestUnderItsKind() throws Exception {
        room = new RoomServer();
        com.fv.live.msg.utils.RongYunManager.INSTANCE.init(RuntimeEnvironment.getApplication()); // as the splash does
        // Trinity asks Neo to be friends and he agrees; his IM connects, as after his login
        com.fv.live.msg.repository.MsgFragmentRepository friends = new com.fv.live.msg.repository.MsgFragmentRepository();
        room.login("1002");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, next) -> friends.addFriendSend("1001", next));
        room.login("1001");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, next) -> friends.addApplyFriend("1002", "agree", next));
        HFRouterManager.getInstance().navigation(com.hf.baselib.router.IMService.class).getIMToken();
        assertTrue(driver.settleUntil(() -> "1001".equals(io.rong.imkit.RongIM.getInstance().getCurrentUserId()), 10_000));
        try {
            View panel = enter();
            Activity screen = control(panel).requireActivity();
            // the room's share, as its more page asks for it: its app friends list Trinity, whose 分享 sends her the room
            HFBus.getInstance().postEvent(new com.hf.baselib.event.PageRouterShareEvent("", ""));
            View[] share = {null};
            assertTrue(driver.settleUntil(() -> (share[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .filter(dialog -> dialog.isShowing() && dialog.findViewById(com.fv.live.share.R.id.tv_inner_share) != null)
                    .map(dialog -> dialog.getWindow().getDecorView()).findFirst().orElse(null)) != null, 10_000));
            while (driver.nextStarted() != null) {
                // the screens started so far
            }
            driver.tap(share[0].findViewById(com.fv.live.share.R.id.tv_inner_share));
            Intent[] opened = {null};
            assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 10_000));
            Activity friendList = driver.follow(opened[0]);
            RecyclerView list = friendList.findViewById(com.fv.live.share.R.id.recyclerView);
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && AppDriver.visibleTexts(list).contains("Trinity"), 10_000));
            driver.tap(list.getChildAt(0).findViewById(com.fv.live.share.R.id.tv_sendmsg));
            assertTrue(driver.settleUntil(() -> friendList.isFinishing()
                    && "分享成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000));
            // the bar's 私信: the share's row names Trinity, with her picture; the request's row reads 新朋友
            driver.tap(panel.findViewById(R.id.fl_msg));
            View[] rows = {null, null};
            assertTrue(driver.settleUntil(() -> {
                Fragment sheet = AppDriver.visibleFragments(screen).stream()
                        .filter(fragment -> fragment instanceof com.fv.live.msg.fragment.MsgConversationDialogFragment).findFirst().orElse(null);
                rows[0] = sheet == null ? null : conversation(textView(sheet.getView(), "分享了Morpheus直播间，来瞧瞧"));
                rows[1] = sheet == null ? null : conversation(textView(sheet.getView(), "新朋友"));
                return rows[0] != null && rows[1] != null && textView(rows[0], "Trinity") != null && shown(rows[1]);
            }, 20_000));
            assertReads(rows[0].findViewById(com.fv.live.msg.R.id.rc_conversation_title), "Trinity");
            assertEquals(null, AppDriver.unread(rows[0].findViewById(com.fv.live.msg.R.id.rc_conversation_portrait)));
            assertReads(rows[1].findViewById(com.fv.live.msg.R.id.rc_conversation_title), "新朋友");
            assertReads(rows[1].findViewById(com.fv.live.msg.R.id.rc_conversation_content), "有1个新好友通知");
            // her row opens their chat over the room
            while (driver.nextStarted() != null) {
                // the screens started so far
            }
            driver.tap(rows[0]);
            assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 10_000));
            assertTrue(opened[0].getComponent().getClassName().endsWith("HalfScreenHfConversationActivity"));
            assertEquals("1002", opened[0].getStringExtra("mTargetId"));
        } finally {
            // the IM store outlives the test: Neo's conversations go, and Trinity's with him
            io.rong.imlib.RongCoreClient.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "1002");
            io.rong.imlib.RongCoreClient.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.SYSTEM, "900000004");
            io.rong.imlib.RongIMClient.connect("im-1002-test", null);
            driver.settleUntil(() -> "1002".equals(io.rong.imkit.RongIM.getInstance().getCurrentUserId()), 10_000);
            io.rong.imlib.RongCoreClient.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "1001");
            io.rong.imlib.RongIMClient.getInstance().disconnect();
        }
    }

    /** The conversation row (its clickable part) that shows the text view, or null. */
    private static View conversation(View text) {
        while (text != null && text.getId() != com.fv.live.msg.R.id.ll_conversation) {
            text = text.getParent() instanceof View ? (View) text.getParent() : null;
        }
        return text;
    }

    @Test
    public void theBarsButtonsSayWhatTheyDoAndTheInputItsFacesOpenSendsALine() throws Exception {
        room = new RoomServer();
        View panel = enter();
        View bar = panel.findViewById(R.id.room_bottom);
        assertReads(bar.findViewById(R.id.tv_chat), "说点什么吧...");
        assertReads(bar.findViewById(R.id.iv_emotion), "表情");
        assertReads(bar.findViewById(R.id.fl_msg), "私信");
        assertReads(bar.findViewById(R.id.fl_more), "更多");
        assertReads(bar.findViewById(R.id.fl_gift), "礼物");
        // the faces button opens the input on its faces; the input's buttons and its send read on its ground
        driver.tap(bar.findViewById(R.id.iv_emotion));
        View decor = control(panel).requireActivity().getWindow().getDecorView();
        TextView[] input = new TextView[1];
        assertTrue(driver.settleUntil(() -> (input[0] = decor.findViewById(R.id.et_chat_info)) != null && input[0].isShown(), 10_000));
        assertReads(decor.findViewById(R.id.iv_at_btn), "@TA");
        assertReads(decor.findViewById(R.id.iv_expression_btn), "表情");
        assertReads(decor.findViewById(R.id.iv_send_fly_screen), "飞屏");
        input[0].setText("there is no spoon");
        assertReads(decor.findViewById(R.id.sendChat), "发送");
        driver.tap(decor.findViewById(R.id.sendChat));
        assertTrue(driver.settleUntil(() -> textView(panel.findViewById(R.id.fl_chat), "there is no spoon") != null, 10_000));
        // the input closed by a touch above it, the bar's messages open Neo's conversations
        driver.tap(decor.findViewById(R.id.v_input_dialog_bg));
        driver.settle(1100);
        driver.tap(bar.findViewById(R.id.fl_msg));
        assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(control(panel).requireActivity()).stream()
                .anyMatch(fragment -> fragment instanceof com.fv.live.msg.fragment.MsgConversationDialogFragment), 10_000));
    }

    @Test
    public void theGiftBoxShowsAWholeRowOfTilesAndSendsThePickedGiftToTheReceiversSelected() throws Exception {
        room = new RoomServer();
        View panel = enter();
        driver.tap(panel.findViewById(R.id.fl_gift));
        View[] pager = new View[1];
        TextView[] rose = new TextView[1];
        assertTrue(driver.settleUntil(() -> (pager[0] = panel.findViewById(com.fv.live.gift.R.id.vp_giftbox)) != null
                && (rose[0] = textView(pager[0], "Rose")) != null && rose[0].getHeight() > 0, 30_000));
        // the rose's tile lies whole in the box's pages: its price, name and picture
        View tile = rose[0];
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        android.graphics.Rect pages = new android.graphics.Rect();
        assertTrue(pager[0].getGlobalVisibleRect(pages));
        for (View part : new View[]{tile, tile.findViewById(com.fv.live.gift.R.id.imageViewIcon), rose[0]}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(part + " cut", part.getGlobalVisibleRect(seen) && seen.width() == part.getWidth()
                    && seen.height() == part.getHeight() && pages.contains(seen));
        }
        // the box's words read on its ground: the tiles', the tabs', the receivers' select-all and the send
        assertReads(rose[0], "Rose");
        assertReads(tile.findViewById(com.fv.live.gift.R.id.textViewSubtitle), "10币");
        assertReads(textView(panel.findViewById(com.fv.live.gift.R.id.magic_indicator), "luxury"), "luxury");
        View send = panel.findViewById(com.fv.live.gift.R.id.tv_gift_send);
        assertReads(send, "发送");
        TextView all = panel.findViewById(com.fv.live.gift.R.id.tv_select_all);
        assertReads(all, "取消");
        // 取消 lets Morpheus go from the receivers, 全选 takes him back; the rose picked and sent is his
        driver.tap(all);
        assertTrue(driver.settleUntil(() -> "全选".contentEquals(all.getText()) && all.getAlpha() == 1, 10_000));
        driver.tap(all);
        assertTrue(driver.settleUntil(() -> "取消".contentEquals(all.getText()) && all.getAlpha() == 1, 10_000));
        driver.tap(tile);
        driver.tap(send);
        assertTrue(driver.settleUntil(() -> room.server.world().user("1001").coins() == 4990
                && "{\"1\":1}".equals(room.server.world().user("1003").get("giftWall")), 30_000));
        // the luxury tab's price reads too
        driver.tap(textView(panel.findViewById(com.fv.live.gift.R.id.magic_indicator), "luxury"));
        TextView[] rocket = new TextView[1];
        assertTrue(driver.settleUntil(() -> (rocket[0] = textView(pager[0], "1000币")) != null && shown(rocket[0]), 10_000));
        assertReads(rocket[0], "1000币");
        // with the rocket picked, the count's 自定义数量 opens its input: its hint reads, the count typed there shows clear of
        // its 确定, which sets it
        driver.tap(tile(pager[0], "1000币"));
        // the box draws its tiles anew when a gift's news (a level) has it read their locks again; a tap landing in
        // that redraw is lost, and a person who sees the rocket's tile unframed taps it once more
        if (!driver.settleUntil(() -> tile(pager[0], "1000币").getBackground() != null, 5_000)) {
            driver.tap(tile(pager[0], "1000币"));
        }
        assertTrue(driver.settleUntil(() -> tile(pager[0], "1000币").getBackground() != null, 5_000));
        driver.tap(panel.findViewById(com.fv.live.gift.R.id.tv_gift_send_num));
        driver.tap(textView(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "自定义数量"));
        android.app.Dialog[] input = {null};
        assertTrue(driver.settleUntil(() -> (input[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d ->
                d instanceof com.fv.live.gift.fragment.InputNumberDialog && d.isShowing()).findFirst().orElse(null)) != null, 10_000));
        TextView count = input[0].findViewById(com.fv.live.gift.R.id.et_gift_num);
        assertEquals(null, AppDriver.unread(count));
        driver.tap(count);
        count.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("3", 1); // the keyboard's 3
        assertEquals("3", count.getText().toString());
        assertEquals(null, AppDriver.unread(count));
        TextView sure = input[0].findViewById(com.fv.live.gift.R.id.tv_sure_gift_number_input);
        android.graphics.Rect typed = new android.graphics.Rect();
        android.graphics.Rect sureAt = new android.graphics.Rect();
        assertTrue(count.getGlobalVisibleRect(typed) && sure.getGlobalVisibleRect(sureAt) && !android.graphics.Rect.intersects(typed, sureAt));
        driver.tap(sure);
        assertTrue(driver.settleUntil(() -> "3".contentEquals(((TextView) panel.findViewById(com.fv.live.gift.R.id.tv_gift_send_num)).getText()), 10_000));
        // the rocket picked goes to Morpheus three times: 3000 coins open a red rain over the room, which Neo gives up
        // (Back, 放弃); then the box's close, its word on it, closes the box at once
        driver.tap(send);
        RedRainDialogFragment[] rain = new RedRainDialogFragment[1];
        assertTrue(driver.settleUntil(() -> room.server.world().user("1001").coins() == 1990
                && (rain[0] = (RedRainDialogFragment) control(panel).getChildFragmentManager().findFragmentByTag("AlchemyRedRain")) != null
                && rain[0].getView() != null && rain[0].requireView().findViewById(R.id.rainView).isShown(), 30_000));
        AppDriver.back(rain[0].requireView());
        driver.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(driver.settleUntil(() -> !rain[0].isAdded(), 10_000));
        assertReads(panel.findViewById(com.fv.live.gift.R.id.view_gift_top_empty_view), "关闭");
        driver.tap(panel.findViewById(com.fv.live.gift.R.id.view_gift_top_empty_view));
        assertTrue(driver.settleUntil(() -> panel.findViewById(com.fv.live.gift.R.id.vp_giftbox) == null
                || !panel.findViewById(com.fv.live.gift.R.id.vp_giftbox).isShown(), 10_000));
    }

    /** The gift box's tile that shows the text. */
    private static View tile(View pager, String text) {
        View tile = textView(pager, text);
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        return tile;
    }

    private static int screenTop(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The room's energy link (page/fank), as the room's pages hand it to the app's router. */
    static void openEnergyLink(View panel) {
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        RouterDispatcher.getInstance().executeRouter(panel.getContext(), RouterTab.INSTANCE.getROUTER_APP_INSIDE_FANK());
    }

    /** Neo sends the anchor one gift of the item over the room's socket. */
    static void gift(long anchor, long item) {
        GiftContent content = new GiftContent();
        content.setItem(item);
        content.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(anchor);
        gift.setContent(content);
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
    }

    /** Whether some of the view lies on the screen, with a size. */
    static boolean shown(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0;
    }

    /** The TextView under view whose text holds a tappable span, or null. */
    private static TextView named(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            if (text.getSpans(0, text.length(), ClickableSpan.class).length > 0) {
                return (TextView) view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = named(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The TextView under view that shows the text, or null. */
    public static TextView textView(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The words a person reads on the view: its own text, or a text shown over its middle (its child's, or one laid over
     * it); null when it shows none.
     */
    public static TextView wordOn(View view) {
        TextView own = ownWord(view);
        if (own != null) {
            return own;
        }
        android.graphics.Rect at = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(at)) {
            return null;
        }
        TextView[] found = new TextView[1];
        wordAt(view.getRootView(), view, at.centerX(), at.centerY(), false, found);
        return found[0];
    }

    /** The view's own text, or the first a child of it shows. */
    private static TextView ownWord(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView words = ownWord(((ViewGroup) view).getChildAt(i));
            if (words != null) {
                return words;
            }
        }
        return null;
    }

    /** Walks the tree in drawing order; from the view on, the last shown text over (x, y) is kept. */
    private static boolean wordAt(View in, View view, int x, int y, boolean passed, TextView[] found) {
        passed |= in == view;
        if (in.getVisibility() != View.VISIBLE || in.getAlpha() == 0) {
            return passed;
        }
        android.graphics.Rect at = new android.graphics.Rect();
        if (passed && in instanceof TextView && ((TextView) in).getText().toString().trim().length() > 0
                && in.getGlobalVisibleRect(at) && at.contains(x, y)) {
            found[0] = (TextView) in;
        }
        for (int i = 0; in instanceof ViewGroup && i < ((ViewGroup) in).getChildCount(); i++) {
            passed = wordAt(((ViewGroup) in).getChildAt(i), view, x, y, passed, found);
        }
        return passed;
    }

    /** Fails unless the view shows the word, and its words read on what lies under them, as a tap checks them. */
    public static void assertReads(View view, String word) {
        TextView words = wordOn(view);
        assertTrue(view + " shows no word", words != null);
        assertEquals(word, words.getText().toString());
        assertEquals(null, AppDriver.unread(view));
    }

    /** Whether the word shows on the view: a text of it (the view's own, a child's or one laid over it) covers its middle. */
    public static boolean wordOn(View view, String word) {
        android.graphics.Rect at = new android.graphics.Rect();
        return view.getGlobalVisibleRect(at) && wordAt(view.getRootView(), word, at.centerX(), at.centerY());
    }

    private static boolean wordAt(View view, String word, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        android.graphics.Rect box = new android.graphics.Rect();
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(box)
                && box.contains(x, y)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (wordAt(((ViewGroup) view).getChildAt(i), word, x, y)) {
                return true;
            }
        }
        return false;
    }

    private static <T extends DialogFragment> T dialog(Fragment host, Class<T> type) {
        return dialog(host.getChildFragmentManager(), type);
    }

    static <T extends DialogFragment> T dialog(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = dialog(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

}
