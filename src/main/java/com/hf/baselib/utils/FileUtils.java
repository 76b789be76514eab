/*
 * Helpers for handing files to other apps, writing bitmaps, and scanning or reading files.
 * getFileProviderUri picks a provider content Uri or a plain file Uri by API level. saveBitmap and
 * saveBitmapFile both go through writeBitmap, which creates missing parent folders and closes its
 * stream in finally. listFilesInDirWithFilter recurses through itself, and inputStream2String
 * closes the stream it is given.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers: provider Uris for the camera, bitmap saving, listing and reading.
 */
public class FileUtils {

    /**
     * A content Uri through AppFileProvider (authority = package name + ".fileProvider") from
     * Android N on, a file Uri before.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /**
     * Files in dirPath whose names end with suffix; into subfolders when isRecursive. Empty when
     * dirPath is not a folder.
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, String suffix, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        // A null path, or a path that is not a folder, yields an empty list, never null.
        if (dirPath == null || !new File(dirPath).isDirectory()) return list;
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Matching is case-sensitive on the name only, so ".jpg" skips "A.JPG". Results
                // follow listFiles order, which is unspecified.
                if (file.isFile() && file.getName().endsWith(suffix)) {
                    list.add(file);
                } else if (isRecursive && file.isDirectory()) {
                    List<File> sub = listFilesInDirWithFilter(file.getAbsolutePath(), suffix, true);
                    if (sub != null) list.addAll(sub);
                }
            }
        }
        return list;
    }

    /**
     * Reads to the end in 8 KB chunks and decodes all bytes as UTF-8 at once, so multi-byte
     * characters split across chunks stay intact. A null stream gives null, and the stream is
     * closed even when reading throws.
     */
    public static String inputStream2String(InputStream is) throws IOException {
        if (is == null) return null;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return new String(os.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            is.close();
        }
    }

    /**
     * Saves the bitmap as JPEG; false when writing fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        return writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, File file) {
        return writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Returns compress's own result, which is false when the bitmap cannot be encoded.
     */
    private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || file == null) return false;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, the FileOutputStream below throws
            // FileNotFoundException and the method returns false.
            parent.mkdirs();
        }
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            boolean ok = bitmap.compress(format, quality, os);
            // Flushing here lets buffered write errors become a false result; errors from close in
            // finally are only logged.
            os.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
