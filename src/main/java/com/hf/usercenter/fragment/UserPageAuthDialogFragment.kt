/*
 * Bottom-sheet dialog with three actions on another user's page: toggle blacklisting, set notes
 * and report. In onCreate, the router injects uid and isBadUser into the fields, which the
 * fragment lifecycle does before the view is built, so initView starts the toggle from the passed
 * state. A host that registers a UserHomePageAuthListener is told about blacklist changes and note
 * requests; report opens an H5 page without involving the listener.
 */
package com.hf.usercenter.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.utils.UrlStrs
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.databinding.DialogUserHomePageAuthBinding
import com.hf.usercenter.viewmodel.UserInfoViewModel
import kotlin.jvm.JvmField

@Route(path = "/user/UserHomePageAuthDialogFragment")
class UserPageAuthDialogFragment :
    BaseVBVMBottomDialogFragment<DialogUserHomePageAuthBinding, UserInfoViewModel>() {

    @Autowired(name = "uid")
    @JvmField
    var uid = ""

    @Autowired(name = "isBadUser")
    @JvmField
    var isBlackOpen = false

    private var listener: UserHomePageAuthListener? = null

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource((R.color.transparent))
        setBlackOpenState()
        binding.ivBlack.setOnClickListener {
            Tracker.onClick(it)
            // The local state and icon flip first; then imBlack is sent with "1" when turning on
            // or "2" when turning off, and the listener gets the new state.
            isBlackOpen = !isBlackOpen
            setBlackOpenState()
            if (isBlackOpen) {
                viewModel.imBlack("1", uid)
            } else {
                viewModel.imBlack("2", uid)
            }
            listener?.black(isBlackOpen)
        }
        binding.clNotes.setOnClickListener {
            Tracker.onClick(it)
            listener?.setNotes()
            dismiss()
        }
        binding.clReport.setOnClickListener {
            Tracker.onClick(it)
            // The reported user's uid is added to the report page URL as the tuid query parameter.
            HFRouterManager.getInstance().build("/app/commonH5Activity")
                .with("h5url", UrlStrs.H5URL_REPORT + "?tuid=" + uid)
                .navigation()
            dismiss()
        }

    }


    override fun initData() {

    }

    fun setBlackOpenState() {
        if (isBlackOpen) {
            binding.ivBlack.setImageResource(com.hf.baselib.R.drawable.icon_select_open)
        } else {
            binding.ivBlack.setImageResource(com.hf.baselib.R.drawable.icon_select_close)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyleBlack50)
        // Injection runs after the style is set and before any view exists, so uid and isBlackOpen
        // are ready for initView.
        HFRouterManager.getInstance().inject(this)
    }

    fun setUserHomePageAuthListener(userHomePageAuthListener: UserHomePageAuthListener?) {
        listener = userHomePageAuthListener
    }

    interface UserHomePageAuthListener {
        fun black(isBadUser: Boolean)
        fun setNotes()
    }
}
