/*
 * Hosts one routed teenager video fragment inside its own container. The video bean and the
 * current bean come in through the constructor, not through arguments. initView builds the child
 * through the router with both beans and places it in fragment_layout. The remaining lifecycle
 * overrides only log.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fv.live.room.R
import com.fv.live.room.bean.TeenagerVideoBean
import com.fv.live.room.databinding.FragmentRoomSlideBinding
import com.hf.baselib.baseUI.BaseVBFragment
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager

/**
 * 此fragment 作为TeenagerVideoFragment容器，内部存在一个TeenagerVideoFragment
 */
class TeenagerSlideFragment(mInfo: TeenagerVideoBean, mCurInfo: TeenagerVideoBean?) : BaseVBFragment<FragmentRoomSlideBinding>() {
    /**
     * Only forwards both beans to the constructor.
     */
    companion object {
        fun getInstance(
            info: TeenagerVideoBean,
            curRoom: TeenagerVideoBean?
        ): TeenagerSlideFragment {
            val roomSlideFragment = TeenagerSlideFragment(info, curRoom)
            return roomSlideFragment
        }
    }

    private val tag: String = "RoomSlideFragment_${hashCode()}"
    /**
     * 存储的视频信息
     */
    private var videoInfo: TeenagerVideoBean = mInfo

    private val curVideoInfo: TeenagerVideoBean? = mCurInfo

    private var currentFragment: Fragment? = null


    /**
     * 加载fragment
     */
    private fun loadVideoFragment() {
        // The router result is cast to Fragment; the transaction runs only when it is non-null.
        currentFragment = HFRouterManager.getInstance()
            .build("/room/TeenagerVideoFragment")
            .with("teenagerVideoBean", videoInfo)
            .with("curTeenagerVideoBean", curVideoInfo)
            .navigation() as Fragment
        if (currentFragment == null) return

        // replace swaps out any child already in fragment_layout instead of stacking a second one.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_layout, currentFragment!!)
        transaction.commitAllowingStateLoss()
    }

    override fun initView() {
        loadVideoFragment()
    }

    override fun initData() {

    }
    /**
     * Logs creation under this instance's tag, which is made unique with hashCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFLog.e(tag, "onCreate")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HFLog.e(tag, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        HFLog.e(tag, "onDestroy")
    }
}
