/*
 * Holds the width, height and url of one image and moves them through a Parcel. The parcel
 * constructor reads the values in exactly the order writeToParcel writes them. A no-argument
 * instance has zero sizes and a null url until values are set.
 */
package com.fv.live.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size and address of the custom gift runway's arrow button icon, as the runway config sends it.
 * Width and height are pixels.
 */
public class BtnIconConf implements Parcelable {
    private int width;
    private int height;
    private String url;

    public BtnIconConf() {
    }

    /**
     * The read order must match writeToParcel; otherwise width and height would swap.
     */
    protected BtnIconConf(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BtnIconConf> CREATOR = new Creator<BtnIconConf>() {
        @Override
        public BtnIconConf createFromParcel(Parcel in) {
            return new BtnIconConf(in);
        }

        @Override
        public BtnIconConf[] newArray(int size) {
            return new BtnIconConf[size];
        }
    };

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
    }
}
