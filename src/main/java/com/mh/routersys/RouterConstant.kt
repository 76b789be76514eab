/*
 * Holds the string status flags "0", "1" and "2" and the description texts for router outcomes.
 */
package com.mh.routersys

/**
 * 协议路由常量
 */
object RouterConstant {

    /**
     * 路由协议解析错误码
     */

    /** 执行成功 */
    const val FLAG_SUCCESS = "0"
    /** 没有找到子路由 */
    const val FLAG_NOT_FOUND = "1"
    /** 执行失败 */
    const val FLAG_FAIL = "2"

    /**
     * 路由协议解析错误描述
     */

    const val CONTENT_SUCCESS = "路由执行成功"
    /**
     * Seven descriptions stand beside three flags, so the texts do not map one-to-one onto FLAG_
     * values.
     */
    const val CONTENT_NOT_FOUND = "未支持"
    const val CONTENT_NOT_MATCH = "路由协议无法匹配"
    const val CONTENT_EMPTY_ROUTE = "路由执行失败，解析route字段为空"
    const val CONTENT_ACTIVITY_FINISH_ROUTE = "路由执行失败，当前页面已关闭"
    const val CONTENT_EMPTY_JSON_DATA = "执行失败，方法参数jsonData为空"
    const val CONTENT_JSON_ERROR = "执行失败，接口传递参数json格式异常"
    const val CONTENT_FAIL = "路由执行失败，请查看请求参数是否完整"


}
