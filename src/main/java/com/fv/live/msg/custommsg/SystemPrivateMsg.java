/*
 * Holds a system private message: an integer `typeID` plus a structured `SystemPrivateMsgContent`.
 * In the JSON payload, `content` is a JSON string that itself holds JSON. Gson maps it to and from
 * `SystemPrivateMsgContent`, while org.json handles the outer object. Across a Parcel, `typeID` is
 * written first and then the content as a nested Parcelable.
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

@MessageTag(value = "IM6:SystemPrivateMsg", flag = MessageTag.ISCOUNTED)
public class SystemPrivateMsg extends MessageContent {

    private SystemPrivateMsgContent content;
    private int typeID;

    /**
     * The marker argument is ignored; it exists only so `CREATOR` can reach the private Parcel
     * constructor by passing null.
     */
    public SystemPrivateMsg(Parcel in,DefaultConstructorMarker t) {
        this(in);
    }

    /**
     * Defaults stay in place for absent keys: `content` null and `typeID` 0.
     */
    public SystemPrivateMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                // Parses the string value of `content` as a second JSON document. For example,
                // `{"content":"{\"msg\":\"hi\"}"}` gives content whose `msg` is "hi".
                this.content = new Gson().fromJson(jsonObject.optString("content"),SystemPrivateMsgContent.class);
            }
            if (jsonObject.has("typeID")) {
                this.typeID = jsonObject.optInt("typeID");
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * Writes `content` back as a JSON string, mirroring the nested parse in the byte-array
     * constructor. A null `content` becomes Gson's string "null", which decodes back to null.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("typeID", this.typeID);
            jsonObject.put("content", new Gson().toJson(this.content));
        } catch (JSONException ignored) {
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {

            return null;
        }
    }

    public SystemPrivateMsgContent getContent(){
        return this.content;
    }

    /**
     * Treats the content's `msg` text as yet another JSON document of the same type. Returns null
     * when the content or `msg` is missing or empty, or when `msg` is not valid JSON.
     */
    public @Nullable SystemPrivateMsgContent getDetailMessage(){
        if(this.content!=null&&!(TextUtils.isEmpty(this.content.getMsg()))){
            Gson gson = new Gson();
            try{
                SystemPrivateMsgContent detailMessage = gson.fromJson(this.content.getMsg(),SystemPrivateMsgContent.class);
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
     * Reads `typeID` and then the nested content. The class loader of `SystemPrivateMsgContent`
     * lets Android find its `CREATOR`.
     */
    private SystemPrivateMsg(Parcel in) {
        this.typeID = ParcelUtils.readIntFromParcel(in);
        this.content = in.readParcelable(SystemPrivateMsgContent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, typeID);
        dest.writeParcelable(content, flags);
    }

    public static final Creator<SystemPrivateMsg> CREATOR = new Creator<SystemPrivateMsg>() {
        @Override
        public SystemPrivateMsg createFromParcel(Parcel source) {
            return new SystemPrivateMsg(source,null);
        }

        @Override
        public SystemPrivateMsg[] newArray(int size) {
            return new SystemPrivateMsg[size];
        }
    };
}
