package com.mh.routersys

/**
 * 协议解析接口
 */
interface IRouterParser {
    /**
     * 对合法的路由协议字符串进行解析
     *
     * @param router 路由协议字符串
     */
    fun parse(router: String): RouterRequest
}
