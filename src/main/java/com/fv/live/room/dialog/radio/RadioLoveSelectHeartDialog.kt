/*
 * Shows the confession game players in a two-column grid so the user can pick the one they are
 * drawn to, then sends that choice as a "beckoning" TCP command. The constructor's list goes
 * straight into RadioLoveSelectHeartAdapter, which holds the current selection. The left image
 * only closes the dialog. The right image checks login, reads the adapter's selected bean and
 * sends its uid for room rid. Back presses and outside taps cannot close the dialog.
 */
package com.fv.live.room.dialog.radio

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.adapter.RadioLoveSelectHeartAdapter
import com.fv.live.room.bean.RadioLoveUserBean
import com.fv.live.room.convert.RadioGameConverter
import com.fv.live.room.databinding.DialogRadioLoveSelectHeartBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.functions.Consumer

/**
 * 显示心动对象
 */
class RadioLoveSelectHeartDialog(
    val mUserList: List<RadioLoveUserBean>?,
    val rid: String?,
) : RoomCommonStyleDialogFragment<DialogRadioLoveSelectHeartBinding, RadioRoomSeatViewModel>() {

    /**
     * Assigned in initView and read by the confirm click; it stays null until initView has run.
     */
    private var adapter: RadioLoveSelectHeartAdapter? = null

    override fun fixRoomDialogWindows() {
        val window: Window? = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            window.setGravity(Gravity.CENTER)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Together with the key listener below, this leaves the two images as the only ways to
        // close the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
            when (keyCode) {
                // Consuming the back key keeps the dialog open; any other key returns false and
                // falls through.
                KeyEvent.KEYCODE_BACK -> {
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        return view
    }

    override fun initView() {
        binding.ivSelectHeartBg.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_love_select_heart_bg.png"))
        binding.ivSelectHeartLeft.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_love_select_heart_left.png"))
        binding.ivSelectHeartRight.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_love_select_heart_right.png"))
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // not relayout the whole grid.
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = GridLayoutManager(context, 2)
        adapter = RadioLoveSelectHeartAdapter(context, mUserList)
        binding.recyclerview.adapter = adapter
        binding.ivSelectHeartLeft.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.ivSelectHeartRight.setOnClickListener {
            Tracker.onClick(it)
            if (UserInfoUtils.isLoginWithTips(true)){
                //发送心动对象
                adapter?.run {
                    // The selection lives in the adapter. With no selection, control leaves run
                    // and reaches the toast, and the dialog stays open.
                    if (getSelectBean() !=null){
                        TcpPipeBus.getInstance()
                            .sendTcpCmd(
                                RadioGameConverter("voiceGiftLoveGame",
                                    "beckoning",
                                    rid,
                                    UserInfoUtils.getLoginUid(),
                                    null,
                                    getSelectBean()!!.uid
                                )
                            )
                            .to(bindLifecycle(this@RadioLoveSelectHeartDialog, Lifecycle.Event.ON_DESTROY))
                            .subscribe(HeartResponseLogger)
                        dismiss()
                        return@setOnClickListener
                    }
                }
                // Reached only when the user is logged in and either nothing is selected or the
                // adapter is still null.
                Toaster.show("请选择一个心动对象")
            }

        }
        // A null list and an empty list both show the empty text in place of the grid; the adapter
        // above was still built from that null or empty list.
        if (mUserList == null || mUserList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * Only logs each response at debug level; the result has no effect on the dialog.
     */
    private object HeartResponseLogger : Consumer<Any> {
        override fun accept(response: Any) {
            HFLog.d("RadioLoveSelectHeartDialog", "response" + response)
        }
    }

}
