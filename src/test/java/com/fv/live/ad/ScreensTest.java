/*
 * Launches LoginActivity and SearchActivity, then MainActivity and each of its bottom-navigation
 * tabs, against a mock ApiServer that serve attaches before each test. check walks each shown view
 * tree and records, for each view with a click listener, the description AppDriver.unreachable
 * returns when it is not null. stop closes the driver's screens before shutting the server down.
 */
package com.fv.live.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;


import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.ad.start.StartRun;
import com.fv.live.search.activity.SearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hf.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** The views a person taps on the first screens show on the phone's screen with a size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ScreensTest {

    private ApiServer api;

    private final AppDriver driver = new AppDriver(null, false);

    @Before
    public void serve() throws Exception {
        api = new ApiServer();
        api.attach();
    }

    @After
    public void stop() throws Exception {
        driver.closeAll();
        api.shutdown();
    }

    @Test
    public void tappableViewsLieOnScreen() {
        List<String> faults = new ArrayList<>();
        for (Class<? extends Activity> screen : List.of(LoginActivity.class, SearchActivity.class)) {
            // Each screen is launched with a plain intent and settled before its whole decor view
            // is walked.
            Activity activity = driver.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
            driver.settle(300);
            check(screen.getSimpleName(), activity.getWindow().getDecorView(), faults);
        }
        MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        driver.settle(300);
        StartRun.closePopups(driver, main); // the teenager notice, first in a run
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        // Tabs are tapped in menu order through the view bearing the item's id; only the content
        // container R.id.fl is walked for each, after a 500 settle.
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem item = tabs.getMenu().getItem(i);
            driver.tap(tabs.findViewById(item.getItemId()));
            driver.settle(500);
            check("tab " + item.getTitle(), main.findViewById(R.id.fl), faults);
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private static void check(String screen, View view, List<String> faults) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // unreachable returns null for a view it accepts and a description otherwise; that
        // description becomes the fault text.
        if (view.hasOnClickListeners() && AppDriver.unreachable(view) != null) {
            faults.add(screen + ": " + AppDriver.unreachable(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }
}
