/*
 * Lets the user pick one day of locally written logs and upload that day's logs, with progress
 * shown in a dialog. On start it attaches its observers, then flushes the log appender and asks
 * the view model to read the log directory. Dates from the view model fill the picker and
 * preselect the first one. Uploading runs in steps: the button asks the view model to prepare the
 * selected day's file with a zip path, the file it emits is uploaded once storage permission is
 * granted, and progress and the final result drive the dialog.
 */
package com.fv.live.settings.activity

import android.app.ProgressDialog
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.databinding.ActivityUploadlogBinding
import com.fv.live.settings.viewmodel.UploadLogViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.XLogConfigUtil
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.hflog.XLogProxy
import com.hf.baselibcore.tools.FileTools
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.jakewharton.rxbinding4.view.clicks
import java.io.File
import java.util.concurrent.TimeUnit

@Route(path = "/setting/UploadLogActivity")
class UploadLogActivity : BaseViewBindingActivity<ActivityUploadlogBinding>() {

    /**
     * The day chosen for upload. It is null until the date list arrives or the user picks a day,
     * and the upload button does nothing but toast while it is null or empty.
     */
    private var selectedDate: String? = null

    private val logTag = "UploadLogActivity"

    /**
     * Dates backing the picker, kept so that the picker callback can map a selected index back to
     * a date.
     */
    private var logDates: List<String>? = null

    private val viewModel: UploadLogViewModel by lazy {
        ViewModelProvider(this)[UploadLogViewModel::class.java]
    }

    private val datePicker: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(this) { options1, _, _, _ ->
            val dates = logDates
            // Guards against an index outside the current list, for example when the list is null
            // or shorter than the reported index.
            if (!dates.isNullOrEmpty() && options1 in dates.indices) {
                selectedDate = dates[options1]
                selectedDate?.let {
                    binding.date.text = it
                }
            }
        }.setTitleText("选择日期").build()
    }

    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setTitle("上传日志")
            // Progress values from the view model are shown against a scale of 0 to 100.
            max = 100
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
            }
        })
        binding.riqi.setOnClickListener { v ->
            Tracker.onClick(v)
            if (logDates.isNullOrEmpty()) {
                Toaster.showShort("没有可以上传的日志文件")
            } else {
                datePicker.show()
            }
        }

        // throttleFirst keeps only the first tap in each 1000 ms window, so quick repeat taps
        // cannot start several uploads. bindLifecycle ties the subscription to this activity.
        binding.tvUploadLog.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)
            .to(bindLifecycle())
            .subscribe {
                if (!selectedDate.isNullOrEmpty()) {
                    viewModel.localUploadFile(
                        selectedDate,
                        FileTools.getAppPrivateDir(applicationContext) + XLogConfigUtil.logPath,
                        FileTools.getAppPrivateDir(applicationContext) + XLogConfigUtil.logZipPath
                    )
                    progressDialog.show()
                } else {
                    Toaster.showShort("没有可以上传的日志文件")
                }
            }
    }

    override fun initData() {
        observeViewModel()
        loadLocalLogs()
    }

    private fun observeViewModel() {
        viewModel.logListFileTimes.observe(this) { dates ->
            HFLog.d(logTag, "-----logListFileTimes--$dates")
            // Only a non-empty list replaces the picker contents. An empty result leaves the
            // earlier state unchanged, so on first load the date row and the upload button show
            // the no-logs toast.
            if (!CollectionUtils.isEmpty(dates)) {
                datePicker.setPicker(dates)
                logDates = dates
                selectedDate = dates[0]
                binding.date.text = selectedDate
            }
        }

        viewModel.uploadFiles.observe(this) { file ->
            uploadFile(file)
        }

        viewModel.uploadProgressLiveData.observe(this) { progress ->
            progressDialog.progress = progress
        }

        viewModel.uploadCompleteLiveData.observe(this) { success ->
            showUploadResult(success)
        }
    }

    private fun loadLocalLogs() {
        XLogProxy.appenderFlush()
        viewModel.readLocalXLogs(FileTools.getAppPrivateDir(applicationContext) + XLogConfigUtil.logPath)
    }

    private fun uploadFile(file: File?) {
        HFLog.dToFile(logTag, "-----上传的日志路径--$file")
        PermissionManager.checkExternalStoragePermission(this, object : PermissionManager.PermissionListener {
            override fun onGranted() {
                // The dialog may already be open from the button tap, so it is shown only when
                // hidden, which avoids showing it a second time.
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                }
                viewModel.asyncUploadFile(file?.absolutePath)
            }

            override fun onDenied() {
                // When permission is denied, the dialog closes and no upload starts.
                progressDialog.dismiss()
            }
        })
    }

    private fun showUploadResult(success: Boolean?) {
        if (success == true) {
            Toaster.showShort("上传成功")
        } else {
            Toaster.showShort("上传失败")
        }
        progressDialog.dismiss()
    }
}
