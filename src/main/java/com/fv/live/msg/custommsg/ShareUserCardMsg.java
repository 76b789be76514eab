/*
 * Carries a shared user card inside an IM message as seven string fields. Over the network it
 * travels as UTF-8 JSON bytes: `encode` builds them and the byte-array constructor reads them
 * back. On the device it is copied through an Android Parcel: `writeToParcel` writes it, and
 * `CREATOR` rebuilds it through the Parcel constructor. The two Parcel paths depend on the same
 * field order. The JSON paths pair by key name instead.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;

import com.hf.baselibcore.hflog.HFLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特殊消息  分享用户卡片
 */
@MessageTag(value = "IM6:ShareHomePageMsg", flag = MessageTag.ISCOUNTED)
public class ShareUserCardMsg extends MessageContent {

    /**
     * Every field may stay null when its key is missing from the incoming JSON or when parsing
     * stops early.
     */
    private String uid ;
    private String rid ;
    private String alias;
    private String picuser;
    private String msg;
    private String wealthrank;
    private String coin6rank;


    /**
     * Reads the seven strings in exactly the order `writeToParcel` writes them: uid, rid, alias,
     * picuser, msg, wealthrank, coin6rank. Adding, removing or reordering a field on one side only
     * shifts every later value into the wrong field.
     */
    public ShareUserCardMsg(Parcel in) {
        uid = in.readString();
        rid = in.readString();
        alias = in.readString();
        picuser = in.readString();
        msg = in.readString();
        wealthrank = in.readString();
        coin6rank = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, and arrays of them, through the Parcel
     * constructor.
     */
    public static final Creator<ShareUserCardMsg> CREATOR = new Creator<ShareUserCardMsg>() {
        @Override
        public ShareUserCardMsg createFromParcel(Parcel in) {
            return new ShareUserCardMsg(in);
        }

        @Override
        public ShareUserCardMsg[] newArray(int size) {
            return new ShareUserCardMsg[size];
        }
    };

    /**
     * Decodes the payload as UTF-8 and copies each key only when it is present, so absent keys
     * leave their field null. `getString` coerces non-string values, so `"uid": 123` becomes
     * `"123"`.
     */
    public ShareUserCardMsg(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("ShareUserCardMsg","ShareUserCardMsg --" + e.getMessage());
        }

        // A malformed payload ends in the empty catch: fields already copied before the failing
        // point keep their values and the rest stay null.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            //uid
            if(jsonObj.has("uid")) {
                uid = jsonObj.getString("uid");
            }

            //rid
            if(jsonObj.has("rid")) {
                rid = jsonObj.getString("rid");
            }

            //alias
            if(jsonObj.has("alias")) {
                alias = jsonObj.getString("alias");
            }

            //picuser
            if(jsonObj.has("picuser")) {
                picuser = jsonObj.getString("picuser");
            }

            //msg
            if(jsonObj.has("msg")) {
                msg = jsonObj.getString("msg");
            }

            //wealthrank
            if(jsonObj.has("wealthrank")) {
                wealthrank = jsonObj.getString("wealthrank");
            }

            //coin6rank
            if(jsonObj.has("coin6rank")) {
                coin6rank = jsonObj.getString("coin6rank");
            }

        } catch (JSONException e) {

        }
    }


    /**
     * Writes all seven fields under the same keys the byte-array constructor reads. Android's
     * `JSONObject.put` with a null value removes the key, so null fields are simply absent from
     * the output.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("rid", rid);
            jsonObject.put("alias", alias);
            jsonObject.put("picuser", picuser);
            jsonObject.put("msg", msg);
            jsonObject.put("wealthrank", wealthrank);
            jsonObject.put("coin6rank", coin6rank);
        } catch (JSONException e) {

        }
        // Returns null only if UTF-8 encoding fails, after logging the error to file.
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("ShareUserCardMsg", "--encode-" + e.getMessage());
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must stay identical to the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(rid);
        dest.writeString(alias);
        dest.writeString(picuser);
        dest.writeString(msg);
        dest.writeString(wealthrank);
        dest.writeString(coin6rank);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPicuser() {
        return picuser;
    }

    public void setPicuser(String picuser) {
        this.picuser = picuser;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getWealthrank() {
        return wealthrank;
    }

    public void setWealthrank(String wealthrank) {
        this.wealthrank = wealthrank;
    }

    public String getCoin6rank() {
        return coin6rank;
    }

    public void setCoin6rank(String coin6rank) {
        this.coin6rank = coin6rank;
    }
}
