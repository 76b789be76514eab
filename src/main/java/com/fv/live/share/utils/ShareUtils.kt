/*
 * Sends web-page or image shares to WeChat through its open SDK. Each method gets an api from a
 * new WeiXinPayUtils and stops with a toast if WeChat is not installed. Otherwise it wraps the
 * content in a WXMediaMessage inside a SendMessageToWX.Req and dispatches it with sendReq. The web
 * method uses the scene value as given, while the image method maps a type code to a scene.
 */
package com.fv.live.share.utils

import android.content.Context
import android.graphics.Bitmap
import com.fv.live.ad.wxapi.WeiXinPayUtils
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

object ShareUtils {

    /**
     * 微信分享
     *
     * @param context
     * @param scene     朋友为0，朋友圈为1
     * @param title
     * @param content
     * @param bitmap    缩略图
     */
    fun shareWeChatWeb(context: Context?, scene: Int, webUrl: String?, title: String?, content: String?, bitmap: Bitmap?) {
        val api = WeiXinPayUtils(context).api
        // If WeChat is not installed, nothing is sent and the user is only shown a "WeChat not
        // installed" toast.
        if (!api.isWXAppInstalled) {
            Toaster.show("您还没有安装微信")
            return
        }
        val webPage = WXWebpageObject()
        webPage.webpageUrl = webUrl
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = content
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        // The transaction string is the same for every web share, while the image share uses a
        // timestamp.
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }

    fun shareWxChatLocalBitmap(context: Context?, type: Int, bitmap: Bitmap) {
        val api = WeiXinPayUtils(context).api
        if (!api.isWXAppInstalled) {
            Toaster.show("您还没有安装微信")
            return
        }
        val imgObj = WXImageObject(bitmap)

        val msg = WXMediaMessage(imgObj)
        val req = SendMessageToWX.Req()
        // Uses the current time in milliseconds as the transaction; appending "" does not change
        // it.
        req.transaction = System.currentTimeMillis().toString() + ""
        req.message = msg
        // Only type 0 goes to a chat session. Any other value, for example 1 or 5, posts to the
        // timeline.
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession //发送到朋友
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline //发送到朋友圈
        }
        api.sendReq(req)
    }
}
