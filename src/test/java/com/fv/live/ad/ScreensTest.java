package com.fv.live.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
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

    @Before
    public void serve() throws Exception {
        api = new ApiServer();
        api.attach();
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void tappableViewsLieOnScreen() {
        AppDriver driver = new AppDriver(null, false);
        List<String> faults = new ArrayList<>();
        for (Class<? extends Activity> screen : List.of(LoginActivity.class, SearchActivity.class)) {
            Activity activity = driver.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
            driver.settle(300);
            check(screen.getSimpleName(), activity.getWindow().getDecorView(), faults);
        }
        MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        driver.settle(300);
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem item = tabs.getMenu().getItem(i);
            driver.tap(tabs.findViewById(item.getItemId()));
            driver.settle(500);
            check("tab " + item.getTitle(), main.findViewById(R.id.fl), faults);
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private static void check(String screen, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners()) {
            Rect rect = new Rect();
            boolean onScreen = view.getGlobalVisibleRect(rect) && rect.width() == view.getWidth() && rect.height() == view.getHeight();
            if (view.getWidth() == 0 || view.getHeight() == 0 || !onScreen && !scrolls(view)) {
                faults.add(screen + ": " + name(view)
                        + " " + view.getWidth() + "x" + view.getHeight() + " at " + rect);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    private static boolean scrolls(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName() + (view.getParent() instanceof View ? " in " + name((View) view.getParent()) : "");
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
