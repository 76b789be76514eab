package com.fv.live.ad.start;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fv.live.ad.R;
import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hf.login.activity.LoginActivity;
import com.hf.login.activity.PasswordLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.World;

/**
 * Starts the app as a person would: the launcher opens SplashActivity, the privacy dialog is accepted with its own
 * button, the splash runs its course to the login screen, where the first user of the API server's data file
 * (stubs/apiserver/data.json) logs in with phone number and password, and each bottom tab of MainActivity is
 * tapped in turn. Every screen reached is printed (activity, fragments, texts) and saved as a PNG under
 * target/start/.
 *
 * Run it with: mvn -B test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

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
    public void start() throws Exception {
        run(new AppDriver(new File("target/start"), true), api.world().users().iterator().next());
    }

    /**
     * The journey from the launcher through the login as the given user to each tab; returns the fragment that
     * each tab showed, by tab title.
     */
    public static Map<String, Fragment> run(AppDriver driver, World.User user) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = driver.launch(SplashActivity.class, launcher);
        driver.show("splash", screen);

        View privacy = driver.dialogView();
        if (privacy != null && privacy.findViewById(R.id.tv_agree) != null) {
            driver.tap(privacy.findViewById(R.id.tv_agree));
        }
        // each screen the app starts is followed until MainActivity shows: on the login screen the person picks
        // the password login and logs in there; any other screen is left with Back
        for (int step = 0; step < 6 && !(screen instanceof MainActivity); step++) {
            Intent[] next = new Intent[1];
            if (!driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 60_000)) {
                driver.show("stuck", screen);
                throw new AssertionError("the app started no screen after " + screen.getClass().getName());
            }
            screen = driver.follow(next[0]);
            driver.settle(500);
            driver.show(screen.getClass().getSimpleName(), screen);
            if (screen instanceof LoginActivity) {
                driver.tap(screen.findViewById(id(screen, "iv_user_login")));
            } else if (screen instanceof PasswordLoginActivity) {
                ((TextView) screen.findViewById(id(screen, "et_username"))).setText(user.phone());
                ((TextView) screen.findViewById(id(screen, "et_password"))).setText(user.get("password"));
                driver.tap(screen.findViewById(id(screen, "iv_agree")));
                driver.show("password-login", screen);
                driver.tap(screen.findViewById(id(screen, "tv_password_login")));
            } else if (!(screen instanceof MainActivity)) {
                screen.onBackPressed();
            }
        }
        MainActivity main = (MainActivity) screen;
        closePopups(driver, main);
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        Map<String, Fragment> shown = new LinkedHashMap<>();
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem item = tabs.getMenu().getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // the person taps the tab by the word it shows
            java.util.ArrayList<View> word = new java.util.ArrayList<>();
            tabs.findViewById(item.getItemId()).findViewsWithText(word, item.getTitle(), View.FIND_VIEWS_WITH_TEXT);
            if (word.isEmpty()) {
                driver.show("no-word", main);
                throw new AssertionError("the tab " + item.getTitle() + " shows no word");
            }
            View holder = word.get(0);
            while (!holder.isClickable()) {
                holder = (View) holder.getParent();
            }
            closePopups(driver, main);
            driver.tap(holder);
            driver.settle(1000);
            Fragment tab = null;
            for (Fragment fragment : AppDriver.visibleFragments(main)) {
                if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                    tab = fragment;
                    break;
                }
            }
            shown.put(String.valueOf(item.getTitle()), tab);
            driver.show("tab-" + item.getTitle(), main);
            // a first-visit guide shows over the tab (the tree hole's, once the server's guide state has come): the person
            // goes through it with its own buttons, on the screen's own dialog
            for (int step = 0; step < 5; step++) {
                View[] next = new View[1];
                driver.settleUntil(() -> (next[0] = guideButton(main)) != null,
                        step == 0 && tab instanceof com.fv.live.shudong.fragment.ShuDongFragment ? 10_000 : 0);
                if (next[0] == null) {
                    break;
                }
                driver.show("guide-" + step, main);
                driver.tap(next[0]);
                driver.settle(500);
            }
        }
        return shown;
    }

    /** Waits, up to 6 s, for Home's event page, which the app shows a few seconds after Home opens (once a user a day). */
    public static void awaitEventPage(AppDriver driver) {
        driver.settleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.getWindow().getDecorView().findViewById(com.fv.live.webview.R.id.btn_back) != null), 6000);
    }

    /**
     * The pop-ups the app shows over the screen (the event's web pop-up, the first-run teenager-mode notice) are closed
     * with their own buttons, the one on top first.
     */
    public static void closePopups(AppDriver driver, Activity main) {
        for (int step = 0; step < 4; step++) {
            View close = null;
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                View window = dialog.isShowing() && AppDriver.activityOf(dialog.getWindow().getDecorView()) == main
                        ? dialog.getWindow().getDecorView() : null;
                for (String button : new String[]{"btn_back", "tv_close"}) {
                    if (window != null && window.findViewById(id(main, button)) != null) {
                        close = window.findViewById(id(main, button));
                        break;
                    }
                }
            }
            if (close == null) {
                return;
            }
            driver.tap(close);
            driver.settle(300);
        }
    }

    /** The button of the first-visit guide that the screen's newest showing dialog shows, or null. */
    public static View guideButton(Activity screen) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && AppDriver.activityOf(dialogs.get(i).getWindow().getDecorView()) == screen) {
                java.util.ArrayList<View> next = new java.util.ArrayList<>();
                for (String button : new String[]{"shudong_guide_start_experience", "shudong_got_it"}) {
                    if (next.isEmpty()) {
                        dialogs.get(i).getWindow().getDecorView().findViewsWithText(next, screen.getString(
                                screen.getResources().getIdentifier(button, "string", screen.getPackageName())),
                                View.FIND_VIEWS_WITH_TEXT);
                    }
                }
                return next.isEmpty() ? null : next.get(0);
            }
        }
        return null;
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
