/*
 * Shows an upgrade prompt for an AppUpgradeBean passed in the fragment arguments, and controls the
 * shared AppUpgradeDownloader singleton from it. initView reads the bean and uses isForce to
 * decide whether the user may close the dialog. It then registers itself as the downloader's
 * progress listener and picks its starting button state from the downloader's current state, so a
 * dialog reopened mid-download goes on showing progress. Later progress values go through
 * applyProgress, which switches between the upgrade button, the progress bar and the install
 * button. onDestroy clears the listener so the downloader stops calling into a destroyed view.
 */
package com.fv.live.ad.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.ad.databinding.DialogAppUpgradeBinding
import com.fv.live.ad.viewmodel.AppUpgradeViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.bean.AppUpgradeBean

class AppUpgradeDialogFragment :
    BaseVBVMDialogFragment<DialogAppUpgradeBinding, AppUpgradeViewModel>() {

    companion object {
        const val DIALOG_TAG = "AppUpgradeDialog"
        private const val KEY_BEAN = "key_upgrade_bean"

        /**
         * The bean is stored as a Serializable in the arguments so it survives the fragment being
         * recreated; upgradeBeanArg reads it back lazily on first use.
         */
        fun newInstance(bean: AppUpgradeBean): AppUpgradeDialogFragment =
            AppUpgradeDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_BEAN, bean)
                }
            }
    }

    /**
     * Null when there are no arguments or the key holds another type; initView then dismisses the
     * dialog.
     */
    private val upgradeBeanArg: AppUpgradeBean? by lazy {
        arguments?.getSerializable(KEY_BEAN) as? AppUpgradeBean
    }

    fun getBean(): AppUpgradeBean? {
        return upgradeBeanArg
    }

    /**
     * Guards UI updates that arrive from download callbacks, which can come after the activity or
     * the view is gone.
     */
    fun isViewReady(): Boolean {
        return !isActivityDestroy() && view != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = getBean()
        // A forced upgrade makes the dialog non-cancelable; a null bean counts as not forced.
        isCancelable = !(b?.isForce() ?: false)
    }

    override fun setLayout() {
        super.setLayout()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.75f)
        }
    }

    override fun initView() {
        val upgradeBean = getBean()
        // With no bean, or a bean that reports no upgrade, the dialog closes before any binding is
        // touched.
        if (upgradeBean == null || !upgradeBean.hasUpgrade()) {
            dismiss()
            return
        }
        val isForce = upgradeBean.isForce()

        showDesc(upgradeBean)

        dialog?.setCanceledOnTouchOutside(false)

        // 强制升级屏蔽返回键
        binding.ivClose.visibility = if (isForce) View.GONE else View.VISIBLE
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        if (isForce) {
            // Consumes both the down and up events of the back key so the dialog never closes; on
            // key up it finishes every activity in the task, so the app exits instead of skipping
            // a forced upgrade.
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        activity?.finishAffinity()
                    }
                    true
                } else {
                    false
                }
            }
        }

        // 接收下载器的进度回调
        AppUpgradeDownloader.progressListener = { progress -> applyProgress(progress) }

        // 根据当前下载状态初始化 UI
        when {
            // A finished file wins over the downloading flag; a running download resumes from
            // currentProgress instead of zero.
            AppUpgradeDownloader.isReadyToInstall() -> {
                showInstallButton()
            }
            AppUpgradeDownloader.isDownloading() -> {
                showDownloading()
                showProgress(AppUpgradeDownloader.currentProgress)
            }
            else -> {
                showUpgradeButton()
            }
        }
    }

    override fun initData() {}

    fun applyProgress(progress: Int) {
        if (!isViewReady()) return
        when {
            // PROGRESS_ERROR (-1) brings back the upgrade button so the user can retry; 100 or
            // more finishes; anything else is clamped to 0..100.
            progress == AppUpgradeDownloader.PROGRESS_ERROR -> showUpgradeButton()
            progress >= 100 -> {
                showProgress(100)
                showInstallButton()
            }
            else -> showProgress(progress.coerceIn(0, 100))
        }
    }

    fun showDesc(upgradeBean: AppUpgradeBean) {
        val desc = upgradeBean.desc
        if (desc.isNullOrBlank()) {
            binding.scrollDesc.visibility = View.GONE
        } else {
            binding.scrollDesc.visibility = View.VISIBLE
            val label = "版本更新说明："
            // The label and the description are joined by a newline, and both spans cover only 0
            // until label.length, so the 7-character label is bold and dark grey while the
            // description keeps the default style.
            val spanned = SpannableStringBuilder("$label\n${upgradeBean.desc}").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(0xFF333333.toInt()), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvDesc.text = spanned
        }
    }

    fun showUpgradeButton() {
        binding.progressGroup.visibility = View.GONE
        binding.tvUpgrade.visibility = View.VISIBLE
        binding.tvUpgrade.text = "立即更新"
        // Each call replaces the click listener, so the same tvUpgrade view starts a download here
        // and installs in showInstallButton.
        binding.tvUpgrade.setOnClickListener {
            Tracker.onClick(it)
            val b = getBean() ?: return@setOnClickListener
            startDownload(b)
        }
    }

    fun showDownloading() {
        binding.tvUpgrade.visibility = View.GONE
        binding.progressGroup.visibility = View.VISIBLE
    }

    fun showInstallButton() {
        binding.progressGroup.visibility = View.GONE
        binding.tvUpgrade.visibility = View.VISIBLE
        binding.tvUpgrade.text = "点击安装"
        binding.tvUpgrade.setOnClickListener {
            Tracker.onClick(it)
            AppUpgradeDownloader.installDownloaded()
        }
    }

    private fun showProgress(progress: Int) {
        binding.pbDownload.progress = progress
        binding.tvPercent.text = "$progress%"
        // Posting waits for layout, so tvPercent.width reflects the new text before the label is
        // placed.
        binding.tvPercent.post { updatePercentPosition(progress) }
    }

    private fun updatePercentPosition(progress: Int) {
        val barWidth = binding.pbDownload.width
        if (barWidth <= 0) return
        val margin = 4f * resources.displayMetrics.density
        // Puts the label's right edge one margin short of the filled part, but never left of the
        // margin; with a 300px bar, a 40px label and density 2 (margin 8), progress 50 gives
        // 150-40-8=102, and progress 10 gives 30-48=-18, which is clamped to 8.
        val translation = (barWidth * progress / 100f - binding.tvPercent.width - margin).coerceAtLeast(margin)
        binding.tvPercent.translationX = translation
    }

    fun startDownload(bean: AppUpgradeBean) {
        val url = bean.apkUrl
        // Without a URL nothing starts and the UI stays as it is.
        if (url.isNullOrEmpty()) return
        showDownloading()
        showProgress(0)
        // apkMd5 may be null, in which case the downloader turns checksum checking off.
        AppUpgradeDownloader.start(url, bean.apkMd5)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUpgradeDownloader.progressListener = null
    }

}
