package com.fv.live.msg.custommsg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of HfCardMsg's "info" list: picture, title and an optional H5 link. Gson fills it from
 * the JSON keys of the same names.
 */
public class HfCardMsgContent implements Parcelable {
    private String pic;
    private String title;
    private String url;

    public HfCardMsgContent(Parcel in) {
        pic = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HfCardMsgContent> CREATOR = new Creator<HfCardMsgContent>() {
        @Override
        public HfCardMsgContent createFromParcel(Parcel in) {
            return new HfCardMsgContent(in);
        }

        @Override
        public HfCardMsgContent[] newArray(int size) {
            return new HfCardMsgContent[size];
        }
    };

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
