/*
 * Serializable holder for the fields of a direct recharge request, all kept as strings. Besides
 * plain getters and setters, it can turn the analytic string, which holds JSON, into a
 * JsAnalyticBean through JsonParseUtils. coinType takes the values of the two string constants at
 * the end of the class.
 */
package com.hf.baselib.bean;

import androidx.annotation.NonNull;

import com.hf.baselib.utils.JsonParseUtils;

import java.io.Serializable;

/**
 * Description 直充调起充值
 */
public class AppPayDirectBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
     * compatible; changing it makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7567683331929907241L;

    private String payWay;

    private String pkgID;

    private String money;

    private String moneyID;

    private String tno;

    private String pxuid;

    private String analytic;

    // 0:充值游戏币, 1:充值钻石
    private String coinType;

    private String otheruid;

    //火山充值埋点
    private String volcABTestEventName;

    public String getAnalytic() {
        return analytic;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyID() {
        return moneyID;
    }

    public String getOtheruid() {
        return otheruid;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPkgID() {
        return pkgID;
    }

    public String getPxuid() {
        return pxuid;
    }

    public String getTno() {
        return tno;
    }

    public String getVolcABTestEventName() {
        return volcABTestEventName;
    }

    /**
     * Parses the JSON in analytic on every call; nothing is cached, and the raw string stays as it
     * is.
     */
    public JsAnalyticBean parseAnalytic() {
        return JsonParseUtils.json2Obj(analytic, JsAnalyticBean.class);
    }

    public void setAnalytic(String analytic) {
        this.analytic = analytic;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyID(String moneyID) {
        this.moneyID = moneyID;
    }

    public void setOtheruid(String otheruid) {
        this.otheruid = otheruid;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPkgID(String pkgID) {
        this.pkgID = pkgID;
    }

    public void setPxuid(String pxuid) {
        this.pxuid = pxuid;
    }

    public void setTno(String tno) {
        this.tno = tno;
    }

    public void setVolcABTestEventName(String volcABTestEventName) {
        this.volcABTestEventName = volcABTestEventName;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints nine of the ten instance fields; volcABTestEventName is not included.
        return "AppPayDirectBean{" +
                "payWay='" + payWay + '\'' +
                ", pkgID='" + pkgID + '\'' +
                ", money='" + money + '\'' +
                ", moneyID='" + moneyID + '\'' +
                ", tno='" + tno + '\'' +
                ", pxuid='" + pxuid + '\'' +
                ", analytic='" + analytic + '\'' +
                ", coinType='" + coinType + '\'' +
                ", otheruid='" + otheruid + '\'' +
                '}';
    }

    /**
     * An annotation type with no elements; as written it sets no retention or target.
     */
    public @interface CoinType {
    }

    /**
     * These are strings, not ints, so callers compare them to coinType with equals, for example
     * COIN_TYPE_DIAMOND.equals(bean.getCoinType()).
     */
    public static final String COIN_TYPE_COIN = "0";  //充值游戏币

    public static final String COIN_TYPE_DIAMOND = "1"; //充值钻石

}
