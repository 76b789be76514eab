/*
 * Holds the string codes and messages that JsCommandResultGenerator puts into JsCommandResult,
 * where flag values tell the JS caller the route outcome and content strings describe it.
 */
package com.mh.routersys.jscommand

object JsCommandConstant {

    const val FLAG_SUCCESS = "0" //路由执行成功
    const val FLAG_SUCCESS_ASYNC_CALLBACK = "-1" //路由执行成功，异步返回结果
    const val FLAG_NOT_FOUND = "1" //路由未找到
    const val FLAG_FAIL = "2" //路由执行异常

    /**
     * Share flags use their own codes, so "1" here means failure, not route-not-found.
     */
    const val SHARE_FLAG_SUCCESS = "0"
    const val SHARE_FLAG_FAIL = "1"

    const val CONTENT_NOT_FOUND = "未支持"
    const val CONTENT_SUCCESS = "路由执行成功"
    const val CONTENT_ACTIVITY_FINISH_ROUTE = "路由执行失败，当前页面已关闭"
    const val CONTENT_FAIL = "路由执行失败，请查看请求参数是否完整"
    const val CONTENT_EMPTY_ROUTE = "路由执行失败，解析route字段为空"
    const val CONTENT_EMPTY_PARAM = "执行失败，方法参数为空"
    const val CONTENT_EMPTY_JSON_DATA = "执行失败，方法参数jsonData为空"
    const val CONTENT_JSON_ERROR = "执行失败，接口传递参数json格式异常"
}
