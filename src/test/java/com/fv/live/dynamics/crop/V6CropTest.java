/*
 * Runs V6Crop directly on an empty temporary file and counts which callbacks fire. It then opens
 * VideoCropActivity on such a file and taps its two title bar buttons. With no real video, neither
 * path produces output: the crop reports through onError, and 完成 leaves the screen open.
 */
package com.fv.live.dynamics.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Without the FFmpeg library a crop ends in the app's error callback, never in completion; the crop screen's 完成 waits for
 * the video and its 返回 leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class V6CropTest {

    @Test
    public void cropWithoutTheLibraryReportsAnError() throws Exception {
        V6CropParam param = new V6CropParam();
        // An empty temp file, so there is no video to read.
        param.setInputPath(File.createTempFile("pick", ".mp4").getPath());
        // The output goes to the system temp directory.
        param.setOutputPath(new File(System.getProperty("java.io.tmpdir"), "out.mp4").getPath());
        param.setOutputWidth(720);
        param.setOutputHeight(1280);
        param.setEndTime(2_000_000);
        AtomicInteger errors = new AtomicInteger();
        AtomicInteger completes = new AtomicInteger();
        V6Crop crop = new V6Crop();
        crop.setCropParam(param);
        crop.setCropCallback(new V6CropCallback() {
            @Override public void onComplete(long spend) { completes.incrementAndGet(); }
            @Override public void onProgress(int percent) { }
            @Override public void onError(int error) { errors.incrementAndGet(); }
            @Override public void onCancelComplete() { }
        });
        crop.startCrop();
        // The driver is made only for settleUntil, which allows up to five seconds for onError to
        // fire.
        assertTrue(new AppDriver(null, false).settleUntil(() -> errors.get() > 0, 5000));
        // No completion may arrive alongside the error.
        assertEquals(0, completes.get());
        // Releases the crop once the callbacks have been checked.
        crop.dispose();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theCropScreensDoneWaitsForTheVideoAndItsBackLeaves() throws Exception {
        AppDriver driver = new AppDriver(null, false);
        try {
            // as the posting screen opens it on a picked video
            File video = File.createTempFile("pick", ".mp4");
            com.fv.live.dynamics.activity.VideoCropActivity crop = driver.launch(com.fv.live.dynamics.activity.VideoCropActivity.class,
                    com.fv.live.dynamics.activity.VideoCropActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), video.getPath()));
            android.view.View page = crop.getWindow().getDecorView();
            assertTrue(AppDriver.visibleTexts(page).containsAll(java.util.List.of("返回", "完成")));
            // the player reported no size for this video: 完成 crops nothing and the screen stays
            driver.tap(crop.findViewById(com.fv.live.dynamics.R.id.aliyun_next));
            assertTrue(!crop.isFinishing());
            driver.tap(crop.findViewById(com.fv.live.dynamics.R.id.aliyun_back));
            // 返回 finishes the screen at once, with no wait.
            assertTrue(crop.isFinishing());
        } finally {
            driver.closeAll();
        }
    }
}
