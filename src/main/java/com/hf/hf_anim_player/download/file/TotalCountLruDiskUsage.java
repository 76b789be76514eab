/*
 * Count-based disk usage policy: accept returns true while the total file count is at most
 * maxCount, which the constructor requires to be positive.
 */
package com.hf.hf_anim_player.download.file;

import java.io.File;

/** LRU disk cache with max files count. */
public class TotalCountLruDiskUsage extends LruDiskUsage {

    public final int maxCount;

    public TotalCountLruDiskUsage(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        // The bound is inclusive: with maxCount 10, a count of 10 is accepted and 11 is not.
        return totalCount <= maxCount;
    }
}
