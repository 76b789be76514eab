/*
 * Base for list items that carry a view-type code; the constants mark empty, header and footer
 * rows, and other codes can come through the constructor or setType.
 */
package com.hf.baselib.recyclerview.base;

public class BaseMultiTypeBean {
    /**
     * 空 view
     */
    public static final int TYPE_EMPTY=1000;
    /**
     * head view
     */
    public static final int TYPE_HEADER=1001;
    /**
     * foot view
     */
    public static final int TYPE_FOOTER=1002;



    public int type;

    public BaseMultiTypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
