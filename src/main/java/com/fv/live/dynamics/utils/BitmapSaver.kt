/*
 * Saves a Bitmap either to the shared Pictures collection or to app-owned storage.
 * saveToPublicDirectory writes through MediaStore on API 29 and above and writes a file under the
 * public Pictures directory below that. Both paths name the image with generateUniqueFileName,
 * delete partly written output on failure and return null instead of throwing.
 * saveToInternalStorage and getAppExternalDir target app-owned directories instead. Only the
 * Context is held.
 */
package com.fv.live.dynamics.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BitmapSaver(private val context: Context) {

    /**
     * 保存图片到公共 Pictures 目录
     * 适用于所有 Android 版本
     *
     * @param bitmap 要保存的图片
     * @param subFolder 子文件夹名，可为 null
     * @param format 压缩格式
     * @return 保存的文件 Uri，如果失败则返回 null
     */
    fun saveToPublicDirectory(
        bitmap: Bitmap,
        subFolder: String? = null,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): Uri? {
        // Any exception that escapes either branch is printed and turned into a null result.
        return try {
            when {
                // Android 10+ 使用 MediaStore
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    saveToMediaStore(bitmap, subFolder, format)
                }
                // Android 9 及以下使用传统文件存储
                else -> {
                    saveToLegacyPublicDirectory(bitmap, subFolder, format)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 使用 MediaStore 保存图片（Android 10+ 推荐方式）
     */
    private fun saveToMediaStore(
        bitmap: Bitmap,
        subFolder: String?,
        compressFormat: Bitmap.CompressFormat
    ): Uri? {
        // Only PNG maps to image/png, so every other format, WEBP included, is labelled
        // image/jpeg.
        val mimeType = when (compressFormat) {
            Bitmap.CompressFormat.PNG -> "image/png"
            else -> "image/jpeg"
        }

        // The display name always comes from generateUniqueFileName with its defaults, so it has a
        // millisecond timestamp and a ".jpg" extension.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, generateUniqueFileName())
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                getPicturesRelativePath(subFolder)
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // While IS_PENDING is 1 the row is hidden from other apps; it is cleared only
                // after the bytes are written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        val resolver = context.contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        var uri: Uri? = null
        return try {
            // If insert returns null, the let block is skipped and null is returned without an
            // exception.
            uri = resolver.insert(collection, contentValues)
            uri?.let { imageUri ->
                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    if (!bitmap.compress(compressFormat, 100, outputStream)) {
                        throw IOException("Failed to save bitmap.")
                    }
                } ?: throw IOException("Failed to open output stream.")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The values are cleared so the update changes only IS_PENDING, which makes
                    // the image visible.
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(imageUri, contentValues, null, null)
                }
            }
            uri
        } catch (e: Exception) {
            e.printStackTrace()
            // Deleting the row keeps a half-written entry out of the collection.
            uri?.let { resolver.delete(it, null, null) }
            null
        }
    }

    /**
     * 使用传统方式保存到公共目录（Android 9 及以下）
     */
    private fun saveToLegacyPublicDirectory(
        bitmap: Bitmap,
        subFolder: String?,
        compressFormat: Bitmap.CompressFormat
    ): Uri? {
        // On API 30 and above this needs all-files access; below that it only needs the storage to
        // be mounted.
        if (!isExternalStorageAvailable()) {
            return null
        }

        // A null or empty subFolder writes to the Pictures root; "Live" gives Pictures/Live.
        val picturesDir = if (subFolder.isNullOrEmpty()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), subFolder)
        }

        if (!picturesDir.exists()) {
            // mkdirs also creates missing parents. If it fails, the method returns null without
            // writing.
            if (!picturesDir.mkdirs()) {
                return null
            }
        }

        val outputFile = File(picturesDir, generateUniqueFileName())
        return try {
            // saveBitmapToFile reports success once compress returns without throwing, whatever
            // Boolean compress gives back.
            if (!saveBitmapToFile(bitmap, outputFile, compressFormat)) {
                throw IOException("Failed to save bitmap.")
            }
            Uri.fromFile(outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
            if (outputFile.exists()) {
                outputFile.delete()
            }
            null
        }
    }

    /**
     * 获取 Pictures 目录的相对路径
     * @param subFolder 子文件夹名
     * @return 相对路径字符串
     */
    private fun getPicturesRelativePath(subFolder: String?): String {
        // The result is relative to the shared storage root, for example "Pictures/Live" for
        // subFolder "Live".
        return if (subFolder.isNullOrEmpty()) {
            Environment.DIRECTORY_PICTURES
        } else {
            "${Environment.DIRECTORY_PICTURES}/$subFolder"
        }
    }

    /**
     * 检查外部存储是否可用
     */
    private fun isExternalStorageAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }
    }

    /**
     * 保存 Bitmap 到文件
     */
    private fun saveBitmapToFile(
        bitmap: Bitmap,
        file: File,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 100
    ): Boolean {
        var outputStream: FileOutputStream? = null
        return try {
            // A missing directory or a permission failure makes the constructor throw, which
            // yields false.
            outputStream = FileOutputStream(file)
            bitmap.compress(compressFormat, quality, outputStream)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // 关闭失败只打印，不影响结果
            try {
                // Closing in finally releases the stream on both the success and the failure path.
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 生成唯一的文件名
     * @param prefix 文件名前缀
     * @param extension 文件扩展名
     * @return 生成的文件名
     */
    fun generateUniqueFileName(prefix: String = "image", extension: String = ".jpg"): String {
        // The timestamp has millisecond resolution: prefix "image" plus "yyyyMMdd_HHmmss_SSS" plus
        // ".jpg".
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date())
        // There is no separator between the parts, and two calls within the same millisecond
        // return the same name.
        return "$prefix$timeStamp$extension"
    }

    /**
     * 获取应用私有的外部存储目录
     * @param type 目录类型，如 Environment.DIRECTORY_PICTURES
     * @return 应用私有目录路径
     */
    fun getAppExternalDir(type: String? = null): File {
        // When no external files directory is available, both branches fall back to the internal
        // filesDir.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getExternalFilesDir(type) ?: context.filesDir
        } else {
            val dir = context.getExternalFilesDir(type)
            if (dir != null && !dir.exists()) {
                // Below API 30 a missing external directory is created here, and the mkdirs result
                // is not checked.
                dir.mkdirs()
            }
            dir ?: context.filesDir
        }
    }

    /**
     * 保存图片到应用私有目录（无需权限）
     * @param bitmap 要保存的图片
     * @param fileName 文件名
     * @return 保存的文件路径，失败返回 null
     */
    fun saveToInternalStorage(bitmap: Bitmap, fileName: String): String? {
        return try {
            // fileName is used as given, and FileOutputStream replaces any existing file of that
            // name. The defaults apply: JPEG at quality 100.
            val file = File(context.filesDir, fileName)
            if (saveBitmapToFile(bitmap, file)) file.absolutePath else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
