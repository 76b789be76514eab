/*
 * A custom instant-messaging message that carries a type, sysid, send time, lastid and a list of
 * card entries. It moves in two forms: encode and the byte-array constructor convert it to and
 * from UTF-8 JSON for the messaging library, while writeToParcel and the Parcel constructor move
 * it between Android components. In the JSON form the info list is stored as a JSON text string
 * produced by Gson, not as a nested array. Decoding failures are logged and leave the affected
 * fields null instead of throwing.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.baselibcore.hflog.HFLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string is how the messaging library matches incoming payloads to this class, so it must
 * match what senders use; flag 3 combines the library's persisted and counted bits.
 */
@MessageTag(value = "IM6:Information", flag = 3)
public class HfCardMsg extends MessageContent {

    private String type;
    private String sysid;
    private String sendTm;
    private String lastid;
    private List<HfCardMsgContent> info;

    public static final Creator<HfCardMsg> CREATOR = new Creator<HfCardMsg>() {
        @Override
        public HfCardMsg createFromParcel(Parcel in) {
            return new HfCardMsg(in);
        }

        @Override
        public HfCardMsg[] newArray(int size) {
            return new HfCardMsg[size];
        }
    };

    /**
     * Each key is copied only when present, so an absent key leaves its field null rather than
     * setting an empty string.
     */
    public HfCardMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("HfCardMsg", "--decode-UnsupportedEncodingException: " + e.getMessage());
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("lastid"))
                setLastid(jsonObject.optString("lastid"));
            if (jsonObject.has("sendTm"))
                setSendTm(jsonObject.optString("sendTm"));
            if (jsonObject.has("sysid"))
                setSysid(jsonObject.optString("sysid"));
            if (jsonObject.has("type"))
                setType(jsonObject.optString("type"));
            if (jsonObject.has("info")) {
                Gson gson = new Gson();
                // Encode writes info as a quoted JSON string, and optString returns that string
                // unchanged; if a sender places a raw array there, optString returns the array's
                // JSON text, so Gson parses either form into the list.
                List<HfCardMsgContent> hfCardMsgContentList = gson.fromJson(jsonObject.optString("info"), new TypeToken<List<HfCardMsgContent>>() {  }.getType());
                setInfo(hfCardMsgContentList);
            }
        } catch (JSONException e) {
            HFLog.eToFile("HfCardMsg", "--decode-JSONException: " + e.getMessage());
        }
    }

    /**
     * Fields are read in the same order writeToParcel writes them, type, sysid, sendTm, lastid,
     * then the list; changing one side without the other mixes up the fields.
     */
    public HfCardMsg(Parcel in) {
        type = in.readString();
        sysid = in.readString();
        sendTm = in.readString();
        lastid = in.readString();
        info = in.createTypedArrayList(HfCardMsgContent.CREATOR);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lastid", lastid);
            jsonObject.put("sendTm", sendTm);
            jsonObject.put("sysid", sysid);
            jsonObject.put("type", type);
            Gson gson = new Gson();
            // A null info list serializes to the text null, which the decoder turns back into a
            // null list.
            String gifts = gson.toJson(info);
            jsonObject.put("info", gifts);
        } catch (JSONException e) {
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("HfCardMsg", "--encode-" + e.getMessage());
        }
        // Null is returned only when the UTF-8 conversion throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(sysid);
        parcel.writeString(sendTm);
        parcel.writeString(lastid);
        parcel.writeTypedList(info);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getSendTm() {
        return sendTm;
    }

    public void setSendTm(String sendTm) {
        this.sendTm = sendTm;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public List<HfCardMsgContent> getInfo() {
        return info;
    }

    public void setInfo(List<HfCardMsgContent> info) {
        this.info = info;
    }

}
