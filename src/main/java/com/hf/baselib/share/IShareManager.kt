/*
 * Declares the sharing operations that a screen drives. init binds an Activity to either a
 * ShareBean or a page name, the share methods target QQ, WeChat or an in-room message, and destroy
 * ends the session. onActivityResult receives results that the host Activity forwards to it, and
 * hasWxChat and hasQQ report whether each app is installed.
 */
package com.hf.baselib.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

import com.hf.baselib.bean.ShareBean

interface IShareManager {
    fun init(context:Activity,shareBean: ShareBean)
    fun init(context:Activity,page:String)
    fun destroy()
    fun setShareDynamicListener(listener:ShareDynamicListener)

    /**
     * 分享qq 房间内部逻辑
     */
    fun shareQQLocalImagePath(localImagePath: String, appName: String)

    /**
     * 分享qq小房子首页
     */
    fun shareQQ(isAutoOpenQzone: Boolean)

    /**
     * 分享qq小房子直播页
     */
    fun shareQQ(isLiving: Boolean, isAutoOpenQzone: Boolean)

    /**
     * 分享微信
     */
    fun shareWxChat()

    /**
     * 分享微信朋友圈
     */
    fun shareWxChatFriend()

    /**
     * 分享微信
     */
    fun shareWxChatLocalBitmap(type: Int, bitmap: Bitmap)

    /**
     * 房间内部分享
     */
    fun shareInnerMsg(rid: String?)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent)

    /**
     * 是否安装微信
     */
    fun hasWxChat(): Boolean

    /**
     * 是否安装QQ
     */
    fun hasQQ(): Boolean
}
