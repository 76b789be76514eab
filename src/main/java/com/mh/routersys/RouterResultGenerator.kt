/*
 * Builds the RouterResult values used for outcomes, with flag "0" for success, "1" for an
 * unsupported router and "2" for every other failure. Some builders return the object so that
 * callers can wrap or serialize it. Others return JSON already produced by JsonParseUtils, so
 * callers must not serialize those again. The variants that take a router string put it at the
 * front of the message.
 */
package com.mh.routersys

import com.hf.baselib.utils.JsonParseUtils

/***
 * 错误信息构建类
 */
object RouterResultGenerator {


    @JvmStatic
    fun generateSuccess(): RouterResult<Any> {
        return RouterResult("0", "路由执行成功")
    }

    @JvmStatic
    fun generateFail(): RouterResult<Any> {
        return RouterResult("2", "路由执行失败，请查看请求参数是否完整")
    }

    @JvmStatic
    fun generateJsonError(): RouterResult<Any> {
        return RouterResult("2", "执行失败，接口传递参数json格式异常")
    }

    /**
     * Returns JSON directly, unlike the object-returning failure builders.
     */
    @JvmStatic
    fun generateActivityFinishRoute(): String {
        return JsonParseUtils.obj2Json(RouterResult("2", "路由执行失败，当前页面已关闭"))!!
    }


    /**
     * The only builder that uses flag "1"; the dispatcher serializes it.
     */
    @JvmStatic
    fun generateNotFound(router: String): RouterResult<Any> {
        return RouterResult("1", "${router}未支持")
    }

    @JvmStatic
    fun generateNotMatch(router: String): String {
        return JsonParseUtils.obj2Json(
            RouterResult(
                "2",
                "${router}路由协议无法匹配"
            )
        )!!
    }

    /**
     * Same flag and message as the no-argument version, prefixed with the router string.
     */
    @JvmStatic
    fun generateJsonError(router: String): RouterResult<Any> {
        return RouterResult(
            "2",
            "${router}执行失败，接口传递参数json格式异常"
        )
    }

    @JvmStatic
    fun generateEmptyRoute(): RouterResult<Any> {
        return RouterResult("2", "路由执行失败，解析route字段为空")
    }

    @JvmStatic
    fun generateEmptyRouterParam(router: String): RouterResult<Any> {
        return RouterResult(
            "2",
            "${router}执行失败，方法参数jsonData为空"
        )
    }

    /**
     * The content is the exception message, which may be null, and the result is returned as JSON.
     */
    @JvmStatic
    fun generateException(exception: Exception): String {
        return JsonParseUtils.obj2Json(RouterResult("2", exception.message))!!
    }
}
