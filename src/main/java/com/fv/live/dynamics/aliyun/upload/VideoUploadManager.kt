/*
 * Uploads one video and its cover to the Aliyun VOD short-video service using STS credentials
 * fetched from the app backend. Callers set a VODUploadCallback, then call uploadVideo.
 * uploadVideo marks the manager running, creates the SDK client lazily and requests credentials.
 * The credential response starts the upload, and SDK callbacks are forwarded to the listener. When
 * the SDK reports expired credentials, the same request runs again in refresh mode and swaps the
 * credentials on the live client. The running flag blocks a second upload until a success or
 * failure callback clears it.
 */
package com.fv.live.dynamics.aliyun.upload

import android.util.Log

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo
import com.fv.live.dynamics.aliyun.upload.model.VideoUploadAliyunBean
import com.fv.live.dynamics.aliyun.upload.model.VideoUploadApi
import com.fv.live.dynamics.aliyun.upload.model.VideoUploadParams
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.UserInfoUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.HashMap

class VideoUploadManager {
    companion object {
        private const val TAG = "VideoUploadManager"
    }

    /**
     * Created in uploadVideo and released only after a successful upload, so the next upload
     * builds a fresh client, while after a failure the old one is reused.
     */
    private var uploadClient: VODSVideoUploadClient? = null
    /**
     * Cleared by release(), after which progress and results are dropped.
     */
    private var uploadCallback: VODUploadCallback? = null

    /**
     * true：正在上传
     */
    private var running: Boolean = false


    /**
     * With isRefreshToken true, only swaps credentials on the existing client. With false, starts
     * the upload with them. A null body is ignored on refresh and fails the upload otherwise.
     */
    private fun getAliyunToken(isRefreshToken: Boolean, videoUploadParams: VideoUploadParams) {
        // Sent as query parameters with the logged-in user's uid and ticket.
        val request = HashMap<String, String>().apply {
            put("padapi", "minivideo-auth.php")
            put("act", "sts")
            put("logiuid", UserInfoUtils.getLoginUid())
            put("encpass", UserInfoUtils.getTicket())
        }
        // The request runs on the IO scheduler, and its result is handled on the main thread.
        HFNetWorkManager.getInstance().rxJsonRetrofit
                .create(VideoUploadApi::class.java)
                .getAuth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HFHttpObserver<VideoUploadAliyunBean>() {
                    override fun onSucceed(content: VideoUploadAliyunBean?) {
                        if (content != null) {
                            if (isRefreshToken) {
                                // The refresh passes a fixed "3600" as the expire time, while the
                                // first upload uses the server's expiration field.
                                uploadClient?.refreshSTSToken(content.accessKeyId,
                                        content.accessKeySecret,
                                        content.securityToken, "3600")
                            } else {
                                startUpload(videoUploadParams, content)
                            }
                        } else if (!isRefreshToken) {
                            running = false
                            uploadCallback?.uploadFailed("", "")
                        }
                    }

                    // Unlike a null body, a server error reports failure and clears running in
                    // both modes, including during a mid-upload refresh.
                    override fun onServiceError(e: HFServerException?) {
                        running = false
                        uploadCallback?.uploadFailed("", e?.message ?: "")
                    }
                })
    }

    private fun releaseClient() {
        // Returns early once release() has cleared the listener, so the client is then neither
        // released nor nulled.
        uploadCallback ?: return
        uploadClient?.release()
        uploadClient = null
    }

    private fun startUpload(videoUploadParams: VideoUploadParams, videoUploadAliyunBean: VideoUploadAliyunBean) {
        val svideoInfo = SvideoInfo().apply {
            // The title is the bare file name, for example "/sdcard/clip.mp4" gives "clip.mp4".
            title = File(videoUploadParams.videoPath).name
            desc = ""
            cateId = 1
        }
        val uploadInfo = VodSessionCreateInfo.Builder()
                .setImagePath(videoUploadParams.imagePath)
                .setVideoPath(videoUploadParams.videoPath)
                .setAccessKeyId(videoUploadAliyunBean.accessKeyId)
                .setAccessKeySecret(videoUploadAliyunBean.accessKeySecret)
                .setSecurityToken(videoUploadAliyunBean.securityToken)
                .setExpriedTime(videoUploadAliyunBean.expiration)
                .setIsTranscode(false)
                .setSvideoInfo(svideoInfo)
                .build()
        uploadClient?.uploadWithVideoAndImg(uploadInfo, object : VODSVideoUploadCallback {
            override fun onUploadSucceed(videoId: String, imageUrl: String) {
                running = false
                // The client is released before the listener is told, and the vid is written back
                // into the caller's params object.
                releaseClient()
                videoUploadParams.alivid = videoId
                uploadCallback?.uploadAliyunSuccess(videoId, imageUrl)
            }

            override fun onUploadFailed(code: String, message: String) {
                running = false
                // The client is kept on failure, so a later uploadVideo reuses it.
                uploadCallback?.uploadFailed(code, message)
            }

            override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
                // Integer percentage, for example 512 of 2048 bytes gives 25.
                uploadCallback?.uploadProgress((uploadedSize * 100 / totalSize))
            }

            override fun onSTSTokenExpried() {
                Log.d(TAG, "onSTSTokenExpried")
                // Reuses the original params, and only the credentials change on the existing
                // client.
                getAliyunToken(true, videoUploadParams)
            }

            // Retries are only logged and are not forwarded to the listener.
            override fun onUploadRetry(code: String, message: String) {
                Log.d(TAG, "onUploadRetry code: $code message: $message")
            }

            override fun onUploadRetryResume() {
                Log.d(TAG, "onUploadRetryResume")
            }
        })
    }

    fun isRunning(): Boolean {
        return running
    }

    fun pause() {
        uploadClient?.pause()
    }

    /**
     * Only detaches the listener, while the client and running flag stay as they are.
     */
    fun release() {
        uploadCallback = null
    }

    fun resume() {
        uploadClient?.resume()
    }

    /**
     * param videoUploadCallBack 设置VideoUpload上传的回调
     */
    fun setVideoUploadListener(videoUploadCallBack: VODUploadCallback) {
        uploadCallback = videoUploadCallBack
    }

    /**
     * param videoUploadParams 视屏上传参数
     */
    fun uploadVideo(videoUploadParams: VideoUploadParams) {
        // A call made while an upload is in progress is ignored, and its params are discarded.
        if (running) {
            return
        }
        running = true
        if (uploadClient == null) {
            uploadClient = VODSVideoUploadClientImpl(ContextHolder.getContext()).apply {
                init()
            }
        }
        getAliyunToken(false, videoUploadParams)
    }
}
