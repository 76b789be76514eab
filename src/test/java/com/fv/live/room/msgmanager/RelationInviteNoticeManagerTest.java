/*
 * Runs the app logged in as 1001 against a RoomServer after joining room 1003, with a second
 * RoomClient connected as 1002 in the same room. In the invite tests that client sends the
 * prop_prop command. The app's socket notice then adds a dialog fragment tagged
 * "fast_voice_relation_invite" over the launched screen, and the test reads and taps the dialog's
 * name, buttons and result text. The level test sends a gift through the app's own TCP pipe and
 * waits for the server's coin balance to change. It then hosts RelationshipTabFragment in a bare
 * activity and binds the second row by hand. tearDown closes the screens before shutting the
 * server down.
 */
package com.fv.live.room.msgmanager;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.RoomServer;
import com.fv.live.room.activity.RoomWatchingTest;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.usercenter.R;
import com.hf.usercenter.databinding.ItemFastVoiceRelationContractBinding;
import com.hf.usercenter.fragment.RelationshipTabFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.RoomClient;

/**
 * Relations made in a room: a relation gift invites its receiver, whose invite dialog opens from the room socket's
 * notice (4379) and accepts; gifts within a pair are their intimacy, which raises the relation's level.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationInviteNoticeManagerTest {

    private RoomServer room;
    /**
     * Launches screens and closes them all in tearDown, before the server stops.
     */
    private final AppDriver screens = new AppDriver(null, false);

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        room.shutdown();
    }

    @Test
    public void aRelationGiftInvitesTheReceiverWhoAccepts() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));
        // the invite opens over whichever of the app's screens is on top
        FragmentActivity screen = screens.launch(com.fv.live.settings.activity.PrivacySettingsActivity.class, null);

        // Trinity, on her own phone in the same room, sends Neo the relation gift (闺蜜之约)
        RoomClient trinity = new RoomClient(room.server, "1002", "1003");
        // Keys and values alternate in the argument list, here i=4, t=1001 and n=1.
        trinity.send("prop_prop", "i", "4", "t", "1001", "n", "1");

        // Waits for both the fragment and its bound inviter name, since the dialog can exist
        // before the notice's data is shown in it.
        assertTrue(settle(() -> screen.getSupportFragmentManager().findFragmentByTag("fast_voice_relation_invite") != null
                && "Trinity".contentEquals(((TextView) invite(screen).requireView().findViewById(R.id.tv_inviter_name)).getText()), 30_000));
        View accept = invite(screen).requireView().findViewById(R.id.btn_accept_invite);
        assertTrue(RoomWatchingTest.wordOn(accept, "接受"));
        AppDriver.tap(accept);
        TextView result = invite(screen).requireView().findViewById(R.id.tv_result);
        // Success means the result text equals the accepted string resource, compared as the
        // screen resolves it.
        assertTrue(settle(() -> screen.getString(com.hf.baselib.R.string.relation_invite_accepted)
                .contentEquals(result.getText()), 30_000));
        trinity.close();
    }

    @Test
    public void aRelationGiftsInviteIsRefusedWithItsRejectButton() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));
        FragmentActivity screen = screens.launch(com.fv.live.settings.activity.PrivacySettingsActivity.class, null);
        RoomClient trinity = new RoomClient(room.server, "1002", "1003");
        trinity.send("prop_prop", "i", "4", "t", "1001", "n", "1");
        // getView() is checked before requireView(), which throws while the fragment has no view
        // yet.
        assertTrue(settle(() -> invite(screen) != null && invite(screen).getView() != null
                && "Trinity".contentEquals(((TextView) invite(screen).requireView().findViewById(R.id.tv_inviter_name)).getText()), 30_000));

        // Neo reads 拒绝 on its button and refuses: the invite says so and closes
        View reject = invite(screen).requireView().findViewById(R.id.btn_reject_invite);
        assertTrue(RoomWatchingTest.wordOn(reject, "拒绝"));
        AppDriver.tap(reject);
        TextView result = invite(screen).requireView().findViewById(R.id.tv_result);
        assertTrue(settle(() -> screen.getString(com.hf.baselib.R.string.relation_invite_rejected)
                .contentEquals(result.getText()), 30_000));
        // After the reject answer is shown, the dialog is removed, so the lookup by tag returns
        // null.
        assertTrue(settle(() -> invite(screen) == null, 30_000));
        trinity.close();
    }

    /**
     * Returns null when no invite dialog is attached, which the reject test uses to see it close.
     */
    private static Fragment invite(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("fast_voice_relation_invite");
    }

    @Test
    public void giftsWithinAPairRaiseTheirRelationLevel() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));
        // Neo and Morpheus are 闺蜜 (seeded, level 1); a Heart of 100 coins is their intimacy
        GiftContent content = new GiftContent();
        content.setItem(2L);
        content.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(1003L);
        gift.setContent(content);
        // The empty subscriber ignores the reply; the outcome is checked through the server's
        // world instead.
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        // 4900 is the sender's balance after the 100-coin gift, so the server has applied the gift
        // before the relation list is fetched.
        assertTrue(settle(() -> room.server.world().user("1001").coins() == 4900, 30_000));

        FragmentActivity host = screens.launch(FragmentActivity.class, null);
        RelationshipTabFragment tab = new RelationshipTabFragment();
        tab.setMUid("1001");
        // commitNow attaches the fragment at once, so its binding and list exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getBinding().rvRelationship;
        // More than one item is required because the relation under test is read from position 1.
        assertTrue(settle(() -> list.getAdapter().getItemCount() > 1, 30_000));
        ItemFastVoiceRelationContractBinding morpheus = cell(list, 1);
        assertEquals("Morpheus", morpheus.tvNickname.getText().toString());
        assertEquals("Lv2", morpheus.tvAvatarLevel.getText().toString());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ItemFastVoiceRelationContractBinding cell(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ItemFastVoiceRelationContractBinding.bind(holder.itemView);
    }
}
