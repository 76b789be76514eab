/*
 * Plain mutable holder for an image's payload, key, name, size and hidden and mirrored flags.
 */
package com.v6.core.sdk;

public class ImageParam {
    public Object payload;
    public String key;
    public String name;
    /**
     * width 宽度
     */
    public int width;
    /**
     * height 高度
     */
    public int height;
    /**
     * 是否隐藏
     */
    public boolean hidden;

    /**
     * 是否镜像
     */
    public boolean mirrored;
}
