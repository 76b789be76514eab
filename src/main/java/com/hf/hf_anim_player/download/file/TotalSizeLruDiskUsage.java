/*
 * Size-based disk usage policy: accept returns true while the combined size stays at or below
 * maxSize, a positive limit checked in the constructor.
 */
package com.hf.hf_anim_player.download.file;

import java.io.File;

/** LRU disk cache with max total size of all files. */
public class TotalSizeLruDiskUsage extends LruDiskUsage {

    public final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}
