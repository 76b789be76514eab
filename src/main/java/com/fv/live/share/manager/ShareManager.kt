/*
 * Implements IShareManager. It shares a ShareBean to WeChat or QQ, copies its link to the
 * clipboard, or opens an in-app friend page. An init call must run before any share, because every
 * path reads mContext, mActivity or mApi, which only bindContext sets. WeChat web shares load the
 * cover through Glide, compress it once per URL into bitmapCache, and pass it to ShareUtils. QQ
 * image shares go through a Tencent instance and report through one shared qqListener, which the
 * activity-result methods also feed. destroy recycles the cached bitmaps and drops the Activity
 * reference.
 */
package com.fv.live.share.manager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fv.live.ad.wxapi.WeiXinPayUtils
import com.fv.live.share.utils.ShareUtils
import com.hf.baselib.R
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.share.IShareManager
import com.hf.baselib.share.ShareDynamicListener
import com.hf.baselib.utils.BitmapUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.File

class ShareManager : IShareManager {

    /**
     * Application context, used for system services, Tencent and WeChat calls.
     */
    private var mContext: Context? = null
    private var mActivity: Activity? = null
    private var mShareBean: ShareBean? = null

    private var mApi: IWXAPI? = null

    /**
     * Compressed share covers keyed by image URL. Entries stay until destroy recycles them, and a
     * recycled entry is rebuilt on next use.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    /**
     * Binds the Activity and keeps the bean that createLink, the WeChat shares and shareInnerMsg
     * read.
     */
    override fun init(context: Activity, shareBean: ShareBean) {
        bindContext(context)
        mShareBean = shareBean
    }

    /**
     * Binds the context only. page is not used, and mShareBean keeps whatever value an earlier
     * init left.
     */
    override fun init(context: Activity, page: String) {
        bindContext(context)
    }

    /**
     * Keeps the application context for long-lived calls and the Activity for Glide and QQ. A new
     * WeChat handle is fetched on every bind.
     */
    private fun bindContext(activity: Activity) {
        mContext = activity.applicationContext
        mActivity = activity
        initApi(mContext!!)
    }

    /**
     * Copies the bean's url to the clipboard with a null label and shows a toast. It does nothing
     * if there is no bean, the url is empty or no context is bound.
     */
    fun createLink() {
        val bean = mShareBean ?: return
        val url = bean.url
        if (TextUtils.isEmpty(url)) {
            return
        }
        val context = mContext ?: return
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url))
        Toaster.showShort("链接复制成功，去分享")
    }

    override fun setShareDynamicListener(listener: ShareDynamicListener) {
    }

    override fun shareQQ(isLiving: Boolean, isAutoOpenQzone: Boolean) {
    }

    /**
     * Checks that QQ is installed before passing on to the two-argument overload with isLiving set
     * to false.
     */
    override fun shareQQ(isAutoOpenQzone: Boolean) {
        if (!hasQQ()) {
            Toaster.show("您未安装QQ")
            return
        }
        shareQQ(false, isAutoOpenQzone)
    }

    /**
     * 好友间分享
     */
    override fun shareInnerMsg(ruid: String?) {
        // Opens the friend page only while the bound Activity exists and is not destroyed.
        if (mActivity != null && !mActivity!!.isDestroyed) {
            PageJumpUtil.showShareFriendPage(mShareBean!!)
        }
    }

    /**
     * 分享内容到微信
     */
    override fun shareWxChat() {
        shareWeChatByScene(0)
    }

    /**
     * 分享内容到朋友圈
     */
    override fun shareWxChatFriend() {
        shareWeChatByScene(1)
    }

    /**
     * scene is passed straight through to ShareUtils as the WeChat scene. 0 comes from shareWxChat
     * and 1 from shareWxChatFriend.
     */
    private fun shareWeChatByScene(scene: Int) {
        val shareBean = mShareBean
        val context = mContext

        if (shareBean == null || context == null) {
            HFLog.e("shareWxChatTAG", "shareBean 或 mContext 为空")
            return
        }

        if (!hasWxChat()) {
            Toaster.show("您未安装微信")
            return
        }

        // With no cover URL the share goes out at once with no thumbnail. With one, sending waits
        // for Glide's asynchronous load, so nothing is sent unless the load succeeds.
        val imageUrl = shareBean.shareCover
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(mActivity!!)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        HFLog.d("shareWxChatTAG", "Bitmap 加载成功")
                        // If the same cover URL was shared before, the cached compressed copy is
                        // reused.
                        val compressedBitmap = getCompressedBitmap(imageUrl, resource)

                        // For scene 1, contents is passed as both title and description. Any other
                        // scene passes title and contents.
                        if (scene == 1) {
                            ShareUtils.shareWeChatWeb(
                                mContext!!,
                                scene,
                                mShareBean!!.url,
                                mShareBean!!.contents,
                                mShareBean!!.contents,
                                compressedBitmap
                            )
                        } else {
                            ShareUtils.shareWeChatWeb(
                                mContext!!,
                                scene,
                                mShareBean!!.url,
                                mShareBean!!.title,
                                mShareBean!!.contents,
                                compressedBitmap
                            )
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            ShareUtils.shareWeChatWeb(
                context,
                scene,
                shareBean.url,
                shareBean.title,
                shareBean.contents,
                null
            )
        }
    }

    /**
     * Looks up the URL first. A missing or recycled entry is rebuilt from the loaded bitmap
     * through BitmapUtils and stored, replacing the old one.
     */
    private fun getCompressedBitmap(imageUrl: String, resource: Bitmap): Bitmap {
        val cachedBitmap = bitmapCache[imageUrl]
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            HFLog.d("shareWxChatTAG", "使用缓存的压缩 Bitmap")
            return cachedBitmap
        } else {
            val compressedBitmap = BitmapUtils.getCompressBitmap(resource)
            bitmapCache[imageUrl] = compressedBitmap
            return compressedBitmap!!
        }
    }

    /**
     * type 0 sends to a WeChat chat and any other value to the timeline. The method returns
     * silently when init has not set the WeChat handle.
     */
    override fun shareWxChatLocalBitmap(type: Int, bitmap: Bitmap) {
        val api = mApi ?: return
        if (!api.isWXAppInstalled) {
            Toaster.show(R.string.voice_tone_no_wechat)
            return
        }

        val message = WXMediaMessage(WXImageObject(bitmap))
        val req = SendMessageToWX.Req().apply {
            // A millisecond timestamp makes each request's transaction tag distinct.
            transaction = "voiceImage_${System.currentTimeMillis()}"
            this.message = message
            scene = if (type == 0) {
                SendMessageToWX.Req.WXSceneSession
            } else {
                SendMessageToWX.Req.WXSceneTimeline
            }
        }

        // When sendReq returns false, the failure toast is shown. The outcome of the share itself
        // is not reported here.
        val success = api.sendReq(req)
        if (!success) {
            Toaster.show(R.string.voice_tone_share_failed)
        }
    }

    override fun shareQQLocalImagePath(localImagePath: String, appName: String) {
        val activity = mActivity ?: return
        if (!hasQQ()) {
            Toaster.show(R.string.voice_tone_no_qq)
            return
        }

        val file = File(localImagePath)
        // Accepts only a regular file of at least 1 byte and under 5 * 1024 * 1024 = 5,242,880
        // bytes. For example, a file of exactly 5,242,880 bytes is rejected.
        if (!file.isFile || file.length() < 1 || file.length() >= 5 * 1024 * 1024) {
            Toaster.show(R.string.voice_tone_share_failed)
            return
        }

        // These keys form the QQ share request. The result comes back through qqListener.
        val bundle = Bundle().apply {
            putInt("req_type", 5)
            putString("imageLocalUrl", localImagePath)
            putString("appName", appName)
        }

        // A fresh Tencent instance is made for each share. If no context is bound, nothing
        // happens.
        createTencent()?.shareToQQ(activity, bundle, qqListener)
    }

    /**
     * One listener serves the direct QQ callbacks and both activity-result routes. onError shows
     * the SDK's message, or the failure string if there is none.
     */
    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            Toaster.show(R.string.voice_tone_share_sent)
        }

        override fun onError(error: UiError?) {
            val message = error?.errorMessage ?: mContext?.getString(R.string.voice_tone_share_failed)
            Toaster.show(message)
        }

        override fun onCancel() {
            Toaster.show(R.string.voice_tone_share_cancel)
        }

        override fun onWarning(code: Int) {
        }
    }

    /**
     * Returns false until init has set mApi.
     */
    override fun hasWxChat(): Boolean {
        return mApi?.isWXAppInstalled ?: false
    }

    override fun hasQQ(): Boolean {
        // Returns false when no context is bound, because no Tencent instance can be created then.
        return createTencent()?.isQQInstalled(mContext) ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        Tencent.onActivityResultData(requestCode, resultCode, intent, qqListener)
    }

    /**
     * Works like onActivityResult, but it also accepts a null Intent.
     */
    fun onVoiceToneActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }

    /**
     * Recycles each live cached bitmap and then empties the map, so later shares compress again.
     * mContext, mApi and mShareBean stay set.
     */
    override fun destroy() {
        for (bitmap in bitmapCache.values) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        bitmapCache.clear()
        mActivity = null
        HFLog.d("shareWxChatTAG", "缓存已清空")
    }

    private fun createTencent(): Tencent? {
        val context = mContext ?: return null
        return Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.fv.live.ad.fileProvider")
    }

    /**
     * Takes the IWXAPI from WeiXinPayUtils instead of building one here.
     */
    private fun initApi(context: Context) {
        val weiXinPayUtils = WeiXinPayUtils(context)
        mApi = weiXinPayUtils.api
    }
}
