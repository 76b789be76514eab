package com.fv.live.dynamics.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fv.live.ad.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The dynamics' location picker asks the server for locations and keeps the first ones as recent records. */
@RunWith(RobolectricTestRunner.class)
public class DynamicAddLocationDialogTest {

    @Test
    public void thePickerAsksForLocations() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DynamicAddLocationDialog picker = new DynamicAddLocationDialog();
            picker.show(host.getSupportFragmentManager(), "location");
            assertTrue(driver.settleUntil(() -> picker.binding.recyclerview.getAdapter().getItemCount() == 6, 10000));
            assertEquals(3, picker.binding.recyclerviewLocal.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }
}
