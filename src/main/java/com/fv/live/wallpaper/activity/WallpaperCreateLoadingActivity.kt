/*
 * Shows a waiting screen while a wallpaper is created from the injected theme info and
 * description, then opens the success screen once the result exists. initView injects the route
 * extras, fills the header, starts a 20-second progress animation and registers three observers;
 * initData then sends the create request through the ViewModel. A create success stores the
 * returned id and asks for its detail; an empty picture list re-queries every five seconds, while
 * a filled one routes onward and closes this screen. A create failure just finishes the activity.
 */
package com.fv.live.wallpaper.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.fv.live.wallpaper.bean.WallpaperThemeInfo
import com.fv.live.wallpaper.databinding.ActivityWallpaperCraeteLoadingBinding
import com.fv.live.wallpaper.viewmodel.CreateWallpaperViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Random
import kotlin.jvm.JvmField

/**
 * Registered under this route path; the fields below are filled from extras with the names in
 * their Autowired annotations only when inject runs.
 */
@Route(path = "/wallpaper/WallpaperCreateLoadingActivity")
class WallpaperCreateLoadingActivity :
    BaseViewBindingActivity<ActivityWallpaperCraeteLoadingBinding>() {

    private lateinit var container: FrameLayout

    /**
     * If this stays null, initData sends no create request, so the screen only runs the progress
     * animation.
     */
    @JvmField
    @Autowired(name = "WallpaperInfo")
    var mWallpaperInfo: WallpaperThemeInfo? = null

    /**
     * Defaults to empty and is copied onto the info object right before the create request.
     */
    @JvmField
    @Autowired(name = "desc")
    var desc: String = ""

    /**
     * Lazy, so the activity-scoped ViewModel is first obtained when initView registers the
     * observers.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CreateWallpaperViewModel::class.java)
    }

    private val keywords = listOf(
        "\u9f50\u80a9\u77ed\u53d1", "\u7ea2\u886c\u8863", "\u5154\u8033\u88c5",
        "\u7ea2\u8272\u6bdb\u8863", "\u7ea2\u80cc\u666f", "\u7ea2\u706f\u7b3c",
        "\u6625\u8054", "\u7ea2\u809a\u515c", "\u6df1\u8272\u65d7\u888d"
    )

    /**
     * Views moved by the scatter and gather loop and restored by resetTextViews between rounds.
     */
    private val textViews: MutableList<TextView> = ArrayList()

    private val random = Random()


    override fun initView() {
        // Must run first, because the lines below read mWallpaperInfo, which injection fills.
        HFRouterManager.getInstance().inject(this)
        // Gives the status bar placeholder the full screen width and the system status bar height.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )

        binding.hfPic.setImageURI(mWallpaperInfo?.picUrl)
        binding.hfPic.blur(4)


        // 启动进度动画
        startProgressAnimation()

        // 设置标题栏
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })


        // Observers are bound to this activity's lifecycle and dispatch to the three handlers
        // below.
        viewModel.createWallpaperLiveData.observe(this, ::onCreateWallpaperSuccess)
        viewModel.createWallpaperFailLiveData.observe(this, ::onCreateWallpaperFail)
        viewModel.picDetailLiveData.observe(this, ::onPicDetailLoaded)

    }


    override fun initData() {
        mWallpaperInfo?.let {
            it.desc = desc
            viewModel.createWallpaper(it)
        }
    }

    /**
     * Kept from the create result so that polling and the success route can use the same id.
     */
    private var picId = ""
    private fun onCreateWallpaperSuccess(id: String?){
        picId = id!!
        viewModel.getPicDetail(id)
    }
    private fun onCreateWallpaperFail(msg: String?){
        finish()
    }
    private fun onPicDetailLoaded(wallpaperDetails: WallpaperThemeBean){
        // Each empty result schedules one more getPicDetail after 5000 ms, so polling goes on
        // until a list arrives; the coroutine lives in lifecycleScope and stops when the activity
        // is destroyed.
        if (wallpaperDetails.picList.isNullOrEmpty()){
            // 结果尚未生成，5秒后重新查询
            lifecycleScope.launch {
                delay(5000)
                viewModel.getPicDetail(picId)
            }
        }else{
            // Only the first entry of picList is passed on, together with the created id.
            HFRouterManager.getInstance()
                .build("/wallpaper/WallpaperCreateSuccessActivity")
                .with("picId", picId)
                .with("pid", wallpaperDetails.picList!![0].pid)
                .with("picUrl", wallpaperDetails.picList!![0].picUrl)
                .navigation()
            // Closes the loading screen so going back from the success screen does not return
            // here.
            finish()
        }
    }


    /**
     * 创建文字"聚拢"(移动到中心)动画
     */
    private fun createMoveToCenterAnimator(view: View): ValueAnimator {
        // The centre is read once, when the animator is built, from the container's current size.
        val centerX = container.width / 2f
        val centerY = container.height / 2f

        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedFraction
                // Each frame moves the view part of the remaining way toward the centre; e.g. with
                // centre 200, translation 0 and fraction 0.5, this frame sets it to 100, while
                // scale and alpha fall from 1 to 0.
                view.translationX += (centerX - view.translationX) * value
                view.translationY += (centerY - view.translationY) * value
                view.scaleX = 1f - value
                view.scaleY = 1f - value
                view.alpha = 1f - value
            }
        }
    }

    /**
     * 创建文字"分散"(移动到随机位置)动画
     */
    private fun createScatterAnimator(view: View): ValueAnimator {
        // coerceAtLeast(1) keeps the bound positive, since nextInt throws on zero, as happens
        // before layout; targets fall in 0 to width-1 and 0 to height-1.
        val targetX = random.nextInt(container.width.coerceAtLeast(1)).toFloat()
        val targetY = random.nextInt(container.height.coerceAtLeast(1)).toFloat()

        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedFraction
                // Fades in from 0 to 1 while the translation grows linearly from 0 to the random
                // target.
                view.alpha = value
                view.translationX = targetX * value
                view.translationY = targetY * value
            }
        }
    }

    /**
     * 重置所有文字View到初始状态
     */
    private fun resetTextViews() {
        // Restores the start state the scatter animator expects: invisible, full size, no offset.
        for (view in textViews) {
            view.alpha = 0f
            view.scaleX = 1f
            view.scaleY = 1f
            view.translationX = 0f
            view.translationY = 0f
        }
    }

    /**
     * 开始文字动画循环
     * 逻辑：1. 1秒内所有文字移向随机位置并淡入
     *      2. 暂停2秒
     *      3. 1秒内向中心聚集并淡出
     *      4. 重置后重复
     */
    private fun startTextAnimationLoop() {
        // 分散动画
        val scatterAnimators = textViews.map { view ->
            createScatterAnimator(view)
        }
        val scatterSet = AnimatorSet().apply {
            playTogether(scatterAnimators)
        }

        // 暂停动画
        val pauseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The empty listener leaves this animator as a pure 2000 ms gap between scatter and
            // gather.
            duration = 2000
            addUpdateListener { /* 只是一个时间延迟，不做任何操作 */ }
        }

        // 聚集动画
        val gatherAnimators = textViews.map { view ->
            createMoveToCenterAnimator(view)
        }
        val gatherSet = AnimatorSet().apply {
            playTogether(gatherAnimators)
        }

        // 组合动画：分散 + 暂停 + 聚集
        val loopAnimator = AnimatorSet().apply {
            // One round lasts 4 seconds: 1 s scatter, 2 s pause, 1 s gather.
            playSequentially(scatterSet, pauseAnimator, gatherSet)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Resets the views and then builds fresh animators, so every round gets new
                    // random targets.
                    resetTextViews()
                    startTextAnimationLoop()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        loopAnimator.start()
    }






    /**
     * 启动0-100%的进度动画，耗时20秒
     */
    private fun startProgressAnimation() {
        // The progress is driven only by time and reaches 100 after 20 seconds, whatever the
        // request state; it is kept in a field so that onDestroy can cancel it.
        progressAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 20000 // 20秒
            interpolator = LinearInterpolator() // 匀速增长
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                binding.circularProgressBar.setProgress(progress)
                // toInt truncates, so 37.9 is shown as "37%".
                binding.tvProgress.text = String.format("%d%%", progress.toInt())
            }
            start()
        }
    }

    private var progressAnimator: ValueAnimator? = null

    override fun onDestroy() {
        // Cancelling before super stops further updates from writing into the binding views.
        progressAnimator?.cancel()
        super.onDestroy()
    }


}
