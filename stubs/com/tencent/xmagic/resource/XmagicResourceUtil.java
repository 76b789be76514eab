// Stand-in for Tencent Effect's XmagicResourceUtil: names of the AI model folders.
package com.tencent.xmagic.resource;

public final class XmagicResourceUtil {
    /** Sub-folders of a downloaded resource directory that hold AI models. */
    public static final String[] AI_MODE_DIR_NAMES = {};

    private XmagicResourceUtil() {
    }
}
