/*
 * Turns an image Uri into a file path. getPath first handles document Uris by provider authority
 * (external storage, downloads, media). It then handles other content Uris through a _data column
 * query, and finally file Uris. Content without that column is copied into the cache folder, and
 * the copy's path is returned. getDataColumn runs every query and returns null on any failure, and
 * cases that match nothing also give null.
 */
package com.hf.baselib.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File path of an image Uri (file, media store, documents and downloads providers).
 */
public class GetImagePath {

    public static String getPath(final Context context, final Uri uri) {
        if (context == null || uri == null) return null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            // Document ids look like "primary:DCIM/a.jpg". Only the primary volume maps to a known
            // root, so other volumes end in null.
            if ("com.android.externalstorage.documents".equals(authority)) {
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Ids such as "raw:/storage/emulated/0/Download/a.jpg" already hold a path after
                // the four-character prefix.
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                try {
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like "image:1234": the type picks the table and the number is
                // matched against _id.
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) return null;
                // The id is bound as a selection argument rather than spliced into the query text.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = getDataColumn(context, uri, null, null);
            // Providers without a _data column (e.g. a FileProvider): copy the content to the cache.
            return path != null ? path : copyToCache(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Each call writes a new file, named by the current time, into the cache folder; nothing
        // here deletes it.
        java.io.File out = new java.io.File(context.getCacheDir(), "image_" + System.currentTimeMillis());
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream os = new java.io.FileOutputStream(out)) {
            // try-with-resources closes both streams on every path, including this early return.
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // _data holds an absolute path on providers that fill it; a missing column or a null value
        // both give null.
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // Only the first row is read; getColumnIndex gives -1 when the provider did not
                // return the column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Query failures, such as a SecurityException without read permission, are logged and
            // turned into null.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
