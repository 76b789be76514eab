// Stand-in for RongCloud IMKit's PictureFileUtils (io.rong.imkit.picture.tools): camera files, their Uri, orientation and size.
package io.rong.imkit.picture.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** A new file in the app's external pictures folder (type 2 is a video). */
    public static File createCameraFile(Context context, int type, String fileName, String format) {
        File dir = context.getExternalFilesDir(type == 2 ? "Movies" : "Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = (fileName == null || fileName.isEmpty() ? "IMG" : fileName) + "_" + System.currentTimeMillis()
                + (format == null ? ".jpg" : format);
        return new File(dir, name);
    }

    public static Uri parUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public static int readPictureDegree(Context context, String path) {
        try {
            ExifInterface exif;
            if (path.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    exif = new ExifInterface(in);
                }
            } else {
                exif = new ExifInterface(path);
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Rewrites the image file turned by degree, so its pixels stand upright. */
    public static void rotateImage(int degree, String path) {
        if (degree <= 0 || path == null || path.startsWith("content://")) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception ignored) {
        }
    }

    public static long getMediaSize(Context context, String path) {
        if (path == null) {
            return 0;
        }
        if (path.startsWith("content://")) {
            try (android.content.res.AssetFileDescriptor fd =
                         context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                return fd == null ? 0 : fd.getLength();
            } catch (Exception e) {
                return 0;
            }
        }
        return new File(path).length();
    }
}
