/*
 * Walks from the Mine tab to Settings and on to the log-diagnosis page, with user 1001's app
 * started by StartRun against a local ApiServer. Before anything starts, storage permission is
 * granted and a one-line log is written under the path and name the app's xlog output uses for
 * today. The test checks the words on the Settings rows, accepts today's date in the picker and
 * uploads. It then opens the single stored object and expects a zip holding that file unchanged.
 * withText finds a view by its text, and next follows the next screen the driver saw start.
 */
package com.fv.live.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.ad.start.StartRun;
import com.fv.live.settings.R;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.utils.XLogConfigUtil;
import com.hf.baselibcore.tools.FileTools;
import com.hf.routerlib.facade.HFRouterManager;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import apiserver.ApiServer;
import apiserver.MeMore;
import apiserver.World;

/** Settings' rows read their words; its log diagnosis: the day's log, picked and uploaded, lands zipped in the object store and the app says so. */
@RunWith(RobolectricTestRunner.class)
public class UploadLogActivityTest {

    /**
     * Depth-first search for the first TextView whose text equals the given string. contentEquals
     * compares any CharSequence, so styled text matches too, and null means no view in the tree
     * has the text.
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

    /**
     * Waits up to 30 seconds for the driver to report a started intent, then opens it as an
     * activity. The one-element array carries the intent out of the lambda, which can capture only
     * effectively final locals.
     */
    private static Activity next(AppDriver driver) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 30_000));
        return driver.follow(next[0]);
    }

    @Test
    public void thePickedDaysLogIsUploaded() throws Exception {
        TestSandbox.renew();
        // The stored user is logged out before the run, so the app begins from the user given to
        // StartRun and not from an earlier test's session.
        HFRouterManager.getInstance().navigation(UserInfoService.class).logout();
        ApiServer api = new ApiServer();
        api.attach();
        AppDriver driver = new AppDriver(null, false);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the person allowed storage before; the log is the file xlog wrote today
            shadowOf(app).grantPermissions(Permission.Group.STORAGE);
            String line = "[I][room] entered room 2001\n";
            // The file name joins the prefix, the package and today's date as yyyyMMdd. Only
            // today's log matches the date the page shows by default.
            File log = new File(FileTools.getAppPrivateDir(app) + XLogConfigUtil.getLogPath(),
                    "fvlive_" + app.getPackageName() + "_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".xlog");
            log.getParentFile().mkdirs();
            Files.write(log.toPath(), line.getBytes(StandardCharsets.UTF_8));
            World.User neo = api.world().user("1001");
            // Index 4 of the fragments StartRun returns is taken as the Mine tab, whose view holds
            // the settings button tapped below.
            Fragment mine = StartRun.run(driver, neo).values().toArray(new Fragment[0])[4];
            // Intents fired during start-up are drained, so next(driver) later sees only the
            // screen that the settings tap opens.
            while (driver.nextStarted() != null) {
                driver.settle(0);
            }

            driver.tap(mine.requireView().findViewById(com.fv.live.mine.R.id.iv_mine_head_setting));
            Activity settings = next(driver);
            // every row says what it is, in the app's words
            List<String> rows = AppDriver.visibleTexts(settings.getWindow().getDecorView());
            // Every listed label must be present, and no row may consist only of Latin letters and
            // spaces, which catches a row left in English.
            assertTrue(rows.toString(), rows.containsAll(List.of("账号与安全", "绑定手机号", "黑名单", "隐私设置", "消息通知",
                    "青少年模式", "直播间内小窗播放", "应用外小窗播放", "清除缓存", "日志诊断", "隐私政策", "关于我们", "账号",
                    "切换账号", "退出登录")) && rows.stream().noneMatch(word -> word.matches("[A-Za-z ]+")));
            driver.tap(settings.findViewById(R.id.view_log_diagnosis));
            UploadLogActivity screen = (UploadLogActivity) next(driver);
            assertTrue(AppDriver.visibleTexts(screen.getWindow().getDecorView()).containsAll(List.of("选择日期", "上传日志",
                    "选择日期后点击上传日志，帮助我们排查你遇到的问题")));
            TextView date = screen.findViewById(R.id.date);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The date field is filled after the page starts, so the test waits until it reads
            // today as yyyy-MM-dd before opening the picker.
            assertTrue(driver.settleUntil(() -> today.contentEquals(date.getText()), 30_000));
            driver.tap(screen.findViewById(R.id.riqi));
            // Confirming the picker without moving it keeps today, the day whose log was written
            // above.
            driver.tap(withText(screen.getWindow().getDecorView(), "确定"));
            driver.tap(screen.findViewById(R.id.tv_upload_log));

            assertTrue(driver.settleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 30_000));
            Map<String, byte[]> kept = MeMore.uploadedLogs(api);
            // Exactly one object may be stored. Its key must start with fvlive_log/ followed by
            // the user's rid and uid, and it must end in .zip.
            assertEquals(1, kept.size());
            String key = kept.keySet().iterator().next();
            assertTrue(key, key.startsWith("fvlive_log/" + neo.rid() + "_" + neo.uid() + "_") && key.endsWith(".zip"));
            // The zip's first entry must carry the log's own file name, and its bytes must decode
            // to the written line, so the log is packed exactly as written.
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(kept.get(key)))) {
                ZipEntry entry = zip.getNextEntry();
                assertEquals(log.getName(), entry.getName());
                assertEquals(line, new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
