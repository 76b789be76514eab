package com.fv.live.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fv.live.ad.R;
import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An event page opened through the app's own IntentUtils gets its h5url extra and loads it. */
@RunWith(RobolectricTestRunner.class)
public class CommonH5ActivityTest {

    @Test
    public void eventPageLoadsItsUrl() throws Exception {
        TestSandbox.renew();
        String url = "https://event.example/page?id=7";
        IntentUtils.Companion.startEventActivity(url, "活动");
        AppDriver app = new AppDriver(null, false);
        Intent[] started = new Intent[1];
        assertTrue(app.settleUntil(() -> (started[0] = app.nextStarted()) != null, 5000));
        assertEquals(CommonH5Activity.class.getName(), started[0].getComponent().getClassName());

        CommonH5Activity page = Robolectric.buildActivity(CommonH5Activity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        WebView web = page.findViewById(R.id.commonWebview);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(String.valueOf(loaded), loaded != null && loaded.startsWith("https://event.example/page?id=7"));
    }
}
