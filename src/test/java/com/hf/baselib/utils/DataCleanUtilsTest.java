package com.hf.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings' "clear cache": the size it shows and what clearing leaves. */
@RunWith(RobolectricTestRunner.class)
public class DataCleanUtilsTest {

    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsTheCacheSizeAndClearsTheContentOnly() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DataCleanUtils.clearAllCache(context);
        write(new File(context.getCacheDir(), "img/a.jpg"), 1024 * 1024);
        write(new File(context.getCacheDir(), "img/deep/b.jpg"), 512 * 1024);
        write(new File(context.getExternalCacheDir(), "c.bin"), 256 * 1024);
        assertEquals("1.75MB", DataCleanUtils.getTotalCacheSize(context));

        DataCleanUtils.clearAllCache(context);
        assertEquals("0K", DataCleanUtils.getTotalCacheSize(context));
        assertTrue(context.getCacheDir().isDirectory());
        assertFalse(new File(context.getCacheDir(), "img").exists());
    }

    @Test
    public void formatsEachUnit() {
        assertEquals("0K", DataCleanUtils.getFormatSize(1023));
        assertEquals("1.50KB", DataCleanUtils.getFormatSize(1536));
        assertEquals("1.00GB", DataCleanUtils.getFormatSize(1024L * 1024 * 1024));
        assertEquals("2.00TB", DataCleanUtils.getFormatSize(2.0 * 1024 * 1024 * 1024 * 1024));
    }
}
