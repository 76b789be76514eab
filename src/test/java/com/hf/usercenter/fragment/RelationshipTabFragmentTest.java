/*
 * Robolectric tests host RelationshipTabFragment in a bare FragmentActivity for user 1001 and
 * check its relation wall against the ApiServer's world. The helper cell binds a fresh holder to
 * read a row's views, while taps use the holders the RecyclerView has laid out. The helper hold
 * sends a down, advances the main looper past the long-press timeout and then sends an up, so the
 * long-press path runs. The first test unlocks a slot and checks the coin cost and the new layout.
 * The second checks the relation word on the wall and in the detail dialog, then opens and closes
 * the release sheet.
 */
package com.hf.usercenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.activity.RoomWatchingTest;
import com.hf.usercenter.R;
import com.hf.usercenter.databinding.DialogFastVoiceRelationDetailBinding;
import com.hf.usercenter.databinding.ItemFastVoiceRelationContractBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.World;

/**
 * The relation wall pads the contracts to the slots owned and ends with a lock cell that unlocks one more; a contract
 * names its relation with the app's own word, on the wall and in its detail; held, it opens its release sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationshipTabFragmentTest {

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ItemFastVoiceRelationContractBinding cell(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ItemFastVoiceRelationContractBinding.bind(holder.itemView);
    }

    /** A finger held on the view, through its window, past the long-press time. */
    private static void hold(View view) {
        Rect shown = new Rect();
        // The global visible rect gives window coordinates, matching events dispatched to the root
        // view; the center of the shown part is the touch point.
        view.getGlobalVisibleRect(shown);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(down);
        // The clock advances by the long-press timeout plus 100 ms, so the long-press check the
        // down posted runs before the up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up keeps the down's start time, so both events form one gesture.
        MotionEvent up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(up);
        // Idling runs whatever the up posted, such as showing the sheet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWallShowsALockCellThatUnlocks() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            World.User neo = PeopleLogin.as(server, "1001");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RelationshipTabFragment tab = new RelationshipTabFragment();
            // The uid is set before the fragment is added, so it loads 1001's relations when
            // created.
            tab.setMUid("1001");
            // commitNow adds the fragment at once, so its binding exists on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView list = tab.getBinding().rvRelationship;
            // the CP header, Morpheus's contract, one open slot of the two owned, the lock
            assertTrue(driver.settleUntil(() -> list.getAdapter().getItemCount() == 4, 10000));
            assertEquals("Morpheus", cell(list, 1).tvNickname.getText().toString());
            // Position 2 is the open slot, so its lock must not show.
            assertFalse(cell(list, 2).ivLock.getVisibility() == View.VISIBLE);
            ItemFastVoiceRelationContractBinding lock = cell(list, 3);
            assertEquals(View.VISIBLE, lock.ivLock.getVisibility());

            // Coins are read before the unlock, so the cost can be measured after it.
            long coins = neo.coins();
            // the lock cell as the wall shows it
            assertTrue(driver.settleUntil(() -> list.findViewHolderForAdapterPosition(3) != null, 10000));
            driver.tap(list.findViewHolderForAdapterPosition(3).itemView);
            assertTrue(driver.settleUntil(() -> list.getAdapter().getItemCount() == 5, 10000));
            // The unlock costs 100 coins, read again from the world user.
            assertEquals(coins - 100, neo.coins());
            // With five rows, position 3 becomes a new open slot and the lock moves to 4.
            assertFalse(cell(list, 3).ivLock.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, cell(list, 4).ivLock.getVisibility());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aContractNamesItsRelationAsTheCardDoes() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RelationshipTabFragment tab = new RelationshipTabFragment();
            tab.setMUid("1001");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView list = tab.getBinding().rvRelationship;
            // Neo and Morpheus's contract (type 2) reads the user card's word for it, on the wall and in its detail
            String word = host.getString(com.hf.baselib.R.string.mini_info_card_relation_friend);
            assertTrue(driver.settleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 10000));
            View cell = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals(word, ItemFastVoiceRelationContractBinding.bind(cell).tvRelationType.getText().toString());
            driver.tap(cell);
            Fragment[] detail = new Fragment[1];
            // The detail dialog is looked up by tag in the tab's child fragment manager and must
            // have its view before its badge is read.
            assertTrue(driver.settleUntil(() -> (detail[0] = tab.getChildFragmentManager()
                    .findFragmentByTag("fast_voice_relation_detail")) != null && detail[0].getView() != null, 10000));
            // The badge joins the relation word with the level, as in word plus "Lv1".
            assertEquals(word + "Lv1", DialogFastVoiceRelationDetailBinding.bind(detail[0].requireView())
                    .tvLevelBadge.getText().toString());
            ((androidx.fragment.app.DialogFragment) detail[0]).dismissNow();
            // a finger held on the contract opens its release sheet, whose buttons read on its ground; 关闭 closes it
            hold(cell);
            Fragment[] sheet = new Fragment[1];
            assertTrue(driver.settleUntil(() -> (sheet[0] = tab.getChildFragmentManager()
                    .findFragmentByTag("fast_voice_relation_release_action")) != null && sheet[0].getView() != null, 10000));
            RoomWatchingTest.assertReads(sheet[0].requireView().findViewById(R.id.btn_force_release), "强制解除");
            driver.tap(sheet[0].requireView().findViewById(R.id.btn_close));
            // The sheet counts as closed once no fragment with its tag remains.
            assertTrue(driver.settleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("fast_voice_relation_release_action") == null, 10000));
        } finally {
            server.shutdown();
        }
    }
}
