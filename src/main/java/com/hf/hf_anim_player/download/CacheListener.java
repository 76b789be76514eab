package com.hf.hf_anim_player.download;

import java.io.File;

/** Told how much of a URL's cache file is downloaded, in percent. */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
