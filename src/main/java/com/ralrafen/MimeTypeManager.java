package com.ralrafen;

import java.util.EnumSet;
import java.util.Set;

/**
 * 常用的媒体类型组合
 */
public final class MimeTypeManager {

    private MimeTypeManager() {
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(MimeType.IMAGE);
    }
}
