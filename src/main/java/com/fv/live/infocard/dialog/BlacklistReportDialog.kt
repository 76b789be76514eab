/*
 * Bottom sheet opened through the router that toggles a block switch for a user, opens a report
 * web page, and can add the user to a blacklist after confirmation. Route extras fill its fields
 * during onCreate, before initView reads them. Both blacklist actions go through the shared view
 * model, and any value posted to userBlackList closes the sheet.
 */
package com.fv.live.infocard.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.infocard.databinding.DialogBlacklistReportBinding
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.routerlib.facade.HFRouterManager

@Route(path = "/infocard/BlacklistReportDialogFragment")
class BlacklistReportDialog :
    BaseVBVMBottomDialogFragment<DialogBlacklistReportBinding, UserInfoCardViewModel>() {
    /**
     * Extras are injected by key name, so the caller must use these keys. Note that some keys
     * differ from the field names, such as isBadUser.
     */
    @JvmField
    @Autowired(name = "isBadUser")
    var isBlackOpen = false//是否在黑名单中

    @JvmField
    @Autowired(name = "isShowBlackList")
    var isShowBlackList = false //是否展示添加至黑名单

    @JvmField
    @Autowired(name = "uid")
    var uid = ""

    @JvmField
    @Autowired(name = "ruid")
    var ruid = ""

    @JvmField
    @Autowired(name = "alias")
    var alias = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
        // Injection runs before the view exists, so initView sees the caller's values rather than
        // the defaults.
        HFRouterManager.getInstance()
            .inject(this)
    }

    override fun initData() {
        // Any emission closes the dialog, whatever it holds, so a confirmed blacklist request ends
        // the flow.
        viewModel.userBlackList.observe(this) {
            dismiss()
        }
    }

    override fun initView() {
        binding.root.parent.let {
            val parentView = it as View
            parentView.setBackgroundResource(com.hf.baselib.R.color.transparent)
        }
        setBlackOpenState()
        binding.run {
            ivBlack.setOnClickListener {
                // The icon flips at once, before the request is sent. "1" is sent when the switch
                // turns on and "2" when it turns off.
                isBlackOpen = !isBlackOpen
                setBlackOpenState()
                if (isBlackOpen) {
                    viewModel.userBlack("1", uid)
                } else {
                    viewModel.userBlack("2", uid)
                }
            }
            clReport.setOnClickListener {
                // The target user goes to the web page as the tuid query parameter. The sheet
                // closes right after navigating.
                HFRouterManager.getInstance()
                    .build("/app/commonH5Activity")
                    .with(
                        "h5url",
                        UrlStrs.H5URL_REPORT + "?tuid=" + uid
                    )
                    .navigation()
                dismiss()
            }

            if (isShowBlackList) {
                tvBlackList.visibility = View.VISIBLE
                tvBlackList.setOnClickListener {
                    // alias fills the prompt's placeholder. Cancelling does nothing; confirming
                    // sends uid and ruid to the view model.
                    val content = resources.getString(R.string.pull_to_black_list_promp, alias)
                    val dialog = DialogUtils(requireContext(), this@BlacklistReportDialog)
                        .createConfirmDialog(106, content, object : DialogUtils.DialogListener {
                            override fun negative(id: Int) {
                            }

                            override fun positive(id: Int) {
                                viewModel.userBlackList(uid, ruid)
                            }

                        })
                    dialog.show()
                }
            } else {
                tvBlackList.visibility = View.GONE
            }
        }
    }

    /**
     * Only changes the icon to match isBlackOpen and sends nothing.
     */
    fun setBlackOpenState() {
        if (isBlackOpen) {
            binding.ivBlack.setImageResource(R.drawable.icon_select_open)
        } else {
            binding.ivBlack.setImageResource(R.drawable.icon_select_close)
        }
    }
}
