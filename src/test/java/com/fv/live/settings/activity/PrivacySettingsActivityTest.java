/*
 * Checks PrivacySettingsActivity's one-key protection switch through AppDriver, against an
 * ApiServer with user 1001 logged in. The test taps the row, finds the dialog's 确认开启 button by its
 * text and taps it. The switch's state is read from the drawable resource that its ImageView was
 * built from. One test reopens the page to see the on state come back. The other makes the
 * setOneKey endpoint refuse every call and expects a 网络错误 toast with the switch left closed.
 */
package com.fv.live.settings.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The one-key protection switch: turned on through its confirmation, it shows on when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsActivityTest {

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string.
     * It returns null when nothing matches, and the first test asserts against that.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view is never cast and a
        // non-matching leaf returns null at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Uses Robolectric's shadow to read which drawable resource the icon was created from, so
     * states are compared by resource id and not by pixels.
     */
    private static int shown(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSwitchTurnedOnShowsOnWhenReopened() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            PrivacySettingsActivity first = driver.launch(PrivacySettingsActivity.class, null);
            View row = first.findViewById(R.id.rl_protect);
            // Waits up to 30 seconds for the protection row to become visible before reading or
            // tapping it.
            assertTrue(driver.settleUntil(() -> row.getVisibility() == View.VISIBLE, 30000));
            // each row reads its word beside its state
            assertTrue(AppDriver.visibleTexts(first.findViewById(R.id.rlCamera)).contains("相机权限"));
            assertTrue(AppDriver.visibleTexts(first.findViewById(R.id.rlLocate)).contains("位置权限"));
            assertTrue(AppDriver.visibleTexts(first.findViewById(R.id.rlMic)).contains("麦克风权限"));
            assertTrue(AppDriver.visibleTexts(first.findViewById(R.id.rlPhone)).contains("电话权限"));
            assertTrue(AppDriver.visibleTexts(first.findViewById(R.id.rlStorage)).contains("存储权限"));
            assertTrue(AppDriver.visibleTexts(row).contains("一键防护"));
            driver.tap(row);
            View confirm = withText(driver.dialogView(), "确认开启");
            assertNotNull(confirm);
            driver.tap(confirm);
            ImageView icon = first.findViewById(R.id.iv_protect);
            assertTrue(driver.settleUntil(() -> shown(icon) == com.hf.baselib.R.drawable.icon_select_open, 30000));
            // Closing every activity before relaunching makes the second page build its state
            // anew, not reuse the first page's views.
            driver.closeAll();

            // The reopened page must again show the open drawable, so the on state outlives the
            // first screen.
            PrivacySettingsActivity again = driver.launch(PrivacySettingsActivity.class, null);
            ImageView reopened = again.findViewById(R.id.iv_protect);
            assertTrue(driver.settleUntil(() -> shown(reopened) == com.hf.baselib.R.drawable.icon_select_open, 30000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void refusedSwitchSaysNetworkErrorAndStaysOff() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // Replaces the endpoint's handler so that every setOneKey call is refused with code
            // 106.
            api.on("/api/im/rc/setOneKey", call -> {
                throw apiserver.Reply.refuse("106", "服务繁忙");
            });
            PrivacySettingsActivity activity = driver.launch(PrivacySettingsActivity.class, null);
            View row = activity.findViewById(R.id.rl_protect);
            assertTrue(driver.settleUntil(() -> row.getVisibility() == View.VISIBLE, 30000));
            driver.tap(row);
            driver.tap(withText(driver.dialogView(), "确认开启"));
            // the page tells of the refusal, and the switch stays off
            assertTrue(driver.settleUntil(() -> "网络错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 30000));
            ImageView icon = activity.findViewById(R.id.iv_protect);
            // This is checked once after the toast and not awaited, so the icon must still show
            // the closed drawable when the refusal has been handled.
            assertTrue(shown(icon) == com.hf.baselib.R.drawable.icon_select_close);
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
