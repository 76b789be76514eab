/*
 * Shows a ranking screen with four tabbed pages, each a TopListFragment hosted in a ViewPager2
 * under a MagicIndicator title bar. initView builds the navigator, then the fragments and the
 * pager adapter, then subscribes to a bus event that closes the screen. Page changes flow from the
 * pager into the indicator and into currentPage. The dragon and bird toggles pass currentPage and
 * the chosen mode to every fragment in the list. The tip button opens a web dialog fragment that
 * is fetched through the router once and then reused.
 */
package com.fv.live.home.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.home.R
import com.fv.live.home.databinding.ActivityTopListBinding
import com.fv.live.home.fragment.TopListFragment
import com.fv.live.home.widget.ToplistTitleView
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.SwitchMessageTabEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/home/TopListActivity")
class TopListActivity : BaseViewBindingActivity<ActivityTopListBinding>() {

    /**
     * Created lazily by showWebDialog and reused after that; stays null if the router returns
     * nothing.
     */
    var dialogFragment : DialogFragment? = null
    /**
     * Index of the selected pager page, 0 to 3, written by onPageSelected and read by the dragon
     * and bird toggles.
     */
    var currentPage = 0
    val tag = "TopListActivity"
    /**
     * Filled by initFragments in title order; the same instances back the pager and receive the
     * setIsDragon calls.
     */
    var fragments = ArrayList<TopListFragment>()

    /**
     * Serves the given list to the pager: the count is the list size, and createFragment returns
     * the instance already stored at that position rather than building a new one.
     */
    class TopListPageAdapter(fragment: FragmentActivity, mFragmentList : ArrayList<TopListFragment>) : FragmentStateAdapter(fragment) {

        var fragmentList : ArrayList<TopListFragment> = ArrayList()
        init {
            fragmentList = mFragmentList
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment = fragmentList[position]

    }

    private fun initNavigator() {

        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the titles share the bar's width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return getTitles().size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ToplistTitleView(context)
                simplePagerTitleView.setNormalColor(Color.parseColor("#FBF0D5"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#593628"))
                simplePagerTitleView.text = getTitles()[index]
                // Tapping a title moves the pager; the pager callback then updates the indicator
                // and currentPage.
                simplePagerTitleView.setOnClickListener {
                    Tracker.onClick(it)
                    binding.vp.currentItem = index
                }
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // With zero line height the indicator line has no visible height, so the selected
                // tab shows only through the title colours.
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(0f))
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(100f))
                return linePagerIndicator
            }
        })

        val vp = binding.vp
        magicIndicator.setNavigator(commonNavigator)
        magicIndicator.bindIndicatorToPager(vp)

    }

    // Forwards the pager's scroll and selection events to the indicator
    fun MagicIndicator.bindIndicatorToPager(viewPager2: ViewPager2) {
        // Declared as an extension inside the activity, so the callback can reach both the
        // indicator through this@bindIndicatorToPager and activity state such as currentPage.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                this@bindIndicatorToPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@bindIndicatorToPager.onPageScrollStateChanged(state)
            }

            // also runs after the indicator is notified, storing the new position and logging it
            // under the activity tag.
            override fun onPageSelected(position: Int) = this@bindIndicatorToPager.onPageSelected(position).also {
                currentPage = position
                HFLog.d(this@TopListActivity.tag, currentPage.toString())
            }
        })
    }

    /**
     * Builds a fresh list on each call; its four entries and their order must line up with the
     * fragments created in initFragments.
     */
    fun getTitles(): List<String>{
        val l = mutableListOf<String>()
        l.add("日榜")
        l.add("周榜")
        l.add("月榜")
        l.add("总榜")
        return l
    }

    fun initFragments(){

        // Arguments 1 to 4 follow the title order, so pager position p holds the fragment created
        // with p + 1.
        val fragment1 = TopListFragment().newInstance(1)
        val fragment2 = TopListFragment().newInstance(2)
        val fragment3 = TopListFragment().newInstance(3)
        val fragment4 = TopListFragment().newInstance(4)
        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        fragments.add(fragment4)

        val pageAdapter = TopListPageAdapter(this, fragments)

        binding.vp.adapter = pageAdapter

    }

    private fun registerMessageListener() {
        // Registered under this activity's tag with the activity as owner; any
        // SwitchMessageTabEvent closes the screen.
        HFBus.getInstance().register(tag, SwitchMessageTabEvent::class.java, this) {
            finish()
        }
    }

    fun onBackClick(view: View) {
        Tracker.onClick(view)
        finish()
    }

    fun onCloseClick(view: View) {
        Tracker.onClick(view)
        finish()
    }

    fun onTipClick(view: View) {
        Tracker.onClick(view)
        showWebDialog(UrlStrs.DRAGON_PHOENIX_RANK_DESC_URL)
    }

    fun onDragonClick(view: View) {
        Tracker.onClick(view)
        binding.ivDragon.setImageResource(R.drawable.iv_dragon_select)
        binding.ivBird.setImageResource(R.drawable.iv_bird_unselect)
        // Every fragment gets the new mode, not just the visible one, together with the selected
        // page index.
        for (fragment in fragments){
            fragment.setIsDragon(true, currentPage)
        }
    }

    fun onBirdClick(view: View) {
        Tracker.onClick(view)
        binding.ivDragon.setImageResource(R.drawable.iv_dragon_unselect)
        binding.ivBird.setImageResource(R.drawable.iv_bird_select)
        for (fragment in fragments){
            fragment.setIsDragon(false, currentPage)
        }
    }

    /**
     * Each call replaces the dialog's arguments with the URL, a bottom position and type 2 before
     * showing it; if the router yields null, the safe calls skip showing.
     */
    fun showWebDialog(url: String?) {
        if (dialogFragment == null) {
            // The cast throws ClassCastException if the router returns an object that is not a
            // DialogFragment.
            dialogFragment = HFRouterManager.getInstance()
                    .getFragment("/webview/hg_h5_dialog_fragment") as DialogFragment?
        }
        val fraBundle = Bundle()
        fraBundle.putString("mUrl", url)
        fraBundle.putString("position", "bottom")
        fraBundle.putInt("type", 2)
        dialogFragment?.arguments = fraBundle
        dialogFragment?.show(supportFragmentManager, "roomBottomMoreFragment")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display awake while this window is visible; this step and router injection
        // both run before the base onCreate.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onCloseClick(it) }
        binding.ivTip.setOnClickListener { onTipClick(it) }
        initNavigator()
        initFragments()
        registerMessageListener()
    }

    override fun initData() {
        // ivBack also gets a listener in initView; whichever runs later replaces the other, and
        // both only track the click and finish.
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivDragon.setOnClickListener { onDragonClick(it) }
        binding.ivBird.setOnClickListener { onBirdClick(it) }
    }

}
