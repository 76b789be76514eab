/*
 * Mutable record of one downloaded file tied to a gift id, holding its URL, path, name, MD5, two
 * verification flags, a count and an int extra value. Fields are protected, so subclasses and
 * same-package code can set them directly as well as through the setters. No setter checks,
 * converts or derives anything.
 */
package com.hf.baselib.download;

public class DownInfo {
    /**
     * 礼物id
     */
    protected String giftId;
    protected String downUrl;
    protected String filePath;
    /**
     * 文件名称
     */
    protected String fileName;

    protected String md5;
    /**
     * 是否校验
     */
    protected boolean check;

    /**
     * Stored and exposed like the other fields but left out of toString.
     */
    protected int extraInfo;
    /**
     * 是否校验正确
     */
    protected boolean correct;

    /**
     * Only stored and returned; nothing in this class changes it apart from setCount.
     */
    protected int count;

    public int getCount() {
        return count;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMd5() {
        return md5;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isCorrect() {
        return correct;
    }

    public int getExtraInfo() {
        return extraInfo;
    }


    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setExtraInfo(int extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // Prints every field except extraInfo, so two instances differing only in that value print
        // the same text.
        return "DownInfo{" + "giftId='" + giftId + '\'' + ", downUrl='" + downUrl + '\'' + ", filePath='" + filePath + '\'' + ", fileName='" + fileName + '\'' + ", md5='" + md5 + '\'' + ", check=" + check + ", correct=" + correct + ", count=" + count + '}';
    }
}
