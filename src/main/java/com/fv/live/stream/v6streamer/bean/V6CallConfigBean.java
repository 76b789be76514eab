/*
 * Public-field holder for a session's channel, uid, encpass, uploadip, appname and streamname plus
 * a V6LayoutBean; toString prints every field, the layout through its own toString.
 */
package com.fv.live.stream.v6streamer.bean;

public class V6CallConfigBean {
    public String channel;
    public String uid;
    public String encpass;
    public String uploadip;
    /**
     * Starts with a fixed default that stays unless overwritten.
     */
    public String appname = "liverecord";
    public String streamname;

    public V6LayoutBean layout;

    @Override
    public String toString() {
        return "V6CallConfigBean{" +
                "channel='" + channel + '\'' +
                ", uid='" + uid + '\'' +
                ", encpass='" + encpass + '\'' +
                ", uploadip='" + uploadip + '\'' +
                ", appname='" + appname + '\'' +
                ", streamname='" + streamname + '\'' +
                ", layout=" + layout +
                '}';
    }
}
