package com.hf.hf_anim_player.download.file;

import java.io.File;
import java.io.IOException;

/** Disk usage strategy for managing cache size. */
public interface DiskUsage {

    /**
     * Called with a cached file. Any IOException reaches the caller.
     */
    void touch(File file) throws IOException;
}
