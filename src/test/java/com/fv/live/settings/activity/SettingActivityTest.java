/*
 * Exercises SettingActivity and the pages it opens under Robolectric. Most tests start an
 * ApiServer with user 1001 logged in, launch settings through AppDriver and tap a row. They then
 * wait for the next started Intent and follow it into the opened activity, and assert its visible
 * words, its layout and the server or store state it changes. The cache test instead writes files
 * into the internal and external cache directories and builds the activity directly. The
 * small-window test uses no server. Each test closes its activities, and shuts its server where
 * one was started, in finally.
 */
package com.fv.live.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.R;
import com.hf.baselib.net.TestSandbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.World;

/**
 * Settings' "clear cache": the size it shows and what clearing leaves; the account security rows it opens; change
 * password, its boxes masked until shown, each with its show check and 清空 beside it (清空 only while the box holds
 * text, the checks apart); push settings' rows read their words and the new-follow row is switched; the black list's
 * row shows the person's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Creates the parent directories first so nested paths such as img/deep/b.jpg can be written,
     * then writes the given number of zero bytes.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsTheCacheSizeAndClearsTheContentOnly() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // External storage is reported as mounted so that getExternalCacheDir gives a directory
        // for the third file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(context.getCacheDir(), "img/a.jpg"), 1024 * 1024);
        write(new File(context.getCacheDir(), "img/deep/b.jpg"), 512 * 1024);
        write(new File(context.getExternalCacheDir(), "c.bin"), 256 * 1024);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_clear_cache);
        // The three files total 1024 + 512 + 256 = 1792 KB, which is 1.75 MB, so the shown size is
        // only required to begin with 1.7.
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("1.7"));

        AppDriver.tap(size);
        // After clearing, the label reads 0KB and the cache directory itself remains, while its
        // img subtree and the external file are gone.
        assertEquals("0KB", size.getText().toString());
        assertTrue(context.getCacheDir().isDirectory());
        assertFalse(new File(context.getCacheDir(), "img").exists());
        assertFalse(new File(context.getExternalCacheDir(), "c.bin").exists());
    }

    @Test
    public void theAccountSecurityRowsReadTheirWords() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            driver.tap(settings.findViewById(R.id.view_account_security));
            // The started Intent is kept in a one-element array because the lambda below can only
            // write through an effectively final holder.
            Intent[] next = new Intent[1];
            // Polls for a started Intent whose component names AccountSecurityActivity, giving up
            // after 10 seconds.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && AccountSecurityActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
            // follow gives the running activity for the captured Intent, and its rows are then
            // read.
            Activity security = driver.follow(next[0]);
            driver.settle(200);
            assertEquals(List.of("注销账号"), AppDriver.visibleTexts(security.findViewById(R.id.ll_account)));
            assertEquals(List.of("修改密码"), AppDriver.visibleTexts(security.findViewById(R.id.ll_pwd)));
            // Both title views must have a height above zero, meaning they were laid out and take
            // space on screen.
            assertTrue(security.findViewById(R.id.title).getHeight() > 0 && security.findViewById(R.id.title2).getHeight() > 0);
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theExitSheetLogsOutToTheLogin() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            driver.tap(settings.findViewById(R.id.tv_setting_exit));
            View[] sheet = new View[1];
            // The exit sheet is the fragment tagged ExitLoginDialog. The condition waits for the
            // fragment, for its view, and for that view to be shown, and keeps the view for the
            // checks below.
            assertTrue(driver.settleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ExitLoginDialog") != null
                    && (sheet[0] = settings.getSupportFragmentManager().findFragmentByTag("ExitLoginDialog").getView()) != null
                    && sheet[0].isShown(), 10000));
            assertEquals(List.of("切换账号", "退出登录", "取消"), AppDriver.visibleTexts(sheet[0]));
            // the sheet's words on its own ground
            driver.tap(sheet[0].findViewById(com.hf.usercenter.R.id.tv_logout));
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // Logging out must start the login screen, named by its class, and finish settings.
            assertEquals("com.hf.login.activity.LoginActivity", next[0].getComponent().getClassName());
            assertTrue(settings.isFinishing());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * A fixed phone-sized screen is configured so that the geometry checks below measure real,
     * non-zero bounds.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void changePasswordShowsItsTitleAndSubmits() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            World.User neo = PeopleLogin.as(api, "1001");
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            driver.tap(settings.findViewById(R.id.view_account_security));
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && AccountSecurityActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
            Activity security = driver.follow(next[0]);
            driver.tap(security.findViewById(R.id.ll_pwd));
            // The same captured slot is reused, now waiting for ChangePwdActivity to be started
            // from the account security page.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && ChangePwdActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
            Activity change = driver.follow(next[0]);
            View titlebar = change.findViewById(R.id.titlebar);
            List<String> words = AppDriver.visibleTexts(titlebar);
            assertTrue(words.toString(), words.contains("修改密码") && words.contains("提交"));
            View submit = withText(titlebar, "提交");
            // The submit label must have been laid out with a real size, or tapping it later would
            // not reach it.
            assertTrue(submit.getWidth() > 0 && submit.getHeight() > 0);
            // Before anything is typed, all three show-check labels are present and no 清空 label is
            // visible.
            List<String> boxes = AppDriver.visibleTexts(change.findViewById(android.R.id.content));
            assertTrue(boxes.toString(), boxes.contains("Show current password") && boxes.contains("Show new password")
                    && boxes.contains("Show repeated password") && !boxes.contains("清空"));

            // typed by a finger and the keyboard; each box's show check and 清空 stand beside it, and its 清空 empties it alone
            int[][] rows = {{R.id.et_old_pwd, R.id.ch_pwd0, R.id.iv_clean_pwd0}, {R.id.et_new_pwd, R.id.ch_pwd1, R.id.iv_clean_pwd},
                    {R.id.et_new_pwd1, R.id.ch_pwd2, R.id.iv_clean_pwd1}};
            // rows holds, for each password box, the box id, its show check and its 清空 button.
            // typed holds the text entered into each box, and the last two match as the repeated
            // new password.
            String[] typed = {"neo12345", "neo54321", "neo54321"};
            for (int i = 0; i < 3; i++) {
                type(change.findViewById(rows[i][0]), typed[i]);
                // Idling the main looper runs pending main-thread work so the views reflect the
                // typed text before visibility is read.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // a box with text shows its own 清空, an empty one none
                List<String> shown = AppDriver.visibleTexts(change.findViewById(android.R.id.content));
                // After typing into box i, exactly i + 1 清空 labels show; for example, after the
                // second box (i = 1) two show, and only rows 0 and 1 show theirs.
                assertEquals(shown.toString(), i + 1, java.util.Collections.frequency(shown, "清空"));
                for (int k = 0; k < 3; k++) {
                    assertEquals(i + "," + k, k <= i, change.findViewById(rows[k][2]).isShown());
                }
            }
            // the three show checks lie apart, each within its box's row
            android.graphics.Rect[] checks = new android.graphics.Rect[3];
            for (int i = 0; i < 3; i++) {
                android.graphics.Rect box = new android.graphics.Rect();
                change.findViewById(rows[i][0]).getGlobalVisibleRect(box);
                change.findViewById(rows[i][1]).getGlobalVisibleRect(checks[i] = new android.graphics.Rect());
                // Each show check's top and bottom must lie within its box's vertical bounds.
                assertTrue(i + " " + checks[i] + " in " + box, checks[i].top >= box.top && checks[i].bottom <= box.bottom);
                // Each check is compared with every earlier one, so each of the three pairs is
                // tested exactly once.
                for (int j = 0; j < i; j++) {
                    assertFalse(i + " " + checks[i] + " over " + checks[j], android.graphics.Rect.intersects(checks[i], checks[j]));
                }
            }
            for (int i = 0; i < 3; i++) {
                android.graphics.Rect box = new android.graphics.Rect();
                android.graphics.Rect at = new android.graphics.Rect();
                change.findViewById(rows[i][0]).getGlobalVisibleRect(box);
                for (int j = 1; j < 3; j++) {
                    change.findViewById(rows[i][j]).getGlobalVisibleRect(at);
                    // Both the check and the 清空 button must start at or right of the box's right
                    // edge, with their vertical centre strictly inside the box.
                    assertTrue(i + "," + j + " " + at + " beside " + box, at.left >= box.right && at.centerY() > box.top
                            && at.centerY() < box.bottom);
                }
                // Tapping 清空 must hide that button and empty only its own box. The box is refilled
                // afterwards so the next row, and the final submit, see all three passwords.
                driver.tap(change.findViewById(rows[i][2]));
                assertFalse(change.findViewById(rows[i][2]).isShown());
                for (int k = 0; k < 3; k++) {
                    assertEquals(k == i ? "" : typed[k], ((EditText) change.findViewById(rows[k][0])).getText().toString());
                }
                type(change.findViewById(rows[i][0]), typed[i]);
            }
            // each box says what it asks for and keeps the password masked until its "Show" box is ticked
            List<String> hints = new java.util.ArrayList<>();
            for (int[] box : rows) {
                EditText field = change.findViewById(box[0]);
                hints.add(field.getHint().toString());
                // Each box starts masked, and ticking its show check must remove the masking.
                assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
                driver.tap(change.findViewById(box[1]));
                assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
            }
            assertEquals(List.of("Current password", "New password", "Repeat the new password"), hints);
            // The three boxes still hold the current password and the matching new one at this
            // point.
            driver.tap(submit);
            // Success means the server-side user now holds the new password and the change page is
            // finishing.
            assertTrue(driver.settleUntil(() -> "neo54321".equals(neo.get("password")) && change.isFinishing(), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theBlackListsRowShowsThePersonsPicture() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // User 1003 is put on user 1001's black list before the page loads, so the list holds
            // exactly one row.
            api.world().blackList("1001").add("1003");
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            driver.tap(settings.findViewById(R.id.view_blacklist));
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            androidx.recyclerview.widget.RecyclerView rows = driver.follow(next[0]).findViewById(R.id.recyclerview);
            // Morpheus's row: his picture, fetched from its full address
            com.hf.imageload.HFImageView[] avatar = {null};
            // Waits for the single row's avatar to hold a decoded BitmapDrawable, which shows that
            // the image load finished.
            assertTrue(driver.settleUntil(() -> rows.getChildCount() == 1 && (avatar[0] = rows.getChildAt(0)
                    .findViewById(R.id.hf_avatar)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000));
            // The image URL must be the server's absolute address for the avatar file.
            assertEquals(api.url("/files/avatar-1003.png"), avatar[0].imageUrl);
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void pushSettingsNewFollowRowIsSwitchedOff() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            driver.tap(settings.findViewById(R.id.view_msg_notify));
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            Activity push = driver.follow(next[0]);
            View row = push.findViewById(R.id.row_new_follow);
            ImageView icon = push.findViewById(R.id.iv_new_follow);
            // Waits for the new-follow row to be enabled before reading it, since the same enabled
            // state is used after the tap to mark the toggle as done.
            assertTrue(driver.settleUntil(row::isEnabled, 10000));
            // each row says what it switches
            List<String> labels = new java.util.ArrayList<>();
            for (int id : new int[]{R.id.row_dnd, R.id.row_follow_dynamic, R.id.row_follow_live, R.id.row_new_follow,
                    R.id.row_private_message, R.id.row_push_setting}) {
                // Only each row's first visible text is taken, as its label.
                labels.add(AppDriver.visibleTexts(push.findViewById(id)).get(0));
            }
            assertEquals(List.of("免打扰", "关注的人发布新动态", "关注的人开播提醒", "有人关注我", "接收私信通知", "推送通知"), labels);
            // Before the tap, the new-follow switch shows the open drawable.
            assertEquals(com.hf.baselib.R.drawable.icon_select_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
            driver.tap(row);
            // the server took it: the row is free again and stays off
            assertTrue(driver.settleUntil(row::isEnabled, 10000));
            assertEquals(com.hf.baselib.R.drawable.icon_select_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void thePrivacyPolicyPageSaysItsTitleAndItsRowsOpenTheirPages() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            driver.tap(settings.findViewById(R.id.view_privacy_policy));
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            Activity licence = driver.follow(next[0]);
            assertEquals(LicenseInfoActivity.class, licence.getClass());
            assertEquals("隐私政策", ((TextView) licence.findViewById(com.hf.baselib.R.id.titlebar_title)).getText().toString());
            String[][] rows = {{"license", "证照公示"}, {"neirong", "信息规则公示"}, {"privacy", "隐私政策"}};
            for (String[] row : rows) {
                View entry = licence.findViewById(licence.getResources().getIdentifier(row[0], "id", licence.getPackageName()));
                assertEquals(List.of(row[1]), AppDriver.visibleTexts(entry));
                driver.tap(entry);
                assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
                // Each row's tap must start a page whose h5title extra equals that row's label.
                assertEquals(row[1], next[0].getStringExtra("h5title"));
            }
            // the title bar's back leaves the page
            driver.tap(licence.findViewById(com.hf.baselib.R.id.titlebar_iv_left));
            assertTrue(licence.isFinishing());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theSmallWindowSwitchesSayTheyAreSwitchesAndSwitch() throws Exception {
        AppDriver driver = new AppDriver(null, false);
        try {
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            // The switch's label is found as the sibling TextView whose labelFor points at the
            // icon; if several siblings match, the last one wins.
            ImageView outside = settings.findViewById(R.id.iv_out_small_window);
            View word = null;
            for (int i = 0; i < ((ViewGroup) outside.getParent()).getChildCount(); i++) {
                View child = ((ViewGroup) outside.getParent()).getChildAt(i);
                if (child instanceof TextView && child.getLabelFor() == outside.getId()) {
                    word = child;
                }
            }
            assertEquals("开关", ((TextView) word).getText().toString());
            driver.tap(outside);
            // The read defaults to true, so only a stored false passes; the second read defaults
            // to false, so only a stored true passes.
            assertFalse(com.hf.baselibcore.kvstore.HFKVStore.INSTANCE.getBool("app_out_small_window", true));
            assertEquals(com.hf.baselib.R.drawable.icon_select_close, shadowOf(outside.getDrawable()).getCreatedFromResId());
            driver.tap(outside);
            assertTrue(com.hf.baselibcore.kvstore.HFKVStore.INSTANCE.getBool("app_out_small_window", false));
        } finally {
            // Removes the key so the switch's stored value does not carry over into other tests.
            com.hf.baselibcore.kvstore.HFKVStore.INSTANCE.remove("app_out_small_window");
            driver.closeAll();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theAboutPagesRowsSayWhatTheyOpen() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // no screen leads here (settings' about opens the Flutter page): the page is opened as the router would
            AboutUsActivity about = driver.launch(AboutUsActivity.class, null);
            // Each entry pairs a view id name with the label that row shows and the h5title its
            // page must receive.
            String[][] rows = {{"civilization_convention", "文明公约"}, {"copyright_protect", "版权保护"},
                    {"management_specifications", "内容管理规范"}, {"privacy", "隐私政策"}, {"regulations_explanation", "管理规定说明"},
                    {"reporting_guidelines", "举报指引"}, {"user_agreement", "用户协议"}};
            Intent[] next = new Intent[1];
            for (String[] row : rows) {
                // Row ids are looked up by name at run time, so one table drives both the label
                // check and the opened page check.
                View entry = about.findViewById(about.getResources().getIdentifier(row[0], "id", about.getPackageName()));
                assertEquals(List.of(row[1]), AppDriver.visibleTexts(entry));
                driver.tap(entry);
                assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
                assertEquals(row[1], next[0].getStringExtra("h5title"));
            }
            View phone = about.findViewById(R.id.ll_phone);
            assertEquals(List.of("客服电话"), AppDriver.visibleTexts(phone));
            driver.tap(phone);
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // The phone row must start a dial Intent and not a web page.
            assertEquals(Intent.ACTION_DIAL, next[0].getAction());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * Taps the box to focus it, then commits the text through its own input connection, so the box
     * receives the text by the input path and not by setText.
     */
    private static void type(EditText box, String text) {
        AppDriver.tap(box);
        box.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1); // the keyboard's
    }

    /**
     * Same depth-first text search as the privacy test's helper: it returns the first TextView
     * whose text matches, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
