/*
 * Builds a TCP request whose body is a VmSocketParamBean holding the current app info, the type
 * string t and this converter's content.
 */
package com.fv.live.infocard.params

import android.os.Bundle

import com.fv.live.room.inforcard.params.UserPrivSocketParam
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.socketcore.VmSocketParamBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog

import org.json.JSONException

class UserPrivConverter(val t: String) :
    TcpRequestConverter<UserPrivSocketParam>() {
    
    override fun convert(data: Bundle): TcpRequest {
        val appInfo = AppInfoUtils.getAppInfo()
        val bean: VmSocketParamBean<UserPrivSocketParam> = VmSocketParamBean()
        bean.ic = appInfo
        bean.t = t
        bean.content = content
        val request = JsonParseUtils.obj2Json(bean)
        HFLog.d("UserPrivConverter", "convert--->request==$request")
        // The generated command is preferred; if generating it throws a JSONException, the plain
        // JSON of the same bean, already logged above, is sent instead.
        return try {
            val commandJson = generateCommand(bean)
            TcpRequest(commandJson)
        } catch (e: JSONException) {
            e.printStackTrace()
            TcpRequest(request)
        }
    }
}
