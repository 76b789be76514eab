package com.fv.live.webview.callback

import org.json.JSONObject

interface JHCommonWebViewCallBack {

    /**
     * @return 房间上麦区域顶部间距
     */
    fun getRoomChatAreaTop():Int?

    /**
     * @return 房间上麦区域右侧间距
     */
    fun getRoomChatAreaRight():Int?

    /**
     * @return js 调用原生支持的方法
     */
    fun registerSyncPullInfoCallbackMethod(method: String?, params:JSONObject?):Boolean

    /**
     * @return 注册回调点击方法
     */
    fun registerPLayoutOnClickCallbackMethod(method: String?):Boolean

    /**
     * @return js断点
     */
    fun getSyncData(method: String?, params: JSONObject?):JSONObject?

    /**
     * @return 房间播放器上地图区域高度
     */
    fun getRoomHeaderHeight():Int?

    /**
     * @return 房间播放器区域高度 首个 底部地图 第二个 顶部地图
     */
    fun getRoomPlayerTopAndBottom():IntArray?

    /**
     * * @return 房间动效控制区域（四个方向）
     */
    fun invokeProomLayoutMethods(method: String?, params: JSONObject?):JSONObject?

    /**
     * @return 房间第一个贴纸区域顶部间距 为了防止贴纸飞出去
     */
    fun getRoomChartletOneBottom():Int?

    /**
     * @return 房间礼物动画右上角按钮Top
     */
    fun getRoomRightTopBtnTopHeight():Int?{
        // Zero by default, so implementers without gift-animation buttons need not override either
        // button getter.
        return 0
    }

    /**
     * @return 房间礼物动画右下角按钮 bottom
     */
    fun getRoomRightTopBtnBottomHeight():Int?{
        return 0
    }

    /**
     * @return  房间id
     */
    fun getRid():String{
        return ""
    }

    /**
     * @return  1 点播 0 直播 房间类型
     */
    fun getRoomType():String{
        // "1" (on-demand, per the doc above) unless overridden; getRid and getPage default to
        // empty strings.
        return "1"
    }

    /**
     * @return page
     */
    fun getPage():String{
        return ""
    }

    /**
     * 页面关闭(js 调用 finish)
     */
    fun onFinish() {}
}
