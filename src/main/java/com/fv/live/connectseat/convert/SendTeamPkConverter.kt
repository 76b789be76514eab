/*
 * Builds the pk_openGroup command from ltm, red, blue and isAgain, all sent as strings inside
 * content, and wraps it in a TcpRequest when convert runs.
 */
package com.fv.live.connectseat.convert

import android.os.Bundle
import com.fv.live.connectseat.bean.TeamPkParamBean
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import org.json.JSONException
import org.json.JSONObject

class SendTeamPkConverter(var ltm:String,var  red:String,var blue:String,val isAgain:String):
    TcpRequestConverter<TeamPkParamBean>() {


    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(cmdContent)
    }

    /**
     * Because ltm, red and blue are vars, the values they hold when this getter is read are the
     * ones sent.
     */
    private  val cmdContent:String?
    get(){
        val jsonObject = JSONObject()
        val content = JSONObject()
        try {
            content.put("ltm", ltm)
            content.put("red", red)
            content.put("blue", blue)
            // The command type is fixed here, unlike in the converters that take an operation
            // argument.
            jsonObject.put("t", "pk_openGroup")
            content.put("newTips", "1")
            content.put("isAgain", isAgain)
            jsonObject.put("content", content)
            return generateCommand(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Null after a JSONException, and convert passes it on to TcpRequest.
        return  null
    }


}
