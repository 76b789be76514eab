/*
 * Record of one mic entry whose identity is its uid alone. equals and hashCode ignore channel,
 * upload address, title, sound and the private flag, so sets and maps treat entries for the same
 * uid as one. clone yields a field-by-field copy.
 */
package com.v6.core.sdk.bean;

import java.util.Objects;

public class RadioMICBean implements Cloneable{

    private String channel;
    private String uploadip;
    private String flvtitle;
    private String uid;     // 用户uid
    private String sound;
    private boolean isPrivateMic;



    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field, so the copy shares the same String references and then
        // changes independently through its setters.
        return super.clone();
    }

    public RadioMICBean() {
    }


    public String getChannel() {
        return channel;
    }

    public String getFlvtitle() {
        return flvtitle;
    }

    public String getSound() {
        return sound;
    }

    public String getUid() {
        return uid;
    }

    public String getUploadip() {
        return uploadip;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setFlvtitle(String flvtitle) {
        this.flvtitle = flvtitle;
    }

    public void setPrivateMic(boolean privateMic) {
        isPrivateMic = privateMic;
    }

    public boolean isPrivateMic() {
        return isPrivateMic;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUploadip(String uploadip) {
        this.uploadip = uploadip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof lets a subclass instance equal a RadioMICBean with the same uid.
        if (!(o instanceof RadioMICBean)) return false;
        RadioMICBean that = (RadioMICBean) o;
        // Two null uids count as equal.
        return Objects.equals(getUid(), that.getUid());
    }

    @Override
    public int hashCode() {
        // A null uid hashes to 0, matching the null equality in equals.
        return getUid() != null ? getUid().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RadioMICBean{" +
                "channel='" + channel + '\'' +
                ", uploadip='" + uploadip + '\'' +
                ", flvtitle='" + flvtitle + '\'' +
                ", uid='" + uid + '\'' +
                ", sound='" + sound + '\'' +
                ", isPrivateMic=" + isPrivateMic +
                '}';
    }

}
