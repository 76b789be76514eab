// Stand-in for AndroidPicker's CityEntity (com.github.gzuliyujiang): one city of the address data.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityEntity implements Serializable {

    private String code;
    private String name;
    private final List<CountyEntity> countyList = new ArrayList<>();

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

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
