/*
 * Wraps a PopChtBean with an integer typeID, so the same configuration shape can arrive inside a
 * typed message.
 */
package com.fv.live.adsystem.ui.bean;

import java.io.Serializable;

public class SocketActivitiesBean implements Serializable {
    private int typeID;
    private GetActivitiesBean.PopChtBean content;

    public GetActivitiesBean.PopChtBean getContent() {
        return content;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setContent(GetActivitiesBean.PopChtBean content) {
        this.content = content;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }
}
