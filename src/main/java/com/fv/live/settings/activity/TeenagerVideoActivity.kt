/*
 * Plays a video at full width in the teenager settings flow, and cuts it off when a time limit
 * event arrives on the app bus. The router injector fills src before super.onCreate, so src is set
 * before the base activity's own creation work runs. Playback follows the lifecycle: it pauses in
 * onPause, resumes in onResume only when src is non-empty, and the view and player are torn down
 * in onDestroy.
 */
package com.fv.live.settings.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.databinding.ActivityTeenagerVideoBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.TeenagerMaxTimeEvent
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/setting/TeenagerVideoActivity")
class TeenagerVideoActivity : BaseViewBindingActivity<ActivityTeenagerVideoBinding>(),
    View.OnClickListener {

    /**
     * Filled by the generated injector from the "video_src" extra. It stays empty when the extra
     * is absent, and then onResume does not resume playback.
     */
    @JvmField
    @Autowired(name = "video_src")
    var src: String = ""

    val viewModel: TeenagerViewModel by lazy {
        ViewModelProvider(this)[TeenagerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        val layoutParams = binding.tvTitle.layoutParams
        layoutParams as ConstraintLayout.LayoutParams
        // Offsets the title by the status bar height so that it sits below the status bar.
        layoutParams.topMargin = AppInfoUtils.statusBar
        binding.tvTitle.layoutParams = layoutParams

        val screenWidth = ScreenTools.getScreenWidth(this)
        val videoViewParams = binding.videoView.layoutParams
        videoViewParams.width = screenWidth
        // Height is 4/5 of the screen width, using integer division: a screen 1080 wide gives a
        // video 864 high.
        videoViewParams.height = screenWidth * 4 / 5
        binding.videoView.layoutParams = videoViewParams

        binding.tvClose.setOnClickListener { v ->
            Tracker.onClick(v)
            finish()
        }
        // On a TeenagerMaxTimeEvent, pauses the video, then opens the teenager password screen
        // with pwdmode "3". The registration is keyed on this activity's name.
        HFBus.getInstance().register("TeenagerVideoActivity", TeenagerMaxTimeEvent::class.java, this
        ) {
            binding.videoView.pauseVideo()
            HFRouterManager.getInstance().build("/setting/TeenagerActivity").with("pwdmode", "3")
                .navigation(this)
        }

        binding.videoView.playVideo(src)
    }

    override fun initData() = Unit

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.destroyView()
        binding.videoView.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        if (src.isNotEmpty()) {
            binding.videoView.resumeVideo()
        }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
    }

}
