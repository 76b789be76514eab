/*
 * Shows or dismisses the red rain dialog in the host fragment's child fragment manager so that it
 * follows a session view model kept by the application. Bus events for this room are queued into
 * that view model. While the view is resumed, each state emission runs syncDialog and each error
 * becomes a toast. When a dialog detaches, a resync runs, which lets a replacement appear. The
 * host calls resume to enter the session and pause to leave it.
 */
package com.fv.live.room.effect.redrain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fv.live.room.bean.RedRainPhase
import com.fv.live.room.dialog.RedRainDialogFragment
import com.fv.live.room.viewmodel.RedRainSessionViewModel
import com.hf.baselib.BaseApplication
import com.hf.baselib.bean.RedRainOpenBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * 红雨弹窗协调器。
 *
 * 在宿主 Fragment 的 childFragmentManager 上，按会话状态显示或关闭 [RedRainDialogFragment]；
 * 会话由应用级的 [RedRainSessionViewModel] 持有。
 */
class RedRainCoordinator(
    private val fragment: Fragment,
    private val roomUid: Long
) {

    /**
     * The view model store is the application, so the session outlives this fragment and its view.
     */
    private val viewModel: RedRainSessionViewModel = ViewModelProvider(
        (fragment.requireContext().applicationContext as BaseApplication)
    )[RedRainSessionViewModel::class.java]

    /** 宿主 Fragment 的 childFragmentManager，红雨弹窗挂在其上。 */
    private val childFragmentManager get() = fragment.childFragmentManager

    /** 为 true 时抑制红雨弹窗 */
    var suppressed: Boolean = false
        set(value) {
            // Equal values return early, so repeated assignments trigger no extra sync.
            if (field == value) return
            field = value
            syncDialog()
        }

    private val childFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f is RedRainDialogFragment) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Yielding moves the sync past the detach callback before it looks up the
                    // dialog tag again.
                    yield()
                    syncDialog()
                }
            }
        }
    }

    init {
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentCallbacks, false)
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                childFragmentManager.unregisterFragmentLifecycleCallbacks(childFragmentCallbacks)
            }
        })

        // 只把属于当前房间的红雨入队
        HFBus.getInstance().register(
            "RedRain_${fragment.hashCode()}",
            RedRainOpenBean::class.java,
            fragment.viewLifecycleOwner
        ) { bean ->
            if (bean.roomUid == roomUid) viewModel.enqueue(bean)
        }

        // RESUMED 期间订阅状态与错误事件；状态变化时同步 dialog 显隐
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below RESUMED and start again when
            // it returns.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.state.collect { syncDialog() }
                }
                launch {
                    viewModel.errors.collect { outcome ->
                        Toaster.show(RedRainDialogFragment.errorMessage(fragment.requireContext(), outcome))
                    }
                }
            }
        }
    }

    private fun syncDialog() {
        // show commits a fragment transaction, so nothing is done once state is saved or the
        // manager is destroyed; a later state emission or detach resyncs.
        if (!fragment.isResumed) return
        if (childFragmentManager.isStateSaved || childFragmentManager.isDestroyed) return
        val state = viewModel.state.value
        val dialog = childFragmentManager.findFragmentByTag("AlchemyRedRain") as? RedRainDialogFragment
        val key = state.key
        // The session counts only when its key names this room and the logged-in account; a key
        // for another room or account closes the dialog.
        val scopeValid = key != null &&
            key.roomUid == roomUid &&
            key.accountUid == UserInfoUtils.loginUid
        if (suppressed || !scopeValid || state.phase == RedRainPhase.HIDDEN) {
            dialog?.dismissAllowingStateLoss()
            return
        }
        // A dialog for another key is only dismissed here; the new one is shown by the resync its
        // detach triggers, because dialog is still non-null on this pass.
        if (dialog != null && dialog.sessionKey != key) dialog.dismissAllowingStateLoss()
        if (dialog == null) {
            // key is non-null here because scopeValid required it.
            RedRainDialogFragment.newInstance(key!!).show(childFragmentManager, "AlchemyRedRain")
        }
    }

    /** 离开当前房间并关闭红雨弹窗。 */
    fun pause() {
        // The dialog is closed directly, without checking suppressed or resumed state.
        viewModel.leave(roomUid)
        val dialog = childFragmentManager.findFragmentByTag("AlchemyRedRain") as? RedRainDialogFragment
        dialog?.dismissAllowingStateLoss()
    }

    fun refresh() {
        if (fragment.isResumed) viewModel.refresh()
    }

    /** 进入当前房间的会话并同步弹窗。 */
    fun resume() {
        val accountUid = UserInfoUtils.loginUid.orEmpty()
        viewModel.enter(accountUid, roomUid)
        syncDialog()
    }
}
