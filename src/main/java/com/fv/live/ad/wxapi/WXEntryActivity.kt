/*
 * Receives WeChat SDK callbacks for login, sharing and mini-program launches, turns them into bus
 * events or toasts, and then closes itself. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp, and both of those end in finish().
 * isHandleAuth is the state they share: the overridden finish() posts a fallback login result with
 * errCode -2 unless a login branch has already posted one.
 */
package com.fv.live.ad.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.display.AppFontScalePolicy
import com.hf.baselib.event.WXEntryResultEvent
import com.hf.baselib.event.WXPayResultEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    /**
     * This flag is set only by the three login branches in onResp. The fallback in finish()
     * therefore also fires after share, mini-program, request and unmatched responses.
     */
    private var isHandleAuth = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppFontScalePolicy.wrap(newBase))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Tracker.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        if (!isHandleAuth) {
            HFBus.getInstance().postEvent(WXEntryResultEvent(1, "", -2))
            HFLog.dToFile(TAG, "--finish()---isHandleAuth= false---")
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 凭借appId实例化IWXAPI
        api = WXAPIFactory.createWXAPI(this, AppConstants.getWeixinAppId(), false)
        // The API is created before handleIntent so that the onReq and onResp callbacks have an
        // instance to work with.
        api?.handleIntent(intent, this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent, which is the one handed to the
        // SDK.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        HFLog.d(TAG, "-onReq-----req:$req")
        // Requests are not handled. Because isHandleAuth is still false, this finish() posts the
        // -2 fallback event.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        HFLog.dToFile(TAG, "---resp:${resp.type} , ${resp.errCode} , ${resp.errStr}---")
        when(resp.type){
            // Login: ERR_OK posts the auth code, while user-cancel and auth-denied post an empty
            // code with their own errCode. Any other errCode sets no flag, so finish() posts the
            // -2 fallback instead.
            ConstantsAPI.COMMAND_SENDAUTH -> when(resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    isHandleAuth = true
                    val code = (resp as SendAuth.Resp).code
                    HFBus.getInstance().postEvent(WXEntryResultEvent(1, code, resp.errCode))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    isHandleAuth = true
                    Toaster.showShort("登录失败")
                    HFBus.getInstance().postEvent(WXEntryResultEvent(1, "", resp.errCode))
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    isHandleAuth = true
                    Toaster.showShort("登录失败")
                    HFBus.getInstance().postEvent(WXEntryResultEvent(1, "", resp.errCode))
                }
                else -> {}
            }
            // Share results only show a toast and post no event. The later finish() still posts
            // the login fallback, because isHandleAuth is false.
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> when(resp.errCode){
                BaseResp.ErrCode.ERR_OK -> {
                    Toaster.showShort("分享成功")
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toaster.showShort("分享取消")
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    Toaster.showShort("分享失败")
                }
                else -> {}
            }
            // The mini-program returns its result as a JSON string in extMsg. For example,
            // {"retcode":0,"orderid":"A1"} becomes WXPayResultEvent(0, "A1"), and a missing key
            // yields 0 or an empty string.
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchMiniProgramResp = resp as WXLaunchMiniProgram.Resp
                val extraData = launchMiniProgramResp.extMsg
                HFLog.eToFile("RechargeTag", "收到微信回调 extraData == $extraData")
                try {
                    val json = JSONObject(extraData)
                    val retcode = json.optInt("retcode")
                    val orderId = json.optString("orderid")
                    val wxPayResultEvent = WXPayResultEvent(retcode, orderId)
                    HFBus.getInstance().postEvent(wxPayResultEvent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
        // Every response type closes the activity, and the isHandleAuth check runs inside
        // finish().
        finish()
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }
}
