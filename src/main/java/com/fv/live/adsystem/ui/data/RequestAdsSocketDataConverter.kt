/*
 * Builds the TCP request for a room's event pop-up list. convert ignores its Bundle and fills a
 * VmSocketParamBean with app info, the fixed message type and an AdsSocketParamBean. It then
 * encodes that bean with generateCommand.
 */
package com.fv.live.adsystem.ui.data

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.socketcore.VmSocketParamBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException

/**
 * socket 请求数据装换 convert
 *
 * @constructor
 *
 * @param rid
 * @param msgid
 * @param init
 */
class RequestAdsSocketDataConverter(val rid: String,
                                    val msgid: String,
                                    val init: String): TcpRequestConverter<Any>() {


    override fun convert(data: Bundle): TcpRequest {
        var vmSocketParamBean = VmSocketParamBean<Any>()
        vmSocketParamBean.ic = AppInfoUtils.getAppInfo()
        vmSocketParamBean.t = "room_eventPopupList"
        // The login uid is read on each convert call, not at construction.
        vmSocketParamBean.content = (
                AdsSocketParamBean(
                        rid,
                        msgid,
                        init,
                        UserInfoUtils.getLoginUid()
                )
        )
        val request: String = JsonParseUtils.obj2Json(vmSocketParamBean)
        HFLog.d("RequestAdsSocketDataConverter", "sendSocket--->request==$request")
        // If generateCommand throws JSONException, the plain JSON from obj2Json is sent instead.
        var msg: String? = request
        try {
            msg = generateCommand(vmSocketParamBean)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return TcpRequest(msg)
    }

}
