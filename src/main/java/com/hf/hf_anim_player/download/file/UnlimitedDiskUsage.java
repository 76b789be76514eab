/*
 * Disk usage policy whose touch does nothing, so it sets no limit.
 */
package com.hf.hf_anim_player.download.file;

import java.io.File;
import java.io.IOException;

/** Any file is acceptable. */
public class UnlimitedDiskUsage implements DiskUsage {

    @Override
    public void touch(File file) throws IOException {}
}
