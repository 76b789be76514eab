// Stand-in for AndroidPicker's CountyEntity (com.github.gzuliyujiang): one county of the address data.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class CountyEntity implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The text the wheel shows and the app reports. */
    public String provideText() {
        return name;
    }
}
