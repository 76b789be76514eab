/*
 * Hosts the wallpaper home fragment below a custom title bar with a status-bar spacer. The route
 * argument id is injected and passed on to the fragment together with an isFromWallpaper flag. The
 * title bar's right button opens one of two image screens, chosen from the fragment's anchorStatus
 * when it is tapped.
 */
package com.fv.live.wallpaper.activity

import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.databinding.ActivityWallpaperHomeBinding
import com.fv.live.wallpaper.fragment.WallpaperHomeFragment
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField

@Route(path = "/wallpaper/WallpaperHomeActivity")
class WallpaperHomeActivity : BaseViewBindingActivity<ActivityWallpaperHomeBinding>() {

    @JvmField
    @Autowired(name = "id")
    var id: String? = ""

    var fragment: WallpaperHomeFragment? = null

    override fun initData() {

    }

    override fun initView() {

        HFRouterManager.getInstance().inject(this)
        binding.statusBar.layoutParams =
            LinearLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())

        binding.titlebar.setRightTextVisible(0)
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                this@WallpaperHomeActivity.finish()
            }

            override fun rightClick() {
                // anchorStatus is read at tap time; a null fragment or any value other than 1
                // opens CreateMyImageActivity.
                if (fragment?.anchorStatus == 1)
                    HFRouterManager.getInstance().build("/wallpaper/WallpaperMyImageActivity").navigation()
                else HFRouterManager.getInstance().build("/wallpaper/CreateMyImageActivity").navigation()
            }
        })
        // The router creates the fragment with its arguments; the cast throws if that path yields
        // anything else.
        fragment = HFRouterManager.getInstance()
            .build("/wallpaper/WallpaperHomeFragment")
            .with("isFromWallpaper", true)
            .with("id", id)
            .navigation() as WallpaperHomeFragment
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // risk of it being lost on restore.
        supportFragmentManager.beginTransaction().apply {
            fragment?.let { replace(R.id.fragment_layout, it) }
        }.commitAllowingStateLoss()
    }

}
