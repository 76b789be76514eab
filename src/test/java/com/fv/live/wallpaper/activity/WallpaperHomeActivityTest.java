package com.fv.live.wallpaper.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The wallpaper home lays out its label list under the banner: the server's labels, each drawn, in one row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class WallpaperHomeActivityTest {

    @Test
    public void theLabelsAreDrawn() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            WallpaperHomeActivity home = driver.launch(WallpaperHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperHomeActivity.class));
            RecyclerView labels = home.findViewById(R.id.recyclerview);
            // the data file's two labels (风景, 动漫), side by side in the row
            assertTrue(driver.settleUntil(() -> labels.getAdapter().getItemCount() == 2 && labels.getHeight() > 0
                    && labels.getChildCount() == 2 && labels.getChildAt(0).getWidth() > 0
                    && labels.getChildAt(1).getRight() <= labels.getWidth(), 30000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
