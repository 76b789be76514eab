package com.fv.live.dynamics.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/** Without the FFmpeg library a crop ends in the app's error callback, never in completion. */
@RunWith(RobolectricTestRunner.class)
public class V6CropTest {

    @Test
    public void cropWithoutTheLibraryReportsAnError() throws Exception {
        V6CropParam param = new V6CropParam();
        param.setInputPath(File.createTempFile("pick", ".mp4").getPath());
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
        assertTrue(new AppDriver(null, false).settleUntil(() -> errors.get() > 0, 5000));
        assertEquals(0, completes.get());
        crop.dispose();
    }
}
