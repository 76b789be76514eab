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

/** A voice tone recording uploaded is stored and shows as the draft; submitted, its result reads back (not identified). */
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
            HttpContentBean<VoiceToneUpload> upload = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.upload(account, file, 8, "r1", continuation));
            String url = upload.getContent().getUrl();
            assertArrayEquals(sound, server.world().file(url.substring(url.lastIndexOf('/') + 1)));

            VoiceToneViewModel vm = new VoiceToneViewModel();
            vm.refresh(true);
            assertTrue(driver.settleUntil(() -> vm.getState().getValue().getProgress() != null, 10000));
            VoiceToneProgress draft = vm.getState().getValue().getProgress();
            assertEquals(Integer.valueOf(0), draft.getStatus());
            assertEquals(upload.getContent().getRecordId(), draft.getRecordId());
            assertEquals(url, vm.getState().getValue().getPreviewUrl());
            assertTrue(vm.getState().getValue().getCanSubmit());

            vm.submit();
            assertTrue(driver.settleUntil(() -> !vm.getState().getValue().getBusy(), 10000));
            vm.refresh(true);
            assertTrue(driver.settleUntil(() -> Integer.valueOf(3).equals(vm.getState().getValue().getProgress().getStatus()), 10000));
            assertEquals("声线识别失败，请重新录制", vm.getState().getValue().getProgress().getMessage());
            assertTrue(vm.getState().getValue().getMayRecord());
        } finally {
            server.shutdown();
        }
    }
}
