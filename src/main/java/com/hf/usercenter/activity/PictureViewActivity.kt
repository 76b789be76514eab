/*
 * Shows a list of picture strings in a swipeable pager with a position/total title. initView
 * injects the route extras, gives the list to the adapter, jumps to the requested index and
 * registers a callback that rewrites the title on every page change.
 */
package com.hf.usercenter.activity

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.adapter.PictureViewAdapter
import com.hf.usercenter.databinding.ActivityPictureViewBinding
import kotlin.jvm.JvmField

@Route(path = "/user/PictureViewActivity")
class PictureViewActivity : BaseViewBindingActivity<ActivityPictureViewBinding>() {
    @JvmField
    @Autowired(name = "PictureList")
    var mPictureList: ArrayList<String>? = null
    var pageCount: Int? = 0

    @JvmField
    @Autowired(name = "index")
    var index: Int = 0
    override fun initData() {

    }

    var adapter: PictureViewAdapter? = null
    override fun initView() {
        // Injection happens here rather than in onCreate, and must come before the reads of
        // mPictureList and index below.
        HFRouterManager.getInstance().inject(this)
        val params = LinearLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params
        binding.titlebar.setRightTextVisible(View.VISIBLE)
        adapter = PictureViewAdapter()
        binding.viewPager.adapter = adapter
        adapter?.setList(mPictureList)
        pageCount = mPictureList?.size
        // Passing false for smoothScroll jumps straight to the start page without animating past
        // the earlier pages.
        binding.viewPager.setCurrentItem(index, false)
        binding.viewPager.offscreenPageLimit = 1
        // index is zero-based, so opening at index 2 of 5 pictures shows "3/5"; with a null list
        // pageCount is null and the text reads "1/null".
        binding.titlebar.setTitle("${(index + 1)}/${pageCount}")
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.titlebar.setTitle("${(position + 1)}/${pageCount}")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
