/*
 * Holds a payment request's amount, coin type, six-diamond flag and title, plus a nested analytic
 * JSON string that is decoded on demand into a JsAnalyticBean.
 */
package com.fv.live.webview.bean;

import android.text.TextUtils;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;
import com.hf.baselib.bean.JsAnalyticBean;
import com.hf.baselib.utils.JsonParseUtils;

public class AppPayParam extends HBridgeParam {

    //金额
    @SerializedName("amount")
    private float amount;

    //是否六钻
    @SerializedName("isSixDiamond")
    private String isSixDiamond;

    //币种
    @SerializedName("coinType")
    private String coinType;

    //支付数据
    @SerializedName("analytic")
    private String analytic;

    @SerializedName("title")
    private String title;

    /**
     * Returns 0 when the JSON had no amount key, since the float field keeps its default.
     */
    public float getAmount() {
        return amount;
    }

    /**
     * Parses the stored string again on each call. A null or empty string returns null without
     * calling the parser.
     */
    public JsAnalyticBean getAnalytic() {
        if (TextUtils.isEmpty(analytic)) {
            return null;
        }
        return JsonParseUtils.json2Obj(analytic, JsAnalyticBean.class);
    }

    public String getCoinType() {
        return coinType;
    }

    public String getIsSixDiamond() {
        return isSixDiamond;
    }

    public String getTitle() {
        return title;
    }
}
