/*
 * Wraps an ActivitiesPopResetBean with a typeID; unlike SocketActivitiesBean, the id is kept as a
 * String, so comparisons against it must be made on text.
 */
package com.fv.live.adsystem.ui.bean;

import java.io.Serializable;

public class SocketPopActivitiesBean implements Serializable {

    private String typeID;
    private ActivitiesPopResetBean content;

    public ActivitiesPopResetBean getContent() {
        return content;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setContent(ActivitiesPopResetBean content) {
        this.content = content;
    }

    public void setTypeID(String typeid) {
        this.typeID = typeid;
    }

    @Override
    public String toString() {
        return "SocketPopActivitiesBean{" +
                "typeID='" + typeID + '\'' +
                ", content=" + content +
                '}';
    }
}
