/*
 * Converts an outside-app link into a RouterRequest, routing by the link's target query parameter.
 * parse falls back to the shared defaultRouterRequest for an empty string or when parserRouterPath
 * finds no target; otherwise the target is appended to scheme, authority and path, and the other
 * query parameters become a JSON string via parserRouterParams. The only instance lives in
 * AppOutsideRouterParserHolder, and both fields are read-only, so calls share no mutable state.
 */
package com.mh.routersys

import android.net.Uri
import android.text.TextUtils
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

/**
 * App外部协议路由解析
 */
class AppOutsideRouterParser : IRouterParser{

    companion object {
        private const val TAG = "JsRouterParser"

        @JvmStatic
        fun getInstance(): AppOutsideRouterParser {
            return AppOutsideRouterParserHolder.getInstance()
        }
    }

    private val defaultRouterRequest: RouterRequest = RouterRequest("router://ad/acivity/module/default", null)

    object AppOutsideRouterParserHolder {
        private val instance = AppOutsideRouterParser()
        fun getInstance(): AppOutsideRouterParser {
            return instance
        }
    }

    /**
     * 解析路由参数为json字符串
     */
    private fun parserRouterParams(uri: Uri): String {
        HFLog.dToFile(TAG, "parserRouterParams--->uri==$uri")
        HFLog.dToFile(TAG, "parserRouterParams--->uri.queryParameterNames==${uri.getQueryParameterNames()}")
        if (CollectionUtils.isEmpty(uri.getQueryParameterNames())) {
            return JSONObject().toString()
        } else {
            val queryParameterNames = uri.getQueryParameterNames()
            val jsonObject = JSONObject()
            queryParameterNames.forEach {
                val queryParam = uri.getQueryParameter(it)
                HFLog.dToFile(TAG, "parserRouterParams---forEach--->queryParam==$queryParam")
                // Skipping target keeps the parameters limited to data for the destination; for
                // ?target=home&tab=2 the JSON is {"tab":"2"}.
                if (!TextUtils.equals("target",it)) {
                    jsonObject.put(it, queryParam)
                }
            }
            val json = jsonObject.toString()
            HFLog.dToFile(TAG, "parserRouterParams--->json==$json")
            return json
        }
    }

    /**
     * 解析路由协议
     */
    private fun parserRouterPath(uri: Uri): String {
        HFLog.dToFile(TAG, "parserRouterPath--->uri==$uri")
        var scheme = uri.getScheme()
        if (TextUtils.isEmpty(scheme)) {
            scheme = ""
        }
        // An absent or empty target returns early with "", which parse turns into
        // defaultRouterRequest.
        val target = uri.getQueryParameter("target")
        if(TextUtils.isEmpty(target)){
            return ""
        }
        var path = scheme + "://" + uri.getAuthority() +uri.getPath()+"/"+target
        HFLog.dToFile(TAG, "parserRouterPath-->path==$path")
        if (TextUtils.isEmpty(path)) {
            return ""
        }
        return path
    }

    override fun parse(router: String): RouterRequest {
        HFLog.dToFile(TAG, "parse--->router==$router")
        //如果路由协议为空，默认
        if (TextUtils.isEmpty(router)) {
            return defaultRouterRequest
        }
        // Uri.parse does not validate the string; a link without a readable target is caught by
        // the empty-path check below.
        val uri: Uri? = Uri.parse(router)
        HFLog.dToFile(TAG, "parse--->uri==$uri")
        //开始解析执行的路由
        val routerPath = parserRouterPath(uri!!)
        HFLog.dToFile(TAG, "parse--->routerPath==$routerPath")
        if (TextUtils.isEmpty(routerPath)) {
            return defaultRouterRequest
        }
        //开始解析执行路径的参数
        val hasParams = !CollectionUtils.isEmpty(uri.getQueryParameterNames())
        HFLog.dToFile(TAG, "parse--->hasParams==$hasParams")
        // The branch depends on whether any query names exist at all, counting target, so a link
        // carrying only target still gets the non-null JSON "{}".
        if (!hasParams) {
            //路由参数为空，使用基础响应的路由协议封装数据
            return RouterRequest(routerPath,null)
        } else {
            //路由参数非空，转为json字符串封装数据
            val routerParamBean = parserRouterParams(uri)
            HFLog.dToFile(TAG, "parse--->routerParamBean==$routerParamBean")

            return RouterRequest(routerPath,routerParamBean)
        }
    }
}
