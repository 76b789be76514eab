/*
 * Drives RegisterActivity under Robolectric through a shared AppDriver, and each test first renews
 * the TestSandbox and attaches a fresh ApiServer that its finally block shuts down. The captcha
 * test waits for the phone-area view to load its pattern and types a number. It then taps the
 * get-code label, finds the SeekBar inside the dialog that opens, and replays finger gestures on
 * it through slide. The other tests check the password mask toggle, the clear and close icons, and
 * that tapping register with the terms unticked shows the privacy dialog and never reaches the
 * counted register endpoint. Views are looked up by resource name through id.
 */
package com.hf.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.login.widget.PhoneAreaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Register asks for its SMS code once the captcha's slider has been slid to the end; its password shows only when asked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null, false);

    @After
    public void close() {
        // Runs after every test, whether it passed or failed, so screens launched by one test are
        // closed before the next one starts.
        driver.closeAll();
    }

    @Test
    public void slidingTheCaptchaToTheEndGetsAnSmsCode() throws Exception {
        TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        try {
            RegisterActivity screen = driver.launch(RegisterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
            PhoneAreaView phone = screen.findViewById(id(screen, "et_phone_number"));
            // The phone view's pattern stays empty until its areas arrive. Waiting up to 10 000 ms
            // for a non-empty pattern means the number typed next meets a loaded area list.
            assertTrue("no phone areas", driver.settleUntil(() -> !phone.getPattern().isEmpty(), 10_000));
            ((TextView) phone.findViewById(id(screen, "id_phone_number"))).setText("13800000009");
            TextView getCode = screen.findViewById(id(screen, "id_tv_get_verification_code"));
            // The label must still show its idle text 获取验证码 before the tap. That is the state from
            // which the tap opens the captcha dialog.
            assertEquals("获取验证码", getCode.getText().toString());
            driver.tap(getCode);

            // A one-element array lets the lambda below keep the SeekBar it finds, because a
            // lambda cannot assign a local variable.
            SeekBar[] slider = new SeekBar[1];
            // The width must also be above zero. slide computes its x positions from getWidth, so
            // with width 0 the move and up events would both land at x 0.
            assertTrue("no captcha slider", driver.settleUntil(() -> driver.dialogView() != null
                    && (slider[0] = find(driver.dialogView(), SeekBar.class)) != null && slider[0].getWidth() > 0, 10_000));
            // Half the width: on a 1000 px slider the finger lets go at 500 px. That must not
            // request a code, so 500 ms later the countdown is still GONE.
            slide(slider[0], 0.5f);
            driver.settle(500);
            View countdown = screen.findViewById(id(screen, "id_tv_countdown"));
            assertEquals("let go half-way, no code is asked for", View.GONE, countdown.getVisibility());

            // A share of 1.2 puts the up event past the right edge, at 1200 px on a 1000 px bar.
            // SeekBar clamps progress to its maximum, so the thumb ends at the end rather than
            // just short of it.
            slide(slider[0], 1.2f);
            // the countdown starts when the server has sent the code
            assertTrue("no SMS code sent", driver.settleUntil(() -> countdown.getVisibility() == View.VISIBLE, 10_000));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void thePasswordIsMaskedUntilShown() throws Exception {
        TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        try {
            RegisterActivity screen = driver.launch(RegisterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
            TextView password = screen.findViewById(id(screen, "et_password"));
            password.setText("newbie123");
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            // the "Show" box's row takes the tap (the box itself passes it on)
            driver.tap(screen.findViewById(id(screen, "hd_password_show_hide")));
            assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            // 清除 empties the name and the code; 关闭 leaves
            for (String[] field : new String[][]{{"et_username", "iv_clean_username"}, {"et_identifying", "iv_clean_code"}}) {
                TextView box = screen.findViewById(id(screen, field[0]));
                // The field is focused and filled before its clear icon is tapped, which is the
                // state a user reaches by typing in it.
                box.requestFocus();
                box.setText("newbie");
                driver.tap(screen.findViewById(id(screen, field[1])));
                assertEquals("", box.getText().toString());
            }
            driver.tap(screen.findViewById(id(screen, "iv_close")));
            // isFinishing turns true as soon as finish() has been called, so this check needs no
            // wait for the activity to be destroyed.
            assertTrue(screen.isFinishing());
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void disagreeingToThePrivacyTermsKeepsTheNextRegisterAsking() throws Exception {
        TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        // the passport's register step, counted; the typed code was never sent, so it is refused as wrong
        java.util.concurrent.atomic.AtomicInteger registers = new java.util.concurrent.atomic.AtomicInteger();
        // Every call to the register endpoint bumps the counter and gets a canned raw reply. The
        // counter therefore shows whether the screen ever posted a registration.
        api.on("/aPadReg.php", call -> {
            registers.incrementAndGet();
            return apiserver.Reply.raw("[-214]");
        });
        try {
            RegisterActivity screen = driver.launch(RegisterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
            PhoneAreaView phone = screen.findViewById(id(screen, "et_phone_number"));
            assertTrue("no phone areas", driver.settleUntil(() -> !phone.getPattern().isEmpty(), 10_000));
            ((TextView) phone.findViewById(id(screen, "id_phone_number"))).setText("13800000009");
            ((TextView) screen.findViewById(id(screen, "et_username"))).setText("newbie");
            ((TextView) screen.findViewById(id(screen, "et_password"))).setText("newbie123");
            ((TextView) screen.findViewById(id(screen, "et_identifying"))).setText("123456");
            View register = screen.findViewById(id(screen, "tv_register"));
            // With all four fields filled the button must be enabled, so only the unticked
            // agreement can hold the registration back.
            assertTrue("register stays off with every field filled", register.isEnabled());

            // the agreement is not ticked: register asks first, and the person disagrees
            driver.tap(register);
            driver.tap(privacyCancel(screen));
            // Passes once no dialog shows, or once the shown dialog no longer holds tv_cancel,
            // meaning the disagree tap has closed the privacy dialog.
            assertTrue("the privacy dialog stays", driver.settleUntil(() -> driver.dialogView() == null
                    || driver.dialogView().findViewById(id(screen, "tv_cancel")) == null, 10_000));

            // still not agreed: the next register asks again, and nothing is registered meanwhile
            driver.tap(register);
            // Waits for whichever comes first: a register call reaching the server, or the privacy
            // dialog holding tv_cancel again. Its result is not asserted; the checks below decide.
            driver.settleUntil(() -> registers.get() > 0 || (driver.dialogView() != null
                    && driver.dialogView().findViewById(id(screen, "tv_cancel")) != null), 10_000);
            // One more second lets a late register request still reach the counter before it is
            // read.
            driver.settle(1_000);
            assertEquals("register requests sent without the agreement", 0, registers.get());
            // The second tap must have brought the dialog back, so tv_cancel must be found. With
            // no dialog the expression yields null and the assertion fails.
            assertNotNull("the privacy dialog does not show again", driver.dialogView() == null ? null
                    : driver.dialogView().findViewById(id(screen, "tv_cancel")));
        } finally {
            api.shutdown();
        }
    }

    /** The privacy dialog's disagree, once the dialog shows. */
    private View privacyCancel(RegisterActivity screen) {
        // The array carries the found view out of the lambda. The assertion fails the test if no
        // dialog with tv_cancel shows within 10 000 ms.
        View[] cancel = new View[1];
        assertTrue("no privacy dialog", driver.settleUntil(() -> driver.dialogView() != null
                && (cancel[0] = driver.dialogView().findViewById(id(screen, "tv_cancel"))) != null, 10_000));
        return cancel[0];
    }

    /** Drags the slider's thumb from its start to this share of its width and lets go, as a finger would. */
    private void slide(SeekBar slider, float share) {
        // All three events share this down time as the gesture's start. Their event times step by
        // 50 ms, at 0, 50 and 100 ms after it.
        long down = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // Down at the left padding, where the track begins, then a move to half the target, then
        // up at the target. For a 600 px bar and a share of 1.0 this gives x = padding, 300, 600.
        float[] xs = {slider.getPaddingLeft(), slider.getWidth() * share / 2, slider.getWidth() * share};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 50L * i, actions[i], xs[i], y, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
        }
        // 100 ms of settling lets the slider's listeners run before the caller checks the result.
        driver.settle(100);
    }

    /**
     * Depth-first search, visiting a parent before its children and the children in index order.
     * It returns the first view of the type, counting the root itself, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int id(RegisterActivity screen, String name) {
        // getIdentifier returns 0 when the activity's package has no id of that name.
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
