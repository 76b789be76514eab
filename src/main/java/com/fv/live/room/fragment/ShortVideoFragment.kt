/*
 * Plays one room's short video as a page of the room slider, with a blurred background and a room
 * overlay on top. initView injects the routed arguments, blurs the background and adds the
 * overlay, then finds the player child fragment. It also watches the shared current room, the
 * player state and home cover taps to pause, resume or mute playback. initData starts playback
 * through a download proxy URL. playerFragment is lateinit and set only in initFragment, so any
 * call that touches it before initView runs throws.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentShortVideoBinding
import com.fv.live.room.util.IPlayer
import com.fv.live.room.util.RoomFragmentUtils
import com.fv.live.room.viewmodel.RoomSlideViewModel
import com.fv.live.room.viewmodel.ShortPlayerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.HomeOverlayClickEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.hf_anim_player.download.V6DownloadManager
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import kotlin.jvm.JvmField

@Route(path = "/room/ShortVideoFragment")
class ShortVideoFragment : BaseVBVMFragment<FragmentShortVideoBinding, RoomSlideViewModel>() {
    /**
     * Room this page shows. It is filled by the router inject in initView and compared by id with
     * the current room.
     */
    @Autowired(name = "watchRoomInfo")
    @JvmField
    var mWatchRoomInfo: WatchRoomInfo? = null
    /**
     * Current room of the slider, overwritten by each setCurRoom emission.
     */
    @Autowired(name = "curRoomInfo")
    @JvmField
    var mCurRoomInfo: WatchRoomInfo? = null

    lateinit var playerFragment: IPlayer

    companion object {
        /**
         * Scoped to this fragment, so each page gets its own player view model.
         */
        fun createPlayerViewModel(fragment: ShortVideoFragment): ShortPlayerViewModel {
            return ViewModelProvider(fragment)
                .get(ShortPlayerViewModel::class.java)
        }
    }

    override fun getTAG(): String {
        return "ShortVideoFragment"
    }

    /**
     * Climbs until a RoomHomeFragment or a parentless ancestor is reached. For
     * Short→A→RoomHomeFragment→B it returns RoomHomeFragment; with no RoomHomeFragment it returns
     * the root-most ancestor; with no parent, null.
     */
    override fun getTopParentFragment(): Fragment ?{
        var parentFragment=parentFragment
        while (parentFragment!=null&&parentFragment!is RoomHomeFragment&&parentFragment.parentFragment!=null){
            parentFragment=parentFragment.parentFragment
        }
        return parentFragment
    }
    override fun isTopParentViewModel(): Boolean {
       return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFLog.e(TAG,"onCreate:${mWatchRoomInfo?.url}")
    }

    override fun onDestroy() {
        super.onDestroy()
        HFLog.e(TAG,"onDestroy")
        // Clearing the tag lets the once-only guard in updateBackgroundBlur run again.
        binding.ivRoomBackGroundGlass.tag = null
    }

    /**
     * Lazy, so the view model is only created on first access.
     */
    private val playerViewModelLazy = lazy {
        createPlayerViewModel(this)
    }

    private val playerViewModel: ShortPlayerViewModel by playerViewModelLazy

    override fun onFragmentResume(isFirst:Boolean) {
        super.onFragmentResume(isFirst)
        HFLog.d(TAG,"onFragmentResume:$isFirst")
        // The first resume does nothing here; later resumes restart a stopped player and hide the
        // pause icon.
        if (!isFirst) {
            if (!playerFragment.isPlaying()) {
                playerFragment.start()
                binding.videoPause.visibility = View.GONE
            }
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        HFLog.d(TAG,"onFragmentPause")
        if (playerFragment.isPlaying()) {
            playerFragment.pause()
            binding.videoPause.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        HFRouterManager.getInstance().inject(this)
        updateBackgroundBlur()

        initFragment()

        viewModel.setCurRoom.observe(viewLifecycleOwner, {
            HFLog.d(TAG, "setCurRoom:${it.id},mWatchRoomInfo:${mWatchRoomInfo?.id}")
            mCurRoomInfo = it
            // Only the page whose room is current plays; every other page is paused.
            if (it.id == mWatchRoomInfo?.id) {
                if (!playerFragment.isPlaying())playerFragment.resume()
            } else {
                if (playerFragment.isPlaying())playerFragment.pause()
            }

            // Pages that are not current are also muted, so a player that keeps running stays
            // silent.
            playerFragment.setMute(!(it.id == mWatchRoomInfo?.id))
        })
        playerViewModel.curPlayerState.observe(viewLifecycleOwner, {
            HFLog.d(TAG, "curPlayerState:$it , visible : ${isFragmentVisible()}")
            if (it == 3) {
                // On state 3 the player is paused unless this page is both visible and the current
                // room.
                if (!isFragmentVisible() || mCurRoomInfo?.id != mWatchRoomInfo?.id) playerFragment.pause()
            }
        })

        //监听首页视频封面的的点击事件
        HFBus.getInstance().register(TAG,HomeOverlayClickEvent::class.java,this){
            // Both sides are nullable strings, so a null vid matches only a null videoId. A match
            // toggles play and the pause icon.
            if (mWatchRoomInfo?.vid?.toString().equals(it.videoId)){
                if (playerFragment.isPlaying()){
                    playerFragment.pause()
                    binding.videoPause.visibility = View.VISIBLE
                }else{
                    playerFragment.start()
                    binding.videoPause.visibility = View.GONE
                }
            }
            HFLog.d(TAG, "HomeOverlayClickEvent:$it , visible : ${mWatchRoomInfo?.vid}")
        }

    }

    private fun initFragment() {
        //弹幕礼物等内容浮层
        RoomFragmentUtils.addRoomOverlayFragmentSafely(
            childFragmentManager,
            R.id.video_overlay_layout,mWatchRoomInfo
        )

        // The cast throws if the hosted fragment is not an IPlayer.
        playerFragment = binding.shortVideoLayerFragment.getFragment<Fragment>() as IPlayer
    }

    override fun initData() {
        val proxy = V6DownloadManager.getProxy(requireContext())
        // A missing url is passed to the proxy as an empty string. The `!!` throws if the proxy
        // returns null.
        val url = mWatchRoomInfo?.url ?: ""
        val proxyUrl = proxy.getProxyUrl(url)
        playerFragment.play(proxyUrl!!)
    }

    private fun updateBackgroundBlur() {
        // The tag makes the blur and image load run once per view until onDestroy clears it.
        if (binding.ivRoomBackGroundGlass.tag == null) {
            binding.ivRoomBackGroundGlass.tag = true
            // 开始计算高斯模糊
            binding.ivRoomBackGroundGlass.blur(9)
            // 下载 背景图片
            binding.ivRoomBackGroundGlass.setImageURI(mWatchRoomInfo?.picuser)
        }
    }
}
