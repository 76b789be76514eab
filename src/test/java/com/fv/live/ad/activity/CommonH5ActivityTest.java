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
import com.fv.live.mine.activity.MineHotEventActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** An event page opened through the app's own IntentUtils gets its h5url extra and loads it; a hot event's is the server's page. */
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

    @Test
    public void aHotEventOpensItsPageOnTheServer() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver app = new AppDriver(null, false);
        try {
            RecyclerView events = app.launch(MineHotEventActivity.class, null).findViewById(com.fv.live.mine.R.id.recyclerView);
            assertTrue(app.settleUntil(() -> events.getChildCount() == 2, 10_000));
            app.tap(events.getChildAt(0));
            Intent[] started = new Intent[1];
            assertTrue(app.settleUntil(() -> (started[0] = app.nextStarted()) != null, 10_000));
            String loaded = shadowOf((WebView) app.follow(started[0]).findViewById(R.id.commonWebview)).getLastLoadedUrl();
            // the page's host and path are the server's (the app loads its H5 pages over https)
            assertTrue(String.valueOf(loaded), loaded != null && loaded.replaceFirst("^https:", "http:").startsWith(api.url("/h5/event/weekend")));
        } finally {
            app.closeAll();
            api.shutdown();
        }
    }
}
