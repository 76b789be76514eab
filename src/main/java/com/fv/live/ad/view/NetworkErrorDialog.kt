/*
 * Shows a fixed-width network error dialog that the user cannot dismiss; its confirm button closes
 * it and then runs onConfirm. A second button starts a diagnosis on an IO coroutine. The diagnosis
 * resolves and HEAD-probes a public host and, when BASE_URL is set, the API host, writing one line
 * per check. It logs the text through AliyunSLS and then shows it on the main thread. Both helpers
 * turn every exception into a FAIL line, so one failed check never stops the others.
 */
package com.fv.live.ad.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.fv.live.ad.R
import com.fv.live.ad.databinding.DialogNetworkErrorBinding
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.DensityUtil
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkErrorDialog constructor(context: Context, private val onConfirm: () -> Unit) :
    Dialog(context, R.style.NormalTheme_dialog) {

    /**
     * Inflated at construction, so setMessage works before show() triggers onCreate.
     */
    val binding: DialogNetworkErrorBinding = DialogNetworkErrorBinding.inflate(
        LayoutInflater.from(context)
    )

    fun setMessage(msg: String) {
        binding.tvContent.text = msg
    }

    /**
     * The empty body means the back key never closes the dialog, on top of setCancelable(false).
     */
    override fun onBackPressed() {
        // 不允许通过返回键关闭
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val lp: WindowManager.LayoutParams? = window?.attributes
        if (lp != null) {
            // The width is fixed at 280dp converted to pixels, and the height keeps the theme's
            // value.
            lp.width = DensityUtil.dip2px(280f)
        }


        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = Color.TRANSPARENT
        // Writes a private DecorView field by reflection to clear the status bar tint; any failure
        // is swallowed, so the dialog still shows with the default tint.
        try {
            @SuppressLint("PrivateApi")
            val decorViewClazz = Class.forName("com.android.internal.policy.DecorView")
            val field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
            field.isAccessible = true
            field.setInt(window?.decorView, Color.TRANSPARENT)  //改为透明
        } catch (e: Exception) {
        }
        // lp was edited in place; assigning it back is what applies the width.
        window?.attributes = lp
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
        binding.tvTestNetwork.setOnClickListener {
            runNetworkDiagnosis()
        }
    }

    private fun runNetworkDiagnosis() {
        // Disabling the button stops a second diagnosis from starting until this one finishes.
        binding.tvTestNetwork.isEnabled = false
        binding.tvTestNetwork.text = "检测中..."
        binding.tvTestResult.visibility = View.VISIBLE
        binding.tvTestResult.text = "正在检测网络..."

        // This scope is not tied to the dialog, so the checks keep running after dismissal.
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            val sb = StringBuilder()

            // 优先用SDK自带的 okhttp
            val client = try {
                // A new client with 5-second timeouts is built both when this getter throws and
                // when it returns null.
                HFNetWorkManager.getInstance().okHttpClient
            } catch (_: Throwable) {
                null
            } ?: okhttp3.OkHttpClient.Builder()
                .connectTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
                .build()

            // 1) 公网 DNS + HTTP
            val publicHost = "www.baidu.com"
            sb.appendLine("DNS(baidu): ${diagnoseDns(publicHost)}")
            sb.appendLine("HTTP(baidu): ${probeHttp(client, "https://$publicHost")}")

            // 2) 接口 DNS + HTTP（从 BASE_URL 里面抽）
            val baseUrl = HFNetConstants.BASE_URL
            if (baseUrl.isNotBlank()) {
                val apiHost = try {
                    java.net.URL(if (baseUrl.startsWith("http")) baseUrl else "https://$baseUrl").host
                } catch (_: Throwable) { baseUrl }
                sb.appendLine("DNS(api): ${diagnoseDns(apiHost)}")
                // The HTTP probe gets the full BASE_URL, path included, not just the host.
                sb.appendLine("HTTP(api): ${probeHttp(client, baseUrl)}")
            }

            val result = sb.toString().trimEnd()

            // 上报到阿里云
            com.hf.baselib.sls.AliyunSLS.addLog(
                hashMapOf("networkDiagnosis" to result),
                "getAppDomainError",
            )

            withContext(Dispatchers.Main) {
                // Skips the UI update when the dialog was dismissed while the checks ran.
                if (!isShowing) return@withContext
                binding.tvTestResult.text = result
                binding.tvTestNetwork.isEnabled = true
                binding.tvTestNetwork.text = "重新测试"
            }
        }
    }

    private fun diagnoseDns(host: String): String = try {
        val ip = InetAddress.getByName(host).hostAddress
        "OK ($ip)"
    } catch (e: Exception) {
        "FAIL: ${e.javaClass.simpleName} ${e.message}"
    }

    private fun probeHttp(client: okhttp3.OkHttpClient, url: String): String = try {
        val realUrl = if (url.startsWith("http")) url else "https://$url"
        // HEAD avoids downloading a body, and use closes the response. Any received status, 404 or
        // 500 included, reads as OK with its code; only exceptions give FAIL.
        client.newCall(okhttp3.Request.Builder().url(realUrl).head().build())
            .execute().use { resp -> "OK (${resp.code})" }
    } catch (e: Exception) {
        "FAIL: ${e.javaClass.simpleName} ${e.message}"
    }

}
