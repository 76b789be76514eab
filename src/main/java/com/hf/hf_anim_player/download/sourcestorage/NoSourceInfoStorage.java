/*
 * Storage that keeps nothing: get returns null for every URL, while put and release have no
 * effect.
 */
package com.hf.hf_anim_player.download.sourcestorage;

import com.hf.hf_anim_player.download.SourceInfo;

/** Empty {@link SourceInfoStorage} implementation. */
public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {}

    @Override
    public void release() {}
}
