/*
 * Shows a start screen for a radio room. The user enters a title, the view model is asked to set
 * it, and when its success flow emits true the user's own room opens and this screen closes. If
 * the logged-in user's voiceHostRow has a rid but no uid, an extra entry opens that room directly.
 * Without a logged-in user, initView returns before any listener is attached.
 */
package com.fv.live.room.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.ActivityRadioRoomStartBinding
import com.fv.live.room.viewmodel.radio.RadioRoomStartViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.FlowCollector

@Route(path = "/room/RadioRoomStartActivity")
class RadioRoomStartActivity : BaseViewBindingActivity<ActivityRadioRoomStartBinding>() {
    /**
     * The renamed getter avoids a JVM signature clash with the explicit getViewModel() below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: RadioRoomStartViewModel by lazy { createViewModel(this) }

    private fun createViewModel(activity: RadioRoomStartActivity) =
        ViewModelProvider(activity).get(RadioRoomStartViewModel::class.java)

    override fun initData() {
    }


    override fun initView() {
        val bean = UserInfoUtils.getLoginUserBean()?: return
        // The entry is shown only when voiceHostRow exists, its rid is non-empty and its uid is
        // empty.
        if (bean.voiceHostRow != null
            && !TextUtils.isEmpty(bean.voiceHostRow?.rid)
            && TextUtils.isEmpty(bean.voiceHostRow?.uid)) {
            binding.tvInMultiRoom.visibility = View.VISIBLE
            binding.tvInMultiRoom.setOnClickListener { onInMultiRoomClick(bean,it) }
        }

        binding.tvStartRoom.setOnClickListener {
            onStartRoomClick(it)
        }

        binding.ivClose.setOnClickListener { onCloseClick(it) }

        // Handing the bean to the collector lets a successful title open this user's room.
        getViewModel().radioRoomTitleSuccess.collectWithLifecycle(this, RoomTitleCollector(bean,this))
    }

    /**
     * Ignores false values. On true it opens the room with the bean's id and rid, then finishes
     * the activity.
     */
    class RoomTitleCollector(private val bean: UserBean,
        private val activity: RadioRoomStartActivity
    ): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
           onRoomTitleSuccess(value)
        }
        private suspend fun onRoomTitleSuccess(value: Boolean) {
            if (value) {
                IntentUtils.startRoomWatchActivity(bean.id, bean.rid)
                activity.finish()

            }
        }
    }

    /**
     * The !! relies on initView having checked that voiceHostRow was non-null when this listener
     * was attached.
     */
    fun onInMultiRoomClick(bean: UserBean,view: View) {
        Tracker.onClick(view)
        IntentUtils.startRoomWatchActivity(
            bean.voiceHostRow!!.uid,
            bean.voiceHostRow!!.rid
        )
        finish()
    }

    fun onStartRoomClick(view: View) {
        Tracker.onClick(view)
        sendRoomTitle()
    }

    fun onCloseClick(view: View) {
        Tracker.onClick(view)
        finish()
    }

    fun sendRoomTitle() {
        // Trimming makes a whitespace-only title count as empty, so "   " shows the toast instead
        // of being sent.
        val title: String = binding.etRoomTitle.getText().toString().trim()
        if (title.length > 0) {
            getViewModel().setRadioRoomTitle(title)
        } else {
            Toaster.show("标题不能为空~")
        }
    }

    fun getViewModel(): RadioRoomStartViewModel {
        return viewModel
    }
}
