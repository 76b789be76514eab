package com.fv.live.room.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fv.live.room.fragment.TestRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** The host's room: confirming the version prompt hides the room's loading and closes the room. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckDialogListenerTest {

    @Test
    public void confirmingHidesTheLoadingAndClosesTheRoom() throws Exception {
        new ApiServer().attach();
        LiveRoomActivity activity = Robolectric.buildActivity(LiveRoomActivity.class).setup().get();
        activity.showLoadingDialog("");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        new VersionCheckDialogListener(activity).positive(0);
        TestRoom.DRIVER.settle(200);
        assertFalse(loading.isShowing());
        assertTrue(activity.isFinishing());
    }
}
