package com.hf.imageload.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Turns the app's image uris into ones Glide can load: "res://" resource uris become
 * "android.resource://" ones.
 */
public class GlideUriFormat {

    private static final String RES_SCHEME_PREFIX = "res://";
    private static final String ANDROID_RESOURCE_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE + "://";

    public static String formatResStr(String url) {
        if (url != null && url.startsWith(RES_SCHEME_PREFIX)) {
            return url.replaceFirst(RES_SCHEME_PREFIX, ANDROID_RESOURCE_PREFIX);
        }
        return url;
    }

    public static String formatResUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        return formatResStr(uri.toString());
    }

    public static Uri resId2Uri(Context context, int resId) {
        return Uri.parse(ANDROID_RESOURCE_PREFIX + context.getPackageName() + "/" + resId);
    }
}
