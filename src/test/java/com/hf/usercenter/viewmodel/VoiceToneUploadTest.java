/*
 * Robolectric tests of the voice tone flow against a local server, logged in as user "1001".
 * Uploads and progress reads call VoiceToneRepository's suspend functions from Java through
 * BuildersKt.runBlocking, passing the continuation as the last argument. Stored bytes are read
 * back from server.world().file by the last segment of the returned URL. The later two tests open
 * the record page from the user page's voice_tone_entry, catching the started intent with
 * driver.nextStarted. The asserts expect status 0 for a draft and 3 once a submitted take is read
 * back.
 */
package com.hf.usercenter.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.bean.VoiceToneProgress;
import com.hf.baselib.bean.VoiceToneUpload;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.usercenter.repository.VoiceToneRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A voice tone recording uploaded is stored and shows as the draft; submitted, its result reads back (not identified).
 * With such a draft on the server, a new take recorded on the record page and sent is the one the server then holds.
 * A first take asks for the microphone, and the grant given in the system's dialog, which pauses the page, starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceToneUploadTest {

    @Test
    public void anUploadedRecordingIsSubmittedAndItsResultReadsBack() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            byte[] sound = {1, 2, 3, 4};
            File file = File.createTempFile("tone", ".m4a");
            Files.write(file.toPath(), sound);
            VoiceToneRepository repository = new VoiceToneRepository();
            VoiceToneRepository.Account account = VoiceToneRepository.Account.Companion.capture();
            // runBlocking holds the test thread until the upload coroutine finishes and returns
            // its result.
            HttpContentBean<VoiceToneUpload> upload = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.upload(account, file, 8, "r1", continuation));
            String url = upload.getContent().getUrl();
            // The file name is the text after the last '/'; ".../tone.m4a" gives "tone.m4a", and
            // the stored bytes must equal those written.
            assertArrayEquals(sound, server.world().file(url.substring(url.lastIndexOf('/') + 1)));

            VoiceToneViewModel vm = new VoiceToneViewModel();
            vm.refresh(true);
            assertTrue(driver.settleUntil(() -> vm.getState().getValue().getProgress() != null, 10000));
            VoiceToneProgress draft = vm.getState().getValue().getProgress();
            // Status 0 is the draft state, with the record id the upload returned.
            assertEquals(Integer.valueOf(0), draft.getStatus());
            assertEquals(upload.getContent().getRecordId(), draft.getRecordId());
            assertEquals(url, vm.getState().getValue().getPreviewUrl());
            assertTrue(vm.getState().getValue().getCanSubmit());

            vm.submit();
            // busy turning false marks the end of the submit; refreshing afterwards reads the
            // outcome.
            assertTrue(driver.settleUntil(() -> !vm.getState().getValue().getBusy(), 10000));
            vm.refresh(true);
            assertTrue(driver.settleUntil(() -> Integer.valueOf(3).equals(vm.getState().getValue().getProgress().getStatus()), 10000));
            assertEquals("声线识别失败，请重新录制", vm.getState().getValue().getProgress().getMessage());
            // After the status 3 result, the state allows a new recording.
            assertTrue(vm.getState().getValue().getMayRecord());
        } finally {
            server.shutdown();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aNewTakeRecordedOverTheServersDraftIsTheOneSent() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            // a first take, uploaded as the record page uploads it: the server holds it as the draft (status 0)
            File old = File.createTempFile("tone", ".m4a");
            Files.write(old.toPath(), new byte[]{1, 2, 3, 4});
            VoiceToneRepository repository = new VoiceToneRepository();
            VoiceToneRepository.Account account = VoiceToneRepository.Account.Companion.capture();
            HttpContentBean<VoiceToneUpload> first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.upload(account, old, 8, "r1", continuation));
            // The first take's id is kept to show later that the server has moved on from it.
            String oldId = first.getContent().getRecordId();

            // the person opens the record page from the user page's 声音鉴定: the draft is ready to send or record anew
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            com.hf.usercenter.activity.UserInfoActivity page = driver.launch(com.hf.usercenter.activity.UserInfoActivity.class,
                    new android.content.Intent(app, com.hf.usercenter.activity.UserInfoActivity.class).putExtra("uid", "1001"));
            android.view.View entry = page.findViewById(com.hf.usercenter.R.id.voice_tone_entry);
            // The entry must be shown and laid out before the tap can reach it.
            assertTrue(driver.settleUntil(() -> entry.isShown() && entry.getWidth() > 0, 10000));
            driver.tap(entry);
            android.content.Intent[] next = {null};
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            com.hf.usercenter.activity.VoiceToneRecordActivity record =
                    (com.hf.usercenter.activity.VoiceToneRecordActivity) driver.follow(next[0]);
            android.view.View reRecord = record.findViewById(com.hf.usercenter.R.id.re_record);
            android.view.View button = record.findViewById(com.hf.usercenter.R.id.record);
            android.view.View confirm = record.findViewById(com.hf.usercenter.R.id.confirm);
            // and, its reading text loaded, the record button is enabled
            assertTrue(driver.settleUntil(() -> reRecord.isShown() && reRecord.isEnabled() && confirm.isShown()
                    && confirm.isEnabled() && button.isEnabled(), 10000));

            // 重录: a take of six seconds, stopped by a tap on the record button
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // The permission is granted before the tap, so no system dialog comes between the tap
            // and the recording.
            driver.tap(reRecord);
            // A selected record button marks a take in progress; it stays so for the six seconds
            // settled below.
            assertTrue(driver.settleUntil(() -> button.isShown() && button.isSelected(), 10000));
            driver.settle(6000);
            driver.tap(button);
            assertTrue(driver.settleUntil(() -> !button.isSelected() && confirm.isShown() && confirm.isEnabled(), 10000));
            // the microphone's sound in the take's file (Robolectric's recorder writes none)
            File take = new androidx.lifecycle.ViewModelProvider(record).get(VoiceToneViewModel.class).getState().getValue().getLocal();
            // These bytes differ from the first take's {1, 2, 3, 4}, so the final compare tells
            // the two takes apart.
            byte[] sound = {9, 8, 7, 6, 5};
            Files.write(take.toPath(), sound);

            driver.tap(confirm);
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // Confirming starts VoiceToneResultActivity, which the class name of the intent's
            // component shows.
            assertEquals(com.hf.usercenter.activity.VoiceToneResultActivity.class.getName(), next[0].getComponent().getClassName());
            // the server's recording is the new take, sent and read (not identified), not the first draft
            HttpContentBean<VoiceToneProgress> read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.progress(account, continuation));
            VoiceToneProgress held = read.getContent();
            // Status 3 means the new take was submitted and read back, not left as a draft.
            assertEquals(Integer.valueOf(3), held.getStatus());
            assertTrue("the server still holds the first draft " + oldId, !oldId.equals(held.getRecordId()));
            String url = held.getUrl();
            // The stored file holds the bytes written into the new take, not the first draft's.
            assertArrayEquals(sound, server.world().file(url.substring(url.lastIndexOf('/') + 1)));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theFirstTakeStartsOnceTheMicrophoneIsGrantedInTheSystemsDialog() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        // Kept outside try so that finally can tear the screen down only if it was built.
        org.robolectric.android.controller.ActivityController<com.hf.usercenter.activity.VoiceToneRecordActivity> screen = null;
        try {
            PeopleLogin.as(server, "1001");
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            com.hf.usercenter.activity.UserInfoActivity page = driver.launch(com.hf.usercenter.activity.UserInfoActivity.class,
                    new android.content.Intent(app, com.hf.usercenter.activity.UserInfoActivity.class).putExtra("uid", "1001"));
            android.view.View entry = page.findViewById(com.hf.usercenter.R.id.voice_tone_entry);
            assertTrue(driver.settleUntil(() -> entry.isShown() && entry.getWidth() > 0, 10000));
            driver.tap(entry);
            android.content.Intent[] next = {null};
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // the record page kept in hand, as the system pauses and resumes it around its dialog
            screen = org.robolectric.Robolectric.buildActivity(com.hf.usercenter.activity.VoiceToneRecordActivity.class, next[0]).setup();
            com.hf.usercenter.activity.VoiceToneRecordActivity record = screen.get();
            android.view.View button = record.findViewById(com.hf.usercenter.R.id.record);
            assertTrue(driver.settleUntil(() -> button.isShown() && button.isEnabled(), 10000));
            // With the permission not yet granted, the tap makes the page request RECORD_AUDIO.
            driver.tap(button);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(record).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
            // Pausing, granting, delivering the result and resuming follow the order the system
            // keeps around its permission dialog.
            screen.pause();
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // The result carries the request's own code and permissions, so the page matches it to
            // its request.
            record.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            screen.resume();
            // The button turning selected shows the take started after the grant, with no second
            // tap.
            assertTrue(driver.settleUntil(button::isSelected, 10000));
        } finally {
            if (screen != null) {
                // The screen came from Robolectric.buildActivity rather than driver.launch, so its
                // lifecycle is run down here in order.
                screen.pause().stop().destroy();
            }
            driver.closeAll();
            server.shutdown();
        }
    }
}
