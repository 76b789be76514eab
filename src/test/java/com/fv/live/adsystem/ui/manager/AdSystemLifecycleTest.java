/*
 * Launches one ForbiddenDialogActivity through AppDriver and checks that AdSystem names that very
 * instance as its top activity, then asks the driver to close what it opened.
 */
package com.fv.live.adsystem.ui.manager;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.activity.ForbiddenDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application hands the ads system its activities, so popups learn the top page. */
@RunWith(RobolectricTestRunner.class)
public class AdSystemLifecycleTest {

    @Test
    public void appActivitiesReachTheAdsSystem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForbiddenDialogActivity.class).putExtra("msg", "m");
        AppDriver driver = new AppDriver(null, false);
        Activity page = driver.launch(ForbiddenDialogActivity.class, intent);
        // assertSame compares identity, so an equal but different activity would fail.
        assertSame(page, AdSystem.getInstance().getTopActivity());
        driver.closeAll();
    }
}
