/*
 * Plays a single teenager-mode short video inside a child ShortPlayerFragment, and keeps it
 * playing with sound only while it matches the video the shared TeenagerViewModel marks as
 * current. initView injects the router arguments, blurs the background once, takes the player from
 * the binding, switches it to teenager mode and starts the observers; initData then plays the
 * bean's URL through the download proxy. Changes to the current video resume or pause the player
 * and set its mute state, and player state 3 pauses it unless this page is visible and current.
 * playerFragment is lateinit, so anything that reads it before initView assigns it throws.
 */
package com.fv.live.room.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.bean.TeenagerVideoBean
import com.fv.live.room.databinding.FragmentTeenagerVideoBinding
import com.fv.live.room.viewmodel.ShortPlayerViewModel
import com.fv.live.room.viewmodel.TeenagerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselibcore.hflog.HFLog
import com.hf.hf_anim_player.download.V6DownloadManager
import com.hf.routerlib.facade.HFRouterManager

/**
 * 短视频播放点Fragment
 */
@Route(path = "/room/TeenagerVideoFragment")
class TeenagerVideoFragment : BaseVBVMFragment<FragmentTeenagerVideoBinding, TeenagerViewModel>() {

    /**
     * Assigned in initView from the binding's fragment container; every callback below reads it
     * without a check.
     */
    lateinit var playerFragment: ShortPlayerFragment

    override fun getTAG(): String {
        return "ShortVideoFragment";
    }

    override fun isParentActivity(): Boolean {
        return true
    }

    //本页面要播放的视频
    @JvmField
    @Autowired(name = "teenagerVideoBean")
    var teenagerVideoBean: TeenagerVideoBean? = null

    //当前正在播放的视频
    @JvmField
    @Autowired(name = "curTeenagerVideoBean")
    var mCurTeenagerVideoBean: TeenagerVideoBean? = null

    /**
     * Created on first use in observeLiveData, with this fragment as the ViewModelStoreOwner.
     */
    private val playerViewModel by lazy {
        createPlayerViewModel(this)
    }

    companion object {
        private fun createPlayerViewModel(fragment: TeenagerVideoFragment) =
            ViewModelProvider(fragment).get(ShortPlayerViewModel::class.java)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        HFLog.d(getTAG(), "onFragmentPause")
        // The pause overlay is shown only when something was really playing, so an already stopped
        // player keeps its overlay as it was.
        if (playerFragment.isPlaying()) {
            playerFragment.pause()
            binding.videoPause.visibility = View.VISIBLE
        }
    }


    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        HFLog.d(getTAG(), "onFragmentResume:$isFirst")
        // The first resume is skipped, so initial playback comes only from initData; later resumes
        // restart a stopped player and hide the overlay.
        if (!isFirst) {
            if (!playerFragment.isPlaying()) {
                playerFragment.start()
                binding.videoPause.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        //初始化数据
        val proxy = V6DownloadManager.getProxy(requireContext())
        // With no bean or no URL the proxy is given an empty string, and play is still called.
        val playUrl = teenagerVideoBean?.playUrl ?: ""
        val proxyUrl = proxy.getProxyUrl(playUrl)
        playerFragment.play(proxyUrl)
    }

    private fun setupBackgroundGlass() {
        // The tag marks the blur as done, so a repeated initView neither blurs again nor reloads
        // the image.
        if (binding.ivRoomBackGroundGlass.tag == null) {
            binding.ivRoomBackGroundGlass.tag = true
            binding.ivRoomBackGroundGlass.blur(9)
            binding.ivRoomBackGroundGlass.setImageURI(teenagerVideoBean?.picuser)
        }
    }

    override fun initView() {
        //初始化view
        HFRouterManager.getInstance().inject(this)

        setupBackgroundGlass()

        // Must come before setTeenagerMode and observeLiveData, which both use playerFragment.
        playerFragment = binding.shortVideoLayerFragment.getFragment()

        playerFragment.setTeenagerMode()

        observeLiveData()
    }

    private fun observeLiveData() {
        //监听当前播放视频的变化
        viewModel.setCurPlay.observe(viewLifecycleOwner) {
            onCurTeenagerVideoChanged(this, it)
        }

        playerViewModel.curPlayerState.observe(viewLifecycleOwner) { integer ->
            onCurPlayerStateChanged(this, integer)
        }
    }

}

private fun onCurPlayerStateChanged(
    fragment: TeenagerVideoFragment,
    integer: Int?
) {
    HFLog.d(fragment.getTAG(), "curPlayerState:$integer , visible : ${fragment.isFragmentVisible()}")
    // Other state values are only logged. For example, if the page is visible and both ids are 7,
    // playback continues; if it is hidden, or the ids are 7 and 8, the player pauses.
    if (integer == 3) {
        //状态为3时，除非本页面可见且正是当前视频，否则暂停
        if (fragment.isFragmentVisible() && fragment.mCurTeenagerVideoBean?.id == fragment.teenagerVideoBean?.id) {
            return
        }
        fragment.playerFragment.pause()
    }
}

/**
 * [mCurTeenagerVideoBean] changed.
 */
private fun onCurTeenagerVideoChanged(
    fragment: TeenagerVideoFragment,
    mCurTeenagerVideoBean: TeenagerVideoBean
) {
    HFLog.d(
        fragment.getTAG(),
        "setCurRoom:" + mCurTeenagerVideoBean.id + ",mWatchRoomInfo:" + fragment.mCurTeenagerVideoBean?.id
    )

    // Stored first so that later state-3 callbacks compare against the newest current video.
    fragment.mCurTeenagerVideoBean = mCurTeenagerVideoBean

    // A null teenagerVideoBean always takes the pause branch. For example, with page id 5 and
    // current id 5 a stopped player resumes; with current id 6 a playing player pauses.
    if (fragment.teenagerVideoBean != null && mCurTeenagerVideoBean.id == fragment.teenagerVideoBean?.id) {
        //只有当前正在看的视频继续播放
        if (!fragment.playerFragment.isPlaying()) {
            fragment.playerFragment.resume()
        }
    } else {
        if (fragment.playerFragment.isPlaying()) {
            fragment.playerFragment.pause()
        }
    }

    //如果当前页面的视频和传入的不是同一个，那么就让当前页面声音为静音状态
    fragment.playerFragment.setMute(fragment.teenagerVideoBean == null || mCurTeenagerVideoBean.id != fragment.teenagerVideoBean?.id)
}
