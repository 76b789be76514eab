/*
 * Holds the width, height and url of one image and moves them through a Parcel. The parcel
 * constructor reads the three fields in the same order writeToParcel writes them. An instance
 * built with no arguments has zero sizes and a null url.
 */
package com.fv.live.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size and address of the custom gift runway's head icon, as the runway config sends it.
 * Width and height are pixels.
 */
public class HeadIconConf implements Parcelable {
    private int width;
    private int height;
    private String url;

    public HeadIconConf() {
    }

    /**
     * The order matches writeToParcel field for field; any change must be made on both sides.
     */
    protected HeadIconConf(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
    }

    /**
     * The Parcelable contract requires this public static field, used to recreate objects and
     * arrays.
     */
    public static final Creator<HeadIconConf> CREATOR = new Creator<HeadIconConf>() {
        @Override
        public HeadIconConf createFromParcel(Parcel in) {
            return new HeadIconConf(in);
        }

        @Override
        public HeadIconConf[] newArray(int size) {
            return new HeadIconConf[size];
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
        // The parcel holds no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
    }
}
