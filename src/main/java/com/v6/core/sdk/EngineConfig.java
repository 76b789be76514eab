/*
 * Mutable set of public engine settings that callers read and write directly. reset returns only
 * the session-specific fields to their defaults and leaves token, appId, videoProfile and the ex
 * size, frame rate and bitrate values untouched.
 */
package com.v6.core.sdk;

public class EngineConfig {
     /**
      * -1 marks that no role has been chosen; reset restores the same value.
      */
     public int mClientRole = -1;
     public String permissionKey;
     public int videoProfile;
     public String uid;
     public String channel;
     public int exWidth;
     public int exHeight;
     public int exFramerate;
     public int exBitrate;
     public String optionalInfo;
     public boolean enableLocalAudio = true;
     public String channelKey;
     public String token;
     public String appId;
     public boolean enableVideo;

    public EngineConfig(){

    }

    public void reset(){
        this.channel = null;
        this.permissionKey  = null;
        this.optionalInfo = null;
        this.channelKey = null;
        this.mClientRole = -1;
        // After reset uid is an empty string, whereas a new instance starts with null.
        this.uid       = "";
        this.enableVideo = false;
        this.enableLocalAudio = true;
    }

    @Override
    public String toString() {
        // Most labels carry an m prefix that the field names lack, and uid is printed without
        // quotes.
        return "EngineConfig{" +
                "mClientRole=" + mClientRole +
                ", mPermissionKey='" + permissionKey + '\'' +
                ", mVideoProfile=" + videoProfile +
                ", mUid=" + uid +
                ", mChannel='" + channel + '\'' +
                ", mExWidth=" + exWidth +
                ", mExHeight=" + exHeight +
                ", mExFramerate=" + exFramerate +
                ", mExBitrate=" + exBitrate +
                ", mOptionalInfo='" + optionalInfo + '\'' +
                ", mEnableLocalAudio=" + enableLocalAudio +
                ", mChannelKey='" + channelKey + '\'' +
                ", token='" + token + '\'' +
                ", appId='" + appId + '\'' +
                ", mEnableVideo=" + enableVideo +
                '}';
    }
}
