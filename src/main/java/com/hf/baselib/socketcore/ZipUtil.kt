/*
 * Compresses and inflates byte arrays in the zlib format with java.util.zip, and writes files and
 * directories into a zip archive. Both byte methods loop over a 1024-byte buffer until the stream
 * reports it is finished, and release the Deflater or Inflater in finally. The public file helpers
 * report failure by returning false and printing the stack trace, not by throwing.
 */
package com.hf.baselib.socketcore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.Deflater
import java.util.zip.Inflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * zlib 压缩/解压（socket 消息体），以及把文件打成 zip 包
 */
object ZipUtil {

    /**
     * zlib 压缩
     */
    @JvmStatic
    fun compress(data: ByteArray?): ByteArray {
        // A null input compresses as an empty array, which still yields a non-empty zlib stream.
        val input = data ?: ByteArray(0)
        val deflater = Deflater()
        deflater.setInput(input)
        // finish marks the input as complete. Without it, finished() would never become true and
        // the loop below would not end.
        deflater.finish()
        val bos = ByteArrayOutputStream(input.size)
        val buf = ByteArray(1024)
        try {
            while (!deflater.finished()) {
                val n = deflater.deflate(buf)
                bos.write(buf, 0, n)
            }
        } finally {
            deflater.end()
        }
        return bos.toByteArray()
    }

    /**
     * zlib 解压
     */
    @JvmStatic
    fun inflate(data: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(data)
        val bos = ByteArrayOutputStream(data.size * 2)
        val buf = ByteArray(1024)
        try {
            while (!inflater.finished()) {
                val n = inflater.inflate(buf)
                // Stops when no output came and the inflater needs more input or a dictionary, as
                // with truncated data; the bytes produced so far are returned. Malformed data
                // makes inflate throw DataFormatException out of this method.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                bos.write(buf, 0, n)
            }
        } finally {
            inflater.end()
        }
        return bos.toByteArray()
    }

    /**
     * 文件已存在或创建成功时返回 true，父目录不存在时先创建
     */
    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        // An existing directory at that path gives false.
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        // Fails if the missing parent directories cannot be created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 把文件（文件夹按其内容）压缩到 zipFilePath，成功返回 true
     */
    @JvmStatic
    fun zipFiles(files: Collection<File>?, zipFilePath: String?): Boolean {
        if (files == null || zipFilePath == null) return false
        return try {
            // use closes the stream, which writes the end of the archive. A failure part-way
            // returns false and can leave a partial file at zipFilePath.
            ZipOutputStream(FileOutputStream(zipFilePath)).use { zos ->
                files.forEach { zipFile(it, "", zos) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun zipFile(file: File, rootPath: String, zos: ZipOutputStream) {
        // Entry names are paths relative to each top-level file's parent. For example, folder a
        // holding b.txt gives the entry a/b.txt.
        val entryName = rootPath + file.name
        if (file.isDirectory) {
            val children = file.listFiles()
            // An empty directory, or one whose listing comes back null, is kept as an entry whose
            // name ends in /.
            if (children.isNullOrEmpty()) {
                zos.putNextEntry(ZipEntry("$entryName/"))
                zos.closeEntry()
            } else {
                children.forEach { zipFile(it, "$entryName/", zos) }
            }
        } else {
            zos.putNextEntry(ZipEntry(entryName))
            FileInputStream(file).use { it.copyTo(zos) }
            zos.closeEntry()
        }
    }
}
