/*
 * Saves bitmaps to the device gallery and to app-owned storage. The gallery path starts at
 * requestPermission, which checks storage permissions with hasPermissions only below Android Q. It
 * then calls saveImage, which uses the direct-file writer below Q or the MediaStore writer from Q
 * on, and reports the outcome with a toast. saveBitmap is separate: it writes a full-quality JPEG
 * under FileStoragePathConfig.packageRootFilePath and returns its path. The object holds no state
 * between calls.
 */
package com.hf.baselib.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("StaticFieldLeak")
object DownloadPhotoUtil {
    /**
     * Writes a quality-60 JPEG straight into a "share" folder at the external storage root, named
     * by the current millisecond time (for example 1700000000000.jpg). It then broadcasts a media
     * scan for that file so the gallery can index it. Returns the compress result, or false when
     * an IOException is caught.
     */
    private fun saveImageLegacy(
        context: Context,
        image: Bitmap,
    ): Boolean {
        val shareAppDirPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "share"
        val shareDir = File(shareAppDirPath)
        if (!shareDir.exists()) {
            shareDir.mkdir()
        }

        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(shareDir, fileName)
        try {
            val outputStream = FileOutputStream(imageFile)
            val isSuccess = image.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
            outputStream.flush()
            outputStream.close()

            val uri = Uri.fromFile(imageFile)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Inserts a pending PNG entry under Pictures/share through the content resolver and streams
     * the bitmap into it at quality 100. It then clears IS_PENDING, so the image becomes a normal
     * finished entry. The display name comes from the local time to the second, for example
     * share_<yyyyMMdd-HHmmss>.png.
     */
    private fun saveImageToMediaStore(
        context: Context,
        image: Bitmap
    ): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val displayName = String.format("share_%s.png", SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(currentTimeMillis)))

        val values = ContentValues().apply {
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "share"
            )
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_ADDED, currentTimeMillis / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeMillis / 1000)
            // While pending, the entry carries an expiry one day ahead (86,400,000 ms, stored in
            // seconds like the other dates); the update below nulls it once writing succeeds.
            put(MediaStore.Images.Media.DATE_EXPIRES, (currentTimeMillis + 86400000) / 1000)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        try {
            resolver.openOutputStream(uri!!)?.use {
                // A failed compress returns false at once, leaving the entry pending with its
                // expiry still set.
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                    return false
                }
            }
            // values is reused, and clearing it first means the update changes only the pending
            // flag and the expiry.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
            resolver.update(uri, values, null, null)
            return true
        } catch (e: IOException) {
            // On an I/O failure the half-written entry is deleted only from Android R on, where
            // the delete(Uri, Bundle) overload exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri!!, null)
            }
        }
        return false
    }

    @SuppressLint("StaticFieldLeak")
    fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        perms.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * The activity is not kept after this call. When permissions are missing below Android Q, this
     * call only requests them (request code 0) and saves nothing.
     */
    fun requestPermission(context: Activity, bitmap: Bitmap?) {
        val perms = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // From Android Q the MediaStore path needs no storage permission, so it saves at once;
        // below Q it saves only when both permissions are already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermissions(context, *perms)) {
            saveImage(context, bitmap)
        } else {
            ActivityCompat.requestPermissions(context, perms, 0)
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to pics/<name>.jpg under the app root path, creating
     * parent folders when the file is new and overwriting an existing file. Returns the absolute
     * path, or an empty string when an IOException is caught.
     */
    fun saveBitmap(bitmap: Bitmap, name: String?): String {
        var bitmapPath = ""
        try {
            val saveImageItem =
                FileStoragePathConfig.packageRootFilePath + "pics/" + "${name}" + ".jpg"
            val file = File(saveImageItem)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            bitmapPath = file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmapPath
    }

    /**
     * A null bitmap returns with no toast. Otherwise the save runs on the calling thread, then a
     * success toast or a try-again-later failure toast is shown.
     */
    @SuppressLint("StaticFieldLeak")
    fun saveImage(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) return
        val result =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) saveImageLegacy(context, bitmap) else saveImageToMediaStore(context, bitmap)
        if (result) {
            Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
