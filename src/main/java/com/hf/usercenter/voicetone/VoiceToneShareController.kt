/*
 * Renders a voice-tone result card off screen into a 750px-wide bitmap, saves it as a JPEG in the
 * cache, and then publishes it through the repository or passes it to the share manager for WeChat
 * or QQ. share starts at most one coroutine at a time in the activity's lifecycle scope. Before
 * each side effect it checks that the same uid and ticket are still logged in. The share job, the
 * pending Glide target and the publishing and published flags are shared between share and the
 * cancel paths. The owning activity must forward onActivityResult and call destroy.
 */
package com.hf.usercenter.voicetone

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.fv.live.dynamics.repository.DynamicsCreateRepository
import com.fv.live.share.manager.ShareManager
import com.hf.baselib.bean.VoiceToneCard
import com.hf.baselib.event.UpdateUserInfoEvent
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.voicetone.VoiceToneResultView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.ensureActive

class VoiceToneShareController(private val activity: FragmentActivity) {

    private val repository = DynamicsCreateRepository()
    private val shareManager = ShareManager().also {
        it.init(activity, "voiceTone")
    }

    private var shareJob: Job? = null
    /**
     * True only while the publish request is outstanding. While it is set, cancelRender leaves the
     * job and the upload running.
     */
    private var publishing = false
    /**
     * Set after a Published or Uncertain result, and never cleared. From then on, later publish
     * requests (which == 0) on this controller are ignored.
     */
    private var published = false
    /**
     * The in-flight Glide request, kept so that cancelRender can clear it from outside the
     * coroutine.
     */
    private var renderTarget: FutureTarget<Bitmap>? = null

    fun cancelRender() {
        // Does nothing during a publish, so the render target and the job are both left alone.
        if (publishing) return
        renderTarget?.let { target ->
            Glide.with(activity.applicationContext).clear(target)
        }
        renderTarget = null
        shareJob?.cancel()
        shareJob = null
    }

    fun destroy() {
        // Clearing the flag first lets cancelRender cancel even an active publish before the share
        // manager is released.
        publishing = false
        cancelRender()
        shareManager.destroy()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareManager.onVoiceToneActivityResult(requestCode, resultCode, data)
    }

    /**
     * which 0 publishes, 1 and 2 go to WeChat with which - 1 as the manager's index, and 3 goes to
     * QQ. Any other value renders and saves the image but shares nothing.
     */
    fun share(card: VoiceToneCard, which: Int, coverUri: String?, coverDescription: String?) {
        if (shareJob?.isActive == true) return
        // && binds tighter than ||, so this reads (which == 0 && published) || the card is
        // unavailable.
        if (which == 0 && published || !card.isAvailable()) return
        if (!UserInfoUtils.isLoginWithTips(false)) return
        if (which in 1..2 && !shareManager.hasWxChat()) {
            Toaster.show(com.hf.baselib.R.string.voice_tone_no_wechat)
            return
        }
        if (which == 3 && !shareManager.hasQQ()) {
            Toaster.show(com.hf.baselib.R.string.voice_tone_no_qq)
            return
        }
        // Captured up front so that a logout or an account switch during the async steps makes the
        // job stop without a message.
        val uid = UserInfoUtils.getLoginUid()
        val ticket = UserInfoUtils.getTicket()

        shareJob = activity.lifecycleScope.launch {
            var shareBitmap: Bitmap? = null
            var imageFile: File? = null
            var imageBitmap: Bitmap? = null
            try {
                val resultView = VoiceToneResultView(activity)
                resultView.bind(card, coverUri, coverDescription, true)
                val figureUrl = card.imgUrl
                if (!figureUrl.isNullOrBlank()) {
                    val target = Glide.with(activity)
                        .asBitmap()
                        .load(card.imgUrl)
                        .submit(480, 600)
                    renderTarget = target
                    try {
                        imageBitmap = withContext(Dispatchers.IO) {
                            // get blocks for up to 20 seconds, so it runs on IO. The copy gives
                            // this coroutine its own bitmap, which is recycled in finally, while
                            // clear releases Glide's original.
                            target.get(20, TimeUnit.SECONDS).copy(Bitmap.Config.ARGB_8888, false)
                        }
                        resultView.binding.figure.setImageBitmap(imageBitmap)
                    } finally {
                        Glide.with(activity.applicationContext).clear(target)
                        // Resets the field only if it still points at this request.
                        if (renderTarget === target) renderTarget = null
                    }
                }
                ensureActive()
                if (uid != UserInfoUtils.getLoginUid() || ticket != UserInfoUtils.getTicket()) {
                    return@launch
                }
                resultView.applyBackdrop(resultView, card.voiceGender)

                val density = activity.resources.displayMetrics.density
                // 用 750px/2dp 画布绘制，px 与 dp 的比例即设备独立像素密度，跨设备保持一致。
                val renderDensity = 2f / density
                val outWidth = (750 / renderDensity).toInt()
                resultView.measure(
                    View.MeasureSpec.makeMeasureSpec(outWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                resultView.layout(0, 0, resultView.measuredWidth, resultView.measuredHeight)
                shareBitmap = Bitmap.createBitmap(
                    750,
                    (resultView.measuredHeight * renderDensity).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val bitmap = shareBitmap!!
                Canvas(bitmap).apply {
                    scale(renderDensity, renderDensity)
                    resultView.draw(this)
                }

                imageFile = withContext(Dispatchers.IO) {
                    val cacheDir = File(activity.cacheDir, "voice_tone_share/$uid")
                    cacheDir.mkdirs()
                    cacheDir.listFiles()?.forEach {
                        // Each call deletes files older than 24 hours from this uid's folder.
                        if (System.currentTimeMillis() - it.lastModified() > 24 * 60 * 60 * 1000L) {
                            it.delete()
                        }
                    }
                    val file = File(cacheDir, "${UUID.randomUUID()}.jpg")
                    var quality = 94
                    // The same file is overwritten at quality 94, 86, 78, 70, 62 and 54. The loop
                    // stops at the first result of at most 2048576 bytes, or after the quality-54
                    // attempt.
                    do {
                        file.outputStream().use { out ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                        }
                        quality -= 8
                    } while (file.length() > 2048576L && quality >= 54)
                    val length = file.length()
                    // Also rejects a zero-length file, not only one that is still too large after
                    // the last attempt.
                    if (length !in 1..2048576L) {
                        file.delete()
                        throw IllegalStateException("voice share image too large")
                    }
                    file
                }
                ensureActive()
                // Shares only while the activity is resumed. Otherwise the job returns without a
                // message.
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return@launch
                }
                if (uid != UserInfoUtils.getLoginUid() || ticket != UserInfoUtils.getTicket()) {
                    return@launch
                }
                val file = requireNotNull(imageFile)

                when (which) {
                    0 -> {
                        // The text comes from shareText, then the "msg" parameter, then the
                        // default string, skipping blank values.
                        val shareText = card.shareText?.takeIf { it.isNotBlank() }
                            ?: card.shareDynamic?.params?.get("msg")?.takeIf { it.isNotBlank() }
                            ?: activity.getString(com.hf.baselib.R.string.voice_tone_share_default)
                        // Set before the network call so that cancelRender cannot cancel the
                        // upload.
                        publishing = true
                        Toaster.show(com.hf.baselib.R.string.voice_tone_publishing)
                        val result = withContext(Dispatchers.IO) {
                            repository.publishVoiceToneImage(file, shareText, uid, ticket)
                        }
                        // If the account changed during the upload, the result is dropped without
                        // a toast and published stays false.
                        if (uid != UserInfoUtils.getLoginUid() || ticket != UserInfoUtils.getTicket()) {
                            return@launch
                        }
                        when (result) {
                            DynamicsCreateRepository.VoiceTonePublishResult.Published -> {
                                published = true
                                Toaster.show(com.hf.baselib.R.string.voice_tone_publish_success)
                                HFBus.getInstance().postEvent(UpdateUserInfoEvent())
                            }
                            is DynamicsCreateRepository.VoiceTonePublishResult.Failed -> {
                                Toaster.show(
                                    result.message?.takeIf { it.isNotBlank() }
                                        ?: activity.getString(com.hf.baselib.R.string.voice_tone_publish_failed)
                                )
                            }
                            // Uncertain also sets published, so the user cannot post the same
                            // image a second time.
                            DynamicsCreateRepository.VoiceTonePublishResult.Uncertain -> {
                                published = true
                                Toaster.show(com.hf.baselib.R.string.voice_tone_publish_uncertain)
                            }
                        }
                    }
                    // WeChat receives the bitmap itself. QQ receives the file path together with
                    // the app's label.
                    1, 2 -> shareManager.shareWxChatLocalBitmap(which - 1, shareBitmap!!)
                    3 -> shareManager.shareQQLocalImagePath(
                        file.absolutePath,
                        activity.applicationInfo.loadLabel(activity.packageManager).toString()
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancellation is not reported as a failed share.
                throw e
            } catch (e: Exception) {
                if (which == 0) {
                    Toaster.show(com.hf.baselib.R.string.voice_tone_publish_failed)
                } else {
                    Toaster.show(com.hf.baselib.R.string.voice_tone_share_failed)
                }
            } finally {
                // 发布动态或任务已取消时，删除临时图片文件
                if (which == 0 || !isActive) {
                    withContext(NonCancellable + Dispatchers.IO) {
                        imageFile?.delete()
                    }
                }
                // Reset on every exit path, including the early returns, so that cancelRender
                // works again.
                publishing = false
                shareBitmap?.recycle()
                imageBitmap?.recycle()
            }
        }
    }
}
