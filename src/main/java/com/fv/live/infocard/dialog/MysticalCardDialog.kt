/*
 * Compact user info card, shown through the router, that fills its fields from a profile held in
 * the shared view model and offers an @ mention action. Profile data reaches bindUserInfo in two
 * ways: the observer on userProfileInfoSuccess, and getUserInfo, which re-binds a value already
 * stored there. Both paths pick the anchor or the user sub-record by dpType, and the mention
 * button uses the same rule.
 */
package com.fv.live.infocard.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.infocard.R
import com.fv.live.infocard.base.BaseUserInfoDialog
import com.fv.live.infocard.databinding.DialogMysticalCardBinding
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

@Route(path = "/infocard/MysticalUserInfoCard")
class MysticalCardDialog : BaseUserInfoDialog<DialogMysticalCardBinding, UserInfoCardViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.hf.baselib.R.style.bottomDialogStyle
        )
    }

    override fun initData() {
        observeUserProfile()
    }

    private fun observeUserProfile() {
        viewModel.userProfileInfoSuccess.observe(this, Observer { userBean ->
            if (null != userBean) {
                bindUserInfo(userBean)
            }
        })
    }

    fun bindUserInfo(userBean: UserCardBean) {
        // Stores the bean in the inherited field so that the mention handler reads the latest
        // profile.
        this.userBean = userBean
        setUserInfo(userBean)
        val finalBean = if (userBean.dpType == 1) {
            userBean.anchor
        } else {
            userBean.user
        }
        // Uses the chosen sub-record's rid, or the top-level rid when that one is null or blank.
        // For example, a sub-record rid of " " with a top-level "88" shows "88"; if both are
        // blank, the id row is hidden.
        val roomId = finalBean?.rid?.takeIf { it.isNotBlank() }
            ?: userBean.rid.orEmpty()
        binding.tvUserId.visibility = if (roomId.isBlank()) View.GONE else View.VISIBLE
        if (roomId.isNotBlank()) {
            binding.tvUserId.text = getString(com.hf.baselib.R.string.mini_info_card_id_format, roomId)
        }
    }

    override fun getUserInfo() {
        super.getUserInfo()
        // Binds any profile the view model already holds, in addition to what the observer
        // delivers.
        viewModel.userProfileInfoSuccess.value?.let { userBean ->
            bindUserInfo(userBean)
        }
    }

    override fun isParentFragment(): Boolean {
        return true
    }

    override fun initView() {
        binding.root.parent.let {
            val parentView = it as View
            parentView.setBackgroundResource(com.hf.baselib.R.color.transparent)
        }
        binding.run {
            hfInfoCardAt.setOnClickListener {
                // Login is checked first. Then a user viewing their own card (isSelf 1) gets a
                // toast and no event is posted.
                if (!UserInfoUtils.isLoginWithTips(true)) {
                    return@setOnClickListener
                }
                if (userBean?.isSelf != null && userBean?.isSelf == 1) {
                    Toaster.showShort(getString(R.string.cannot_talk_self))
                    return@setOnClickListener
                }
                // dpType 1 mentions the anchor record and any other value mentions the user
                // record, matching bindUserInfo.
                if (userBean?.dpType == 1) {
                    HFBus.getInstance()
                        .postEvent(ShowAtInputDialogEvent(userBean?.anchor))
                } else {
                    HFBus.getInstance()
                        .postEvent(ShowAtInputDialogEvent(userBean?.user))
                }
                dismiss()
            }
        }
    }

    override fun afterViewCreated() {
        // Calls getRoomInfo only after the view has been created.
        getRoomInfo()
    }
}
