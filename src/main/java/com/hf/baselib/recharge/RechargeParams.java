/*
 * Parcelable bundle of recharge request parameters, passed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor write and read the same 18 fields in the same order,
 * and CREATOR rebuilds instances from that stream. The two plain constructors set timeMillis to
 * the current time in milliseconds as a string. timeMillis is not parcelled, so a rebuilt instance
 * has it null.
 */
package com.hf.baselib.recharge;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RechargeParams implements Parcelable {

    //半屏
    public static final String CHARGE_PAGE_DIALOG = "半屏充值页";
    //全屏
    public static final String CHARGE_PAGE_FULL = "全屏充值页";


    //充值触发类型:主动点击
    public static final String TRIGGER_TYPE_ACTIVE = "主动点击";

    //充值触发类型:余额不足
    public static final String TRIGGER_TYPE_BALANCE = "余额不足";


    //模块
    public String module;

    public String otherUid;

    /**
     * Parcelled as an int, while the other identifiers travel as strings.
     */
    public int agencyUid;

    public int payType;
    //支付金额
    public String money;
    public String moneyId;
    public String ovalue;
    public String pxuid;
    public String tno;
    public String ruid;

    //创建时的时间戳,不参与序列化
    public String timeMillis;
    //支付来源
    public String source_event;
    //充值触发方式: 余额不足，主动点击
    public String trigger;
    public String paysign_nopwd;
    public String pay_by_nopwd;
    public String gatetype;
    public String extraData;

    //半屏充值页,全屏充值页
    public String chargePage;
    public String title;

    public RechargeParams() {
        timeMillis = System.currentTimeMillis() + "";
    }

    /**
     * Sets only the source and the trigger; every other field starts null or zero until assigned.
     */
    public RechargeParams(String source_event, String trigger) {
        timeMillis = System.currentTimeMillis() + "";
        this.source_event = source_event;
        this.trigger = trigger;
    }

    /**
     * Must read in exactly the order writeToParcel writes, with title right after ruid; any shift
     * puts values into the wrong fields or misreads the ints.
     */
    public RechargeParams(Parcel in) {
        module = in.readString();
        otherUid = in.readString();
        agencyUid = in.readInt();
        payType = in.readInt();
        money = in.readString();
        moneyId = in.readString();
        ovalue = in.readString();
        pxuid = in.readString();
        tno = in.readString();
        ruid = in.readString();
        title = in.readString();
        source_event = in.readString();
        trigger = in.readString();
        paysign_nopwd = in.readString();
        pay_by_nopwd = in.readString();
        gatetype = in.readString();
        extraData = in.readString();
        chargePage = in.readString();

    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so it must keep
     * that name.
     */
    public static final Creator<RechargeParams> CREATOR = new Creator<RechargeParams>() {
        @Override
        public RechargeParams createFromParcel(Parcel in) {
            return new RechargeParams(in);
        }

        @Override
        public RechargeParams[] newArray(int size) {
            return new RechargeParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes timeMillis, which the parcel does not carry, and omits title, which it does.
        return "RechargeParams{" +
                "module='" + module + '\'' +
                ", otherUid='" + otherUid + '\'' +
                ", agencyUid=" + agencyUid +
                ", payType=" + payType +
                ", money='" + money + '\'' +
                ", moneyId='" + moneyId + '\'' +
                ", ovalue='" + ovalue + '\'' +
                ", pxuid='" + pxuid + '\'' +
                ", tno='" + tno + '\'' +
                ", ruid='" + ruid + '\'' +
                ", timeMillis='" + timeMillis + '\'' +
                ", source_event='" + source_event + '\'' +
                ", trigger='" + trigger + '\'' +
                ", paysign_nopwd='" + paysign_nopwd + '\'' +
                ", pay_by_nopwd='" + pay_by_nopwd + '\'' +
                ", gatetype='" + gatetype + '\'' +
                ", extraData='" + extraData + '\'' +
                ", chargePage='" + chargePage + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; a new field must be added at the same position here and in the Parcel
        // constructor.
        dest.writeString(module);
        dest.writeString(otherUid);
        dest.writeInt(agencyUid);
        dest.writeInt(payType);
        dest.writeString(money);
        dest.writeString(moneyId);
        dest.writeString(ovalue);
        dest.writeString(pxuid);
        dest.writeString(tno);
        dest.writeString(ruid);
        dest.writeString(title);
        dest.writeString(source_event);
        dest.writeString(trigger);
        dest.writeString(paysign_nopwd);
        dest.writeString(pay_by_nopwd);
        dest.writeString(gatetype);
        dest.writeString(extraData);
        dest.writeString(chargePage);
    }
}
