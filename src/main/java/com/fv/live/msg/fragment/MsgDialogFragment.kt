/*
 * Bottom-sheet menu of actions for one chat partner. Each row closes the sheet after passing the
 * action to the IMOptions callbacks that the caller set with setIMOptions. The one exception is
 * report, which opens a web page for the uid set with setUid. If no options are set, the rows only
 * dismiss. setConversationToTop is declared on the interface but no row here calls it.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.databinding.DialogConversationMoreBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.net.config.HFNetConstants
import com.hf.routerlib.facade.HFRouterManager

class MsgDialogFragment : BaseVBVMBottomDialogFragment<DialogConversationMoreBinding, MsgViewModel>() {

    var option: IMOptions? = null
    /**
     * Holds the blacklist state before the tap. For example, if it is true, the tap shows
     * icon_select_close, flips it to false and calls black(false), so the icon and the callback
     * both reflect the new state.
     */
    var isBlackOpen =false
    private var uid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun initData() {
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(com.fv.live.msg.R.color.transparent)
        binding.tvDelete.setOnClickListener {
            Tracker.onClick(it)
            option?.removeConversation()
            dismiss()
        }
        binding.ivBlack.setOnClickListener {
            Tracker.onClick(it)
            if (isBlackOpen){
                binding.ivBlack.setImageResource(com.hf.baselib.R.drawable.icon_select_close)
            }else{
                binding.ivBlack.setImageResource(com.hf.baselib.R.drawable.icon_select_open)
            }
            isBlackOpen = !isBlackOpen
            option?.black(isBlackOpen)
            dismiss()
        }
        binding.clReport.setOnClickListener {
            Tracker.onClick(it)
            HFRouterManager.getInstance().build("/app/commonH5Activity")
                .with("h5url", "${HFNetConstants.BASE_URL}/coop/mobile/reportUserV2.php?tuid=${uid}")
                .navigation()
            dismiss()
        }
        binding.clClear.setOnClickListener {
            Tracker.onClick(it)
            option?.clearMsg()
            dismiss()
        }
        binding.tvInfo.setOnClickListener {
            Tracker.onClick(it)
            option?.userPage()
            dismiss()
        }
    }

    fun setIMOptions(options: MsgDialogFragment.IMOptions?) {
        this.option = options
    }

    fun setUid(uid: String) {
        this.uid = uid
    }

    interface IMOptions {
        fun black(black: Boolean)
        fun clearMsg()
        fun userPage()
        fun setConversationToTop()
        fun removeConversation()
    }
}
