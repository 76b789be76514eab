/*
 * A routed dialog fragment shows an anchor's user card: avatar, ID, nickname, signature, sect,
 * live badge, pet and follow state, plus buttons for follow, private message, at-mention, report,
 * more, badge paging and entering the live room. initData wires the click listeners and then the
 * observers; afterViewCreated requests room info. Profile data from userProfileInfoSuccess is
 * stored in the inherited userBean and drawn by setUserInfo and bindUserInfo, which also set
 * mIsFollow and isAnchor. A follow click goes to roomFollowViewModel, and its success streams
 * update mIsFollow and the icon. Most other actions post an HFBus event or navigate, then dismiss
 * the card.
 */
package com.fv.live.infocard.dialog

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.infocard.R
import com.fv.live.infocard.base.BaseUserInfoDialog
import com.fv.live.infocard.databinding.DialogAnchorInfoCardBinding
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.bean.UserPetBean
import com.hf.baselib.event.ShowBlackListDialogEvent
import com.hf.baselib.event.SwitchMessageTabEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.router.UserPetService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

@Route(path = "/infocard/AnchorUserInfoCard")
class AnchorInfoCardDialog : BaseUserInfoDialog<DialogAnchorInfoCardBinding, UserInfoCardViewModel>() {

    private val tag = "AnchorInfoCardDialog"

    /**
     * After the base fetch, a profile the LiveData already holds is drawn at once; if it holds
     * null, nothing is bound here and the observer draws later values.
     */
    override fun getUserInfo() {
        super.getUserInfo()
        userBean = viewModel.userProfileInfoSuccess.value
        userBean?.let {
            bindUserInfo(it)
            setUserInfo(it)
        }
    }

    override fun initData() {
        bindClickListeners()
        observeViewModel()
    }

    override fun initView() {

    }

    override fun isParentFragment(): Boolean {
        return true
    }

    private fun bindClickListeners() {
        binding.hfInfoClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        // Raw screen coordinates go to checkDownPointerInView. A press that falls outside the card
        // dismisses the dialog and consumes the event, so a tap on the dimmed area closes it.
        // Inside the card this returns false, so child views still get their clicks.
        binding.hfAnchorInfoCard.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val xInView = event.rawX
                        val yInView = event.rawY
                        val showPop = checkDownPointerInView(
                            binding.hfAnchorInfoCard, xInView, yInView
                        )
                        if (!showPop) {
                            dismiss()
                            return true
                        }
                    }
                }
                return false
            }
        })
        // Navigation needs a context, but the dismiss below runs even when context is null.
        binding.hfAnchorInfoCardHeadAvatar.setOnClickListener {
            Tracker.onClick(it)
            context?.let { it1 ->
                HFRouterManager.getInstance()
                    .build("/user/UserHomePageActivity")
                    .with("uid", uid)
                    .navigation(it1)
            }
            dismiss()
        }
        binding.tvAnchorInfoCardReport.setOnClickListener {
            Tracker.onClick(it)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // The black list and report sheet the common card's more button opens: a manager adds to the room's black list there.
            HFBus.getInstance().postEvent(ShowBlackListDialogEvent(uid, isBlack, isShowManger, userBean?.alias ?: ""))
            dismiss()
        }
        binding.hfAnchorInfoCardMore.setOnClickListener {
            Tracker.onClick(it)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // The popup is shifted 34dp to the left of the more button, converted to pixels.
            showInfoCardAuthPopup(binding.hfAnchorInfoCardMore, -DensityUtil.dip2px(34f), 0)
        }
        binding.hfInfoCardFollow.setOnClickListener {
            Tracker.onClick(it)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // isSelf == 1 marks the viewer's own card. If userBean is still null this yields null,
            // which is not 1, so the action goes ahead.
            val myUserId = userBean?.isSelf
            if (myUserId == 1) {
                Toaster.showShort(getString(R.string.cannot_attention_self))
                return@setOnClickListener
            }
            // This sends the current state: false adds a follow and true removes it. mIsFollow and
            // the icon change only when the matching success LiveData fires.
            followOrUnfollow(uid, mIsFollow)
        }
        binding.hfInfoCardMsg.setOnClickListener {
            Tracker.onClick(it)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            val myUserId = userBean?.isSelf
            if (myUserId == 1) {
                Toaster.showShort(getString(R.string.cannot_private_chat_self))
                return@setOnClickListener
            }
            // Inside a room the private chat opens as a dialog; elsewhere the app switches to its
            // message tab. In both cases userBean?.id may be null before the profile loads.
            if (isInRoom) {
                HFBus.getInstance()
                    .postEvent(ShowPrivateMsgDialogEvent(userBean?.id))
            } else {
                HFBus.getInstance().postEvent(SwitchMessageTabEvent(userBean?.id))
            }
            dismiss()
        }
        binding.hfInfoCardAt.setOnClickListener {
            Tracker.onClick(it)
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            val myUserId = userBean?.isSelf
            if (myUserId == 1) {
                Toaster.showShort(getString(R.string.cannot_talk_self))
                return@setOnClickListener
            }
            HFBus.getInstance()
                .postEvent(ShowAtInputDialogEvent(userBean?.user))
            dismiss()
        }
        binding.hfAnchorInfoCardBadgeLeft.setOnClickListener {
            Tracker.onClick(it)
            leftClickBadgeMove()
        }
        binding.hfAnchorInfoCardBadgeRight.setOnClickListener {
            Tracker.onClick(it)
            rightClickBadgeMove()
        }
        // Inside a room, ResetRoomInfoData asks the current room to reload for this uid instead of
        // stacking a new activity. dismissAllowingStateLoss avoids the exception a plain dismiss
        // throws if state was already saved during navigation.
        binding.hfAnchorInfoLive.setOnClickListener {
            Tracker.onClick(it)
            if (isInRoom) {
                HFBus.getInstance().postEvent(ResetRoomInfoData(uid, isInRoom = true))
            } else {
                IntentUtils.startRoomActivity(uid)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        // Bound to this fragment's lifecycle, so values are delivered only while it is started.
        // The latest value is redelivered when it becomes active again.
        viewModel.userProfileInfoSuccess.observe(this, { infoContentBean ->
            infoContentBean?.let {
                userBean = it
                setUserInfo(it)
                bindUserInfo(it)
            }
        })
        // This requires roomFollowViewModel to exist by the time initData runs, because the !!
        // throws otherwise. A follow shows no toast, while an unfollow toasts the server message.
        // Both post UpdateFollowEvent so other follow displays refresh.
        roomFollowViewModel?.followAddSuccess!!.observe(this, { followMsg ->
            mIsFollow = true
            updateFollowIcon(true)
            HFBus.getInstance().postEvent(UpdateFollowEvent())
        })
        roomFollowViewModel?.followDelSuccess!!.observe(this, { followMsg ->
            mIsFollow = false
            Toaster.showShort(followMsg)
            updateFollowIcon(false)
            HFBus.getInstance().postEvent(UpdateFollowEvent())
        })
    }

    /**
     * Each call overwrites every field it touches, so rebinding from the observer is harmless. For
     * example, rid 10086 shows as "ID:10086". mood must be non-null because of the !!.
     */
    fun bindUserInfo(userBean: UserCardBean) {
        binding.tvAnchorInfoCardId.text = "ID:${userBean.rid}"
        binding.hfAnchorInfoCardHeadAvatar.setImageURI(userBean.picuser)
        ColorfulNickNameShowUtils.showColorfulNickName(binding.tvAnchorInfoCardName,userBean.alias,userBean.cnInfo)
        binding.tvAnchorInfoCardSign.text = getSignMoodText(userBean.mood!!)
        binding.tvAnchorInfoCardSect.text = userBean.sect?.name
        binding.tvAnchorInfoCardReport.visibility = if (userBean.isSelf == 1) View.GONE else View.VISIBLE
        binding.hfInfoCardAt.visibility = if (isInRoom) View.VISIBLE else View.GONE
        // isLive is compared as the string "1", so any other value, including null, hides both the
        // live GIF and the live button.
        binding.hfAnchorInfoLiveGif.visibility = if (userBean.isLive == "1") View.VISIBLE else View.GONE
        binding.hfAnchorInfoLive.visibility = if (userBean.isLive == "1") View.VISIBLE else  View.GONE
        binding.hfAnchorInfoLiveGif.setGifURI(Uri.parse("file:///android_asset/bg_user_home_page_live_gif.webp"))
        // mIsFollow must be set before updateFollowIcon so the icon matches the fresh profile.
        mIsFollow = userBean.isFollow == 1
        isAnchor = userBean.isAnchor == 1
        updateFollowIcon(mIsFollow)
        onExtraInfoBound(userBean)
        onBasicInfoBound(userBean)
        // When pet is null the pet view keeps its layout visibility; it is hidden only when the
        // service finds no pet.
        userBean.pet?.let { bindPet(it) }
    }

    /***绑定基本信息*/
    fun onBasicInfoBound(userBean: UserCardBean) {
    }

    /***绑定额外信息*/
    fun onExtraInfoBound(userBean: UserCardBean) {
    }

    /**
     * The pet service is looked up through the router by pet id and form. A null result hides the
     * pet image, and otherwise its icon is shown.
     */
    fun bindPet(userPetBean: UserPetBean) {
        val petInfo =
            HFRouterManager.getInstance().navigation(UserPetService::class.java)
                .getPetInfo(userPetBean.id, userPetBean.form)
        if (petInfo == null) {
            binding.hfAnchorInfoCardHeadPet.visibility = View.GONE
        } else {
            binding.hfAnchorInfoCardHeadPet.visibility = View.VISIBLE
            binding.hfAnchorInfoCardHeadPet.setImageURI(petInfo.petIcon)
        }

    }

    /**
     * On the viewer's own card the plain follow icon is always shown, whatever isFollow says. If
     * context is null, a null drawable is passed.
     */
    private fun updateFollowIcon(isFollow: Boolean) {
        val myUserId = isMySelf
        if (myUserId) {
            binding.hfInfoCardFollow.setBackgroundImage(context?.getDrawable(R.drawable.icon_info_card_follow))
        } else {
            val followIcon = if (isFollow) context?.getDrawable(R.drawable.icon_info_card_cancel_follow)
            else context?.getDrawable(R.drawable.icon_info_card_follow)
            binding.hfInfoCardFollow.setBackgroundImage(followIcon)
        }
    }

    override fun showOrHideMoreIv(show: Boolean) {
        super.showOrHideMoreIv(show)
        // This keeps the more button in step with the base class's decision.
        binding.hfAnchorInfoCardMore.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun afterViewCreated() {
        getRoomInfo()
    }

    /**
     * If roomFollowViewModel is null, neither call runs and the click does nothing.
     */
    private fun followOrUnfollow(authorId: String, isFoollow: Boolean) {
        if (!isFoollow) {
            roomFollowViewModel?.userFollowAdd(authorId)
        } else {
            roomFollowViewModel?.userFollowDel(authorId)
        }
    }

}
