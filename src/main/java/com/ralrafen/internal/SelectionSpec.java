package com.ralrafen.internal;

import android.content.pm.ActivityInfo;

import com.ralrafen.MimeType;
import com.ralrafen.filter.Filter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * 当前一次选择的配置，由SelectionCreator写入，选择页读取
 */
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet = EnumSet.of(MimeType.IMAGE);
    /**
     * true 时图片和视频不能同时选择
     */
    public boolean mediaTypeExclusive = true;
    public boolean countable = false;
    public boolean capture = false;
    public int maxSelectable = 1;
    public int maxImageSelectable = 0;
    public int maxVideoSelectable = 0;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public final List<Filter> filters = new ArrayList<>();

    private static SelectionSpec sInstance = new SelectionSpec();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }

    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    public boolean onlyShowImages() {
        return !mimeTypeSet.contains(MimeType.VIDEO);
    }

    public boolean onlyShowVideos() {
        return !mimeTypeSet.contains(MimeType.IMAGE);
    }
}
