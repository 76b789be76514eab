/*
 * Result object filled by TcpResponse.parseBy, holding the server flag plus either typed content
 * on success or the raw message text otherwise.
 */
package com.hf.baselib.socketcore

/**
 * socket请求服务器数据统一封装数据类 T是具体参数实体内容
 */
class VmSocketResponseBean<T> {

    /**
     * 是否返回成功
     */
    var flag: String? = null

    /**
     * 服务器返回数据返回类型
     */
    var content: T? = null

    /**
     * 提示信息
     */
    var msg: String? = null

    //标识
    var t: String? = null

    var used = false

    /**
     * A null or unmatched flag reads as failure.
     */
    val isSuccess: Boolean
        get() = HFSocketUtil.FLAG_OK == flag

    override fun toString(): String {
        return "VmSocktResponseBean{" +
                "content=" + content +
                ", flag='" + flag + '\''.toString() +
                ", msg='" + msg + '\''.toString() +
                '}'.toString()
    }
}
