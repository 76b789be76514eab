/*
 * Static helpers for files and folders on Android: existence and size checks, listing the files
 * under a directory either grouped per folder or as one flat list, creating, renaming and
 * deleting, extracting zip archives, and raw Deflate compression of byte arrays. Methods that take
 * a path string usually wrap it in a File and hand it to a File-based helper here; getAllDataFiles
 * relies on getFolderFiles, and createOrExistsFile relies on createOrExistsDir. Calls share no
 * state. Many methods report failure by returning false, -1, 0 or an empty list, or by printing
 * the exception, rather than by throwing.
 */
package com.hf.baselibcore.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.common.io.Files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileTools {

    /**
     * A missing source is ignored without error; otherwise Guava copies its bytes to the
     * destination, and copy errors surface as IOException.
     */
    public static void copy(File sourceFile, File destinationFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }
        Files.copy(sourceFile, destinationFile);
    }

    public static String getAbsolutePathOrEmpty(File file) {
        if (file == null) {
            return "";
        } else {
            return file.getAbsolutePath();
        }
    }

    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * -1 marks a null, missing or non-regular file, which keeps it apart from a real empty file of
     * length 0.
     */
    public static long getFileLength(final File file) {
        if (!isFile(file)) return -1;
        return file.length();
    }

    /**
     * Converts bytes to kilobytes rounded to the nearest whole number: 1536 gives 1.5, which
     * rounds to 2, while 511 gives about 0.499, which rounds to 0.
     */
    @SuppressLint("DefaultLocale")
    public static long byte2FitMemorySize(final long byteSize) {
        if (byteSize < 0) {
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        } else {
            return Math.round(byteSize / 1024.0);
        }
    }

    /**
     * The -1 from getFileLength becomes 0 before conversion, so byte2FitMemorySize never gets a
     * negative; a result of 0 therefore means either no file or fewer than 512 bytes.
     */
    public static long getFileSize(final File file) {
        long length = getFileLength(file);
        if (length != -1) return byte2FitMemorySize(length);
        return 0;
    }

    /**
     * An empty path, a missing path or a directory with no entries yields an empty list. A plain
     * file yields one group holding just that file, and any other directory goes to the File
     * overload.
     */
    public static List<List<File>> getAllFileByFolder(final String folderRootPath) {
        List<List<File>> allFileList = new ArrayList<>();
        if (TextUtils.isEmpty(folderRootPath)) return allFileList;
        final File folderRootFile = new File(folderRootPath);
        if (!folderRootFile.exists()) return allFileList;
        if (!folderRootFile.isDirectory()) {
            final List<File> fileList = new LinkedList<>();
            fileList.add(folderRootFile);
            allFileList.add(fileList);
        } else {
            if (folderRootFile.listFiles() == null || folderRootFile.listFiles().length <= 0) return allFileList;
            return getAllFileByFolder(folderRootFile);
        }

        return allFileList;
    }

    /**
     * Walks the tree breadth-first. Each directory that has entries adds one group of its direct
     * regular files, so a folder holding only subfolders adds an empty group, while an empty
     * folder adds none. Example: a root holding a.txt and sub/, with sub holding b.txt, gives
     * [[a.txt], [b.txt]].
     */
    public static List<List<File>> getAllFileByFolder(final File folderRootFile) {
        List<List<File>> allFileList = new ArrayList<>();
        if (folderRootFile == null || !folderRootFile.exists()) return allFileList;
        if (folderRootFile.isFile()) {
            final List<File> fileList = new LinkedList<>();
            fileList.add(folderRootFile);
            allFileList.add(fileList);
            return allFileList;
        } else {
            if (folderRootFile.listFiles() == null || folderRootFile.listFiles().length <= 0) return allFileList;
            // 逐层遍历目录，每个目录里的文件收集为一组
            final Deque<File> fileDeque = new ArrayDeque<>();
            fileDeque.offer(folderRootFile);
            while (!fileDeque.isEmpty()) {
                // The size is read before the inner loop, so the loop handles only the directories
                // queued before this pass; subfolders offered during it wait for the next pass of
                // the while loop.
                final int dequeSize = fileDeque.size();
                for (int i = 0; i < dequeSize; i++) {
                    final List<File> fileList = new LinkedList<>();
                    final File desDirFile = fileDeque.poll();
                    // listFiles returns null for a non-directory or a listing error, so such
                    // entries are skipped without adding a group.
                    if (desDirFile == null || desDirFile.listFiles() == null || desDirFile.listFiles().length <= 0) continue;
                    for (final File sonFile : desDirFile.listFiles()) {
                        if (sonFile.isFile()) {
                            fileList.add(sonFile);
                        } else {
                            // Anything that is not a regular file is queued; if it is not a
                            // directory, the null check above drops it later.
                            fileDeque.offer(sonFile);
                        }
                    }
                    allFileList.add(fileList);
                }
            }
        }
        return allFileList;
    }

    /**
     * Builds one flat list by walking the top level in listFiles order: a file is added directly,
     * and a subfolder is expanded on the spot into the same list through getFolderFiles.
     */
    public static List<File> getAllDataFiles(String folderPath) {
        List<File> allFiles = new LinkedList<>();
        final File file = new File(folderPath);
        if (file.exists()) {
            final File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    allFiles.add(files[i]);
                } else {
                    getFolderFiles(files[i], allFiles);
                }
            }
        }
        return allFiles;
    }

    /**
     * 获取应用沙盒private目录
     */
    public static String getAppPrivateDir(final Context context) {
        // getExternalFilesDir returns null when shared storage is not available; that case, or a
        // missing directory, falls back to the internal files directory.
        final File cacheDir = context.getExternalFilesDir(null);
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir.getAbsolutePath();
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }

    public static String getInternalAppDataPath(Context context) {
        if (context == null) return null;
        return getAbsolutePathOrEmpty(context.getDataDir());
    }

    /**
     * True when the path already is a directory or mkdirs creates it along with any missing
     * parents. False for null, for an existing regular file, or when creation fails.
     */
    public static boolean createOrExistsDir(final File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // 如果存在，是文件则返回true，是目录则返回false
        if (file.exists()) return file.isFile();
        // The parent directory must exist or be created first; a null parent, as for a path with
        // no directory part, makes the method return false.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            // createNewFile returns false if the file appeared after the exists check; an
            // IOException is printed and also turned into false.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFileExists(final File file) {
        if (file == null) return false;
        if (file.exists()) return true;
        return isFileExists(file.getAbsolutePath());
    }

    public static boolean isFileExists(final String filePath) {
        if (isSpaceString(filePath)) {
            return false;
        }
        final File file = new File(filePath);
        return file.exists();
    }

    /**
     * True for null, "" and strings made only of whitespace, such as " \t"; " a" returns false at
     * its first non-space character.
     */
    public static boolean isSpaceString(final String s) {
        if (TextUtils.isEmpty(s)) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true without touching the file when the name is unchanged, and false for every other
     * refusal or when renameTo fails.
     */
    public static boolean rename(final File file, final String newName) {
        // 文件为null则不重命名
        if (file == null) return false;
        // 文件不存在则不重命名
        if (!file.exists()) return false;
        // 新名字为null或者是空白字符串则不重命名
        if (isSpaceString(newName)) return false;
        // 新名字与原名字相同则不重命名
        if (newName.equals(file.getName())) return true;
        final File newFile = new File(file.getParent() + File.separator + newName);
        // 重命名文件存在则不重命名
        return !newFile.exists()
                && file.renameTo(newFile);
    }

    //有递规删除文件夹
    public static void deleteDirs(String path,boolean isCurrentDir) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // Deletes depth-first: files go at once, each subfolder recurses with the same flag, and a
        // folder is removed only after its contents. Because the flag is passed down, false
        // removes only the files and leaves the whole folder tree in place, while true removes the
        // tree too.
        if (file.exists()){
            final File[] innerFiles = file.listFiles();
            // listFiles returns null for a plain file or a listing error; the empty array then
            // skips the loop, so a plain file path is deleted only when isCurrentDir is true.
            for (File fileInner : innerFiles != null ? innerFiles : new File[0]) {
                if (fileInner.isDirectory()) {
                    deleteDirs(fileInner.getAbsolutePath(),isCurrentDir);
                } else {
                    fileInner.delete();
                }
            }
            if (isCurrentDir){
                file.delete();
            }
        }
    }

    /**
     * Appends every regular file under root to filePaths, creating the list when it is null, and
     * returns that list; directories themselves are never added. A root that is a file is added as
     * itself, and a null root leaves the list unchanged.
     */
    public static List<File> getFolderFiles(final File root, List<File> filePaths) {
        if (filePaths == null) filePaths = new LinkedList<>();
        if (root != null) {
            // 逐层遍历目录，收集其中所有文件
            final Deque<File> fileDeque = new ArrayDeque<>();
            fileDeque.offer(root);
            while (!fileDeque.isEmpty()) {
                final File desDirFile = fileDeque.poll();
                if (desDirFile.isDirectory()) {
                    final File[] files = desDirFile.listFiles();
                    if (files != null && files.length > 0) {
                        for (final File sonFile : files) {
                            if (sonFile.isDirectory()) {
                                fileDeque.add(sonFile);
                            } else {
                                filePaths.add(sonFile);
                            }
                        }
                    }
                } else {
                    filePaths.add(desDirFile);
                }
            }
        }
        return filePaths;
    }

    /**
     * Extracts every entry under outPathString and overwrites existing files. Any failure is
     * printed and swallowed, so files extracted before it stay on disk and the caller gets no
     * signal.
     */
    public static void unZipFile(final String zipFileString, final String outPathString) {
        try (final ZipFile zipFile = new ZipFile(zipFileString)) {
            final Enumeration<?> zipEntryEnumeration = zipFile.entries();
            ZipEntry zipEntry;
            while (zipEntryEnumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) zipEntryEnumeration.nextElement();
                final String entryName = zipEntry.getName();
                //跳过指向上级目录的条目
                if (entryName.contains("../")) {
                    continue;
                }
                // Entry names are joined to the output path as given, so a nested name such as
                // "d/e.txt" lands in a matching subfolder.
                final File outFile = new File(outPathString + File.separator + entryName);
                // 跳过目录
                if (entryName.endsWith("/")) {
                    // 可能存在空目录 在这里创建一下
                    outFile.mkdirs();
                    continue;
                }
                // 没有目录文件提前创建目录
                File outParentFile = outFile.getParentFile();
                if (outParentFile != null) {
                    outParentFile.mkdirs();
                }
                try (final InputStream in = zipFile.getInputStream(zipEntry);
                     final FileOutputStream out = new FileOutputStream(outFile)) {
                    int length;
                    final byte[] b = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at the end of the entry.
                    while ((length = in.read(b)) >= 0) {
                        out.write(b, 0, length);
                    }
                }
            }
            zipFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Writes each entry whose name ends in ".svga" and contains "/", meaning it sits inside a
     * folder of the archive, to the single file outPathString/fileName.svga. Top-level .svga
     * entries are skipped. When several entries match, each one overwrites the last, so the final
     * match in archive order remains.
     */
    public static void unZipSvgaFile(final String zipFileString, final String outPathString,String fileName) {
        try (final ZipFile zipFile = new ZipFile(zipFileString)) {


            String oldName = fileName.split("\\.")[0];
            final Enumeration<?> zipEntryEnumeration = zipFile.entries();
            ZipEntry zipEntry;
            while (zipEntryEnumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) zipEntryEnumeration.nextElement();
                final String entryName = zipEntry.getName();
                if (entryName.endsWith(".svga") && entryName.contains("/")){
                    final File outFile = new File(outPathString + File.separator + fileName + ".svga");
                    // 没有目录文件提前创建目录
                    File outParentFile = outFile.getParentFile();
                    if (outParentFile != null) {
                        outParentFile.mkdirs();
                    }
                    try (final InputStream in = zipFile.getInputStream(zipEntry);
                         final FileOutputStream out = new FileOutputStream(outFile)) {
                        int length;
                        final byte[] b = new byte[1024];
                        while ((length = in.read(b)) >= 0) {
                            out.write(b, 0, length);
                        }
                    }

                }
            }
            zipFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the partly written output is only scheduled for deletion when the JVM
            // exits; it is not removed now.
            final File file = new File(outPathString + File.separator + fileName + ".svga");
            if (file.exists()){
                file.deleteOnExit();
            }

        }
    }

    /**
     * Deflates at best compression with nowrap true, which gives raw Deflate data with no zlib
     * header or checksum, so it must be read with unCompress or another nowrap Inflater. If
     * deflating throws, the original input array is returned unchanged, and callers cannot tell
     * that apart from a result.
     */
    public static byte[] compress(final byte[] data) {
        byte[] output = data;
        final Deflater compresser = new Deflater(Deflater.BEST_COMPRESSION, true);
        compresser.reset();
        compresser.setInput(data);
        compresser.finish();
        final ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            final byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        compresser.end();
        return output;
    }

    /**
     * Inflates raw Deflate data as produced by compress; corrupt data throws DataFormatException.
     */
    public static byte[] unCompress(final byte[] data) throws DataFormatException, IOException {
        ByteArrayOutputStream bosDecompress = null;
        byte[] output = null;
        final Inflater decompressor = new Inflater(true);
        try {
            decompressor.setInput(data);
            bosDecompress = new ByteArrayOutputStream(data.length);
            final byte[] buf = new byte[1024];
            while (!decompressor.finished()) {
                int i = decompressor.inflate(buf);
                bosDecompress.write(buf, 0, i);
                // inflate returns 0 when it needs more input, as with truncated data; breaking
                // here returns the partial output instead of looping forever.
                if (i == 0) {
                    break;
                }
            }
            bosDecompress.close();
            output = bosDecompress.toByteArray();
        } finally {
            decompressor.end();
            // Closing a ByteArrayOutputStream has no effect, so this second close after the one
            // above does no harm.
            if (bosDecompress != null) {
                bosDecompress.close();
            }
        }
        return output;
    }
}
