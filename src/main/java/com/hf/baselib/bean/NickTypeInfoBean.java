/*
 * Serializable value object holding seven optional strings, filled through setters after the
 * no-argument constructor. equals and hashCode both read all seven through the getters, so two
 * instances with matching fields compare equal and hash alike, including when fields are null.
 */
package com.hf.baselib.bean;

import java.io.Serializable;
import java.util.Objects;

public class NickTypeInfoBean implements Serializable {

    /**
     * Fixed, so serialized instances stay readable as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String uid;
    private String type;
    private String colorOne;
    private String colorTwo;
    private String icon;
    private String iconTwo;

    public NickTypeInfoBean() {
    }

    public String getColorOne() {
        return colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconTwo() {
        return iconTwo;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconTwo(String iconTwo) {
        this.iconTwo = iconTwo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain NickTypeInfoBean, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        NickTypeInfoBean that = (NickTypeInfoBean) o;

        // Objects.equals treats two nulls as equal and a null against a non-null as different, so
        // unset fields match only other unset fields.
        if (!Objects.equals(getTitle(), that.getTitle())) return false;
        if (!Objects.equals(getUid(), that.getUid())) return false;
        if (!Objects.equals(getType(), that.getType())) return false;
        if (!Objects.equals(getColorOne(), that.getColorOne()))
            return false;
        if (!Objects.equals(getColorTwo(), that.getColorTwo()))
            return false;
        if (!Objects.equals(getIcon(), that.getIcon())) return false;
        return Objects.equals(getIconTwo(), that.getIconTwo());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, which keeps equal objects on equal
        // hash codes.
        return Objects.hash(getTitle(), getUid(), getType(), getColorOne(), getColorTwo(),
                getIcon(), getIconTwo());
    }
}
