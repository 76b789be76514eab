/*
 * Robolectric tests of the splash screen on a fresh install. Before each test the sandbox is
 * renewed, the user is logged out, the privacy answer and the basic-mode flag are reset in
 * HFKVStore, and a new ApiServer is attached; after it, the driver closes its screens and the
 * server is shut down. Each test starts the splash as the launcher would and answers its dialogs
 * by tapping their views, then reads, through nextStarted, which screens the app asked to start.
 * The touch helper turns a phrase's character offset into window coordinates with the TextView's
 * Layout, so the dialog's clickable phrases are hit by a real touch rather than by calling their
 * handlers.
 */
package com.fv.live.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fv.live.ad.R;
import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.event.ExitBasicModePopEvent;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.utils.UrlStrs;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.login.activity.LoginActivity;
import com.hf.routerlib.facade.HFRouterManager;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** The splash: its ad shows its picture over the screen and counts down to the login; refusing the privacy terms leads into basic mode, which can be left. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own driver, with no
     * screenshots and no printing.
     */
    private final AppDriver driver = new AppDriver(null, false);
    private ApiServer api;

    @Before
    public void serve() throws Exception {
        TestSandbox.renew();
        HFRouterManager.getInstance().navigation(UserInfoService.class).logout();
        // a fresh install: the privacy terms not yet answered, basic mode off
        HFKVStore.put("APP_FIRST_OPEN", 0);
        HFKVStore.put("basic_mode_open", false);
        api = new ApiServer();
        api.attach();
    }

    @After
    public void stop() throws Exception {
        // The screens are closed first, then the server they were talking to is shut down.
        driver.closeAll();
        api.shutdown();
    }

    private SplashActivity launch() {
        // A MAIN/LAUNCHER intent that names the class explicitly, like the one the launcher sends.
        return driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
    }

    @Test
    public void thePrivacyDialogsTwoPhrasesOpenTheirPages() throws Exception {
        launch();
        // dialogView is the decor view of the latest dialog still showing, here the privacy
        // dialog.
        TextView words = driver.dialogView().findViewById(R.id.tv_agreement_text);
        // its words read on the dialog's card
        assertNull(AppDriver.unread(words));
        for (String[] link : new String[][]{{"用户协议", UrlStrs.INSTANCE.getURL_USER_AGREEMENT()},
                {"隐私政策", UrlStrs.INSTANCE.getURL_USER_PRIVICY()}}) {
            // Each phrase is touched in turn; the started intent must carry that phrase's address
            // and, as its title, the phrase itself.
            touch(words, link[0]);
            Intent[] page = new Intent[1];
            assertTrue(link[0] + "'s page is not opened", driver.settleUntil(() -> (page[0] = driver.nextStarted()) != null, 10_000));
            assertEquals(link[1], page[0].getStringExtra("h5url"));
            assertEquals(link[0], page[0].getStringExtra("h5title"));
        }
        // the dialog stays until it is answered
        assertTrue(words.isShown());
    }

    /** A finger's touch on the phrase's place in the text (its middle character), through the window. */
    private static void touch(TextView text, String phrase) {
        // indexOf finds the first place the phrase occurs; a phrase missing from the text fails
        // the test with the whole text.
        int at = text.getText().toString().indexOf(phrase);
        assertTrue(phrase + " is not in the dialog's words: " + text.getText(), at >= 0);
        // Moves to the phrase's middle character: for a four-character phrase, the offset moves
        // forward by 2.
        at += phrase.length() / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        // x is the padding plus the left edge of that character plus half of its measured width;
        // for four characters, index 2 is measured from 2 to 3.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at)
                + text.getPaint().measureText(phrase, phrase.length() / 2, phrase.length() / 2 + 1) / 2;
        // y is halfway between the top and bottom of the character's line, plus the top padding.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // a finger down and up again on one place
        AppDriver.swipe(text, x, y, 0, 0);
        // Runs the work the touch posts, such as the span's click starting a page, before the
        // caller looks for it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theSplashAdCountsDownToTheLogin() throws Exception {
        SplashActivity splash = launch();
        // Agreeing to the terms lets the app go on to its splash ad.
        driver.tap(driver.dialogView().findViewById(R.id.tv_agree));
        TextView count = splash.findViewById(R.id.count_down_time);
        // The countdown must show and read 3 before it is seen to tick; the limits are long
        // because the ad comes from the server.
        assertTrue("no splash ad", driver.settleUntil(() -> count.getVisibility() == View.VISIBLE
                && count.getText().toString().contains("3"), 30_000));
        assertTrue("the ad does not count", driver.settleUntil(() -> count.getText().toString().contains("2"), 30_000));
        Intent[] next = new Intent[1];
        // When the countdown ends, the next screen the app asks for must be the login.
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 30_000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // the ad's picture, the data file's splash-1.png, came from the server and showed
        android.widget.ImageView picture = splash.findViewById(R.id.iv_logo);
        assertTrue("no ad picture", driver.settleUntil(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
        // over the whole screen, not a thumbnail
        View screen = splash.findViewById(R.id.cs_root);
        // Equal width and height with the root view show the picture fills the screen.
        assertTrue(picture.getWidth() == screen.getWidth() && picture.getHeight() == screen.getHeight());
    }

    @Test
    public void aTapOnTheAdKeepsItsPageAfterTheCountdownsTime() throws Exception {
        SplashActivity splash = launch();
        driver.tap(driver.dialogView().findViewById(R.id.tv_agree));
        TextView count = splash.findViewById(R.id.count_down_time);
        assertTrue("no splash ad", driver.settleUntil(() -> count.getVisibility() == View.VISIBLE
                && count.getText().toString().contains("3"), 30_000));
        // The ad is tapped while its countdown is still running.
        driver.tap(splash.findViewById(R.id.iv_logo));
        // the ad's event page opens (over Main)
        java.util.List<String> started = new java.util.ArrayList<>();
        assertTrue("the ad's page is not opened", driver.settleUntil(() -> {
            // Drains every intent started so far and records each one's class and address, so a
            // later poll does not lose one.
            for (Intent next; (next = driver.nextStarted()) != null; ) {
                started.add(next.getComponent().getClassName() + " " + next.getStringExtra("h5url"));
            }
            return started.stream().anyMatch(page -> page.endsWith("/h5/event/weekend"));
        }, 10_000));
        // the countdown's time passes: nothing else opens over the page
        driver.settle(4000);
        for (Intent next; (next = driver.nextStarted()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertFalse(started.toString(), started.stream().anyMatch(page -> page.startsWith(LoginActivity.class.getName())));
        // Exactly one start of MainActivity is allowed: the one the ad's page opens over.
        assertEquals(started.toString(), 1, started.stream().filter(page -> page.contains("MainActivity")).count());
    }

    @Test
    public void backDuringTheAdsCountdownLeavesWithoutOpeningTheLogin() throws Exception {
        SplashActivity splash = launch();
        driver.tap(driver.dialogView().findViewById(R.id.tv_agree));
        TextView count = splash.findViewById(R.id.count_down_time);
        // its last second: the tick that ends the countdown is already on its way
        assertTrue("no splash ad", driver.settleUntil(() -> count.getVisibility() == View.VISIBLE
                && count.getText().toString().contains("2"), 30_000));
        // The Back key is sent to the window that shows the countdown, as both a down and an up
        // event.
        AppDriver.back(count);
        assertTrue(splash.isFinishing());
        // the system ends the screen; the countdown's time passes and nothing opens
        driver.closeAll();
        driver.settle(4000);
        for (Intent next; (next = driver.nextStarted()) != null; ) {
            // Every intent started after Back is checked, and none may be for the login.
            assertFalse(next.toString(), LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void theBasicModeDialogsButtonsCloseTheAppOrGoOn() throws Exception {
        SplashActivity splash = launch();
        // Refusing the terms leads to the basic-mode dialog.
        driver.tap(driver.dialogView().findViewById(R.id.tv_cancel));
        View dialog = driver.dialogView();
        // its title, its words within the window and its two buttons
        assertTrue(AppDriver.visibleTexts(dialog).containsAll(java.util.List.of("温馨提示",
                splash.getString(R.string.privacy_basic_mode_content), "同意并继续", "不同意并退出")));
        // unreachable is null only when the content is shown, has a size, and lies on screen or
        // inside a scrolling parent that shows.
        assertNull(AppDriver.unreachable(dialog.findViewById(R.id.tv_content)));
        driver.tap(dialog.findViewById(R.id.tv_disagree));
        // Refusing again closes the app, which the finishing splash shows.
        assertTrue(splash.isFinishing());

        driver.closeAll();
        launch();
        // The privacy answer is still unanswered, so the relaunched splash asks again and the same
        // refusal path is taken.
        driver.tap(driver.dialogView().findViewById(R.id.tv_cancel));
        driver.tap(driver.dialogView().findViewById(R.id.tv_agree));
        // the terms are agreed: the app goes on to the login
        assertEquals(1, HFKVStore.getInt("APP_FIRST_OPEN", 0));
        Intent[] next = new Intent[1];
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 30_000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void basicModeIsEnteredFromTheRefusalAndLeft() throws Exception {
        launch();
        driver.tap(driver.dialogView().findViewById(R.id.tv_cancel));
        TextView content = driver.dialogView().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The third span is the basic-mode link, and it is clicked directly below.
        assertEquals("用户协议, 隐私政策 and 基本功能模式 are links", 3, links.length);
        // The span's onClick is called directly, not through a touch.
        links[2].onClick(content);
        Intent[] page = new Intent[1];
        assertTrue("basic mode's page is not opened", driver.settleUntil(() -> (page[0] = driver.nextStarted()) != null, 10_000));
        // startsWith tolerates parameters appended to the basic-mode address; the address itself
        // is the failure message.
        assertTrue(page[0].getStringExtra("h5url"), page[0].getStringExtra("h5url").startsWith(UrlStrs.INSTANCE.getBASIC_MODE_URL()));

        // the page's enableBasicMode keeps the app in basic mode: the next start opens its list
        HFKVStore.put("basic_mode_open", true);
        driver.closeAll();
        // With the flag set, the relaunched splash goes straight to the basic-mode list page.
        launch();
        Intent[] list = new Intent[1];
        assertTrue(driver.settleUntil(() -> (list[0] = driver.nextStarted()) != null, 10_000));
        assertTrue(list[0].getStringExtra("h5url"), list[0].getStringExtra("h5url").startsWith(UrlStrs.INSTANCE.getBASIC_MODE_LIST_URL()));
        driver.follow(list[0]);
        // the list's exitBasicModePop asks, and agreeing leaves basic mode
        View refusal = driver.dialogView();
        // The event is posted on the bus directly, standing for the list page's exitBasicModePop
        // call.
        HFBus.getInstance().postEvent(new ExitBasicModePopEvent());
        // The wait needs a dialog other than the refusal one, and one that has an agree button.
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null && driver.dialogView() != refusal
                && driver.dialogView().findViewById(R.id.tv_agree) != null, 10_000));
        driver.tap(driver.dialogView().findViewById(R.id.tv_agree));
        // The default is true, so this passes only if false was actually stored.
        assertFalse(HFKVStore.getBool("basic_mode_open", true));
    }
}
