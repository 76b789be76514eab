/*
 * Contract for saving and reading source info by URL, plus a release call.
 */
package com.hf.hf_anim_player.download.sourcestorage;

import com.hf.hf_anim_player.download.SourceInfo;

/**來源資訊 */
public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
