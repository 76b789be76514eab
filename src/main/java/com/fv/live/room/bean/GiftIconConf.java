package com.fv.live.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size and address of the custom gift runway's gift icon, as the runway config sends it.
 * Width and height are pixels.
 */
public class GiftIconConf implements Parcelable {
    private int width;
    private int height;
    private String url;

    public GiftIconConf() {
    }

    protected GiftIconConf(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
    }

    public static final Creator<GiftIconConf> CREATOR = new Creator<GiftIconConf>() {
        @Override
        public GiftIconConf createFromParcel(Parcel in) {
            return new GiftIconConf(in);
        }

        @Override
        public GiftIconConf[] newArray(int size) {
            return new GiftIconConf[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
    }
}
