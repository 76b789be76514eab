/*
 * Receives WeChat payment callbacks and forwards the result. initView creates the IWXAPI and
 * passes it the launch intent, and onNewIntent does the same for later intents. onResp logs the
 * response, records its errCode in WeiXinPayUtils.resultType, posts a WXPayResultEvent for pay
 * responses, and then finishes; onReq only logs.
 */
package com.fv.live.ad.wxapi

import android.content.Intent
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.databinding.ActivityWxPayEntryBinding
import com.hf.baselib.event.WXPayResultEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : BaseViewBindingActivity<ActivityWxPayEntryBinding>(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun initData() {

    }

    override fun initView() {
        // Creating the API and handling the launch intent both happen here, so callbacks can only
        // arrive after initView has run.
        api = WXAPIFactory.createWXAPI(this, AppConstants.getWeixinAppId())
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super<BaseViewBindingActivity>.onNewIntent(intent)
        // Updating the intent first keeps getIntent in line with the intent passed to the SDK.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }


    override fun onReq(rep: BaseReq?) {
        HFLog.dToFile(TAG, "onReq---->rep==$rep")
        rep?.let {
            HFLog.dToFile(TAG, "onReq---->rep.openId==${it.openId}")
            HFLog.dToFile(TAG, "onReq---->rep.transaction==${it.transaction}")
        }
    }

    override fun onResp(resp: BaseResp?) {
        HFLog.dToFile(TAG, "onResp---->resp==$resp")
        resp?.let {
            HFLog.dToFile(TAG, "onResp---->resp.errStr==${it.errStr}")
            HFLog.dToFile(TAG, "onResp---->resp.openId==${it.openId}")
            HFLog.dToFile(TAG, "onResp---->resp.transaction==${it.transaction}")
            HFLog.dToFile(TAG, "onResp---->resp.errCode==${it.errCode}")
            HFLog.dToFile(TAG, "onResp---->resp.getType()==${it.type}")
            // This is stored for every response type, not only payments, and it happens before the
            // type check.
            WeiXinPayUtils.resultType = it.errCode
            if (it.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                val payResp = it as PayResp
                // The event carries errCode and extData. The mini-program path in WXEntryActivity
                // fills the same second field with an order id.
                val wxPayResultEvent = WXPayResultEvent(payResp.errCode, payResp.extData)
                HFBus.getInstance().postEvent(wxPayResultEvent)
                HFLog.eToFile(TAG, "收到微信回调 wxPayResultEvent == $wxPayResultEvent")
            }
        }
        // The activity closes even when resp is null.
        finish()
    }

    companion object {
        const val TAG: String = "WXPayEntryActivityTAG"
    }
}
