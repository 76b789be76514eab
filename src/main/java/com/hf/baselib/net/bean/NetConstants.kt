package com.hf.baselib.net.bean

/***
 *通用网络请求状态错误码
 */
object NetConstants {
    /***
     * 网络连接异常
     */
    const val NET_CONNECT_ERROR = 1006

    /***
     * 解析异常
     */
    const val JSON_PARSE_ERROR = 1007


}
