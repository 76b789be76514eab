/*
 * Holds the fields of a room-entry statistics event as public mutable strings, reachable directly
 * or through getters and setters. Only getFromRecSrc, getLiveId and getRecSrc turn a null or empty
 * field into "". Every other getter returns the field unchanged, so it can return null. toString
 * prints all ten fields as they are stored.
 */
package com.hf.baselib.statistic.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class InRoomEventBean {
    public String recid;
    public String recSrc;
    public String fromRecSrc;
    public String module;
    public String uid;
    //来房间的页面
    public String roomFromPage;
    //来房间的模块
    public String roomFromModule;
    //房间页面id
    public String roomPageId;
    //房间模版id
    public String tplType;
    public String liveId;

    /**
     * Null and empty both come back as "", so an unset fromRecSrc reads as "" here but as null
     * through the public field.
     */
    public String getFromRecSrc() {
        return TextUtils.isEmpty(fromRecSrc)? "" : fromRecSrc;
    }

    public String getLiveId() {
        return TextUtils.isEmpty(liveId)? "" : liveId;
    }

    /**
     * Returns the raw field, unlike getRecSrc, so an unset module comes back as null.
     */
    public String getModule() {
        return module;
    }

    public String getRecSrc() {
        return TextUtils.isEmpty(recSrc)? "" : recSrc;
    }

    public String getRecid() {
        return recid;
    }

    public String getRoomFromModule() {
        return roomFromModule;
    }

    public String getRoomFromPage() {
        return roomFromPage;
    }

    public String getRoomPageId() {
        return roomPageId;
    }

    public String getTplType() {
        return tplType;
    }

    public String getUid() {
        return uid;
    }

    public void setFromRecSrc(String fromRecSrc) {
        this.fromRecSrc = fromRecSrc;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRecSrc(String recSrc) {
        this.recSrc = recSrc;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }

    public void setRoomFromModule(String roomFromModule) {
        this.roomFromModule = roomFromModule;
    }

    public void setRoomFromPage(String roomFromPage) {
        this.roomFromPage = roomFromPage;
    }

    public void setRoomPageId(String roomPageId) {
        this.roomPageId = roomPageId;
    }

    public void setTplType(String tplType) {
        this.tplType = tplType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Reads the fields directly rather than through the getters, so an unset recSrc shows as
     * recSrc='null' even though getRecSrc would return "".
     */
    @NonNull
    @Override
    public String toString() {
        return "InRoomEventBean{" +
                "recid='" + recid + '\'' +
                ", recSrc='" + recSrc + '\'' +
                ", fromRecSrc='" + fromRecSrc + '\'' +
                ", module='" + module + '\'' +
                ", uid='" + uid + '\'' +
                ", roomFromPage='" + roomFromPage + '\'' +
                ", roomFromModule='" + roomFromModule + '\'' +
                ", roomPageId='" + roomPageId + '\'' +
                ", tplType='" + tplType + '\'' +
                ", liveId='" + liveId + '\'' +
                '}';
    }
}
