/*
 * Holds a user id string decoded from the key uid, which getUid returns as it is, with no
 * validation.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class EnterUserInfoParam extends HBridgeParam {

    /**
     * 用户id
     */
    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }
}
