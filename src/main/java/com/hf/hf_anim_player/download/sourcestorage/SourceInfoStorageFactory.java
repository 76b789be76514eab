/*
 * Static factory choosing between the no-op storage, whose lookups always miss, and a
 * database-backed storage built from an Android Context.
 */
package com.hf.hf_anim_player.download.sourcestorage;

import android.content.Context;

/** Factory for {@link SourceInfoStorage}. */
public class SourceInfoStorageFactory {
    public static SourceInfoStorage newEmptySourceInfoStorage() {
        return new NoSourceInfoStorage();
    }

    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return new DatabaseSourceInfoStorage(context);
    }
}
