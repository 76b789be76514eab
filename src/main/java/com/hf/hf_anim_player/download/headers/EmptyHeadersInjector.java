/*
 * Header injector that adds no headers: every call returns a new, empty, mutable map.
 */
package com.hf.hf_anim_player.download.headers;

import java.util.HashMap;
import java.util.Map;

/** {@link HeaderInjector} implementation that does nothing. */
public class EmptyHeadersInjector implements HeaderInjector {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
