package com.hf.hf_anim_player.download.headers;

import java.util.Map;

/** Allow add extra HTTP headers for each request. */
public interface HeaderInjector {
    /**
     * Returns extra headers for this URL. The map may be empty.
     */
    Map<String, String> addHeaders(String url);
}
