// Stand-in for ZEGO LiveRoom's stream description (legacy zegoliveroom): a plain data holder.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID = "";
    public String userName = "";
    public String streamID = "";
    public int streamNID;
    public String extraInfo = "";
}
