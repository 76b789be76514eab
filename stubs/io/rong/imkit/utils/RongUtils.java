// Stand-in for RongCloud IMKit's RongUtils (io.rong.imkit.utils): a resource Uri for a drawable.
package io.rong.imkit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class RongUtils {

    public static Uri getUriFromDrawableRes(Context context, int id) {
        android.content.res.Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
    }
}
