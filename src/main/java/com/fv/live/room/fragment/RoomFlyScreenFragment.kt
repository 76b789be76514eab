/*
 * Feeds the room's fly-screen overlay from a view model shared with the parent. initView registers
 * the view model's receiver, then observes each LiveData stream with the view lifecycle, so
 * updates stop when the view is destroyed. Each stream's item goes to a layer of newFloatScreen
 * (top, center, top danmu or hold-fist), mostly passing the view model's isLivePage flag. The
 * publish-state stream shows or hides the whole layer and replays the room theme, through a
 * LiveThemeManager created at the end of initView and cleared in onDestroyView.
 */
package com.fv.live.room.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.fv.live.room.bean.HoldFistDanmuSceneBean
import com.fv.live.room.bean.HoldFistSceneBean
import com.fv.live.room.databinding.FlyingScreenLayerBinding
import com.fv.live.room.flyscreen.AdvancedBean
import com.fv.live.room.flyscreen.FlyTextBean
import com.fv.live.room.flyscreen.LiveThemeManager
import com.fv.live.room.flyscreen.SmallFlyTextBean
import com.fv.live.room.viewmodel.FlyScreenViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.UserInfoUtils

/**
 * 飞屏页面
 *
 */
class RoomFlyScreenFragment : BaseVBVMFragment<FlyingScreenLayerBinding, FlyScreenViewModel>() {
    /**
     * Null before initLiveThemeManager runs and after onDestroyView; the safe calls in
     * showLiveTheme simply skip the theme in those windows.
     */
    private var liveThemeManager: LiveThemeManager? = null
    override fun requireParentViewModel(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun initView() {
        viewModel.registerReceiver()
        viewModel.onPublishOrFinishPublish.observe(
            viewLifecycleOwner,
            Observer { onPublishStateChanged(it) })
        viewModel.mWholeNewLiveData.observe(
            viewLifecycleOwner,
            Observer { addTopGiftNews(it) })
        viewModel.speakFlyLiveData.observe(
            viewLifecycleOwner,
            Observer { addCenterFlyText(it) })
        viewModel.sendGiftFlyLiveData.observe(
            viewLifecycleOwner,
            Observer { addTopNews(it) })

        viewModel.holdFistDanmuLiveData.observe(
            viewLifecycleOwner,
            Observer { addTopDanmu(it) })

        viewModel.holdFistLiveData.observe(
            viewLifecycleOwner,
            Observer { addHoldFist(it) })
        // Small fly text shares the center layer with speech fly text, handed over inline rather
        // than through a helper.
        viewModel.smallFlyLiveData.observe(
            viewLifecycleOwner,
            Observer {
                binding.newFloatScreen.addToCenterLayer(it,viewModel.isLivePage)
            })
        initLiveThemeManager()
    }

    /**
     * 监听开播状态
     */
    private fun onPublishStateChanged(onPublishOrInitPublish: Boolean) {
        // True makes the layer visible and replays the theme; false uses GONE so the layer takes
        // no layout space, without stopping the theme here.
        if (onPublishOrInitPublish) {
            binding.flyScreenLayout.visibility = View.VISIBLE
            showLiveTheme()
        } else {
            binding.flyScreenLayout.visibility = View.GONE
        }
    }


    /**
     * 加入全站之上飘过
     */
    private fun addTopGiftNews(newsBean: AdvancedBean) {
        // Whole-site news and gift news (addTopNews) both go to the same top layer.
        binding.newFloatScreen.addToTopLayer(newsBean, viewModel.isLivePage)
    }

    /**
     * 加入开播中间飘过飘过
     */
    private fun addCenterFlyText(flyText: FlyTextBean) {
        binding.newFloatScreen.addToCenterLayer(flyText, viewModel.isLivePage)
    }

    /**
     * 加入顶部飘过飘过
     */
    private fun addTopNews(newsBean: AdvancedBean) {
        binding.newFloatScreen.addToTopLayer(newsBean, viewModel.isLivePage)
    }/**

     * 加入顶部飘过飘过
     */
    private fun addTopDanmu(flyText: HoldFistDanmuSceneBean) {
        // Unlike the other layers, the danmu layer gets no isLivePage flag.
        binding.newFloatScreen.addTotopDanmuLayer(flyText)
    }
    /**
     * 加入握拳
     */
    private fun addHoldFist(fistBean: HoldFistSceneBean?) {
        val loginUid = UserInfoUtils.getLoginUid();
        // Shown only for a logged-in user whose uid differs from the event's uid, with status "2".
        // For example, login "100" and event uid "100" is skipped. A null bean or holdFist gives a
        // null status, which fails the "2" check.
        if(!loginUid.isNullOrEmpty()&&
            !TextUtils.equals(loginUid,fistBean?.holdFist?.uid)&&TextUtils.equals("2",fistBean?.holdFist?.status)){
            binding.newFloatScreen.addHoldFistLayer(fistBean, viewModel.isLivePage)
        }

    }

    private fun initLiveThemeManager() {
        // Created only once per view, so repeated initView calls do not stack managers; it is
        // dropped in onDestroyView so a recreated view gets a manager bound to its own text view.
        if (liveThemeManager == null) {
            liveThemeManager = LiveThemeManager(requireContext(), viewLifecycleOwner, binding.tvLiveTheme)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        liveThemeManager = null
    }

    /**
     * 显示直播室主题
     */
    private fun showLiveTheme() {
        // A theme with a null or empty title is ignored, and setLiveTheme always runs before
        // startAnimation.
        if (viewModel.liveTheme != null && !viewModel.liveTheme?.title.isNullOrEmpty()) {
            liveThemeManager?.setLiveTheme(viewModel.liveTheme)
            liveThemeManager?.startAnimation()
        }
    }

}
