package com.hf.baselib.request

import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.socketcore.SocketAddressBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** 接口 */
interface ChatSocketApi {
    /**
     *  请求 Socket 地址 域名及端口
     */
     @GET("/coop/mobile/index.php")
     fun getSocket(@QueryMap map: MutableMap<String, String>): HttpContentBean<SocketAddressBean>

    /**
     * 请求 Socket 的域名地址与端口
     */
    @GET("/coop/mobile/index.php")
    suspend fun getChatServerAddress(@QueryMap map: MutableMap<String, String>): HttpContentBean<SocketAddressBean?>
}
