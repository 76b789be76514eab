/*
 * Describes a shared live room as an IM message content type. It carries the anchor and room ids,
 * an alias, avatar and cover image URLs, a description, a live flag and the uid it was shared to.
 * It goes over the wire as UTF-8 JSON through the byte constructor and encode, and through a
 * Parcel via the Parcel constructor, writeToParcel and CREATOR. ShareLiveRoomMessageProvider reads
 * it only through the getters to draw a card and open the room. Unlike NotifyMsg, JSON errors here
 * are dropped without any log.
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

@MessageTag(value = "IM6:ShareLiveRoomMsg", flag = 3)
public class ShareLiveRoomMessage extends MessageContent {

    private String uid;// 主播ID
    private String rid;// 房间ID
    private String alias;// 别名
    private String picuser;// 用户头像
    private String postPic;// 封面图片
    /**
     * Starts as an empty string and isLive as 0, so a body without these keys still gives defined
     * values.
     */
    private String msg = "";// 描述
    private int isLive = 0;// 0未开播 1直播中
    private String shareUid;//分享到 uid

    public ShareLiveRoomMessage(byte[] synContent) {
        String jsonStr = null;

        try {
            jsonStr = new String(synContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("ShareLiveRoomMessage", "ShareLiveRoomMessage --" + e.getMessage());
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // isNull is true both when the key is missing and when it holds JSON null. So
            // {"msg":null} and {} both give an empty description.
            if (jsonObj.isNull("msg")) {
                msg = "";
            } else {
                msg = jsonObj.optString("msg", "");

            }

            // A missing isLive becomes 0, which the provider treats as not live.
            isLive = jsonObj.optInt("isLive", 0);

            // Each string field is set only when its key is present, and otherwise stays null. All
            // the reads share one try block. If one read throws, the fields read before it keep
            // their values and the fields after it stay null. The read order is msg, isLive, uid,
            // rid, alias, picuser, postPic, shareUid.
            if (jsonObj.has("uid"))
                uid = jsonObj.getString("uid");
            if (jsonObj.has("rid"))
                rid = jsonObj.getString("rid");
            if (jsonObj.has("alias"))
                alias = jsonObj.getString("alias");
            if (jsonObj.has("picuser"))
                picuser = jsonObj.getString("picuser");
            if (jsonObj.has("postPic"))
                postPic = jsonObj.getString("postPic");
            if (jsonObj.has("shareUid"))
                shareUid = jsonObj.getString("shareUid");
        } catch (JSONException e) {

        }
    }

    /**
     * Reads uid, rid, alias, picuser, postPic, shareUid, msg and then isLive, matching
     * writeToParcel exactly. This order differs from the JSON key order, which has no effect on
     * the Parcel.
     */
    public ShareLiveRoomMessage(Parcel in) {
        uid = in.readString();
        rid = in.readString();
        alias = in.readString();
        picuser = in.readString();
        postPic = in.readString();
        shareUid = in.readString();
        msg = in.readString();
        isLive = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Null string fields are dropped by put, so they decode back as null through the has
        // checks. isLive, being an int, is always written.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("uid", uid);
            jsonObj.put("rid", rid);
            jsonObj.put("alias", alias);
            jsonObj.put("picuser", picuser);
            jsonObj.put("postPic", postPic);
            jsonObj.put("shareUid", shareUid);
            jsonObj.put("msg", msg);
            jsonObj.put("isLive", isLive);
        } catch (JSONException e) {
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            HFLog.eToFile("ShareLiveRoomMessage", "--encode-" + e.getMessage());
        }
        // Reached only when UTF-8 encoding fails.
        return null;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * The provider shows its live marker only when this returns 1.
     */
    public int getIsLive() {
        return isLive;
    }

    public String getMsg() {
        return msg;
    }

    public String getPicuser() {
        return picuser;
    }

    public String getPostPic() {
        return postPic;
    }

    public String getRid() {
        return rid;
    }

    public String getShareUid() {
        return shareUid;
    }

    public String getUid() {
        return uid;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPicuser(String picuser) {
        this.picuser = picuser;
    }

    public void setPostPic(String postPic) {
        this.postPic = postPic;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with the Parcel constructor.
        dest.writeString(uid);
        dest.writeString(rid);
        dest.writeString(alias);
        dest.writeString(picuser);
        dest.writeString(postPic);
        dest.writeString(shareUid);
        dest.writeString(msg);
        dest.writeInt(isLive);
    }


    /**
     * Lets the Parcel framework rebuild messages through the Parcel constructor.
     */
    public static final Parcelable.Creator<ShareLiveRoomMessage> CREATOR = new Parcelable.Creator<ShareLiveRoomMessage>() {
        public ShareLiveRoomMessage createFromParcel(Parcel source) {
            return new ShareLiveRoomMessage(source);
        }

        public ShareLiveRoomMessage[] newArray(int size) {
            return new ShareLiveRoomMessage[size];
        }
    };
}
