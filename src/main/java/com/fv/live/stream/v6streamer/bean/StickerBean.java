/*
 * Holds one sticker entry: a key, a url, a loaded flag and a showProgress flag, each changeable
 * through its setter. The three-argument constructor fills key, url and loaded, while showProgress
 * starts false under either constructor.
 */
package com.fv.live.stream.v6streamer.bean;

public class StickerBean {

    private String url;
    private boolean loaded;
    private boolean showProgress = false;
    private String key;

    /**
     * Leaves key and url null and loaded false, as the field defaults give.
     */
    public StickerBean() {
    }

    public StickerBean(String key, String url, boolean loaded) {
        this.key = key;
        this.url = url;
        this.loaded = loaded;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
