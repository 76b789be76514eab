/*
 * Shows a room's image and hosts the room overlay fragment in its video_layout container. initView
 * first runs router injection to fill mWatchRoomInfo from the arguments. It then adds the overlay
 * with that info and sets the image from its url. onCreate and onDestroy only log.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentAiWallpaperBinding
import com.fv.live.room.util.RoomFragmentUtils
import com.hf.baselib.baseUI.BaseVBFragment
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField

@Route(path = "/room/AiWallpaperFragment")
public class AiWallpaperFragment : BaseVBFragment<FragmentAiWallpaperBinding>() {
    @JvmField
    @Autowired(name = "watchRoomInfo")
    var mWatchRoomInfo: WatchRoomInfo? = null
    @JvmField
    val logTag: String = "AiWallpaperFragment_${this.hashCode()}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFLog.e(logTag, "onCreate")
    }


    override fun initView() {
        // Must run before initFragment and the image load, because both read mWatchRoomInfo.
        HFRouterManager.getInstance().inject(this)
        initState()
        initFragment()
        mWatchRoomInfo?.let {
            binding.imageViewAi.setImageURI(it.url)
        }
    }

    override fun initData() {

    }


    private fun initState() {

    }

    private fun initFragment() {
        RoomFragmentUtils.addRoomOverlayFragmentSafely(childFragmentManager, R.id.video_layout, mWatchRoomInfo)
    }


    override fun onDestroy() {
        super.onDestroy()
        HFLog.e(logTag, "onDestroy")
    }



}
