/*
 * Exercises the top list against a RoomServer. User 1001 sends a gift over the TCP pipe in room
 * 1003, then HomeViewModel loads the boards, or TopListActivity is launched and driven through
 * AppDriver. The tests check board order, tab text contrast, the giver's level badge url, and that
 * avatar taps open user cards one at a time in the board fragment's child manager. They also check
 * the bird, dragon, tip and back buttons. Gift setup waits on the sender's coin balance through
 * RoomServer.settle; screen steps wait through settleUntil, and finally shuts the server down,
 * closing the driver first where one is used.
 */
package com.fv.live.home.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.home.R;
import com.fv.live.home.activity.TopListActivity;
import com.fv.live.home.bean.TopList;
import com.fv.live.home.fragment.TopListFragment;
import com.fv.live.room.RoomServer;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.userlevel.utils.UserLevelCache;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.imageload.HFImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The top list is made from the gifts sent: after a gift in a room the giver heads today's senders, the anchor the
 * receivers; its screen shows the boards under their tabs, the givers with their level badges, the first's avatar opening
 * his card; its 凤榜 and 龙榜 switch between the receivers' and the givers' boards, 榜单说明 opens the rules, 返回 closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTopListTest {

    /** Neo, in Morpheus's room, gives him four gifts of 100 coins. */
    private static void neoGives(RoomServer room) {
        room.login("1001");
        // The join is asserted, so a failed join stops the test before any gift is sent.
        assertTrue(room.joined("1003"));
        GiftContent content = new GiftContent();
        content.setItem(2L);
        content.setNum(4);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(1003L);
        gift.setContent(content);
        // The empty consumer only triggers the send; whether the gift landed is read from the
        // balance instead.
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        // The balance reaching 4600 marks the gift as processed, so the board is read only after
        // the server recorded it.
        assertTrue(settle(() -> "4600".equals(UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6())));
    }

    @Test
    public void aGiftRanksTheGiverAndTheReceiver() throws Exception {
        RoomServer room = new RoomServer();
        try {
            neoGives(room);

            HomeViewModel vm = new HomeViewModel();
            vm.loadTopList();
            assertTrue(settle(() -> vm.getTopList().getValue() != null));
            TopList top = vm.getTopList().getValue();
            // The sender 1001 must head the postwealth board and the receiver 1003 the getwealth
            // board.
            assertEquals("1001", top.getPostwealth().getD().get(0).getCid());
            assertEquals("Neo", top.getPostwealth().getA().get(0).getUsername());
            assertEquals("1003", top.getGetwealth().getD().get(0).getCid());
        } finally {
            room.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theScreenShowsABoardUnderTheTabsWithTheGiversLevelBadge() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            neoGives(room);
            // The level config is requested and awaited before launch, so the badge can be
            // resolved when the board binds.
            CommonConfigRepository.INSTANCE.getCommonConfig();
            assertTrue(driver.settleUntil(() -> UserLevelCache.INSTANCE.getLevelConfigBean() != null, 10_000));
            TopListActivity screen = driver.launch(TopListActivity.class, null);
            View pager = screen.findViewById(R.id.vp);
            // The pager needs a height and a TopListFragment must be visible before its views are
            // read.
            assertTrue(driver.settleUntil(() -> pager.getHeight() > 0 && AppDriver.visibleFragments(screen).stream()
                    .anyMatch(fragment -> fragment instanceof TopListFragment), 30_000));
            // the unselected tab's words stand out from their bar
            View bar = screen.findViewById(R.id.magic_indicator);
            java.util.ArrayList<View> tab = new java.util.ArrayList<>();
            // The tab at title index 1 is found by its text within the indicator bar.
            bar.findViewsWithText(tab, screen.getTitles().get(1), View.FIND_VIEWS_WITH_TEXT);
            // The luminance gap between the bar's solid color and that tab's text color must
            // exceed 0.3; the cast requires the bar background to be a ColorDrawable.
            assertTrue(Math.abs(Color.luminance(((ColorDrawable) bar.getBackground()).getColor())
                    - Color.luminance(((TextView) tab.get(0)).getCurrentTextColor())) > 0.3f);
            // the day's first giver, Neo, with the badge of the level his 400 coins reach
            HFImageView badge = screen.findViewById(R.id.badge1);
            // imageUrl is polled because the image is set after the board binds.
            assertTrue(driver.settleUntil(() -> badge.imageUrl != null && badge.imageUrl.endsWith("/files/level-1.png"), 10_000));
            // his avatar at the head of the board opens his card
            View avatar = screen.findViewById(R.id.avatar1);
            // The avatar must be on screen before it is tapped.
            assertTrue(avatar.getGlobalVisibleRect(new android.graphics.Rect()));
            driver.tap(avatar);
            // findFragment returns the fragment owning the avatar view; the card is looked up in
            // that fragment's child manager.
            TopListFragment board = (TopListFragment) androidx.fragment.app.FragmentManager.findFragment(avatar);
            assertTrue(driver.settleUntil(() -> board.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") != null, 10_000));
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void afterTheFirstGiversCardIsClosedTheSecondGiversAvatarOpensHerCardAlone() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Trinity gives Morpheus one gift of 100 coins, then Neo his four: the day's board is Neo, Trinity
            room.login("1002");
            assertTrue(room.joined("1003"));
            GiftContent content = new GiftContent();
            content.setItem(2L);
            content.setNum(1);
            SendGiftBean gift = new SendGiftBean();
            gift.setTid(1003L);
            gift.setContent(content);
            TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
            // The balance is checked before leaving, so this one-gift send is recorded before
            // 1001's four-gift send.
            assertTrue(settle(() -> "100".equals(UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6())));
            // Leaves before neoGives logs in as 1001 and joins again.
            room.leave();
            neoGives(room);
            TopListActivity screen = driver.launch(TopListActivity.class, null);
            View first = screen.findViewById(R.id.avatar1);
            View second = screen.findViewById(R.id.avatar2);
            TextView secondName = screen.findViewById(R.id.tv_name2);
            // Trinity's name in the second slot shows both givers are loaded, 400 coins ahead of
            // 100.
            assertTrue(driver.settleUntil(() -> first.getGlobalVisibleRect(new android.graphics.Rect())
                    && "Trinity".contentEquals(secondName.getText()), 30_000));
            TopListFragment board = (TopListFragment) androidx.fragment.app.FragmentManager.findFragment(first);
            // the user cards that show over the board
            java.util.function.Supplier<java.util.List<com.fv.live.infocard.base.BaseUserInfoDialog<?, ?>>> cards = () -> {
                java.util.List<com.fv.live.infocard.base.BaseUserInfoDialog<?, ?>> shown = new java.util.ArrayList<>();
                for (androidx.fragment.app.Fragment fragment : board.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof com.fv.live.infocard.base.BaseUserInfoDialog
                            && ((com.fv.live.infocard.base.BaseUserInfoDialog<?, ?>) fragment).getDialog() != null
                            && ((com.fv.live.infocard.base.BaseUserInfoDialog<?, ?>) fragment).getDialog().isShowing()) {
                        shown.add((com.fv.live.infocard.base.BaseUserInfoDialog<?, ?>) fragment);
                    }
                }
                return shown;
            };
            // Neo's card opens and Back closes it
            driver.tap(first);
            // Exactly one card must show, and it must be for 1001.
            assertTrue(driver.settleUntil(() -> cards.get().size() == 1 && "1001".equals(cards.get().get(0).getUid()), 30_000));
            AppDriver.back(cards.get().get(0).requireView());
            assertTrue(driver.settleUntil(() -> cards.get().isEmpty(), 10_000));
            // Trinity's avatar opens her card, and hers only
            driver.tap(second);
            assertTrue(driver.settleUntil(() -> cards.get().stream().anyMatch(card -> "1002".equals(card.getUid())
                    && AppDriver.visibleTexts(card.requireView()).contains("Trinity")), 30_000));
            // A further second passes after her card shows, so any second card opened by the tap
            // has time to appear before the list must be exactly 1002.
            driver.settle(1000);
            assertEquals(java.util.List.of("1002"), cards.get().stream().map(card -> card.getUid()).collect(java.util.stream.Collectors.toList()));
            // closing it brings back the board, no other card behind it
            AppDriver.back(cards.get().get(0).requireView());
            assertTrue(driver.settleUntil(() -> cards.get().isEmpty(), 10_000));
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void thePhoenixAndDragonButtonsSwitchTheBoardsTheTipOpensItsRulesAndBackCloses() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            neoGives(room);
            TopListActivity screen = driver.launch(TopListActivity.class, null);
            // A one-element array so the lambda can keep the found board.
            TopListFragment[] board = {null};
            assertTrue(driver.settleUntil(() -> (board[0] = (TopListFragment) AppDriver.visibleFragments(screen).stream()
                    .filter(fragment -> fragment instanceof TopListFragment).findFirst().orElse(null)) != null, 30_000));
            // All four labels must be among the screen's visible texts.
            assertTrue(AppDriver.visibleTexts(screen.getWindow().getDecorView()).containsAll(java.util.List.of("返回", "凤榜", "龙榜", "榜单说明")));
            // 凤榜 shows the receivers' board, 龙榜 the givers' again
            driver.tap(screen.findViewById(R.id.iv_bird));
            // Read right after the tap with no settle.
            assertTrue(!board[0].isDragon());
            driver.tap(screen.findViewById(R.id.iv_dragon));
            assertTrue(board[0].isDragon());
            driver.tap(screen.findViewById(R.id.iv_tip));
            assertTrue(driver.settleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("roomBottomMoreFragment") != null, 10_000));
            ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("roomBottomMoreFragment")).dismissNow();
            driver.tap(screen.findViewById(R.id.iv_back));
            // The back tap must finish the screen at once.
            assertTrue(screen.isFinishing());
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }
}
