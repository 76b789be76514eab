/*
 * Wraps HFRouterManager navigation to fixed route paths, one method per destination, attaching any
 * arguments as extras before navigating; it keeps no state.
 */
package com.hf.baselib.utils

import com.hf.baselib.bean.ShareBean
import com.hf.routerlib.facade.HFRouterManager

object PageJumpUtil {
    fun showAddFriend() {
        HFRouterManager.getInstance().build("/msg/AddFriendActivity").navigation()
    }

    fun showAddFriendNotify() {
        HFRouterManager.getInstance().build("/msg/FriendNotifActivity").navigation()
    }

    fun showLiveDataActivity() {
        HFRouterManager.getInstance().build("/mine/MinLiveDataActivity")
            .navigation()
    }

    fun showLiveDataRewardActivity() {
        HFRouterManager.getInstance().build("/mine/MineLiveRewardListActivity")
            .navigation()
    }

    /**
     * The number travels under the key "mPhoneNumber".
     */
    fun showLoginCodePage(mPhoneNumber: String) {
        HFRouterManager.getInstance().build("/login/LoginCodeActivity")
            .with("mPhoneNumber", mPhoneNumber).navigation()
    }

    fun showLoginHelpPage() {
        HFRouterManager.getInstance().build("/login/LoginHelpActivity").navigation()
    }

    /**
     * The password and phone-number login pages both receive the caller's flag under the same
     * "fromHome" key.
     */
    fun showPasswordLoginPage(mFromHome: Boolean) {
        HFRouterManager.getInstance().build("/login/passwordLoginActivity")
            .with("fromHome", mFromHome).navigation()
    }

    fun showPhoneNumLoginPage(mFromHome: Boolean) {
        HFRouterManager.getInstance().build("/login/PhoneNumLoginActivity")
            .with("fromHome", mFromHome).navigation()
    }

    /**
     * The arguments arrive as ticket then uid and are stored under keys of the same names, so
     * swapping the arguments swaps the extras.
     */
    fun showRemotePage(ticket: String, uid: String) {
        HFRouterManager.getInstance().build("/login/RemoteLoginActivity")
            .with("ticket", ticket).with("uid", uid).navigation()
    }

    /**
     * The ShareBean is attached as the "shareBean" extra.
     */
    fun showShareFriendPage(shareBean: ShareBean) {
        HFRouterManager.getInstance().build("/share/HfShareFriendActivity")
            .with("shareBean", shareBean).navigation()
    }


}
