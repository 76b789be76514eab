/*
 * Base implementation of JHCommonWebViewCallBack that gives no room layout data. Its layout
 * getters return null, and its sync and registration hooks return null or false. It is open, so
 * hosts override only what they need.
 */
package com.fv.live.webview.callback

import org.json.JSONObject

open class JHWebViewFragmentCallbackImpl  : JHCommonWebViewCallBack {
    override fun getRoomChatAreaTop(): Int? = null
    override fun getRoomChatAreaRight(): Int? = null

    override fun getRoomHeaderHeight(): Int? = null

    /**
     * Returns an empty array rather than null, so it has no index 0 or 1 to read.
     */
    override fun getRoomPlayerTopAndBottom(): IntArray? = intArrayOf()

    override fun getRoomChartletOneBottom(): Int? = null

    override fun getPage(): String = ""

    override fun invokeProomLayoutMethods(
        method: String?,
        params: JSONObject?
    ): JSONObject? {
        return null
    }

    override fun registerSyncPullInfoCallbackMethod(
        method: String?,
        params: JSONObject?
    ): Boolean {
        return false
    }

    override fun registerPLayoutOnClickCallbackMethod(method: String?)=false

    override fun getSyncData(method: String?, params: JSONObject?): JSONObject? {
        return null
    }

}
