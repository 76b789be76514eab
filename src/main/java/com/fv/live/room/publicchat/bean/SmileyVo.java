/*
 * Holds one chat emoticon: a drawable resource for a bundled face or a URL or name for a remote
 * one, plus its name, type, id and VIP flag. Each two-argument constructor fills only one of url
 * and drawableId, so the other keeps its default of null or 0. All fields are plain mutable state
 * with no validation. toString prints every field except isVip2Emo.
 */
package com.fv.live.room.publicchat.bean;

import androidx.annotation.DrawableRes;

/**
 * 聊天表情Bean
 *
 */
public class SmileyVo {

    /**
     * 显示表情的ID
     */
    @DrawableRes
    private int drawableId;
    /**
     * 表情URL或者名称
     */
    private String url;
    /**
     * 表情名
     */
    private String faceName;

    /**
     * 表情type
     */
    private int type;

    /**
     * 资源id
     */
    private int id;
    /**
     * Deprecated, like fileName below, but still read and written through its accessors and
     * printed by toString.
     */
    @Deprecated
    private int resID;
    /**
     * 表情文件名
     */
    @Deprecated
    private String fileName;


    public SmileyVo() {
    }

    /**
     * Constructor for a remote or named face; drawableId stays 0, so callers must not treat it as
     * a resource id here.
     */
    public SmileyVo(String faceName, String url) {
        this.faceName = faceName;
        this.url = url;
    }

    /**
     * Constructor for a bundled face; url stays null.
     */
    public SmileyVo(String faceName, @DrawableRes int drawableId) {
        this.faceName = faceName;
        this.drawableId = drawableId;
    }

    /**
     * 获取显示表情的ID
     *
     * @return the drawableId
     */
    @DrawableRes
    public int getDrawableId() {
        return drawableId;
    }

    /**
     * 获取表情名
     *
     * @return the faceName
     */
    public String getFaceName() {
        return faceName;
    }

    /**
     * 获取表情文件名
     *
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public int getResID() {
        return resID;
    }

    /**
     * 表情类型
     * @return
     */
    public int getType() {
        return type;
    }

    /**
     * 获取表情URL或者名称
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Defaults to false and is the one field left out of toString.
     */
    private boolean isVip2Emo;

    public boolean isVip2Emo() {
        return isVip2Emo;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    /**
     * 设置表情名
     *
     * @param faceName the faceName to set
     */
    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    /**
     * 设置表情文件名
     *
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置表情URL或者名称
     *
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setVip2Emo(boolean vip2Emo) {
        isVip2Emo = vip2Emo;
    }

    @Override
    public String toString() {
        return "SmileyVo{" +
                "id=" + id +
                ", drawableId=" + drawableId +
                ", url='" + url + '\'' +
                ", faceName='" + faceName + '\'' +
                ", type=" + type +
                ", resID=" + resID +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
