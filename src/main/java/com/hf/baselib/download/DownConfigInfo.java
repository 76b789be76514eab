/*
 * Plain mutable holder for one download's settings (source URL, target name and path, MD5 value,
 * type and name), all public and possibly null; toString prints each field, showing null as
 * "null".
 */
package com.hf.baselib.download;

public class DownConfigInfo {
    /**
     * 下载链接
     */
    public String downUrl;

    public String targetName;
    /**
     * 目标路径
     */
    public String targetPath;
    /**
     * MD5校验
     */
    public String md5;

    public String type;

    public String name;

    @Override
    public String toString() {
        return "DownConfigInfo{" + "downUrl='" + downUrl + '\'' + ", targetName='" + targetName + '\'' + ", targetPath='" + targetPath + '\'' + ", md5='" + md5 + '\'' + ", type='" + type + '\'' + ", name='" + name + '\'' + '}';
    }
}
