// Stand-in for RongCloud IMKit's PictureMimeType (io.rong.imkit.picture.config): media kinds and a file's MIME type.
package io.rong.imkit.picture.config;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The MIME type from the file's extension; image/jpeg when it is unknown. */
    public static String fileToType(File file) {
        if (file != null) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (type != null) {
                    return type;
                }
                if (ext.equals("mp4") || ext.equals("3gp") || ext.equals("avi")) {
                    return "video/" + ext;
                }
            }
        }
        return "image/jpeg";
    }

    public static boolean eqImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }
}
