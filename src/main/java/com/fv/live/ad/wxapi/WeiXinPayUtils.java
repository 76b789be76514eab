/*
 * Wraps the WeChat open SDK handle used to start payments. The constructor creates an IWXAPI for
 * the context with the app id from AppConstants and registers that id. pay logs the request and
 * registers the request's own appId, then hands the request to sendPayReq, which logs again and
 * calls sendReq.
 */
package com.fv.live.ad.wxapi;

import android.content.Context;

import com.hf.baselib.consts.AppConstants;
import com.hf.baselibcore.hflog.HFLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPayUtils {

    public final IWXAPI api;

    public WeiXinPayUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, AppConstants.getWeixinAppId(), true);
        api.registerApp(AppConstants.getWeixinAppId());
    }

    /**
     * 发送支付请求
     *
     * @param args 支付请求
     */
    public final void sendPayReq(PayReq args) {
        HFLog.dToFile("RechargeTag:WeiXinPayUtils", "sendPayReq");
        api.sendReq(args);
    }

    public IWXAPI getApi() {
        return api;
    }

    //微信支付的结果反馈类型
    public final static int RESULT_TYPE_FAILED = -1;
    public final static int RESULT_TYPE_SUCCEED = 0;
    public final static int RESULT_TYPE_CANCEL = -2;
    public static int resultType = 1;

    public void pay(PayReq args) {
        HFLog.dToFile("RechargeTag:WeiXinPayUtils", "pay req = " + args);
        // Registers the app id carried by the request before sending it, on top of the id
        // registered in the constructor.
        api.registerApp(args.appId);
        sendPayReq(args);
    }

    /**
     * 检测微信是否安装
     */
    public boolean wxisInstalled() {
        return api.isWXAppInstalled();
    }
}
