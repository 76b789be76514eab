/*
 * Path checks where a null or empty path counts as absent: the existence tests return false and
 * deletion returns false without touching the file system.
 */
package com.v6.core.sdk;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks of the face-sticker manager, the recorder and the rtc manager.
 */
public final class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // False when the file is missing or the delete fails.
        return file.exists() && file.delete();
    }
}
