/*
 * Router parameter describing a named mic seat: alias, uid, user icon and seat index, plus a
 * border and name icon copied from the app config's voice naming settings when the bean is built.
 * The strings start as "" and seat as 0, so unset values are empty, not null, unless a setter or
 * the config stores null.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.GetInfoConfigBean;
import com.hf.baselib.request.GetAppInfoRepository;
import com.mh.routersys.RouterParam;

public class MicRoomNameBean extends RouterParam {

    private String alias = "";
    private String uid = "";
    private String border = "";
    private String userIcon = "";
    private String nameIcon ="";
    /**
     * Defaults to 0 until setSeat is called.
     */
    private int seat = 0;

    /**
     * Reads the config once, at construction. If the config or its voice naming part is missing,
     * border and nameIcon stay "". If the config returns null for either field, that null replaces
     * the "".
     */
    public MicRoomNameBean() {
        super();
        GetInfoConfigBean configBean =
                GetAppInfoRepository.INSTANCE.getAppConfigInfo();
        if (configBean != null && configBean.getVoiceNamingConfig() != null) {
            this.border = configBean.getVoiceNamingConfig().getBorder_top();
            this.nameIcon = configBean.getVoiceNamingConfig().getIcon();
        }
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public String getNameIcon() {
        return nameIcon;
    }

    public void setNameIcon(String nameIcon) {
        this.nameIcon = nameIcon;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
