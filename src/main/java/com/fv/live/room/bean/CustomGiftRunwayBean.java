/*
 * Parcelable model for a custom gift runway entry. It holds head, gift, background and button icon
 * configs, a count, an open type with H5 and room URLs, a font color, the f-prefixed and
 * t-prefixed alias, uid and rid fields, and a repeat flag. The Parcel constructor, readFromParcel
 * and writeToParcel share one fixed field order. spanBuilder is never parcelled, so it exists only
 * on the instance where it was set.
 */
package com.fv.live.room.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

public class CustomGiftRunwayBean implements Parcelable {

    /**
     * writeParcelable requires the four conf types to be Parcelable; each is read back with its
     * own class loader so the nested type can be created.
     */
    private HeadIconConf headIconConf;
    private GiftIconConf giftIconConf;
    private String num;
    private String openType;
    private String openH5Url;
    private String openRoomUrl;
    private String fontColor;
    private String fAlias;
    private String fuid;
    private String frid;
    private String tAlias;
    private String tuid;
    private String trid;
    private BgIconConf bgIconConf;
    private BtnIconConf btnIconConf;
    /**
     * Parcelled as one byte, 1 for true and 0 for false; on reading, any nonzero byte gives true.
     */
    private boolean isRepeat;

    /**
     * Not written to the Parcel. It is null on any copy built by CREATOR, so set it again after
     * unparcelling.
     */
    private SpannableStringBuilder spanBuilder;

    /**
     * Leaves every reference null and isRepeat false, for callers that fill the fields with
     * setters.
     */
    public CustomGiftRunwayBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go in the same position
     * here, in writeToParcel and in readFromParcel, or every later value is read into the wrong
     * field.
     */
    public CustomGiftRunwayBean(Parcel in) {
        headIconConf = in.readParcelable(HeadIconConf.class.getClassLoader());
        giftIconConf = in.readParcelable(GiftIconConf.class.getClassLoader());
        num = in.readString();
        openType = in.readString();
        openH5Url = in.readString();
        openRoomUrl = in.readString();
        fontColor = in.readString();
        fAlias = in.readString();
        fuid = in.readString();
        frid = in.readString();
        tAlias = in.readString();
        tuid = in.readString();
        trid = in.readString();
        bgIconConf = in.readParcelable(BgIconConf.class.getClassLoader());
        btnIconConf = in.readParcelable(BtnIconConf.class.getClassLoader());
        isRepeat = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism requires this public static CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<CustomGiftRunwayBean> CREATOR =
            new Creator<CustomGiftRunwayBean>() {
        @Override
        public CustomGiftRunwayBean createFromParcel(Parcel in) {
            return new CustomGiftRunwayBean(in);
        }

        @Override
        public CustomGiftRunwayBean[] newArray(int size) {
            return new CustomGiftRunwayBean[size];
        }
    };

    public BgIconConf getBgIconConf() {
        return bgIconConf;
    }

    public BtnIconConf getBtnIconConf() {
        return btnIconConf;
    }

    /**
     * getfAlias/gettAlias and getFAlias/getTAlias read the same two fields. Setting through either
     * naming changes what both return, so serialization libraries that match either name see the
     * same value.
     */
    public String getfAlias() {
        return fAlias;
    }

    public String gettAlias() {
        return tAlias;
    }

    public void setfAlias(String fAlias) {
        this.fAlias = fAlias;
    }

    public void settAlias(String tAlias) {
        this.tAlias = tAlias;
    }

    public String getFAlias() {
        return fAlias;
    }

    public String getTAlias() {
        return tAlias;
    }

    public void setFAlias(String fAlias) {
        this.fAlias = fAlias;
    }

    public void setTAlias(String tAlias) {
        this.tAlias = tAlias;
    }

    public void setBgIconConf(BgIconConf bgIconConf) {
        this.bgIconConf = bgIconConf;
    }

    public void setBtnIconConf(BtnIconConf btnIconConf) {
        this.btnIconConf = btnIconConf;
    }

    public SpannableStringBuilder getSpanBuilder() {
        return spanBuilder;
    }

    public void setSpanBuilder(SpannableStringBuilder spanBuilder) {
        this.spanBuilder = spanBuilder;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public HeadIconConf getHeadIconConf() {
        return headIconConf;
    }

    public void setHeadIconConf(HeadIconConf headIconConf) {
        this.headIconConf = headIconConf;
    }

    public GiftIconConf getGiftIconConf() {
        return giftIconConf;
    }

    public void setGiftIconConf(GiftIconConf giftIconConf) {
        this.giftIconConf = giftIconConf;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenH5Url() {
        return openH5Url;
    }

    public void setOpenH5Url(String openH5Url) {
        this.openH5Url = openH5Url;
    }

    public String getOpenRoomUrl() {
        return openRoomUrl;
    }

    public void setOpenRoomUrl(String openRoomUrl) {
        this.openRoomUrl = openRoomUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getFrid() {
        return frid;
    }

    public void setFrid(String frid) {
        this.frid = frid;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    @Override
    public int describeContents() {
        // 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: the four icon configs sit at the start and end, and tAlias follows
        // frid instead of fAlias. Reordering any line breaks reading data written in the old
        // order.
        dest.writeParcelable(headIconConf, flags);
        dest.writeParcelable(giftIconConf, flags);
        dest.writeString(num);
        dest.writeString(openType);
        dest.writeString(openH5Url);
        dest.writeString(openRoomUrl);
        dest.writeString(fontColor);
        dest.writeString(fAlias);
        dest.writeString(fuid);
        dest.writeString(frid);
        dest.writeString(tAlias);
        dest.writeString(tuid);
        dest.writeString(trid);
        dest.writeParcelable(bgIconConf, flags);
        dest.writeParcelable(btnIconConf, flags);
        dest.writeByte((byte) (isRepeat ? 1 : 0));
    }

    /**
     * Overwrites this instance in place using the same order as the Parcel constructor.
     * spanBuilder is not touched, so it keeps whatever value it had before.
     */
    public void readFromParcel(Parcel in) {
        headIconConf = in.readParcelable(HeadIconConf.class.getClassLoader());
        giftIconConf = in.readParcelable(GiftIconConf.class.getClassLoader());
        num = in.readString();
        openType = in.readString();
        openH5Url = in.readString();
        openRoomUrl = in.readString();
        fontColor = in.readString();
        fAlias = in.readString();
        fuid = in.readString();
        frid = in.readString();
        tAlias = in.readString();
        tuid = in.readString();
        trid = in.readString();
        bgIconConf = in.readParcelable(BgIconConf.class.getClassLoader());
        btnIconConf = in.readParcelable(BtnIconConf.class.getClassLoader());
        isRepeat = in.readByte() != 0;
    }

}
