/*
 * Mutable message bean filled either by the three-argument constructor or by setters after the
 * empty one; getters return fields as stored, so unset strings read back as null.
 */
package com.fv.live.pk.event;

import com.hf.baselib.bean.BaseMsg;

public class ShowPkHelpListEvent extends BaseMsg {
    /** 双排标识 */
    public static final int FLAG_DOUBLE = 0;
    /** 单排标识 */
    public static final int FLAG_SINGLE = 1;

    /**
     * No constructor sets flag, so it starts at 0, which equals FLAG_DOUBLE, until setFlag is
     * called.
     */
    private int flag;
    private String initialRid;
    private boolean isOurSide;
    /**
     * uName is filled only through setuName.
     */
    private String uName;
    private String hosterUid;

    public ShowPkHelpListEvent() {
    }

    /**
     * With the empty constructor instead, isOurSide stays false.
     */
    public ShowPkHelpListEvent(String initialRid, boolean isOurSide, String hosterUid) {
        this.initialRid = initialRid;
        this.isOurSide = isOurSide;
        this.hosterUid = hosterUid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getHosterUid() {
        return hosterUid;
    }

    public void setHosterUid(String hosterUid) {
        this.hosterUid = hosterUid;
    }

    public String getInitialRid() {
        return initialRid;
    }

    public void setInitialRid(String initialRid) {
        this.initialRid = initialRid;
    }

    public boolean isOurSide() {
        return isOurSide;
    }

    public void setOurSide(boolean ourSide) {
        isOurSide = ourSide;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }
}
