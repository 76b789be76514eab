/*
 * Describes a shared short video as an IM message content type. It carries an id, a cover URL, a
 * title, a link and the sharer's avatar URL. It moves the same two ways as ShareLiveRoomMessage:
 * as UTF-8 JSON through the byte constructor and encode, and as a Parcel through the Parcel
 * constructor, writeToParcel and CREATOR. ShareMiniVideoMessageProvider reads the cover, the
 * avatar and the title to draw its card.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;
import android.os.Parcelable;

import com.hf.baselibcore.hflog.HFLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "IM6:ShareMiniVideoMsg", flag = 3)
public class ShareMiniVideoMessage extends MessageContent {

    /**
     * Every field starts null and has no default, unlike the description in ShareLiveRoomMessage.
     */
    private String picurl;// 封面
    private String vid;// id
    private String title;// 标题
    private String callback;// 链接
    private String picuser;// 用户头像


    public ShareMiniVideoMessage(byte[] synContent) {
        String jsonStr = null;

        try {
            jsonStr = new String(synContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("ShareMiniVideoMessage", "ShareMiniVideoMessage --" + e.getMessage());
        }
        try {
            // Fields are read in the order vid, picurl, title, callback, picuser, each only when
            // its key is present. One shared try block means a failure on one field leaves it and
            // every later field null, while earlier fields keep their values. Errors are not
            // logged.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("vid"))
                vid = jsonObj.getString("vid");
            if (jsonObj.has("picurl"))
                picurl = jsonObj.getString("picurl");
            if (jsonObj.has("title"))
                title = jsonObj.getString("title");
            if (jsonObj.has("callback"))
                callback = jsonObj.getString("callback");
            if (jsonObj.has("picuser"))
                picuser = jsonObj.getString("picuser");
        } catch (JSONException e) {

        }
    }

    /**
     * Reads vid, picurl, title, callback and picuser in that order, matching writeToParcel.
     */
    public ShareMiniVideoMessage(Parcel in) {
        vid = in.readString();
        picurl = in.readString();
        title = in.readString();
        callback = in.readString();
        picuser = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // put drops null fields, so an unset field is left out of the JSON and decodes back as
        // null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("vid", vid);
            jsonObj.put("picurl", picurl);
            jsonObj.put("title", title);
            jsonObj.put("callback", callback);
            jsonObj.put("picuser", picuser);
        } catch (JSONException e) {
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("ShareMiniVideoMessage", "--encode-" + e.getMessage());
        }
        // Reached only when UTF-8 encoding fails.
        return null;
    }

    public String getCallback() {
        return callback;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getPicuser() {
        return picuser;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPicuser(String picuser) {
        this.picuser = picuser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor's reads one for one.
        dest.writeString(vid);
        dest.writeString(picurl);
        dest.writeString(title);
        dest.writeString(callback);
        dest.writeString(picuser);
    }


    /**
     * Lets the Parcel framework rebuild messages through the Parcel constructor.
     */
    public static final Parcelable.Creator<ShareMiniVideoMessage> CREATOR = new Parcelable.Creator<ShareMiniVideoMessage>() {
        public ShareMiniVideoMessage createFromParcel(Parcel source) {
            return new ShareMiniVideoMessage(source);
        }

        public ShareMiniVideoMessage[] newArray(int size) {
            return new ShareMiniVideoMessage[size];
        }
    };
}
