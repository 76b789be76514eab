/*
 * Contract for turning a URL into a file name through generate.
 */
package com.hf.hf_anim_player.download.file;

public interface FileNameGenerator {

    String generate(String url);
}
