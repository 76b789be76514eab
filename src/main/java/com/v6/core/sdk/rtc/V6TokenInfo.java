package com.v6.core.sdk.rtc;

import android.text.TextUtils;

/**
 * The RTC token that the server issues with the publishing parameters (JSON "token").
 */
public class V6TokenInfo {
    public String appId;
    public String token;

    /**
     * A token is usable when both the app id and the token are there.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(token);
    }
}
