// Stand-in for AndroidPicker's AddressMode (com.github.gzuliyujiang): which address levels the picker shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AddressMode {
    int PROVINCE_CITY_COUNTY = 0;
    int PROVINCE_CITY = 1;
    int CITY_COUNTY = 2;
}
