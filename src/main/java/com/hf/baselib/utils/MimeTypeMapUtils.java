/*
 * Maps a URL to a MIME type in two steps. The last path segment's extension is cut out after the
 * fragment and query are stripped, and then looked up in Android's MimeTypeMap singleton.
 */
package com.hf.baselib.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 响应头MIME描述映射
 */

public class MimeTypeMapUtils {

    @NonNull
    public static String getFileExtensionFromUrl(String url) {
        url = url.toLowerCase();
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // The check is > 0, so a '#' or '?' at index 0 is left in place.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                // ".png" yields "png". A trailing dot, as in "file.", yields "". A name with no
                // dot falls through to "".
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    @Nullable
    public static String getMimeTypeFromExtension(String extension) {
        String type = null;
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Returns null when the extension is empty or unknown to the platform map.
        type = mime.getMimeTypeFromExtension(extension);
        return type;
    }

    @Nullable
    public static String getMimeTypeFromUrl(String url) {
        final String extension = getFileExtensionFromUrl(url);
        return getMimeTypeFromExtension(extension);
    }
}
