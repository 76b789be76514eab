/*
 * A plain data holder for one detail message: ten string fields filled by an all-argument
 * constructor and exposed through matching getters and setters, with no checks or conversions, so
 * any field may be null.
 */
package com.fv.live.msg.custommsg;

import androidx.annotation.Keep;

@Keep
public class DetailMessage {
    private String alias;
    private String cmid;
    private String msg;
    private String old;
    private String pic;
    private String router;
    private String tm;
    private String type;
    private String uid;
    private String voice;

    /**
     * The parameter order (uid, alias, tm, msg, old, pic, voice, type, cmid, router) differs from
     * the field declaration order, so positional callers must follow this signature and not the
     * field list.
     */
    public DetailMessage(String uid, String alias, String tm, String msg, String old, String pic, String voice, String type, String cmid, String router) {
        this.uid = uid;
        this.alias = alias;
        this.tm = tm;
        this.msg = msg;
        this.old = old;
        this.pic = pic;
        this.voice = voice;
        this.type = type;
        this.cmid = cmid;
        this.router = router;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getCmid() {
        return this.cmid;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getOld() {
        return this.old;
    }

    public String getPic() {
        return this.pic;
    }

    public String getRouter() {
        return this.router;
    }

    public String getTm() {
        return this.tm;
    }

    public String getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    public String getVoice() {
        return this.voice;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
