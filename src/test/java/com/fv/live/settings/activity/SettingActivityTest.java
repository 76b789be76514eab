package com.fv.live.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.fv.live.settings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings' "clear cache": the size it shows and what clearing leaves. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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
        write(new File(context.getCacheDir(), "img/a.jpg"), 1024 * 1024);
        write(new File(context.getCacheDir(), "img/deep/b.jpg"), 512 * 1024);
        write(new File(context.getExternalCacheDir(), "c.bin"), 256 * 1024);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_clear_cache);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("1.7"));

        size.performClick();
        assertEquals("0KB", size.getText().toString());
        assertTrue(context.getCacheDir().isDirectory());
        assertFalse(new File(context.getCacheDir(), "img").exists());
        assertFalse(new File(context.getExternalCacheDir(), "c.bin").exists());
    }
}
