/*
 * A debug dialog that shows the logged-in uid and channel and offers switches for the dev/online
 * environment, log output and the socket inspector. Each button's label is worked out from the
 * current flag before it is wired up, and the log and socket handlers refresh their label after
 * toggling. An environment change takes effect only through a relaunch: the launch intent is
 * started, then every process is killed. Window gravity and size depend on orientation and are
 * applied in onStart, once the dialog's window exists.
 */
package com.hf.usercenter.fragment

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.socketcore.debug.SocketInspectorBridge
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.XLogConfigUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.usercenter.databinding.FragmentAppDebugBinding
import com.hf.usercenter.repository.AppDebugViewModel
import kotlin.system.exitProcess

class AppDebugDialog :
    BaseVBVMDialogFragment<FragmentAppDebugBinding, AppDebugViewModel>() {
    override fun initData() {

    }

    override fun initView() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // A blank uid or channel falls back to a localized placeholder instead of showing an empty
        // value.
        binding.debugUid.text=getString(R.string.app_debug_uid,UserInfoUtils.getLoginUid().ifBlank { getString(R.string.app_debug_not_logged_in) })
        binding.debugChannel.text=getString(R.string.app_debug_channel,ChannelUtil.getChannelId().ifBlank { getString(R.string.app_debug_unknown) })
        if (AppDeveloperUtil.isAppDev()){
            binding.modifyDev.text = "修改为线上版本"
        }else{
            binding.modifyDev.text = "修改为测试版本"
        }
        // The handler passes the current isAppDev() result to setAppDevOrOnline, then waits 1000
        // ms before relaunching. relaunchApp ends with exitProcess, so the dismiss after it only
        // runs if no launch intent was found.
        binding.modifyDev.setOnClickListener {
            if (AppDeveloperUtil.isAppDev()){
                AppDeveloperUtil.setAppDevOrOnline(true)
            }else{
                AppDeveloperUtil.setAppDevOrOnline(false)
            }
            it.postDelayed({
                relaunchApp()
                dismiss()
            }, 1000)
        }
        if(HFLog.isLogEnable()){
            binding.modifyLog.text = "关闭log日志"
        }else{
            binding.modifyLog.text = "开启log日志"
        }
        binding.modifyLog.setOnClickListener {
            XLogConfigUtil.setLogEnabled(!HFLog.isLogEnable())
            refreshLogButton()
        }
        // isAvailable decides both the button's visibility and whether any click listener is
        // attached, so a hidden button never has a handler.
        binding.modifySocketDebug.visibility = if (SocketInspectorBridge.isAvailable) View.VISIBLE else View.GONE
        if (SocketInspectorBridge.isAvailable) {
            refreshSocketDebugButton()
            binding.modifySocketDebug.setOnClickListener {
                val wasEnabled = SocketInspectorBridge.isEnabled
                val changed = SocketInspectorBridge.setEnabled(requireContext(), !wasEnabled)
                refreshSocketDebugButton()
                // A toast appears only when enabling was attempted and setEnabled reported no
                // change. A failed disable stays silent.
                if (!wasEnabled && !changed) {
                    Toast.makeText(requireContext(), R.string.app_debug_socket_start_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before onCreateDialog, because that method reads
        // getTheme() to build the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Transparent_OutClose_NoTitle_50)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), getTheme()).apply {
            setCanceledOnTouchOutside(false)
            // The back key still closes the dialog, but a touch outside it does not.
            setCancelable(true)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =super.onCreateView(inflater, container, savedInstanceState)

    override fun onStart() {
        super.onStart()
        // The window is resized here rather than in onCreateDialog because its attributes can only
        // be changed once the dialog is attached to a window.
        fixRoomDialogWindows()
    }
    /**
     * 根据横竖屏调整弹窗的位置和大小
     */
    private fun fixRoomDialogWindows() {
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val lp = attributes
            // Any orientation other than landscape or portrait leaves lp as it was. It is still
            // written back below.
            when (this@AppDebugDialog.context?.resources?.configuration?.orientation) {
                //横屏显示靠右
                Configuration.ORIENTATION_LANDSCAPE -> {
                    setGravity(Gravity.END)
                    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    lp.width = getDialogWidth()
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                //竖屏显示底部，非全屏
                Configuration.ORIENTATION_PORTRAIT -> {
                    setGravity(Gravity.BOTTOM)
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // 500 dp is converted to pixels, so the real height depends on screen density.
                    lp.height = DensityUtil.dip2px(500f)
                }
            }
            attributes = lp
        }
    }
    private fun relaunchApp() {
        val packageName = context?.packageName
        // A null package name makes the method return without relaunching.
        val intent = context?.packageManager?.getLaunchIntentForPackage(packageName?:return)
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK clears the existing task, so the launcher activity
            // starts fresh rather than on top of the old stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // 结束当前进程
            killAllProcesses()
        }
    }

    fun refreshLogButton() {
        binding.modifyLog.text = if (HFLog.isLogEnable()) {
            "关闭log日志"
        } else {
            "开启log日志"
        }
    }

    fun refreshSocketDebugButton() {
        binding.modifySocketDebug.text = if (SocketInspectorBridge.isEnabled) {
            getString(R.string.app_debug_socket_disable)
        } else {
            getString(R.string.app_debug_socket_enable)
        }
    }

    // 结束所有进程
    fun killAllProcesses() {
        // The cast fails if there is no context, since the safe call gives null and the cast is
        // unchecked.
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE)
        val processes = (activityManager as ActivityManager).runningAppProcesses
        // The current pid is skipped in the loop so the calling process survives until every other
        // process it can see has been killed.
        for (processInfo in processes) {
            if (processInfo.pid != Process.myPid()) {
                Process.killProcess(processInfo.pid)
            }
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
