/*
 * Carries one H5 bridge call as a message: a method name plus an object payload and an array
 * payload, with the known method names kept as string constants.
 */
package com.fv.live.webview.bean

import com.hf.baselib.bean.BaseMsg
import org.json.JSONArray
import org.json.JSONObject

class H5BridgeBean : BaseMsg {


    var method: String//方法名
    var params: JSONObject? = null
    /**
     * Array form of the payload, which may be set beside params or instead of it; either may be
     * null.
     */
    var params2: JSONArray? = null

    constructor(method: String, params: JSONObject?, params2: JSONArray?) {
        this.method = method
        this.params = params
        this.params2 = params2
    }

    /**
     * Method-name strings to compare against, or assign to, method.
     */
    companion object {
        /**
         * 获取房间同步
         */
        const val GET_SYNC_DATA = "getSyncPullInfo"

        /**
         * 注册获取房间同步拉取数据
         */
        const val REGISTER_SYNCPULL_INFO_CALLBACK = "registerSyncPullInfoCallback"

        /**
         * 注册同步通知房间某些参数接口
         */
        const val REGISTER_SYNC = "registerSync"

        /**
         * 注销注册同步通知房间接口
         */
        const val UN_REGISTER_SYNC = "unregisterSync"

        /**
         * 设置视频SetPLayout
         */
        const val SET_PLAYOUT = "setPLayout"

        /**
         * 注册h5 layout中button点击事件
         */
        const val REGISTER_PLAYOUT_ON_CLICK_CALLBACK = "registerPLayoutOnClickCallback"
        const val INVOKE_PROOM_LAYOUT_METHODS = "invokePRoomLayoutMethods"
    }

}
