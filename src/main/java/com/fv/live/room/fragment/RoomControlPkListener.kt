/*
 * Passes PK callbacks on to a RoomControlFragment. The mode is stored at once, while the
 * visibility change is applied two seconds later through a post on the PK layout.
 */
package com.fv.live.room.fragment

import com.fv.live.pk.callback.PkListener
import com.hf.baselib.bean.UserBean

class RoomControlPkListener(private val fragment: RoomControlFragment) : PkListener {

    override fun setPkVisibility(visibility: Int, pkMode: Int) {
        fragment.mPkGameMode = pkMode
        fragment.binding.pkLayout.postDelayed({
            applyPkVisibility(fragment, visibility)
        }, 2000L)  // 相差两秒来显示
    }

    companion object{
        private fun applyPkVisibility(fragment: RoomControlFragment, visibility: Int){
            fragment.setPkVisibility(visibility)
        }
    }

    override fun showGiftBox(userInfoBean: UserBean) {
        // Ignores the user passed in and opens the gift box for the room's uid. It does nothing
        // when roomUid is null.
        fragment.roomUid?.let { fragment.showGiftBox(null, it) }
    }

    override fun showUserInfo(uid: String) {
        fragment.showUserInfoDialog(uid)
    }
}
