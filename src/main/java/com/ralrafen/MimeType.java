package com.ralrafen;

/**
 * 可选择的媒体类型
 */
public enum MimeType {
    IMAGE("image/"),
    VIDEO("video/");

    private final String mimeTypePrefix;

    MimeType(String mimeTypePrefix) {
        this.mimeTypePrefix = mimeTypePrefix;
    }

    /**
     * @param mimeType 如 image/jpeg
     */
    public boolean checkType(String mimeType) {
        return mimeType != null && mimeType.startsWith(mimeTypePrefix);
    }
}
