/*
 * Message bean identified by a string flag, normally one of the constants below, plus at most one
 * extra value picked by the constructor used: a uid or a pk type. Visibility can only be set
 * afterwards through setVisible.
 */
package com.fv.live.pk.event;

import com.hf.baselib.bean.BaseMsg;

public class PkEvent extends BaseMsg {
    public static final String SHOW_USER_INFO = "userInfo";
    public static final String SHOW_GIFT = "showGift";
    public static final String ENTER_ROOM = "EnterRoom";
    public static final String CLOSE_VIEW = "close_view";
    public static final String CONNECT = "connect";
    public static final String START_TEAM_PK = "start_team_pk";
    public static final String MULTI_VISIBLE = "multi_pk_visible";
    public static final String UPDATE_LOCATION = "location";
    public static final String TANGLE_CLOSE = "tangle_close";
    public static final String DIALOG_CLOSE = "dialog_close";
    public static final String SHOW_MULTI_PK_LIST = "show_multipk_list";
    public static final String SHOW_DIALOG = "show_dialog"; //弹窗

    /**
     * flag has no setter, so it is fixed at construction.
     */
    private String flag;
    private String uid;
    private boolean isVisible;
    /**
     * pkType stays 0 unless the (flag, pkType) constructor is used.
     */
    private int pkType;

    public PkEvent(String flag) {
        this.flag = flag;
    }

    public PkEvent(String flag, String uid) {
        this.flag = flag;
        this.uid = uid;
    }

    public PkEvent(String flag, int pkType){
        this.flag = flag;
        this.pkType = pkType;
    }

    /**
     * A null flag or uid reads back as an empty string, so callers can compare with equals without
     * a null check.
     */
    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public int getPkType() {
        return pkType;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
