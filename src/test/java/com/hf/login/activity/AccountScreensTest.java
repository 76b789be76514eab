/*
 * Drives the account screens of the login module in Robolectric through AppDriver, against an
 * ApiServer attached before each test. Logins go through LoginViewModel, screens are followed from
 * the intents the app starts, and dialogs are read from the driver's top dialog. Everything
 * printed to System.out is copied into serverLog, so tests can pick out the six-digit SMS codes
 * the server prints. When a test asks for a new code, it searches only past an offset taken with
 * logged() before the request. Countdowns are run out by advancing the main looper 61 seconds.
 * readable() renders the window to a bitmap to check that a view's words stand out from their
 * background.
 */
package com.hf.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.msg.fragment.MsgFragment;
import com.fv.live.msg.viewmodel.MsgViewModel;
import com.fv.live.room.RoomServer;
import com.fv.live.room.activity.RoomWatchActivity;
import com.fv.live.room.fragment.LiveRoomControlFragment;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.google.gson.JsonObject;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.login.bean.PreLoginBean;
import com.hf.login.viewmodel.LoginViewModel;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hf.usercenter.activity.GoldExchangeActivity;
import com.mh.routersys.RoutersInMoreDialog;
import com.mh.routersys.evaluator.event.RoomRouterEvent;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;
import apiserver.World;

/**
 * The account's screens after a login, against the API server: a new account fills in its personal info, stored
 * accounts are switched to, also from a room's sheet, through the remote-login check when logged in elsewhere; a
 * switched account's Msg tab lists its own friends; the code login and the gold exchange's check ask for another code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A new test instance is made for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null, false);
    /**
     * The log is written and read under its own monitor because output can come from threads other
     * than the test's.
     */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * The real System.out, put back in stop().
     */
    private PrintStream console;
    private ApiServer api;

    @Before
    public void serve() throws Exception {
        // The sandbox is renewed and the device id set before the server exists, so the app is in
        // a known state from its first request.
        TestSandbox.renew();
        AppInfoUtils.INSTANCE.setUuId("device-1");
        console = System.out;
        // Each byte goes first to the real console and then into the log. Autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (serverLog) {
                    serverLog.write(b);
                }
            }
        }, true));
        api = new ApiServer();
        // attach() points the app's network clients at this server for the rest of the test.
        api.attach();
    }

    @After
    public void stop() throws Exception {
        driver.closeAll();
        api.shutdown();
        // The original stream is restored last, after the server that prints to it is shut down.
        System.setOut(console);
    }

    /** The password login as the login screen runs it; the account is then stored on the device. */
    private void login(World.User user) {
        LoginViewModel model = new LoginViewModel();
        // The pre-login check is keyed by the phone number only. Its answer comes back as a
        // PreLoginBean, and the password is then filled into that bean.
        model.checkPreLogin(user.phone());
        assertTrue(driver.settleUntil(() -> model.getPreLoginSuccess().getValue() != null, 30_000));
        PreLoginBean pre = model.getPreLoginSuccess().getValue();
        pre.setPassword(user.get("password"));
        model.login(pre);
        // Success is judged by UserInfoUtils reporting this user's uid as the logged-in one.
        assertTrue(driver.settleUntil(() -> user.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 30_000));
    }

    /** The next screen the app starts of this kind, passing over others. */
    private Activity next(Class<? extends Activity> screen) throws Exception {
        Intent[] next = new Intent[1];
        // Each call to nextStarted yields another started intent. Intents for other screens are
        // passed over until one names the wanted class, and that one is then launched by follow.
        assertTrue("no " + screen.getSimpleName(), driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()), 30_000));
        return driver.follow(next[0]);
    }

    private static int id(Activity screen, String name) {
        // The id is found by resource name at run time. getIdentifier gives 0 when no such id
        // exists.
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    /** The view of this id in the dialog on top, once one shows it. */
    private View shown(int id) {
        View[] view = new View[1];
        // Both the dialog and the view are looked up again on each poll, so a dialog that shows up
        // or gets replaced during the wait is still found.
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null && (view[0] = driver.dialogView().findViewById(id)) != null, 30_000));
        return view[0];
    }

    /** The get-code button's countdown, started by the code's answer, runs out: the button asks again. */
    private void countdownRun(View button) {
        // The button is disabled while the countdown runs, so this wait confirms that the
        // countdown started.
        assertTrue(driver.settleUntil(() -> !button.isEnabled(), 30_000));
        // The main looper is advanced 61 simulated seconds. The next line confirms that this was
        // enough for the countdown to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(driver.settleUntil(button::isEnabled, 30_000));
    }

    /** Whether a person makes out the view's words: drawn as the screen shows them, its place holds light and dark. */
    private static boolean readable(View words) {
        View root = words.getRootView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Erasing to white first makes transparent areas count as white rather than black.
        shot.eraseColor(Color.WHITE);
        root.draw(new Canvas(shot));
        Rect at = new Rect();
        // The view's visible rect is in window coordinates, which match the bitmap drawn from the
        // root.
        words.getGlobalVisibleRect(at);
        float least = 1;
        float most = 0;
        for (int x = at.left; x < at.right; x++) {
            for (int y = at.top; y < at.bottom; y++) {
                least = Math.min(least, Color.luminance(shot.getPixel(x, y)));
                most = Math.max(most, Color.luminance(shot.getPixel(x, y)));
            }
        }
        // Luminance runs from 0 to 1. For example, black words on white span 0 to 1, a spread of
        // 1, and pass. Words the same colour as their background span 0 and fail.
        return most - least > 0.3f;
    }

    private int logged() {
        synchronized (serverLog) {
            // The current length of the log serves as a start offset for codeSent, so that codes
            // printed before a request are skipped.
            return serverLog.toString().length();
        }
    }

    /** The SMS code the server sent to the phone after the log's first characters. */
    private String codeSent(String phone, int after) {
        // The log has to say "SMS code" followed by six digits and then "to" and the phone number.
        // One matcher is reused across polls.
        Matcher sent = Pattern.compile("SMS code (\\d{6}) to " + phone).matcher("");
        assertTrue("no code sent", driver.settleUntil(() -> {
            synchronized (serverLog) {
                // find(after) resets the matcher and searches from that offset, so the first code
                // printed for this phone after the offset is taken. For example, with an offset of
                // 500, a code logged within the first 500 characters is not reused.
                return sent.reset(serverLog.toString()).find(after);
            }
        }, 30_000));
        return sent.group(1);
    }

    @Test
    public void aNewAccountFillsInItsInfoWithARandomName() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("username", "newbie");
        fields.addProperty("phone", "13800000077");
        fields.addProperty("password", "newbie123");
        fields.addProperty("alias", "newbie");
        // A user made only from these fields is treated as a new account, and after login the main
        // screen sends it to PersonalInfoActivity.
        World.User user = api.world().addUser(fields);
        login(user);
        driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity info = next(PersonalInfoActivity.class);
        TextView nickname = info.findViewById(id(info, "et_nickname"));
        driver.tap(info.findViewById(id(info, "iv_rand_alias")));
        // The random name is checked by its prefix only, because the rest of the name varies.
        assertTrue("no random name", driver.settleUntil(() -> nickname.getText().toString().startsWith("树洞"), 30_000));
    }

    /** Opens the switch-account screen and confirms the stored account of this user. */
    private void switchTo(World.User user) {
        Activity screen = driver.launch(SettingSelectAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingSelectAccountActivity.class));
        ViewGroup list = screen.findViewById(id(screen, "recyclerView"));
        // A fixed 300 ms wait lets the stored accounts fill the list before the rows are read.
        driver.settle(300);
        View row = null;
        // Rows are matched by alias. If several rows match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(id(screen, "tv_user_name"));
            if (user.alias().contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(user.alias() + " is not stored", row);
        // The row's clickable root may be the row view itself or a view inside it, so both cases
        // are handled.
        driver.tap(row.getId() == id(screen, "clroot") ? row : row.findViewById(id(screen, "clroot")));
        driver.tap(screen.findViewById(id(screen, "tv_phone_login")));
    }

    @Test
    public void aStoredAccountIsSwitchedTo() {
        World.User neo = api.world().user("1001");
        login(neo);
        // Both accounts are stored on the device, and 1002, logged in last, is the current one.
        login(api.world().user("1002"));
        switchTo(neo);
        assertTrue(driver.settleUntil(() -> neo.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 30_000));
        // The screen is launched again with a null intent, only to check that its close button
        // finishes it.
        Activity screen = driver.launch(SettingSelectAccountActivity.class, null);
        driver.tap(screen.findViewById(id(screen, "iv_close")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSwitchedAccountSeesOnlyItsOwnFriendsInTheMsgTab() {
        World.User tank = api.world().user("1005");
        World.User trinity = api.world().user("1002");
        World.User morpheus = api.world().user("1003");
        // Trinity asks Tank, and he agrees
        apiserver.PeopleLogin.as(api, trinity.uid());
        MsgViewModel asking = new MsgViewModel();
        asking.addFriendSend(tank.uid());
        assertTrue(driver.settleUntil(() -> asking.getAddFriendSend().getValue() != null, 10000));
        apiserver.PeopleLogin.as(api, tank.uid());
        MsgViewModel agreeing = new MsgViewModel();
        agreeing.addApplyFriend(trinity.uid(), "agree");
        assertTrue(driver.settleUntil(() -> agreeing.getAddFriendApply().getValue() != null, 10000));
        // both accounts are stored on the device by their logins
        login(morpheus);
        // Trinity logs in last, so she is the current account when the main screen opens.
        login(trinity);

        // her Msg tab's friends list Tank
        Activity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        driver.tap(main.findViewById(id(main, "msg")));
        MsgFragment msg = null;
        // Of the visible fragments, the last MsgFragment found is kept.
        for (androidx.fragment.app.Fragment shown : AppDriver.visibleFragments(main)) {
            msg = shown instanceof MsgFragment ? (MsgFragment) shown : msg;
        }
        assertNotNull(msg);
        View tab = msg.requireView();
        // The second tab of the fragment's TabLayout is selected.
        AppDriver.tap(((com.google.android.material.tabs.TabLayout) tab.findViewById(id(main, "tablayout"))).getTabAt(1).view);
        // The row text uses a full-width colon, and it has to match exactly.
        String tankRow = "ID：" + tank.rid();
        assertTrue(AppDriver.visibleTexts(tab).toString(), driver.settleUntil(() -> AppDriver.visibleTexts(tab).contains(tankRow), 10000));

        // switched to Morpheus, the list is his: no friend yet
        switchTo(morpheus);
        assertTrue(driver.settleUntil(() -> morpheus.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 30_000));
        // The same tab view is read again, so the fragment must reload for the new account instead
        // of keeping its old list.
        assertTrue(AppDriver.visibleTexts(tab).toString(), driver.settleUntil(() ->
                !AppDriver.visibleTexts(tab).contains(tankRow) && AppDriver.visibleTexts(tab).contains("当前暂无好友"), 10000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAccountLoggedInElsewhereComesBackThroughTheRemoteLoginCheck() throws Exception {
        World.User neo = api.world().user("1001");
        login(neo);
        login(api.world().user("1002"));
        // The server now records Neo as logged in elsewhere, which makes switching back to him go
        // through RemoteLoginActivity.
        api.world().login(neo);
        switchTo(neo);
        Activity check = next(RemoteLoginActivity.class);
        Pattern sent = Pattern.compile("SMS code (\\d{6}) to " + neo.phone());
        String[] code = new String[1];
        assertTrue("no code sent", driver.settleUntil(() -> {
            synchronized (serverLog) {
                Matcher m = sent.matcher(serverLog.toString());
                // Unlike codeSent, this loop keeps the last code printed for the phone, which is
                // the most recent one sent.
                while (m.find()) {
                    code[0] = m.group(1);
                }
            }
            return code[0] != null;
        }, 30_000));
        // the check says why and what was sent; once the code's countdown has run, its button asks for another
        List<String> said = AppDriver.visibleTexts(check.getWindow().getDecorView());
        assertTrue(said.toString(), said.contains("Your account was logged in from another place. To keep it safe, verify it with the SMS code sent to your phone")
                && said.contains("A verification code has been sent to your phone by SMS") && said.contains("确定"));
        View getCode = check.findViewById(id(check, "hf_get_code"));
        // The button has no text until the code request's answer starts its countdown.
        assertTrue(driver.settleUntil(() -> !AppDriver.visibleTexts(getCode).isEmpty(), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Once the countdown has run out, the button shows exactly one text.
        assertEquals(List.of("Get SMS code"), AppDriver.visibleTexts(getCode));
        assertTrue("get code unreadable", readable(getCode));
        ((TextView) check.findViewById(id(check, "edit_code"))).setText(code[0]);
        // The code is entered before the confirm button's look is checked.
        assertTrue("confirm unreadable", readable(check.findViewById(id(check, "tv_commit"))));
        driver.tap(check.findViewById(id(check, "tv_commit")));
        // Confirming the code completes the switch to Neo.
        assertTrue(driver.settleUntil(() -> neo.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 30_000));
        driver.tap(check.findViewById(id(check, "iv_close")));
        assertTrue(check.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCodeLoginAsksForAnotherCodeAndLogsInWithIt() throws Exception {
        World.User neo = api.world().user("1001");
        PhoneNumLoginActivity phone = driver.launch(PhoneNumLoginActivity.class, null);
        // The area code defaults to +86 before any choice is made.
        assertEquals("+86", ((TextView) phone.findViewById(id(phone, "tvCode"))).getText().toString());
        ((TextView) phone.findViewById(id(phone, "edit_text_phone_number"))).setText(neo.phone());
        // the area picked from the server's list
        assertTrue(driver.settleUntil(() -> !phone.getStringList().isEmpty(), 10_000));
        // Tapping the area row starts the picker for a result.
        driver.tap(phone.findViewById(id(phone, "rlMain")));
        Intent pick = shadowOf(phone).getNextStartedActivityForResult().intent;
        Activity areas = driver.follow(pick);
        ViewGroup list = areas.findViewById(id(areas, "recyclerView"));
        assertTrue(driver.settleUntil(() -> list.getChildCount() > 0, 10_000));
        driver.tap(list.getChildAt(0));
        // Robolectric does not deliver the picker's result to the login screen on its own, so
        // receiveResult hands over its result code and intent.
        shadowOf(phone).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        View loginButton = phone.findViewById(id(phone, "tv_phone_login"));
        assertTrue("the number does not fit the area", loginButton.isEnabled());
        assertTrue("login button unreadable", readable(loginButton));
        // not yet agreed: the login asks first, naming the terms by their titles, and its agree goes on
        driver.tap(loginButton);
        // The first tap on login opens a consent dialog, since the terms have not been agreed to
        // yet.
        String consent = ((TextView) shown(id(phone, "tv_agreement_text"))).getText().toString();
        // The consent text must begin with this exact wording and must not contain "Base user".
        assertTrue(consent, consent.startsWith("阅读并同意《用户协议》和《隐私政策》，") && !consent.contains("Base user"));
        driver.tap(shown(id(phone, "tv_agree")));
        Activity login = next(LoginCodeActivity.class);
        // Searching from offset 0 only confirms that a first code was sent. That code is never
        // entered.
        codeSent(neo.phone(), 0);
        // once its countdown has run, the code screen's button asks for another code, which logs in
        countdownRun(login.findViewById(id(login, "btn")));
        assertTrue("get code unreadable", readable(login.findViewById(id(login, "btn"))));
        // The offset is taken before the second request, so codeSent returns the new code and not
        // the first one.
        int before = logged();
        driver.tap(login.findViewById(id(login, "btn")));
        ((TextView) login.findViewById(id(login, "et_code"))).setText(codeSent(neo.phone(), before));
        assertTrue(driver.settleUntil(() -> neo.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 30_000));
        // each screen's 关闭 leaves it
        for (Activity screen : new Activity[]{login, phone}) {
            // The code screen is closed first and the phone screen after it.
            driver.tap(screen.findViewById(id(screen, "iv_close")));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its words take their real width
    public void theLoginHelpPopupsItemsOpenTheirPages() throws Exception {
        Activity login = driver.launch(LoginActivity.class, null);
        // Each pair is a view id name and a piece that the opened page's h5url extra has to
        // contain.
        for (String[] item : new String[][]{{"tv_customer_service", "/service-center"}, {"tv_find_password", "thepage=pass"},
                {"tv_find_username", "thepage=name"}}) {
            // The help popup is opened again for each item.
            driver.tap(login.findViewById(id(login, "tv_help")));
            // Popup views belong to the app's package, so the login screen's resources resolve
            // their ids.
            View entry = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(id(login, item[0]));
            assertTrue(item[0] + " unreadable", readable(entry));
            driver.tap(entry);
            // the router starts the page from its own threads
            Intent[] page = {null};
            assertTrue(item[0], driver.settleUntil(() -> (page[0] = driver.nextStarted()) != null, 10_000));
            assertTrue(item[0] + " " + page[0], page[0].getStringExtra("h5url").contains(item[1]));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theExchangeSheetAsksForACodeThatLetsTheExchangeThrough() throws Exception {
        // Trinity, whom the data file flags for the exchange's SMS check
        World.User trinity = api.world().user("1002");
        login(trinity);
        Activity exchange = driver.launch(GoldExchangeActivity.class, null);
        // the options listed, the first one chosen
        ViewGroup options = exchange.findViewById(id(exchange, "recyclerView"));
        assertTrue(driver.settleUntil(() -> options.getChildCount() > 0, 10_000));
        driver.tap(exchange.findViewById(id(exchange, "tv_sure_equity_exchange")));
        // The exchange first asks for confirmation in a dialog, and the check sheet appears only
        // after tv_sure.
        driver.tap(shown(id(exchange, "tv_sure")));
        // the server asks for the check: its sheet sends a code, and once the countdown has run asks for another
        View sheet = shown(id(exchange, "et_code")).getRootView();
        // The sheet's first code is only waited for. The code that gets entered is the one
        // requested after the countdown.
        codeSent(trinity.phone(), 0);
        View limit = sheet.findViewById(id(exchange, "ll_limit"));
        // The limit line is made of several text views, so the wait is for more than two pieces
        // before their joined text is compared. This wait's result is not asserted.
        driver.settleUntil(() -> AppDriver.visibleTexts(limit).size() > 2, 10_000);
        assertEquals("(今日已申请1次，每日最多申请5次)", String.join("", AppDriver.visibleTexts(limit)));
        countdownRun(sheet.findViewById(id(exchange, "btn")));
        int before = logged();
        driver.tap(sheet.findViewById(id(exchange, "btn")));
        // After the resend, AppDriver.unreachable has to report nothing for the cancel button.
        assertNull(AppDriver.unreachable(sheet.findViewById(id(exchange, "tv_cancel"))));
        ((TextView) sheet.findViewById(id(exchange, "et_code"))).setText(codeSent(trinity.phone(), before));
        driver.tap(shown(id(exchange, "ok")));
        // The exchange counts as through when Trinity's coin balance on the server reaches 300.
        assertTrue(driver.settleUntil(() -> trinity.coins() == 300, 30_000));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aStoredAccountIsSwitchedToFromTheRoomsSheet() throws Exception {
        World.User trinity = api.world().user("1002");
        login(trinity);
        World.User neo = api.world().user("1001");
        // Neo logs in last, so he is the current account, and Trinity is stored for switching.
        login(neo);
        // The common config is fetched before the main screen opens.
        CommonConfigRepository.INSTANCE.getCommonConfig();
        // Home lies under the room; Neo, no anchor, has no live entry there
        Activity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View live = main.findViewById(id(main, "img_home_live"));
        // With Neo current, the main screen's live entry is hidden.
        assertEquals(View.GONE, live.getVisibility());
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.functions.Consumer<? super Throwable> logger = RxJavaPlugins.getErrorHandler();
        // RxJava errors with no subscriber to take them are collected here instead of going to the
        // default handler, and the handler is restored in finally.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Activity room = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RoomWatchActivity.class).putExtra("key_ruid", "1003"));
            // The room is ready once its control fragment is visible.
            assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(room).stream()
                    .anyMatch(fragment -> fragment instanceof LiveRoomControlFragment), 30_000));
            // the room's more panel (a web page) hands its switch-account entry to the room by its router
            HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_SWITCH_ACCOUNT, null, null, null));
            ViewGroup[] list = new ViewGroup[1];
            // The sheet is read only once its account list holds more than one row.
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (list[0] = driver.dialogView().findViewById(id(room, "rv_account"))) != null && list[0].getChildCount() > 1, 10_000));
            // its 管理 and its add row read their words from the start
            TextView manage = driver.dialogView().findViewById(id(room, "tv_manage"));
            assertEquals("管理", manage.getText().toString());
            assertNull(AppDriver.unread(manage));
            TextView title = driver.dialogView().findViewById(id(room, "tv_title"));
            assertEquals("切换账号", title.getText().toString());
            assertNull(AppDriver.unread(title));
            TextView add = com.fv.live.room.activity.RoomWatchingTest.textView(list[0], "添加新账号");
            assertTrue(add != null && add.getId() == id(room, "tv_name"));
            View addRow = add;
            // The add text is climbed from, up to the row that is a direct child of the list.
            while (addRow.getParent() != list[0]) {
                addRow = (View) addRow.getParent();
            }
            assertNull(AppDriver.unread(addRow));
            // Only Neo's row is checked: it has to show 当前 and must not offer 删除.
            for (int i = 0; i < list[0].getChildCount(); i++) {
                TextView name = list[0].getChildAt(i).findViewById(id(room, "tv_name"));
                if (name != null && neo.alias().contentEquals(name.getText())) {
                    // the current account's row marks it, and offers no 删除
                    List<String> row = AppDriver.visibleTexts(list[0].getChildAt(i));
                    assertTrue(row.toString(), row.contains("当前") && !row.contains("删除"));
                }
            }
            // Tapping Trinity's row root switches the account from inside the room.
            for (int i = 0; i < list[0].getChildCount(); i++) {
                TextView name = list[0].getChildAt(i).findViewById(id(room, "tv_name"));
                if (name != null && trinity.alias().contentEquals(name.getText())) {
                    driver.tap(list[0].getChildAt(i).findViewById(id(room, "cl_root")));
                }
            }
            assertTrue(driver.settleUntil(() -> trinity.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 30_000));
            // Home's live entry follows her, an anchor, on the main thread: no thread error
            assertTrue(driver.settleUntil(() -> live.getVisibility() == View.VISIBLE, 10_000));
            // An extra 500 ms lets late thread errors reach the list before it is checked.
            driver.settle(500);
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            // The floating room view, the gift table and the error handler are cleaned up even
            // when an assertion fails, so that they do not carry over into later tests in the same
            // JVM.
            FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            RoomServer.forgetGiftTable(driver);
            RxJavaPlugins.setErrorHandler(logger);
        }
    }
}
