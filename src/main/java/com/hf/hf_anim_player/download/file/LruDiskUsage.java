package com.hf.hf_anim_player.download.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Least-recently-used cache folder: touching a file marks it as just used, then the oldest files
 * of its folder are deleted until {@link #accept} agrees with the folder's total size and count.
 */
public abstract class LruDiskUsage implements DiskUsage {

    protected abstract boolean accept(File file, long totalSize, int totalCount);

    @Override
    public synchronized void touch(File file) throws IOException {
        if (file.exists()) {
            long now = System.currentTimeMillis();
            if (!file.setLastModified(now)) {
                // some file systems refuse setLastModified on an unchanged file
                file.setLastModified(now + 1000);
            }
        }
        File folder = file.getParentFile();
        if (folder == null) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        Collections.sort(sorted, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long totalSize = 0;
        for (File f : sorted) {
            totalSize += f.length();
        }
        int totalCount = sorted.size();
        for (File f : sorted) {
            if (accept(f, totalSize, totalCount)) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                totalSize -= length;
                totalCount--;
            }
        }
    }
}
