/*
 * Describes one runway banner through its style, the img and bgImg images, stay time, repeat flag,
 * the uid, frid and h5url strings, and optional prebuilt styled text. It is Serializable with a
 * fixed serialVersionUID, so written instances read back as long as the fields stay compatible.
 * The styled text is transient, so it comes back null after deserialization and must be set again
 * with setSpanBuilder.
 */
package com.fv.live.room.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class RunwayBean implements Serializable {

    /**
     * Fixed, so serialized copies still read back after compatible field changes; changing it
     * makes previously written instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7689339617686088205L;

    /**
     * Primitive fields default to 0 and false when never set, and also after deserializing data
     * that lacks them.
     */
    private int style;
    private String img; // 嵌入跑道图标
    private String uid;
    private String frid;
    private String bgImg; // 跑道背景图
    private int sec; // 跑道停留时间(秒)
    private boolean isRepeat; // 是否循环
    private String h5url;
    /**
     * Prebuilt display text. It is null until setSpanBuilder is called, and is not kept across
     * serialization.
     */
    private transient SpannableStringBuilder spanBuilder;

    public String getBgImg() {
        return bgImg;
    }

    public String getFrid() {
        return frid;
    }

    public String getH5url() {
        return h5url;
    }

    public String getImg() {
        return img;
    }

    public int getSec() {
        return sec;
    }

    public SpannableStringBuilder getSpanBuilder() {
        return spanBuilder;
    }

    public int getStyle() {
        return style;
    }

    public String getUid() {
        return uid;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setFrid(String frid) {
        this.frid = frid;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The setter is named setRepeat while the getter is isRepeat(), following the boolean bean
     * naming pattern; both use the isRepeat field.
     */
    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public void setSpanBuilder(SpannableStringBuilder spanBuilder) {
        this.spanBuilder = spanBuilder;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
