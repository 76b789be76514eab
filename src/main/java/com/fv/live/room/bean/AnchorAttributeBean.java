/*
 * Serializable holder for an anchor's live attributes: isDisProvice, area status, province, live
 * theme and a list of PublishViewNoticeBean notices. It extends BaseMsg, so it also carries
 * whatever fields that base type has. The values are stored as plain strings with no parsing or
 * checks. toString prints only the five fields declared here.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

import java.io.Serializable;
import java.util.List;

public class AnchorAttributeBean extends BaseMsg implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    private String     isDisProvice;
    private String     areaStatus;
    private String     province;
    private String     liveTheme;
    /**
     * Stays null unless setNoticeList is called or deserialization fills it.
     */
    private List<PublishViewNoticeBean> noticeList;

    public String getAreaStatus() {
        return areaStatus;
    }

    public String getIsDisProvice() {
        return isDisProvice;
    }

    public String getLiveTheme() {
        return liveTheme;
    }

    public List<PublishViewNoticeBean> getNoticeList() {
        return noticeList;
    }

    public String getProvince() {
        return province;
    }

    public void setAreaStatus(String areaStatus) {
        this.areaStatus = areaStatus;
    }

    public void setIsDisProvice(String isDisProvice) {
        this.isDisProvice = isDisProvice;
    }

    public void setLiveTheme(String liveTheme) {
        this.liveTheme = liveTheme;
    }

    public void setNoticeList(List<PublishViewNoticeBean> noticeList) {
        this.noticeList = noticeList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        return "AnchorAttributeBean{" +
                "isDisProvice='" + isDisProvice + '\'' +
                ", areaStatus='" + areaStatus + '\'' +
                ", province='" + province + '\'' +
                ", liveTheme='" + liveTheme + '\'' +
                ", noticeList=" + noticeList +
                '}';
    }
}
