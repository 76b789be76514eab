/*
 * Shows the notification toggles, each tied to a server key, plus a row that opens the system
 * notification settings. On start the activity subscribes to the view model's settings,
 * change-result and load-failure streams, then requests the switch list. The switch list fills
 * switchStates. refreshSwitch redraws each row's icon, enabled state and alpha from switchStates
 * and pendingKeys. A tap flips the local state at once, marks the key pending and sends the new
 * value. The change result clears the pending mark and either keeps that value or restores the
 * previous one.
 */
package com.fv.live.settings.activity

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.bean.MsgSettingInfo
import com.fv.live.settings.databinding.ActivityPushSettingBinding
import com.fv.live.settings.viewmodel.MsgSettingViewModel
import com.fv.live.settings.viewmodel.PushSwitchChangeResult
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.observe
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.NotificationPushUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools

/**
 * 新消息通知设置页（无侵扰/粉丝动态/对我的关注更新/私信消息通知/新粉丝提醒）。
 *
 * 交互要点：
 *  - 进入页面即拉取推送开关列表，按返回数组的每一项设置各开关状态；
 *  - 单个开关点击：乐观更新 → 调 [MsgSettingViewModel.setPushSwitches] → 失败回滚；不允许重复触发；
 *  - 加载失败：Toast 提示。
 */
@Route(path = "/setting/PushSettingActivity")
class NotificationSettingActivity : BaseViewBindingActivity<ActivityPushSettingBinding>() {

    private val viewModel: MsgSettingViewModel by lazy {
        ViewModelProvider(this).get(MsgSettingViewModel::class.java)
    }

    /** 服务端 key 当前展示状态（true=开启），未配置时视为关闭。 */
    private val switchStates = mutableMapOf<String, Boolean>()

    /** 正在请求中的 key 集合，防重复点击。 */
    private val pendingKeys = mutableSetOf<String>()

    /** 服务端 key → 行视图/图标的映射表，便于统一刷新。 */
    private val switchItems: Map<String, SwitchItem> by lazy {
        // These server keys bound the page: applyPushSettings drops any other key from the
        // response, and refreshSwitch ignores keys not listed here.
        mapOf(
            "dnd" to SwitchItem(
                row = binding.rowDnd,
                icon = binding.ivDnd,
            ),
            "dy_followed_new" to SwitchItem(
                row = binding.rowFollowDynamic,
                icon = binding.ivFollowDynamic,
            ),
            "notification" to SwitchItem(
                row = binding.rowFollowLive,
                icon = binding.ivFollowLive,
            ),
            "friend_msg" to SwitchItem(
                row = binding.rowPrivateMessage,
                icon = binding.ivPrivateMessage,
            ),
            "new_follow_msg" to SwitchItem(
                row = binding.rowNewFollow,
                icon = binding.ivNewFollow,
            ),
        )
    }

    /**
     * Observers are registered before getPushSwitches is called, so the result handlers are
     * attached when the load is requested.
     */
    override fun initData() {
        viewModel.pushSettings.observe(this, ::applyPushSettings)
        viewModel.switchChangeResult.observe(this, ::onSwitchChangeResult)
        viewModel.loadFailed.observe(this) { onLoadFailed() }
        viewModel.getPushSwitches()
    }

    override fun initView() {
        // 状态栏占位
        binding.statusBar.layoutParams = LinearLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar(),
        )

        // 返回按钮
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })

        // 推送设置行 → 跳转系统通知设置
        binding.rowPushSetting.setOnClickListener {
            Tracker.onClick(it)
            openSystemNotificationSettings()
        }

        // 各开关行初始进入时禁用（要等数据回来再放开），避免误触
        switchItems.forEach { (key, item) ->
            item.row.isEnabled = false
            // A row stays dimmed until refreshSwitch finds a state for its key; only then does
            // alpha return to 1.
            item.row.alpha = 0.5f
            item.row.setOnClickListener {
                Tracker.onClick(it)
                toggleSwitch(key)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 返回时按系统权限实时刷新「推送通知」状态（用户可能从系统设置返回来）
        val enabled = NotificationPushUtils.isNotificationEnabled(this)
        binding.tvPushStatus.setText(
            if (enabled) R.string.push_notification_enabled else R.string.push_notification_disabled,
        )
    }

    /**
     * 接收接口返回列表，按 key 设置开关状态。
     */
    private fun applyPushSettings(settings: List<MsgSettingInfo>) {
        // Clearing first means a key missing from a newer response loses its state, so its row is
        // disabled and dimmed again.
        switchStates.clear()
        for (item in settings) {
            if (item.key in switchItems) {
                // Only the exact string "1" counts as on; "0" or any other value is shown as off.
                switchStates[item.key] = item.status == "1"
            }
        }
        refreshAllSwitches()
    }

    /**
     * 单个开关变更结果回调。
     */
    private fun onSwitchChangeResult(result: PushSwitchChangeResult) {
        pendingKeys.remove(result.key)
        if (result.success) {
            switchStates[result.key] = result.targetOpen
        } else {
            // 服务端拒绝 → 恢复原状态
            switchStates[result.key] = !result.targetOpen
        }
        refreshSwitch(result.key)
        if (!result.success) {
            Toast.makeText(
                this,
                getString(R.string.push_setting_update_failed),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun onLoadFailed() {
        Toast.makeText(this, getString(R.string.push_setting_load_failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * 点击开关行 → 乐观更新（生成目标状态 = 当前状态取反）→ 调接口；
     * 正在请求时拒绝触发，避免重复上传。
     */
    private fun toggleSwitch(key: String) {
        // Taps are ignored while a request for this key is in flight, or before the server has
        // supplied its state.
        if (key in pendingKeys) return
        val current = switchStates[key] ?: return
        val targetOpen = !current
        // Optimistic update: the icon changes before the server answers, and onSwitchChangeResult
        // may revert it.
        switchStates[key] = targetOpen
        pendingKeys.add(key)
        refreshSwitch(key)
        // Example: current true gives targetOpen false, so the value sent is "0".
        viewModel.setPushSwitches(key, if (targetOpen) "1" else "0")
    }

    /** 重新应用所有开关的图标 + 启用态。 */
    private fun refreshAllSwitches() {
        for (key in switchItems.keys) refreshSwitch(key)
    }

    private fun refreshSwitch(key: String) {
        val item = switchItems[key] ?: return
        val hasValue = switchStates.containsKey(key)
        val pending = key in pendingKeys
        item.icon.setImageResource(
            if (switchStates[key] == true) R.drawable.icon_select_open
            else R.drawable.icon_select_close,
        )
        // A pending row is disabled but keeps full opacity, because alpha depends only on whether
        // a state exists.
        item.row.isEnabled = hasValue && !pending
        item.row.alpha = if (hasValue) 1f else 0.5f
    }

    private fun openSystemNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // Passing the package name makes the system page open this app's own notification
            // settings.
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        startActivity(intent)
    }

    companion object

    /** 一行开关的视图组合（行容器 + 图标）。 */
    data class SwitchItem(
        val row: View,
        val icon: ImageView,
    )
}
