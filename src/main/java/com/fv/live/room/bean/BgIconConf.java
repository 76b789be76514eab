/*
 * Holds the width, height and url of one image and moves them through a Parcel. The parcel
 * constructor reads the three values in exactly the order writeToParcel writes them. The
 * no-argument constructor leaves the sizes at 0 and the url null.
 */
package com.fv.live.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size and address of the custom gift runway's background image, as the runway config sends it.
 * Width and height are pixels.
 */
public class BgIconConf implements Parcelable {
    private int width;
    private int height;
    private String url;

    public BgIconConf() {
    }

    /**
     * Reading must follow the write order; swapping the two ints would exchange width and height.
     */
    protected BgIconConf(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
    }

    /**
     * Android unmarshals a Parcelable through a static field with exactly this name.
     */
    public static final Creator<BgIconConf> CREATOR = new Creator<BgIconConf>() {
        @Override
        public BgIconConf createFromParcel(Parcel in) {
            return new BgIconConf(in);
        }

        @Override
        public BgIconConf[] newArray(int size) {
            return new BgIconConf[size];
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
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
    }
}
