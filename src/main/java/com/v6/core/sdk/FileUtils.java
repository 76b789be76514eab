package com.v6.core.sdk;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks of the face-sticker manager.
 */
public final class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
