/*
 * Holds the body of a system private message. Gson fills it from JSON, matching keys to field
 * names, so renaming a field changes which key it reads. Android Parcels also copy it through the
 * constructor and `writeToParcel`. Both of those list all 17 fields in the same order, including
 * the nested `routeParams`. They must be changed together.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemPrivateMsgContent implements Parcelable {
    private String cate;
    private String cateTitle;
    private String cateIcon;
    private String msg;
    private String pic;
    private String url;
    private String cmid;
    /**
     * The only numeric id fields are `uid` and `packUid`, both `long`; they are read and written
     * with `readLong`/`writeLong`.
     */
    private long uid ;
    private String alias;
    /**
     * Holds a timestamp as text; the card provider turns it into a displayed date.
     */
    private String tm;
    private String voice;
    private int old;
    private int type;

    private String packTm;

    private long packUid;

    private int supportHalf;// 是否支持 半屏

    /**
     * Parcelled as a nested Parcelable. `writeParcelable` accepts null, and reading it back gives
     * null.
     */
    private RouteParams routeParams; //路由参数

    /**
     * The order of reads must stay exactly that of `writeToParcel`: primitives and strings first,
     * then `routeParams`, then `supportHalf` last. A mismatch shifts every later value into the
     * wrong field.
     */
    public SystemPrivateMsgContent(Parcel in) {
        uid = in.readLong();
        alias = in.readString();
        tm = in.readString();
        msg = in.readString();
        old = in.readInt();
        pic = in.readString();
        voice = in.readString();
        type = in.readInt();
        cmid = in.readString();
        url = in.readString();
        packTm = in.readString();
        packUid = in.readLong();
        cate = in.readString();
        cateTitle = in.readString();
        cateIcon = in.readString();
        // Uses the class loader of `RouteParams` so the nested object's `CREATOR` can be found.
        routeParams = in.readParcelable(RouteParams.class.getClassLoader());
        supportHalf = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes `routeParams` with the same flags that were passed in, then `supportHalf` after it,
     * matching the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeString(alias);
        parcel.writeString(tm);
        parcel.writeString(msg);
        parcel.writeInt(old);
        parcel.writeString(pic);
        parcel.writeString(voice);
        parcel.writeInt(type);
        parcel.writeString(cmid);
        parcel.writeString(url);
        parcel.writeString(packTm);
        parcel.writeLong(packUid);
        parcel.writeString(cate);
        parcel.writeString(cateTitle);
        parcel.writeString(cateIcon);
        parcel.writeParcelable(routeParams,i);
        parcel.writeInt(supportHalf);
    }

    /**
     * Used when `SystemPrivateMsg` reads this object back with `readParcelable`.
     */
    public static final Creator<SystemPrivateMsgContent> CREATOR = new Creator<SystemPrivateMsgContent>() {
        @Override
        public SystemPrivateMsgContent createFromParcel(Parcel in) {
            return new SystemPrivateMsgContent(in);
        }

        @Override
        public SystemPrivateMsgContent[] newArray(int size) {
            return new SystemPrivateMsgContent[size];
        }
    };

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getPackTm() {
        return packTm;
    }

    public void setPackTm(String packTm) {
        this.packTm = packTm;
    }

    public long getPackUid() {
        return packUid;
    }

    public void setPackUid(long packUid) {
        this.packUid = packUid;
    }

    public String getCateTitle() {
        return cateTitle;
    }

    public void setCateTitle(String cateTitle) {
        this.cateTitle = cateTitle;
    }

    public String getCateIcon() {
        return cateIcon;
    }

    public void setCateIcon(String cateIcon) {
        this.cateIcon = cateIcon;
    }

    /**
     * Stored as an int rather than a boolean; the JSON value is taken as is and not checked.
     */
    public int getSupportHalf() {
        return supportHalf;
    }

    public void setSupportHalf(int supportHalf) {
        this.supportHalf = supportHalf;
    }

    public RouteParams getRouteParams() {
        return routeParams;
    }

    public void setRouteParams(RouteParams routeParams) {
        this.routeParams = routeParams;
    }
}
