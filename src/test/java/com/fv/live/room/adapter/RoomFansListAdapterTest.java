/*
 * Drives the room audience list adapter inside a RecyclerView in a Robolectric activity and checks
 * what its rows render. The first test binds two fans, one with an avatar frame and colourful
 * nickname info and one with neither, then reads the frame visibility and the name spans. The
 * second swaps in a reordered list through diffing and reads each row's name and rank top down.
 * Both let an AppDriver settle the looper before reading children, because the RecyclerView only
 * creates row views during layout.
 */
package com.fv.live.room.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.bean.RoomFansBean;
import com.hf.baselib.bean.ColourfulAliasConfig;
import com.hf.baselib.bean.ColourfulNickInfoBean;
import com.hf.baselib.bean.PhotoIcon;
import com.hf.baselib.utils.ColorfulNickNameManager;
import com.hf.baselib.widget.ColorfulNickNameSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The room's audience rows: the avatar frame of the bean's photoUrl, the name in its colourful nickname. */
@RunWith(RobolectricTestRunner.class)
public class RoomFansListAdapterTest {

    /**
     * The nickname is "Fan" plus the uid, so row text identifies the fan. Only the frame and nick
     * info vary between fans; every other constructor field is fixed.
     */
    private static RoomFansBean fan(String uid, PhotoIcon frame, ColourfulNickInfoBean nick) {
        return new RoomFansBean("201002", uid, "3", "Fan" + uid, "/files/a.png", "1", "100", "", frame, nick, "0", "");
    }

    @Test
    public void rowsShowTheFrameAndTheColourfulName() {
        // Registers one nickname config with id "3" and two colours; the first fan's nick info
        // below carries the same "3". The manager is a singleton, so this config stays in place
        // for the rest of the process.
        ColorfulNickNameManager.INSTANCE.initConfig(Collections.singletonList(
                new ColourfulAliasConfig("3", "", "", "#FF0000,#00FF00", "", "")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list gets a layout manager and is put into the activity's content before data
        // arrives; without both, no rows are laid out and getChildAt returns null.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RoomFansListAdapter adapter = new RoomFansListAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setList(new ArrayList<>(Arrays.asList(
                fan("1", new PhotoIcon("", "", "/files/frame.png", 2), new ColourfulNickInfoBean("3", "1", "")),
                fan("2", null, null))));
        // A fixed 300 ms settle lets the adapter's change notification and the following layout
        // pass run before any child is read.
        new AppDriver(null, false).settle(300);

        // Child index and adapter position coincide here because the list has just been laid out,
        // unscrolled.
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.avatar_frame).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.avatar_frame).getVisibility());
        Spanned name = (Spanned) ((TextView) first.findViewById(R.id.tv_name)).getText();
        assertEquals("Fan1", name.toString());
        // The plain text stays "Fan1", so the colouring must come from exactly one
        // ColorfulNickNameSpan over the name.
        assertEquals(1, name.getSpans(0, name.length(), ColorfulNickNameSpan.class).length);
        // contentEquals compares characters whatever the CharSequence type, so the second name is
        // checked without assuming it is Spanned or plain.
        assertTrue("Fan2".contentEquals(((TextView) second.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void aNewTopFanPushesTheOthersDownTheRanks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RoomFansListAdapter adapter = new RoomFansListAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        AppDriver driver = new AppDriver(null, false);
        adapter.setList(new ArrayList<>(Arrays.asList(fan("1", null, null), fan("2", null, null))));
        driver.settle(300);
        // Fan3 gave more: the room's refetched list, swapped in as the audience sheet does, puts him first
        adapter.setDiffNewData(new ArrayList<>(Arrays.asList(fan("3", null, null), fan("1", null, null), fan("2", null, null))));
        // Polls up to 10 seconds until the adapter holds three items, three rows exist and no
        // animation or pending update remains. Reading rows any earlier could catch the old ranks
        // mid-move.
        assertTrue(driver.settleUntil(() -> adapter.getData().size() == 3 && list.getChildCount() == 3
                && !list.isAnimating() && !list.hasPendingAdapterUpdates(), 10_000));

        // each row, top down, reads its fan and his rank
        java.util.List<String> rows = new ArrayList<>();
        // findViewByPosition looks rows up by adapter position rather than by child order, which
        // can differ after diffed moves.
        for (int position = 0; position < 3; position++) {
            View row = list.getLayoutManager().findViewByPosition(position);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_num)).getText());
        }
        // The rank column must follow position. Fan3 at position 0 reads 1, and Fan1 and Fan2 are
        // renumbered 2 and 3 even though their beans are unchanged apart from their place in the
        // list.
        assertEquals(Arrays.asList("Fan3 1", "Fan1 2", "Fan2 3"), rows);
    }
}
