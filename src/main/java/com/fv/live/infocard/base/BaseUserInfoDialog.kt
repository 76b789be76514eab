/*
 * Provides shared behaviour for bottom-sheet user info cards: subclasses supply the binding and
 * view model, and do their own setup in afterViewCreated, which runs after onViewCreated has read
 * uid, ruid, rid and isInRoom from the arguments. getRoomInfo copies the cached profile and room
 * info from the view models, works out isMySelf and roomManager, then subscribes to the room's
 * auth key. Each new auth key makes handleMoreSettings recompute the manager flag and the
 * more-icon state. The management popup turns a chosen item title into a view-model call, going
 * through a timed dialog for the two actions that need a duration. Badge paging keeps a position
 * index that the arrow buttons move within the adapter's bounds.
 */
package com.fv.live.infocard.base

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fv.live.infocard.R
import com.fv.live.infocard.adapter.UserInfoCardBadgeAdapter
import com.fv.live.infocard.dialog.AuthSetTimeDialogFragment
import com.fv.live.infocard.impl.InfoCardAuthListener
import com.fv.live.infocard.popup.InfoCardAuthPopup
import com.fv.live.infocard.utils.RightUtil
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.BadgeBean
import com.hf.baselib.bean.GiftHallList
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.event.RoomSeatBgSelectedEvent
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

abstract class BaseUserInfoDialog<VB : ViewBinding, VM : BaseViewModel<*>> : BaseVBVMBottomDialogFragment<VB, VM>() {
    /**
     * Hook for subclass setup, called at the end of onViewCreated, so the argument fields and
     * userLevelService are already filled in.
     */
    abstract fun afterViewCreated()
    private val TAG = "BaseUserInfoDialog"

    public var userLevelService: UserLevelService? = null

    var isInRoom = false
    var isMySelf = false
    private var roomManager  = false
    private var wrapRoomInfo: NewWrapRoomInfo? = null
    public var userBean: UserCardBean? = null
    var uid = ""
    var ruid = ""
    var rid = ""
    public var userInfoCardViewModel: UserInfoCardViewModel? = null
    public var roomBusinessViewModel: RoomBusinessViewModel? = null
    public var roomFollowViewModel: RoomFollowViewModel? = null

    private var userInfo: UserCardBean? = null
    public var isShowManger = false
    public var makeUpBadgeList: List<BadgeBean>? = null
    private var infoCardAuthPopup: InfoCardAuthPopup? = null
    public var authKeyBean: AuthKeyBean? = null
    public var mIsFollow = false

    private var badgeAdapter: UserInfoCardBadgeAdapter? = null
    private var recyclerView: RecyclerView? = null

    var isBlack = false
    var isAnchor: Boolean? = false
    private var msgOff: Boolean? = false


    /**
     * Index of the badge the arrow buttons last scrolled to; it starts at 1 and is clamped by the
     * left and right move methods.
     */
    var position: Int? = 1

    /**
     * Checks whether a screen point lies inside the view shrunk by a margin: 40dp off each side,
     * 60dp off the top and 100dp off the bottom. If 40dp is 120px, a view at screen x 0 with width
     * 1000px accepts x from 120 to 880.
     */
    public fun checkDownPointerInView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return x >= location[0] + DensityUtil.dip2px(40F) && x <= location[0] + view.width - DensityUtil.dip2px(40F) &&
                y >= location[1] + DensityUtil.dip2px(60F) && y <= location[1] + view.height - DensityUtil.dip2px(100F)
    }

    /**
     * Returns 0 unless the room view model holds an auth key and a profile has been loaded;
     * otherwise the result comes from RightUtil.operatorHasManagerRight for uid and the profile's
     * roomPrivilege. updateShowManager treats any positive value as a right to manage the target.
     */
    open fun getOperatorRightToTarget(): Int {
        roomBusinessViewModel?.let {
            if (roomBusinessViewModel?.getAuthKey() != null) {
                userInfo?.let {
                    return RightUtil.operatorHasManagerRight(uid, 9, userInfo?.roomPrivilege!!)
                }
            }
        }
        return 0
    }

    /**
     * Run this after the view models exist; it first copies the profile via getUserInfo. When the
     * room info LiveData has no value yet, only isMySelf is updated; otherwise it reads the
     * manager flag, starts observing the auth key and refreshes the more settings.
     */
    fun getRoomInfo() {
        getUserInfo()
        // An empty uid never counts as the logged-in user.
        isMySelf = !TextUtils.isEmpty(uid) && UserInfoUtils.getLoginUid() == uid
        roomBusinessViewModel?.let {
            roomBusinessViewModel?.wrapRoomInfo?.value?.let {
                wrapRoomInfo = roomBusinessViewModel?.wrapRoomInfo?.value
                if (wrapRoomInfo != null) {
                    roomManager = wrapRoomInfo?.isRoomManager!!
                    observeAuthKeyBean()
                    handleMoreSettings()
                }
            }
        }
    }

    /**
     * Falls back to the default signature string when mood is null or empty.
     */
    public fun getSignMoodText(mood: String?): String {
        if (mood.isNullOrEmpty())
            return getString(R.string.text_info_card_sign)
        return mood
    }

    /**
     * Takes the last profile posted to userProfileInfoSuccess, which is null if none has been
     * posted yet.
     */
    open fun getUserInfo() {
        try {
            userInfo = userInfoCardViewModel?.userProfileInfoSuccess?.value
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun h5ToReportUserUrl() {
        val url = UrlStrs.H5URL_REPORT_USER
        val text = getContext()?.getString(R.string.text_report_title)
        IntentUtils.startEventActivity(url, text!!)
    }


    /**
     * Order matters: updateShowManager must set isShowManger before refreshMoreIconStatus reads
     * it.
     */
    open fun handleMoreSettings() {
        updateMsgFlag()
        updateShowManager()
        refreshMoreIconStatus()
    }

    /**
     * userInfoCardViewModel and roomFollowViewModel are scoped to this dialog, while
     * roomBusinessViewModel comes from the hosting activity, so room info and the auth key are
     * shared with the room screen. Fields that are already set are kept.
     */
    override fun initViewModel() {
        super.initViewModel()
        if (userInfoCardViewModel == null) {
            userInfoCardViewModel = ViewModelProvider(this).get(UserInfoCardViewModel::class.java)
        }
        if (roomBusinessViewModel == null) {
            roomBusinessViewModel = ViewModelProvider(requireActivity()).get(RoomBusinessViewModel::class.java)
        }
        if (roomFollowViewModel == null) {
            roomFollowViewModel = ViewModelProvider(this).get(RoomFollowViewModel::class.java)
        }
        // Both result streams show the message, close the popup if one was created and close the
        // card; dismissAllowingStateLoss lets this happen even after state has been saved.
        userInfoCardViewModel?.imBlack?.observe(this, {
            Toaster.showShort(it)
            if (infoCardAuthPopup != null)
                infoCardAuthPopup!!.dismiss()
            dismissAllowingStateLoss()
        })
        userInfoCardViewModel?.handlePrivTipsLiveData?.observe(this, {
            Toaster.showShort(it)
            if (infoCardAuthPopup != null)
                infoCardAuthPopup!!.dismiss()
            dismissAllowingStateLoss()
        })
    }

    /**
     * Decides in priority order. If the target is the room owner ruid or the viewer, management is
     * hidden. Otherwise a positive operator right or room-manager status shows it. A room manager
     * opening their own card gets false, because the isMySelf check comes first.
     */
    public fun updateShowManager() {
        if (!TextUtils.isEmpty(ruid) && !TextUtils.isEmpty(uid) && ruid == uid) {
            isShowManger = false
            return
        }
        if (isMySelf) {
            isShowManger = false
            return
        }
        if (getOperatorRightToTarget() > 0) {
            isShowManger = true
            return
        }
        if (roomManager) {
            isShowManger = true
            return
        }
        isShowManger = false

    }

    open fun showOrHideMoreIv(isVisible: Boolean) {

    }

    /**
     * The more icon shows for a logged-in viewer unless it is their own card without management; a
     * logged-out viewer never sees it.
     */
    open fun refreshMoreIconStatus() {
        if (UserInfoUtils.isLogin()) {
            if (!isShowManger && isMySelf) {
                showOrHideMoreIv(false)
            } else {
                showOrHideMoreIv(true)
            }
        } else {
            showOrHideMoreIv(false)
        }
    }

    /**
     * Moves one badge left; at index 0 it stays at 0 and does not scroll. From the initial 1, one
     * tap scrolls to 0.
     */
    public fun leftClickBadgeMove() {
        position = position!! -1
        if (position!! < 0) {
            position = 0
            return
        }
        recyclerView?.smoothScrollToPosition(position!!)
    }


    /**
     * Moves one badge right, clamped to the last index of the adapter data. With 3 badges and
     * position 2, a tap sets 3, which is pulled back to 2, and nothing scrolls. setBadgeAdapter
     * must have run first.
     */
    public fun rightClickBadgeMove() {
        position = position!! + 1
        if (position!! >= badgeAdapter?.data?.size!!) {
            position = badgeAdapter?.data?.size!! - 1
            return
        }
        recyclerView?.smoothScrollToPosition(position!!)
    }


    /**
     * Posts a RoomSeatBgSelectedEvent for this uid with true whenever the card closes, whatever
     * the reason.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HFBus.getInstance().postEvent(
            RoomSeatBgSelectedEvent(
                uid,
                true
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uid = arguments?.getString("uid") ?: ""
        ruid = arguments?.getString("ruid") ?: ""
        rid = arguments?.getString("rid") ?: ""

        isInRoom = arguments?.getBoolean("isInRoom")!!
        userLevelService = HFRouterManager.getInstance()
            .navigation<UserLevelService?>(UserLevelService::class.java)
        afterViewCreated()
    }

    /**
     * Subscribes only when the room view model already has an auth key. Each non-null bean is
     * stored in authKeyBean and runs handleMoreSettings again, so the manager flag and the icon
     * follow privilege changes.
     */
    fun observeAuthKeyBean() {
        if (roomBusinessViewModel?.getAuthKey() == null || roomBusinessViewModel == null) return
        roomBusinessViewModel?.authKeyBean?.observe(this) { bean ->
            HFLog.d(TAG, "registerAuthEvent111  == " + bean?.priv)
            bean?.apply {
                HFLog.d(TAG, "registerAuthEvent  == " + bean.priv)
                authKeyBean = bean
                handleMoreSettings()
            }
        }
    }

    /**
     * Lays badges out horizontally and reuses one adapter across calls, replacing its list each
     * time; the RecyclerView is kept for arrow-button scrolling.
     */
    public fun setBadgeAdapter(badgeList: List<GiftHallList>?, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.recyclerView = recyclerView
        if (badgeAdapter == null)
            badgeAdapter = UserInfoCardBadgeAdapter()
        badgeAdapter?.setList(badgeList)
        recyclerView.adapter = badgeAdapter
    }

    /**
     * Stores the profile and recomputes isBlack from it; exceptions are caught and printed.
     */
    open fun setUserInfo(userBean: UserCardBean?) {
        try {
            this.userInfo = userBean
            updateBlackStatus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the popup once and reuses it. Its data is refreshed only when an auth key with priv
     * and a profile are both present; otherwise it keeps what it was last given. The listener is
     * replaced on every call.
     */
    public fun showInfoCardAuthPopup(view: View, xoff: Int, yoff: Int) {
        if (infoCardAuthPopup == null) {
            infoCardAuthPopup = context?.let { InfoCardAuthPopup(it) }
        }
        if (authKeyBean?.priv != null && userInfo != null) {
            infoCardAuthPopup?.setInfoCardAuthData(
                roomManager,
                isAnchor!!,
                isBlack,
                userInfo?.roomPrivilege!!,
                userInfo?.msgFlag!!,
                "9"
            )
        }
        infoCardAuthPopup?.setInfoCardAuthListener(object : InfoCardAuthListener {
            override fun onInfoCardAuthSelect(type: String, title: String) {
                // Dispatches on the item title. The first title opens the timed dialog with
                // isKickOut false, leading to disableSpeak, and the second opens it with true,
                // leading to kickOutRoom. The other titles call the view model directly with uid
                // and rid, except the two userBlack titles, which pass add or del with uid.
                when (title) {
                    // 管理个人信息卡片
                    "禁言" -> {
                        showAuthTimeDialog(false, "禁言")
                    }
                    "踢人" -> {
                        showAuthTimeDialog(true, "踢人")
                    }
                    "添加管理" -> {
                        userInfoCardViewModel?.addAdmin(uid, rid)
                    }
                    "取消管理" -> {
                        userInfoCardViewModel?.revokeAdmin(uid, rid)
                    }
                    "拉黑" -> {
                        userInfoCardViewModel?.userBlack("add", uid)
                    }
                    "取消拉黑" -> {
                        userInfoCardViewModel?.userBlack("del", uid)
                    }
                    "解除禁言" -> {
                        userInfoCardViewModel?.enableSpeak(uid, rid)
                    }
                }
            }
        })
        infoCardAuthPopup?.showAsDropDown(view, xoff, yoff)
    }

    /**
     * isBlack is true only when the profile's option.isBadUser equals 1; without a profile the old
     * value stays.
     */
    public fun updateBlackStatus() {
        userInfo ?: return
        isBlack = userInfo?.option?.isBadUser!! == 1
    }

    /**
     * msgOff becomes true when msgFlag is 0 and stays unchanged when no profile is loaded.
     */
    public fun updateMsgFlag() {
        userInfo ?: return
        msgOff = userInfo?.msgFlag!! == 0
    }

    // 显示禁言或踢人时间弹窗
    fun showAuthTimeDialog(
        isKickOut: Boolean,
        isAuthType: String,
    ) {
        // isShowManger and the chosen title go to the dialog; isKickOut only decides which
        // view-model call receives the duration.
        val authTimeSelectDialog = AuthSetTimeDialogFragment().newInstance(isShowManger, isAuthType)
        authTimeSelectDialog.setAuthTimeSelectListener(object :
            AuthSetTimeDialogFragment.AuthTimeSelectListener {
            // Both duration callbacks handle timeNormal in the same way, so the chosen duration is
            // carried only by that value.
            override fun kickDurationOneMonth(timeNormal: Long) {
                if (isKickOut) {
                    userInfoCardViewModel?.kickOutRoom(uid, rid, timeNormal)
                    HFLog.d("AuthSetTimeDialogFragment",
                        " kickDurationTwoHours 3333   isKickOut  == $isKickOut" + "  timeNormal ==" + timeNormal
                    )
                } else {
                    userInfoCardViewModel?.disableSpeak(uid, rid, timeNormal)
                    HFLog.d("AuthSetTimeDialogFragment",
                        " kickDurationTwoHours 222   isKickOut  == $isKickOut" + "  timeNormal ==" + timeNormal
                    )
                }
            }

            override fun kickDurationTwoHours(timeNormal: Long) {
                if (isKickOut) {
                    userInfoCardViewModel?.kickOutRoom(uid, rid, timeNormal)
                    HFLog.d("AuthSetTimeDialogFragment",
                        " kickDurationTwoHours 444   isKickOut  == $isKickOut" + "  timeNormal ==" + timeNormal
                    )
                } else {
                    userInfoCardViewModel?.disableSpeak(uid, rid, timeNormal)
                    HFLog.d("AuthSetTimeDialogFragment",
                        " kickDurationTwoHours 11   isKickOut  == $isKickOut" + "  timeNormal ==" + timeNormal
                    )
                }
            }
        })
        // Shown on the parent fragment manager, so it sits beside this dialog rather than inside
        // it.
        authTimeSelectDialog.show(parentFragmentManager, authTimeSelectDialog.getTag())
    }

}
