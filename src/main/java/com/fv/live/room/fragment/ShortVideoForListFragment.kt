/*
 * Shows one item of a short-video list: an embedded player fragment, reached only through IPlayer,
 * plus a room overlay built from fetched video details. initData asks the player to play the
 * item's proxied address and requests the item's details by vid. Observers keep only the selected
 * item audible and playing: a selection change pauses and mutes the other items, and a late start
 * of playback (state 3) is paused if this item is no longer selected. Page pause and resume
 * callbacks pause and restart the player. initFragment() must assign playerFragment before any of
 * these paths use it.
 */
package com.fv.live.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentShortVideoBinding
import com.fv.live.room.util.IPlayer
import com.fv.live.room.util.RoomFragmentUtils
import com.fv.live.room.viewmodel.ShortPlayerViewModel
import com.fv.live.room.viewmodel.ShortVideoSlideViewModel
import com.fv.live.room.viewmodel.ShortVideoViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.PlayVideoPageBean
import com.hf.baselib.bean.SmallVideoBean
import com.hf.baselibcore.hflog.HFLog
import com.hf.hf_anim_player.download.V6DownloadManager
import com.hf.routerlib.facade.HFRouterManager

class ShortVideoForListFragment:BaseVBVMFragment<FragmentShortVideoBinding, ShortVideoSlideViewModel> {

    private val watchRoomInfo: SmallVideoBean
    /**
     * Holds the currently selected list item; it is replaced by every setCurRoom event and
     * compared with watchRoomInfo by itemId.
     */
    private var curRoom: SmallVideoBean?
    
    constructor(mInfo:SmallVideoBean,mCurData:SmallVideoBean?){
        this.watchRoomInfo = mInfo
        this.curRoom = mCurData
    }

    private lateinit var playerFragment:IPlayer

    companion object{
        fun getInstance(
            info:SmallVideoBean,curData: SmallVideoBean?): Fragment =
            ShortVideoForListFragment(info,curData)
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first use.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(ShortPlayerViewModel::class.java)
    }

    private val videoViewModel by lazy {
        ViewModelProvider(this).get(ShortVideoViewModel::class.java)
    }

    private val tag = "ShortVideoForListFragment"

    override fun getTAG(): String =
        tag

    override fun initData() {
        HFLog.d(TAG,"playUrl : ${watchRoomInfo.playurl}")
        // The address is wrapped by the download manager's proxy before it reaches the player; a
        // null playurl is passed to the proxy as an empty string.
        playerFragment.play(V6DownloadManager.getProxy(requireContext()).getProxyUrl(watchRoomInfo.playurl ?:""))
        videoViewModel.getVideoInfo(watchRoomInfo.vid)
    }

    override fun initView() {
        HFRouterManager.getInstance().inject(this)
        initFragment()
        observeViewModels()
    }

    override fun getTopParentFragment(): Fragment? {
        var find = parentFragment
        // Walks up until it finds a ShortVideoHomeFragment or the outermost ancestor, and returns
        // null only when this fragment has no parent. For example, a parent P inside home H
        // returns H, while a chain with no home fragment returns its topmost fragment.
        while (find != null && (find !is ShortVideoHomeFragment) && find.parentFragment != null){
            find = find.parentFragment
        }
        return find
    }

    private fun initFragment() {
        // Takes the fragment hosted in the container view and casts it; the cast throws if that
        // fragment does not implement IPlayer.
        playerFragment = binding.shortVideoLayerFragment.getFragment<Fragment>() as IPlayer
    }

    private fun observeViewModels() {
        // 页面切换
        viewModel.setCurRoom.observe(viewLifecycleOwner) { watchRoomInfo ->
            HFLog.d(
                TAG,
                "setCurRoom:${watchRoomInfo.itemId},mWatchRoomInfo:${this.watchRoomInfo.itemId}"
            )
            curRoom = watchRoomInfo
            // If the selected itemId matches this item, the player is resumed when stopped;
            // otherwise it is paused when playing.
            if (watchRoomInfo.itemId != this.watchRoomInfo.itemId) {
                if (playerFragment.isPlaying()) {
                    playerFragment.pause()
                }
            } else {
                if (!playerFragment.isPlaying()) {
                    playerFragment.resume()
                }
            }

            // 当选中的列表项不等于当前显示的这个，进行静音
            playerFragment.setMute(watchRoomInfo.itemId != this.watchRoomInfo.itemId)
        }

        playerViewModel.curPlayerState.observe(viewLifecycleOwner){ state ->
            if (state == 3){ // 当前开始播放了，如果发现现在选中的位置跟开始播放的这个不匹配就暂停掉
                // A null curRoom compares as a null itemId, so this pauses unless this item's own
                // itemId is also null.
                if (curRoom?.itemId != this.watchRoomInfo.itemId) {
                    playerFragment.pause()
                }
            }
        }

        videoViewModel.shortVideoInfo.observe(viewLifecycleOwner){
            // The type is set to 2 and missing string fields default to empty strings before the
            // overlay is added into video_overlay_layout.
            val roomInfo = WatchRoomInfo().apply {
                type = 2
                this.rid = it?.rid ?:""
                this.uid = it?.uid ?:""
                it?.vid?.let { videoId -> this.vid = videoId.toLong() }
                this.likeNum = it?.znum.toString()
                this.commonNum = it?.plnum.toString()


                this.alias = it?.alias ?:""
                this.picuser = it?.picuser ?:""
                this.desc = it?.title ?:""
                isFollow = it.isfollow
                isLive = it.islive
                tid = it.tid

            }
            RoomFragmentUtils.addRoomOverlayFragmentSafely(childFragmentManager, R.id.video_overlay_layout,roomInfo)
        }
    }

    override fun isTopParentViewModel(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        
        HFLog.e(TAG,"onDestroy")
    }

    /****************************Android生命周期函数**************************************************/
    /**
     * 页面暂停
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        HFLog.d(TAG,"onFragmentPause")

        // Checks isPlaying() first, so pause() is only sent to a running player.
        if (playerFragment.isPlaying()){
            playerFragment.pause()
        }
    }

    /**
     * 页面重新可见
     */
    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        HFLog.d(TAG,"onFragmentResume:${isFirst}")

        // The first resume does not call start(); the initial playback is requested through play()
        // in initData.
        if (!isFirst){
            if (!playerFragment.isPlaying()){
                playerFragment.start()
            }
        }
    }

}
