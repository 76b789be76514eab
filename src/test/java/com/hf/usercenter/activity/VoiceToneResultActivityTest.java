/*
 * Robolectric tests drive the user page into the voice tone record and result pages through
 * AppDriver, against an ApiServer from PeopleLogin that each test shuts down in its finally block.
 * Each test logs in as 1001, launches UserInfoActivity for that uid, waits for the entry view to
 * be shown and laid out, taps it and follows the record activity it starts. The first test uploads
 * a recording through VoiceToneRepository before any page opens, so the result page has a sent
 * recording to report. The second test stays on the record page. The helper next reads the intent
 * each activity-starting tap produces.
 */
package com.hf.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.hf.usercenter.R;
import com.hf.usercenter.repository.VoiceToneRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * From the user page's entry (声音鉴定), a recording sent and not identified: the result page shows why and the re-record,
 * and its 返回 leaves it; the record page's 换一换 asks for the text to read again, and its 返回 leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceToneResultActivityTest {

    @Test
    public void aToneNotIdentifiedShowsWhyAndTheReRecord() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // The login comes before the upload and the page launch, which both act as this user.
            PeopleLogin.as(server, "1001");
            // the person's recording, uploaded as the record page uploads it (no microphone here)
            File sound = File.createTempFile("tone", ".m4a");
            // Four bytes give the upload a non-empty file; nothing here checks its content.
            Files.write(sound.toPath(), new byte[]{1, 2, 3, 4});
            // The account is captured after the login, so the upload below runs as 1001.
            VoiceToneRepository.Account account = VoiceToneRepository.Account.Companion.capture();
            // runBlocking lets Java call the suspend upload: the lambda hands its continuation to
            // upload and the thread blocks until it finishes, so the server holds the recording
            // before the page opens.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new VoiceToneRepository().upload(account, sound, 8, "r1", continuation));

            UserInfoActivity page = driver.launch(UserInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "1001"));
            View entry = page.findViewById(R.id.voice_tone_entry);
            // settleUntil polls for up to 10000 ms and returns false on timeout, which the assert
            // turns into a failure; a width over zero means the tap lands on a laid-out view.
            assertTrue(driver.settleUntil(() -> entry.isShown() && entry.getWidth() > 0, 10000));
            driver.tap(entry);
            // follow turns the started intent into the running activity, cast to the page this tap
            // is expected to open.
            VoiceToneRecordActivity record = (VoiceToneRecordActivity) driver.follow(next(driver));
            View confirm = record.findViewById(R.id.confirm);
            // confirm is tapped only once it is enabled, since a tap on a disabled view would
            // start nothing and next would time out.
            assertTrue(driver.settleUntil(() -> confirm.isShown() && confirm.isEnabled(), 10000));
            driver.tap(confirm);

            VoiceToneResultActivity result = (VoiceToneResultActivity) driver.follow(next(driver));
            TextView status = result.findViewById(R.id.status);
            View reRecord = result.findViewById(R.id.record);
            // The status must match this exact message, so a change to its wording breaks the
            // test.
            assertTrue(driver.settleUntil(() -> status.isShown() && reRecord.isShown()
                    && "声线识别失败，请重新录制".equals(status.getText().toString()), 10000));
            // getGlobalVisibleRect returning true means part of the view is on screen in the
            // 360x780dp window, not just marked shown.
            assertTrue(status.getGlobalVisibleRect(new Rect()));
            assertTrue(reRecord.getGlobalVisibleRect(new Rect()));
            driver.tap(reRecord);
            // Only the class of the started intent is checked; that record page is never followed.
            assertEquals(VoiceToneRecordActivity.class.getName(), next(driver).getComponent().getClassName());
            // 返回 leaves the result
            driver.tap(result.findViewById(R.id.back));
            assertTrue(result.isFinishing());
        } finally {
            driver.closeAll();
            // Closing the activities and then the server in finally keeps a failed assertion from
            // leaving them running into the next test.
            server.shutdown();
        }
    }

    @Test
    public void theRecordPagesChangeFetchesTheTextToReadAndItsBackLeaves() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "1001"));
            View entry = page.findViewById(R.id.voice_tone_entry);
            assertTrue(driver.settleUntil(() -> entry.isShown() && entry.getWidth() > 0, 10000));
            assertTrue(AppDriver.visibleTexts(entry).contains("声音鉴定"));
            driver.tap(entry);
            VoiceToneRecordActivity record = (VoiceToneRecordActivity) driver.follow(next(driver));
            TextView reading = record.findViewById(R.id.reading);
            View change = record.findViewById(R.id.change);
            assertTrue(driver.settleUntil(() -> reading.getText().length() > 0 && change.isEnabled(), 10000));
            String text = reading.getText().toString();
            // 换一换 asks the server for the text to read again; the record button says 录音
            assertTrue(AppDriver.visibleTexts(record.findViewById(R.id.record)).contains("录音"));
            driver.tap(change);
            // The new text must equal the old one, so the wait proves the request finished with
            // the same text and change is enabled again.
            assertTrue(driver.settleUntil(() -> text.contentEquals(reading.getText()) && change.isEnabled(), 10000));
            // while it records, its word reads on its recording fill, and a tap there stops it
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // RECORD_AUDIO is granted just above, before this button first starts a recording.
            View button = record.findViewById(R.id.record);
            assertTrue(driver.settleUntil(button::isEnabled, 10000));
            driver.tap(button);
            // The selected state is what marks the button as recording.
            assertTrue(driver.settleUntil(button::isSelected, 10000));
            driver.settle(5500); // the shortest take it stops
            // This second tap comes after the 5500 ms settle, and selected must then clear.
            driver.tap(button);
            assertTrue(driver.settleUntil(() -> !button.isSelected(), 10000));
            driver.tap(record.findViewById(R.id.back));
            assertTrue(record.isFinishing());
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    /**
     * The one-element array lets the lambda keep the intent it polled; on a 10000 ms timeout the
     * assert fails instead of returning null.
     */
    private static Intent next(AppDriver driver) {
        Intent[] next = {null};
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
        return next[0];
    }
}
