package com.fv.live.room.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.dialog.EditPlayInfoDialogFragment;
import com.fv.live.room.fragment.radio.BaseRadioSeatFragment;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.ralrafen.Matisse;
import com.ralrafen.ucrop.UCrop;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** A voice room's poster album, as its admin edits it from the play intro: a poster he adds can be set as the room's poster. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RadioPosterAlbumTest {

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
    public void aPosterAddedToTheAlbumCanBeSetAsTheRoomsPoster() throws Exception {
        // Morpheus, Trinity's admin, in her voice room: the play intro opens its editor, the album in it
        room = new RoomServer();
        room.login("1003");
        CommonConfigRepository.INSTANCE.getCommonConfig();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        FragmentActivity screen = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoomWatchActivity.class).putExtra("key_ruid", "1002"));
        BaseRadioSeatFragment<?, ?>[] seats = new BaseRadioSeatFragment[1];
        assertTrue(driver.settleUntil(() -> (seats[0] = (BaseRadioSeatFragment<?, ?>) AppDriver.visibleFragments(screen).stream()
                .filter(fragment -> fragment instanceof BaseRadioSeatFragment).findFirst().orElse(null)) != null
                && seats[0].getViewModel().getAuthKeyBean() != null
                && seats[0].getRoomControlViewModel().getWrapLiveRoomInfo().getValue() != null, 30_000));
        driver.tap(seats[0].requireView().findViewById(R.id.tv_play_intro));
        Fragment[] editor = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (editor[0] = seats[0].getChildFragmentManager()
                .findFragmentByTag("EditPlayInfoDialogFragment")) instanceof EditPlayInfoDialogFragment && editor[0].getView() != null, 10_000));
        RecyclerView album = editor[0].requireView().findViewById(R.id.rv_poster_album);
        // the room's poster, in use, and the add tile
        assertTrue(driver.settleUntil(() -> album.getAdapter().getItemCount() == 2 && using(album, 0), 10_000));
        View[] add = new View[1];
        assertTrue(driver.settleUntil(() -> (add[0] = tile(album, 1)) != null, 10_000));
        driver.tap(add[0].findViewById(R.id.sdv_photo));
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null, 10_000));
        // the picker's choices read on its sheet over the room
        org.junit.Assert.assertNull(AppDriver.unread(driver.dialogView()));
        driver.tap(driver.dialogView().findViewById(com.hf.baselib.R.id.tv_select_photo));

        // the gallery hands back a picture of 800 x 800 pixels, the crop screen writes its cut where it was told
        File picked = new File(screen.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB), "png", picked);
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(picked)))));
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        assertTrue(driver.settleUntil(() -> (crop[0] = shadow.getNextStartedActivityForResult()) != null, 10_000));
        Uri cut = crop[0].intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picked.toPath(), new File(cut.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(crop[0].intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cut)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 800).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 800));

        // the new poster comes unused, offered as the poster; set so, it is the one in use
        View[] set = new View[1];
        assertTrue(driver.settleUntil(() -> album.getAdapter().getItemCount() == 3 && tile(album, 1) != null
                && (set[0] = tile(album, 1).findViewById(R.id.tv_poster_set_as_poster)).isShown(), 10_000));
        driver.tap(set[0]);
        assertTrue(driver.settleUntil(() -> using(album, 1) && !using(album, 0), 10_000));
    }

    /** The album's tile at the position, the album scrolled to it as a finger would; null until it is laid out. */
    private static View tile(RecyclerView album, int position) {
        album.scrollToPosition(position);
        RecyclerView.ViewHolder holder = album.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static boolean using(RecyclerView album, int position) {
        View tile = tile(album, position);
        return tile != null && tile.findViewById(R.id.tv_poster_using).getVisibility() == View.VISIBLE;
    }
}
