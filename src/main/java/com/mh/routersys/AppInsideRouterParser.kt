/*
 * Parses an in-app router string into a RouterRequest whose path is the scheme, authority and path
 * of the URI, with every query parameter copied into a JSON string. parse returns the shared
 * defaultRouterRequest only for an empty input or an empty computed path, then calls
 * parserRouterPath and parserRouterParams in turn. Unlike the target-based parsers in this
 * package, nothing is dropped from the query and the parameters are always a JSON string, never
 * null. A single instance is exposed through AppInsideRouterParserHolder.
 */
package com.mh.routersys

import android.net.Uri
import android.text.TextUtils
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

/**
 * App内部路由解析
 */
class AppInsideRouterParser : IRouterParser{

    companion object {
        private const val TAG = "JsRouterParser"

        @JvmStatic
        fun getInstance(): AppInsideRouterParser {
            return AppInsideRouterParserHolder.getInstance()
        }
    }

    /**
     * Shared fallback, returned as the same object whenever parsing cannot proceed.
     */
    private val defaultRouterRequest: RouterRequest = RouterRequest("router://ad/acivity/module/default", null)

    object AppInsideRouterParserHolder {
        private val instance = AppInsideRouterParser()
        fun getInstance(): AppInsideRouterParser {
            return instance
        }
    }

    /**
     * 解析路由参数为json字符串
     */
    private fun parserRouterParams(uri: Uri): String {
        HFLog.dToFile(TAG, "parserRouterParams--->uri==$uri")
        HFLog.dToFile(TAG, "parserRouterParams--->uri.queryParameterNames==${uri.getQueryParameterNames()}")
        // With no query the result is the literal "{}" rather than null.
        if (CollectionUtils.isEmpty(uri.getQueryParameterNames())) {
            return JSONObject().toString()
        } else {
            val queryParameterNames = uri.getQueryParameterNames()
            val jsonObject = JSONObject()
            queryParameterNames.forEach {
                val queryParam = uri.getQueryParameter(it)
                HFLog.dToFile(TAG, "parserRouterParams---forEach--->queryParam==$queryParam")
                jsonObject.put(it, queryParam)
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
        var path = scheme + "://" + uri.getAuthority() +uri.getPath()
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
        val uri: Uri? = Uri.parse(router)
        HFLog.dToFile(TAG, "parse--->uri==$uri")
        //开始解析执行的路由
        val routerPath = parserRouterPath(uri!!)
        HFLog.dToFile(TAG, "parse--->routerPath==$routerPath")
        if (TextUtils.isEmpty(routerPath)) {
            return defaultRouterRequest
        }
        //开始解析执行路径的参数
        val routerParamBean = parserRouterParams(uri)
        HFLog.dToFile(TAG, "parse--->routerParamBean==$routerParamBean")


        return RouterRequest(routerPath,routerParamBean)
    }
}
