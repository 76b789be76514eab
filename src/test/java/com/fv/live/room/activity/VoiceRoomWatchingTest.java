package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.fragment.radio.RadioRoomControlFragment;
import com.fv.live.room.publicchat.adapter.EmotionTabsAdapter;
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.hf.baselib.socketcore.TcpPipeBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * Watching Trinity's voice room as Neo: a chat line sent shows in the room's chat, and the emoji keyboard holds the
 * interactive tab with its picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceRoomWatchingTest {

    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
        driver.closeAll();
        room.shutdown();
        RoomServer.forgetGiftTable(driver);
    }

    @Test
    public void chatLineShowsAndTheEmojiKeyboardHoldsTheInteractiveTab() throws Exception {
        room = new RoomServer();
        room.login("1001");
        CommonConfigRepository.INSTANCE.getCommonConfig();
        Activity screen = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoomWatchActivity.class).putExtra("key_ruid", "1002"));
        View[] found = new View[1];
        assertTrue(driver.settleUntil(() -> (found[0] = AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof RadioRoomControlFragment).findFirst()
                .map(Fragment::getView).orElse(null)) != null
                && TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        View panel = found[0];

        // a chat line typed and sent shows in the room's chat, which has room to show it
        driver.tap(panel.findViewById(R.id.tv_chat));
        View decor = screen.getWindow().getDecorView();
        ((TextView) decor.findViewById(R.id.et_chat_info)).setText("hello trinity");
        driver.tap(decor.findViewById(R.id.sendChat));
        View chat = panel.findViewById(R.id.fl_chat);
        assertTrue(driver.settleUntil(() -> RoomWatchingTest.textView(chat, "hello trinity") != null, 10_000));
        TextView line = RoomWatchingTest.textView(chat, "hello trinity");
        assertTrue(chat.getHeight() > 0 && line.getHeight() > 0 && line.isShown());

        // the emoji keyboard: the faces and the interactive tab, each with its picture
        driver.tap(panel.findViewById(R.id.iv_emotion));
        RecyclerView[] tabs = new RecyclerView[1];
        assertTrue(driver.settleUntil(() -> (tabs[0] = screen.getWindow().getDecorView().findViewById(R.id.emoTabRecyclerView)) != null
                && tabs[0].getAdapter().getItemCount() == 2, 10_000));
        ExpressKeyBoardTab interactive = ((EmotionTabsAdapter) tabs[0].getAdapter()).getData().get(1);
        assertEquals(ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE, interactive.getSend_type());
        assertEquals(room.server.url("/files/dice.png"), interactive.getIcon_default());
    }
}
