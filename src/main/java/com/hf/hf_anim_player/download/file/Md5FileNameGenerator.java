/*
 * Builds a file name from ProxyCacheUtils.computeMD5 of the URL, adding the URL's extension when
 * it is short enough.
 */
package com.hf.hf_anim_player.download.file;

import android.text.TextUtils;

import com.hf.hf_anim_player.download.ProxyCacheUtils;

public class Md5FileNameGenerator implements FileNameGenerator {
    public final String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // Only an extension of four characters or fewer after a last dot that follows the last
        // slash is kept: "a/b.mp4" keeps "mp4", while "a/b.json5" gives "".
        if (dotIndex == -1 || dotIndex <= slashIndex || dotIndex + 6 <= url.length()) {
            return "";
        }
        return url.substring(dotIndex + 1, url.length());
    }

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
