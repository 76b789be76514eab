/*
 * Holds a single text field as an IM message content type, registered with the library under the
 * tag on the class. It moves between three forms. The byte constructor and encode read and write
 * UTF-8 JSON of the shape {"content": ...}. The Parcel constructor, writeToParcel and CREATOR
 * carry it through a Parcel. obtain builds one directly from a string. Decoding failures are
 * logged, and content is left null instead of an exception being thrown.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;

import com.hf.baselibcore.hflog.HFLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In the IM library, flag 3 combines the persisted bit (1) and the counted bit (2).
 */
@MessageTag(value = "IM6:notify", flag = 3)
public class NotifyMsg extends MessageContent {
    private static final String TAG = "notifyTextContent";
    private String content;

    /**
     * Private, so code outside the class builds instances through obtain or one of the decoding
     * constructors.
     */
    private NotifyMsg() {
    }

    public NotifyMsg(byte[] data) {
        // Null data leaves content null.
        if (data == null) {
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        }

        // jsonStr is null here only when the UTF-8 decoding above threw.
        if (jsonStr == null) {
            HFLog.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A body without a "content" key leaves content null instead of setting it to an empty
            // string.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            HFLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public NotifyMsg(Parcel in) {
        // Reads back the single string that writeToParcel wrote.
        setContent(ParcelUtils.readFromParcel(in));
    }

    // 通过一个string，构造一条通知消息
    public static NotifyMsg obtain(String msg) {
        // Sets the text directly, with no JSON step, so a null msg gives a message with null
        // content.
        NotifyMsg tion = new NotifyMsg();
        tion.content = msg;
        return tion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json drops a key whose value is null, so null content encodes as {}. The byte
            // constructor decodes {} back to null content through its has check.
            jsonObj.put("content", content);

        } catch (JSONException e) {
            HFLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            HFLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        }

        // Reached only when UTF-8 encoding fails.
        return null;

    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Lets the Parcel framework rebuild messages through the Parcel constructor.
     */
    public static final Creator<NotifyMsg> CREATOR = new Creator<NotifyMsg>() {

        @Override
        public NotifyMsg createFromParcel(Parcel source) {
            return new NotifyMsg(source);
        }

        @Override
        public NotifyMsg[] newArray(int size) {
            return new NotifyMsg[size];
        }
    };
}
