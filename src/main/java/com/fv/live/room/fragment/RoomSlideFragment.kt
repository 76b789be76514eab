/*
 * Hosts one slide page and fills it with a child fragment chosen by watchRoomInfo.type. The child
 * is built through the router, with the room info and the current room passed as extras. initView
 * swaps the child into fragment_layout, and the lifecycle overrides only write log lines.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentRoomSlideBinding
import com.hf.baselib.baseUI.BaseVBFragment
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager

class RoomSlideFragment(mInfo: WatchRoomInfo,private val mCurRoom: WatchRoomInfo?): BaseVBFragment<FragmentRoomSlideBinding>() {

    private var currentFragment: Fragment? = null
    var watchRoomInfo:WatchRoomInfo = mInfo
    /**
     * The tag includes hashCode, so log lines from several slide instances alive at once can be
     * told apart.
     */
    private val tag = "RoomSlideFragment" + "_" + hashCode()

    companion object {
        fun getInstance(info: WatchRoomInfo, curRoom: WatchRoomInfo?):RoomSlideFragment {
            HFLog.e("RoomSlideFragment", "setFragment" + info.type)
            return RoomSlideFragment(info, curRoom)
        }
    }


    private fun attachFragment() {
        HFLog.e(tag, "setFragment" + watchRoomInfo.id)


        // Types 1, 2 and 3 each map to a router path; any other type leaves currentFragment as it
        // was, so nothing new is attached. The short video route receives the current room under
        // the key "curRoomInfo", while the other two routes use "mCurRoom".
        when (watchRoomInfo.type) {
            1->{
                currentFragment = HFRouterManager.getInstance().build("/room/RoomWatchFragment")
                    .with("watchRoomInfo",watchRoomInfo)
                    .with("mCurRoom",mCurRoom)
                    .navigation() as Fragment
            }
            2->{
                currentFragment = HFRouterManager.getInstance().build("/room/ShortVideoFragment")
                    .with("watchRoomInfo",watchRoomInfo)
                    .with("curRoomInfo",mCurRoom)
                    .navigation() as Fragment
            }
            3->{
                currentFragment = HFRouterManager.getInstance().build("/room/AiWallpaperFragment")
                    .with("watchRoomInfo",watchRoomInfo)
                    .with("mCurRoom",mCurRoom)
                    .navigation() as Fragment
            }
        }
        // replace keeps at most one child in fragment_layout even if this runs again.
        // commitAllowingStateLoss does not throw when called after state has been saved, but the
        // change can then be lost on restore.
        currentFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_layout, it)
            transaction.commitAllowingStateLoss()
        }

    }

    /**
     * This runs each time the view is created, so the child is looked up through the router and
     * replaced again on every view re-creation.
     */
    override fun initView() {
        attachFragment()
    }
    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFLog.e(tag, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        HFLog.e(tag, "onDestroy")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        HFLog.e(tag, "onDestroyView")
    }

}
