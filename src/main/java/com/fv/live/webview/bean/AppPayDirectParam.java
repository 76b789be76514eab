/*
 * Carries the fields of a direct-payment request, decoded by Gson from the JSON keys named in the
 * annotations, and converts them into the app's AppPayDirectBean.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;
import com.hf.baselib.bean.AppPayDirectBean;

public class AppPayDirectParam extends HBridgeParam {

    @SerializedName("money")
    private String money;

    @SerializedName("coinType")
    private String coinType;

    @SerializedName("payWay")
    private String payWay;

    @SerializedName("pxuid")
    private String pxuid;

    /**
     * The JSON key tno lands in the field tono, which getTono returns and which is copied into the
     * bean through setTno.
     */
    @SerializedName("tno")
    private String tono;

    @SerializedName("analytic")
    private String analytic;

    public String getAnalytic() {
        return analytic;
    }


    /**
     * Builds a new bean on every call and copies all six fields as they are, nulls included. Later
     * changes to the returned bean do not affect this object.
     */
    public AppPayDirectBean getAppPayDirecBean(){
        AppPayDirectBean bean = new AppPayDirectBean();
        bean.setAnalytic(this.analytic);
        bean.setCoinType(this.coinType);
        bean.setPxuid(this.pxuid);
        bean.setTno(this.tono);
        bean.setMoney(this.money);
        bean.setPayWay(this.payWay);
        return bean;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getMoney() {
        return money;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPxuid() {
        return pxuid;
    }

    public String getTono() {
        return tono;
    }
}
