/*
 * Bean for a channel's access data. Identity depends only on appId, token, channel and uid, so two
 * instances that differ just in channelKey, expire or state are equal and hash alike, which
 * matters when they are used as map keys or in sets.
 */
package com.v6.core.sdk.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ChannelKey {

    private String channel;
    private String channelKey;
    private String expire;
    private String uid;
    private String token;
    private String appId;
    private String state;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        // For any other type this falls to Object.equals, which compares identity and so returns
        // false here.
        if (!(obj instanceof ChannelKey)) return super.equals(obj);
        ChannelKey bean = (ChannelKey) obj;
        // TextUtils.equals treats two nulls as equal, so unset fields match each other. Fields are
        // compared in the order appId, token, channel, uid, and the check stops at the first
        // mismatch.
        return TextUtils.equals(bean.appId, appId)
                && TextUtils.equals(bean.token, token)
                && TextUtils.equals(bean.channel, channel)
                && TextUtils.equals(bean.uid, uid);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, folded with the usual 31 multiplier; when all four
        // are null the result is 0.
        int result = appId != null ? appId.hashCode() : 0;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        return result;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public String getExpire() {
        return expire;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // state is left out of the string.
        return "ChannelKey{" +
                "channel='" + channel + '\'' +
                ", channelKey='" + channelKey + '\'' +
                ", expire='" + expire + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
