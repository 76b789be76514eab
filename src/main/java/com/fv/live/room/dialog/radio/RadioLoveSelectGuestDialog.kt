/*
 * Lets a user take a male or female guest slot in the confession game of a radio room and sends
 * the matching request. Each seat button first reads the current player list from
 * RadioLoveViewModel, which is fetched lazily from the grandparent fragment. It refuses the slot
 * when exactly four listed players have that sex. sendGuestRequest then chooses one of three paths
 * from isStart and isApplyMic: starting on the mic, a mic apply request through
 * RadioRoomSeatViewModel, or a raw TCP "guest" command. The dialog closes after every attempt,
 * whether or not the user is logged in.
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.bean.RadioLoveUserBean
import com.fv.live.room.convert.RadioGameConverter
import com.fv.live.room.databinding.DialogRadioSelectGuestBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.radio.RadioLoveViewModel
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.functions.Consumer

/**
 * 告白游戏参与嘉宾的弹窗
 */
class RadioLoveSelectGuestDialog(
    val owner: LifecycleOwner,
    val rid: String?,
    val isApplyMic: Boolean?,
    val seat: String?,
    val isStart: Boolean?,
) : RoomCommonStyleDialogFragment<DialogRadioSelectGuestBinding, RadioRoomSeatViewModel>() {

    /**
     * Built on first access and cached, including a null result, so the grandparent lookup runs at
     * most once. First access only happens in a click or in getLoveViewModel, after the dialog is
     * attached.
     */
    private val lazyModel: Lazy<RadioLoveViewModel?> = lazy { //懒加载
        createLoveViewModel(this)
    }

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

    /**
     * Shares the seat view model with the grandparent fragment. requireParentFragment throws if
     * either parent level is missing, while createLoveViewModel returns null in that case.
     */
    override fun initViewModel() {
        val rootParent = requireParentFragment().requireParentFragment()
        viewModel = ViewModelProvider(rootParent).get(RadioRoomSeatViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Only an isApplyMic of exactly false locks the dialog against back presses and outside
        // taps; true or null leaves it cancelable.
        if (isApplyMic == false) {
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }


        return view
    }

    override fun initView() {
        //布局背景图片
        binding.ivSelectGuestBg.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_dialog_love_bg.png"))
        binding.ivSelectGuestBoy.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_dialog_love_boy.png"))
        binding.ivSelectGuestGirl.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_dialog_love_girl.png"))

        //男神位邀请
        binding.ivSelectGuestBoy.setOnClickListener {
            Tracker.onClick(it)
            val viewModel = lazyModel.value
            val userList = viewModel?.radioLoveUserListLD?.value
            // With no list yet (no view model, or LiveData holding no value) the capacity check is
            // skipped and the request is sent anyway.
            if (userList != null){
                val listData = ArrayList<RadioLoveUserBean>()
                userList.onEach {bean->
                    if (bean.sex == "2"){
                        listData.add(bean)
                    }
                }
                // Only a count of exactly four blocks the request. For example, three users with
                // sex "2" give size 3, so the request for "2" still goes out.
                if (listData.size == 4){
                    Toaster.show("男神位已满")
                    return@setOnClickListener
                }
            }

            sendGuestRequest("2")
        }
        //女神位邀请
        binding.ivSelectGuestGirl.setOnClickListener {
            Tracker.onClick(it)
            val viewModel = lazyModel.value
            val userList = viewModel?.radioLoveUserListLD?.value
            if (userList != null) {
                val listData = ArrayList<RadioLoveUserBean>()
                userList.onEach { bean ->
                    if (bean.sex == "1") {
                        listData.add(bean)
                    }
                }
                // Mirrors the boy button, counting and sending sex "1" instead of "2".
                if (listData.size == 4) {
                    Toaster.show("女神位已满")
                    return@setOnClickListener
                }
            }
            sendGuestRequest("1")
        }
    }

    /**
     * 获取告白游戏的ViewModel
     */
    fun getLoveViewModel(): RadioLoveViewModel? {
        return lazyModel.value
    }

    /**
     * 向游戏后台发送申请嘉宾指令
     */
    fun sendGuestRequest(sex: String) {
        // The login check gates all three branches; when it fails nothing is sent, but the dialog
        // still closes below.
        if (UserInfoUtils.isLoginWithTips(true)) {
            // isStart and isApplyMic must be non-null by this point because both are unwrapped
            // with !!.
            if (isStart!!) {
                val uid = UserInfoUtils.getLoginUid()
                // Sound comes from the user's current mic bean; when there is none, null is
                // passed.
                val micBean = viewModel.myselfMICBean
                viewModel.sendVoiceStart(uid, seat, sex, sound = micBean?.sound)
            } else {
                if (isApplyMic!!) {
                    viewModel.sendVoiceRequest(seat, sex = sex)
                } else {
                    // The TCP subscription is tied to the owner passed in rather than to this
                    // dialog, so it can outlive the dismiss below until that owner reaches
                    // ON_DESTROY.
                    TcpPipeBus.getInstance()
                        .sendTcpCmd(
                            RadioGameConverter(
                                "voiceGiftLoveGame",
                                "guest",
                                rid,
                                UserInfoUtils.getLoginUid(),
                                sex
                            )
                        )
                        .to(bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                        .subscribe(GuestResponseLogger)
                }
            }

        }
        dismiss()
    }


    /**
     * Only logs each TCP response at debug level; the response does not change any dialog state.
     */
    private object GuestResponseLogger : Consumer<Any> {
        override fun accept(response: Any) {
            HFLog.d("RadioLoveSelectGuestDialog", "response" + response)
        }
    }

    /**
     * 静态方法
     */
    companion object {

        /**
         * Walks up two fragment levels and returns the RadioLoveViewModel scoped there, or null
         * when either parent is absent.
         */
        private fun createLoveViewModel(dialog: RadioLoveSelectGuestDialog): RadioLoveViewModel? {
            //获取弹窗的根的根
            dialog.parentFragment?.parentFragment?.run {
                return ViewModelProvider(this).get(RadioLoveViewModel::class.java)
            }
            return null
        }
    }


}
