/*
 * Holds a system command message made of an integer `typeID` and a `content` string. `encode`
 * turns it into UTF-8 JSON bytes and the byte-array constructor reads them back. `writeToParcel`
 * and the private Parcel constructor copy it across a Parcel. `getDetailMessage` reads `content`
 * as a second, nested JSON document and maps it to a `DetailMessage`.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "IM6:SystemCmdMsg", flag = 0)
public class SystemCmdMsg extends MessageContent {
    private String content;
    private int typeID;

    /**
     * The extra marker argument is ignored; the only purpose is to reach the private Parcel
     * constructor, which is why `CREATOR` passes null.
     */
    public SystemCmdMsg(Parcel in, DefaultConstructorMarker t) {
        this(in);
    }

    /**
     * Absent keys leave the defaults, with `content` null and `typeID` 0. `optInt` coerces, so
     * `"typeID": "7"` gives 7, while a non-numeric value gives 0.
     */
    public SystemCmdMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }
            if (jsonObject.has("typeID")) {
                this.typeID = jsonObject.optInt("typeID");
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * The keys match those the byte-array constructor reads. A null `content` is dropped from the
     * JSON, so decoding that output leaves `content` null again.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("typeID", this.typeID);
            jsonObject.put("content", this.content);
        } catch (JSONException ignored) {
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }


    public String getContent() {
        return this.content;
    }

    /**
     * Returns null when `content` is null or empty, or when Gson rejects it as malformed JSON.
     * Otherwise it returns a new object on every call, because the parse is not cached.
     */
    public @Nullable DetailMessage getDetailMessage(){
        if(!TextUtils.isEmpty(this.content)){
            Gson gson = new Gson();
            try{
                DetailMessage detailMessage = gson.fromJson(content,DetailMessage.class);
                return detailMessage;
            }catch (JsonSyntaxException se){
                return null;
            }
        }else{
            return null;
        }
    }

    public int getTypeID() {
        return typeID;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads `typeID` first and then `content`, matching `writeToParcel`; the two must change
     * together.
     */
    private SystemCmdMsg(Parcel in) {
        this.typeID = ParcelUtils.readIntFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, typeID);
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<SystemCmdMsg> CREATOR = new Creator<SystemCmdMsg>() {
        @Override
        public SystemCmdMsg createFromParcel(Parcel source) {
            return new SystemCmdMsg(source, null);
        }

        @Override
        public SystemCmdMsg[] newArray(int size) {
            return new SystemCmdMsg[size];
        }
    };
}
