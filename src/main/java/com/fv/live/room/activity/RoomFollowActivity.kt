/*
 * Shows a two-column grid of recommended rooms below a header view. The data comes from two view
 * models: one supplies the follow list, which fills both the header and the grid, and the other
 * supplies an anchor list whose size is passed to the header. Both requests are keyed by the bean
 * passed in the intent, and the follow request also uses the login uid. Tapping a grid entry posts
 * a room-reset event on the bus with that entry's uid and rid, then closes the screen. The close
 * button and the background view also just close it.
 */
package com.fv.live.room.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.adapter.RoomFollowAdapter
import com.fv.live.room.bean.FollowRecommendBean
import com.fv.live.room.databinding.ActivityRoomFollowBinding
import com.fv.live.room.viewmodel.RoomFollowViewModel
import com.fv.live.room.viewmodel.VideoWallViewModel
import com.fv.live.room.widget.RoomFollowHeadView
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/room/RoomFollowActivity")
class RoomFollowActivity : BaseViewBindingActivity<ActivityRoomFollowBinding>() {

    private var headView: RoomFollowHeadView? = null

    private var adapter: RoomFollowAdapter? = null

    // Falls back to an empty bean when the intent carries no extra
    private val liveBean: VideoWallLiveBean by lazy {
        (intent?.getSerializableExtra("VideoWallLiveBean") ?: VideoWallLiveBean()) as VideoWallLiveBean
    }

    private val roomFollowViewModel: RoomFollowViewModel by lazy {
        return@lazy ViewModelProvider(this).get(RoomFollowViewModel::class.java)
    }

    private val videoWallViewModel: VideoWallViewModel by lazy {
        return@lazy ViewModelProvider(this).get(VideoWallViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        headView = RoomFollowHeadView(this)

        binding.rvRoomFollow.layoutManager = GridLayoutManager(this, 2)
        adapter = RoomFollowAdapter()
        binding.rvRoomFollow.adapter = adapter

        // headView is created at the top of initView, so the non-null assertion holds here.
        adapter?.addHeaderView(headView!!)

        initListener()

    }

    override fun initData() {

        // The request is sent before the observer is attached. A LiveData observer still receives
        // the latest value once it becomes active, so an early result is not lost.
        roomFollowViewModel.getRoomFollowList(UserInfoUtils.getLoginUid(), liveBean?.rid)
        roomFollowViewModel.roomFollowList.observe(this) {
            // The non-null assertion throws if the view model posts a null list.
            headView?.setHeadData(it!!, this, liveBean)
            // A null recommend list leaves the grid's current items unchanged.
            it.recommend?.let { it1 -> adapter?.setList(it1) }
        }

        videoWallViewModel.getAnchorListLiveData().observe(this) {
            updateVideoCount(it)
        }
        videoWallViewModel.getAnchorList(liveBean?.uid)
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.viewRoomFollowBg.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.data as MutableList<FollowRecommendBean>
            // The click position is used as a direct index into the adapter's data list.
            val uid = data[position].uid
            val rid = data[position].rid

            val bean = SimpleRoomBean(uid, rid)
            // The event carries the uid and rid twice, once as plain values and once wrapped in a
            // SimpleRoomBean, with the flag set to true.
            HFBus.getInstance().postEvent(ResetRoomInfoData(uid, rid,bean,true))

            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // The background only reappears 100 ms after resume. onPause hides it again right away.
        binding.viewRoomFollowBg.postDelayed({
            binding.viewRoomFollowBg.visibility = View.VISIBLE
        },100)
    }

    override fun onPause() {
        super.onPause()

        binding.viewRoomFollowBg.visibility = View.INVISIBLE
    }

    fun updateVideoCount(videoWallLiveBeans: List<VideoWallLiveBean?>?) {
        // A null anchor list is shown as a count of 0.
        val num = videoWallLiveBeans?.size ?: 0
        headView?.setVideoList(num)
    }

}
