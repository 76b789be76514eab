/*
 * Turns a JSON string into targetType via JsonUtils, or into a list when targetTypeToken is set.
 * With no type, a String type, or convertMode other than 1, the input string is returned
 * unchanged.
 */
package com.v6.core.sdk;

import com.google.gson.reflect.TypeToken;

public class JsonValueConverter {
    public Class<?> targetType;
    public TypeToken targetTypeToken;
    public int convertMode = 1;

    public Object convert(String value) {
        Object ret = value;
        if (targetType != null
                && targetType != String.class
                && convertMode == 1) {
            if (targetTypeToken == null) {
                return JsonUtils.fromJson(value, targetType);
            } else {
                ret = JsonUtils.fromJsonList(value, targetTypeToken);
            }
        }

        return ret;
    }
}
