/*
 * Requests a user's profile and, when the reply arrives, opens one of three card dialogs by router
 * path: the mystery card, the manager card or the common card. The view model is scoped to the
 * host fragment and observed with that fragment as owner. show stores uid and the mystery flag,
 * which the reply handler and showCard read later, so show has to come before the reply. The
 * bridge also observes the shown card's lifecycle and drops its reference once that card is
 * destroyed.
 */
package com.fv.live.infocard.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.fv.live.infocard.base.BaseUserInfoDialog
import com.fv.live.infocard.impl.UserInfoCardImpl
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.routerlib.facade.HFRouterManager

/**
 * 请求用户信息后，根据结果打开普通用户卡或神秘卡
 */
class UserInfoDialogBridging(var ruid:String, var rid:String, var isInRoom:Boolean, var fragmentManager: FragmentManager, var fragment:Fragment):UserInfoCardImpl,LifecycleEventObserver {
    /**
     * Card shown last; dismiss, isShowing and onDestroy act on it, and null means there is none.
     */
    private var cardDialog : BaseUserInfoDialog<*, *>?=null
    /**
     * Kept from the last show call and applied to the next reply.
     */
    private var supMysteryFromMessage: Boolean = false
    /**
     * Non-empty only between a show call and the reply it handles.
     */
    private var uid=""
    private var viewModel: UserInfoCardViewModel?=null
    init {
        viewModel =  ViewModelProvider(fragment).get(UserInfoCardViewModel::class.java)
        observeUserProfile(fragment)
    }
    override fun show(uid: String) {
        show(uid,false)
    }
    fun show(uid: String,  isSupMysteryFromMessage: Boolean) {
        //如果不是普通神秘人,这进行判断,如果是神秘人这里不进行操作不会弹出
        if (!IdPropertyUtil.isMysteryMan(uid)){
            this.uid=uid
            this.supMysteryFromMessage = isSupMysteryFromMessage

            //请求用户信息,返回后在监听里判断打开普通用户卡还是神秘卡
            viewModel?.userProfileInfo(uid,ruid)
        }
    }
    /**
     * 获取用户信息成功
     */
    private fun onUserCardLoaded(bean: UserCardBean?) {
        // A reply with option.isSupMystery 1 opens the mystery card even when show passed false;
        // with a null bean, only the flag decides.
        showCard(supMysteryFromMessage || bean?.option?.isSupMystery == 1)
    }

    fun showCard(isSupMystery: Boolean) {
        // The manager check runs only when in the room and reads the activity-scoped room view
        // model; missing room info counts as not a manager.
        val dialog = if (isSupMystery) {
            HFRouterManager.getInstance().build("/infocard/MysticalUserInfoCard")
                .with("uid", uid)
                .with("ruid", ruid)
                .with("rid", rid)
                .with("isInRoom", isInRoom)
                .navigation() as MysticalCardDialog
        } else if (isInRoom && ViewModelProvider(fragment.requireActivity())[RoomBusinessViewModel::class.java]
                .wrapRoomInfo.value?.isRoomManager == true) {
            // 房主、房管看到带管理菜单（禁言、踢人、添加管理、拉黑）的卡片，与卡片读的 isRoomManager 一致
            HFRouterManager.getInstance().build("/infocard/AnchorUserInfoCard")
                .with("uid", uid)
                .with("ruid", ruid)
                .with("rid", rid)
                .with("isInRoom", isInRoom)
                .navigation() as AnchorInfoCardDialog
        } else {
            HFRouterManager.getInstance().build("/infocard/CommonUserInfoCard")
                .with("uid", uid)
                .with("ruid", ruid)
                .with("rid", rid)
                .with("isInRoom", isInRoom)
                .navigation() as UserInfoCardDialog
        }
        cardDialog = dialog
        // Observing the card lets onStateChanged clear cardDialog once the card is destroyed.
        cardDialog?.lifecycle?.addObserver(this)
        cardDialog?.show(fragmentManager,"UserInfoDialogBridging")

    }


    fun observeUserProfile(owner: LifecycleOwner) {
        viewModel?.userProfileInfoSuccess?.observe(owner) {
            // Only a reply to this bridge's own show opens a card, and only once.
            if (uid.isNotEmpty()) {
                onUserCardLoaded(it)
                // Cleared after the call, because showCard reads uid for the router extras.
                uid = ""
            }
        }
    }
    override fun dismiss() {
        cardDialog?.dismiss()
    }

    override val isShowing: Boolean get() {
        // Counts as showing only while the card is resumed, and false when there is no card.
        return cardDialog?.isResumed?:false
    }

    override fun onDestroy() {
        // Forwards to the card's own onDestroy and does nothing when there is no card.
        cardDialog?.onDestroy()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Removes the observer first, so a destroyed card keeps no reference to the
                // bridge.
                source.lifecycle.removeObserver(this)
                cardDialog?.apply {
                    // Inside apply, this is the card; the reference is dropped only when this
                    // card is the one destroyed.
                    if (this === source) cardDialog = null
                }
            }

            else -> {}
        }

    }
}
