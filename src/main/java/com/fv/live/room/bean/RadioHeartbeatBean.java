/*
 * Carries one user's heartbeat in a room. The only constructor sets uid, rid, alias and picuser
 * together, while is_light and seat start null and are filled only through their setters.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

public class RadioHeartbeatBean extends BaseMsg {

    private String uid;
    private String rid;
    private String alias;
    private String picuser;
    private String is_light;
    private String seat;

    /**
     * No no-arg constructor is declared, so code that builds this bean must pass all four values
     * at once; none of them is checked for null.
     */
    public RadioHeartbeatBean(String uid, String rid, String alias, String picuser) {
        this.uid = uid;
        this.rid = rid;
        this.alias = alias;
        this.picuser = picuser;
    }

    public String getAlias() {
        return alias;
    }

    public String getIs_light() {
        return is_light;
    }

    public String getPicuser() {
        return picuser;
    }

    public String getRid() {
        return rid;
    }

    public String getSeat() {
        return seat;
    }

    public String getUid() {
        return uid;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setIs_light(String is_light) {
        this.is_light = is_light;
    }

    public void setPicuser(String picuser) {
        this.picuser = picuser;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Reports only the four constructor-set values; is_light and seat never appear in the
        // output.
        return "HeartbeatBeanContent{" +
                "uid='" + uid + '\'' +
                ", rid='" + rid + '\'' +
                ", alias='" + alias + '\'' +
                ", picuser='" + picuser + '\'' +
                '}';
    }
}
