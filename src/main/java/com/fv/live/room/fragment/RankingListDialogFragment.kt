/*
 * A bottom-sheet dialog that shows three ranking pages in a ViewPager2, with a tab strip above it
 * and a help button that opens a rule page matched to the current tab. initView builds the pager,
 * then the tab strip that binds to it, then the help click. The type and uid fields must be set
 * before the view is created, because the pager copies them into the first two page fragments. The
 * dialog view model's mCharmRank is copied from a seat view model held by the parent fragment,
 * once in initData and again on each micChange emission.
 */
package com.fv.live.room.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.FragmentDialogRankingListBinding
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.RankingListDialogViewModel
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.bindViewPager2
import com.hf.baselib.utils.singleClick
import com.hf.baselib.widget.CustomLineIndicator
import com.hf.baselib.widget.V6CustomPagerTitleView
import com.hf.routerlib.facade.HFRouterManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Description:排行榜
 */
class RankingListDialogFragment : BaseVBVMBottomDialogFragment<FragmentDialogRankingListBinding, RankingListDialogViewModel>() {

    /**
     * Passed unchanged to the first two pages; it is read only when the pager is built, so later
     * changes do not reach pages already created.
     */
    var type: Int = 0

    /**
     * Passed to the first two pages and put into the help URL; a null value is written into the
     * URL as the text null.
     */
    var uid: String? = ""

    /**
     * Lazy, so the parent-fragment lookup runs on first use, after the dialog is attached to its
     * parent.
     */
    val seatViewModel: RadioRoomSeatViewModel by lazy { obtainSeatViewModel(this) }

    companion object {
        /**
         * Copies the seat view model's current mCharmRank into this dialog's view model, so both
         * hold the same value after each call.
         */
        fun syncCharmRank(it: RankingListDialogFragment, mCharm: Boolean?) {
            it.viewModel.mCharmRank = it.seatViewModel.mCharmRank
        }

        /**
         * Scoped to the parent fragment, so the dialog shares that fragment's instance instead of
         * making its own; requireParentFragment throws IllegalStateException when there is no
         * parent fragment.
         */
        fun obtainSeatViewModel(f: Fragment) = ViewModelProvider(f.requireParentFragment()).get(RadioRoomSeatViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here rather than in
        // initView.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.CustomBottomSheetDialog)
    }

    private fun initIndicator() {
        // Title order must match the pager positions: index 0 is the room ranking, 1 the
        // cross-room page and 2 the H5 page.
        val titleDataList = arrayListOf(
                "房间排行", "跨厅PK排行", "厅榜"
        )

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isFollowTouch = false
        commonNavigator.isEnablePivotScroll = true
        commonNavigator.scrollPivotX = 0.5f
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleDataList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Each title is wrapped in a badge container; auto-cancel is off, so a badge stays
                // when its tab is selected.
                val badgeTitleView = BadgePagerTitleView(context)

                val titleView = V6CustomPagerTitleView(context)
                titleView.setText(titleDataList[index])
                titleView.width = DensityUtil.dip2px(100f)
                titleView.height = ViewGroup.LayoutParams.WRAP_CONTENT
                titleView.gravity = Gravity.CENTER
                titleView.textSize = 13f
                // Sizes go dp to px to sp, so the normal (14dp) and selected (16dp) text sizes
                // follow screen density.
                titleView.setNormalTextSize(DensityUtil.px2sp(DensityUtil.dip2px(14f)))
                titleView.setSelectedTextSize(DensityUtil.px2sp(DensityUtil.dip2px(16f)))
                titleView.selectedColor = Color.parseColor("#FFFFFF")
                titleView.normalColor = Color.parseColor("#B3FFFFFF")
                titleView.setSelectedBg(R.drawable.transparent)
                titleView.setNormalBg(R.drawable.transparent)
                // A tap jumps to the page without animation; the strip follows through its binding
                // to the pager.
                titleView.setOnClickListener { v ->
                    Tracker.onClick(v)
                    v.isSelected = true
                    binding.vpContent.setCurrentItem(index, false)
                }
                badgeTitleView.setInnerPagerTitleView(titleView)
                badgeTitleView.setAutoCancelBadge(false)
                return badgeTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                // Both color stops are the same, so the indicator line is drawn in one solid
                // color.
                val colorList = intArrayOf(ContextCompat.getColor(context!!, R.color.color_ff4d78), ContextCompat.getColor(context, R.color.color_ff4d78))
                return CustomLineIndicator(context, colorList)
            }
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        binding.magicIndicator.bindViewPager2(binding.vpContent)
        // Marks the first title selected to match the pager's starting page 0.
        binding.magicIndicator.onPageSelected(0)
    }

    private fun initViewPager() {
        // Together with PREVENT below, pager state is neither saved nor restored, so a recreated
        // dialog starts on page 0 with new page fragments.
        binding.vpContent.isSaveEnabled = false

        // Copied into locals so every page gets the values that held when the pager was built.
        val currUid = uid
        val currType = type

        binding.vpContent.apply {
            adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            RoomRankingFragment().apply {
                                uid = currUid
                                type = currType
                            }
                        }
                        1 -> CrossRoomRankingFragment().apply {
                            uid = currUid
                            type = currType
                        }
                        2 -> {
                            // The third page is an H5 fragment built by the router from the base
                            // H5 URL; the cast throws if navigation returns anything that is not a
                            // Fragment.
                            HFRouterManager.getInstance().build("/webview/CommonH5Fragment")
                                    .with("h5url", "${HFNetConstants.BASE_H5URL}/am/voice-top?thepage=sitetop")
                                    .navigation() as Fragment
                        }
                        else -> RoomRankingFragment()
                    }
                }

                // Fixed at three, matching the three titles.
                override fun getItemCount() = 3
            }.apply {
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            }
        }
    }

    override fun initView() {
        initViewPager()
        initIndicator()

        binding.ivRankingHelp.singleClick(this) {
            showHelpDialog()
        }
    }

    fun showHelpDialog() {
        // The rule URL depends on the current page: 1 gives the cross-room rules, 2 the site
        // rules, and 0 or any other page the intro page; uid is added to each URL.
        var currentUrl = "https://m.live.example/appmate/listup-pop?thepage=voice-intro&position=bottom&a-ruid=$uid"
        if (binding.vpContent.currentItem == 1) {
            currentUrl = "https://m.live.example/am/voice-top?thepage=crossovertop&view=rule&position=bottom&a-ruid=$uid"
        } else if (binding.vpContent.currentItem == 2) {
            currentUrl = "https://m.live.example/am/voice-top/?thepage=sitetop&view=rule&position=bottom&a-ruid=$uid"
        }
        // The router supplies the H5 dialog by path; the URL, a bottom position and type 2 go in
        // as arguments before it is shown on the child fragment manager.
        val bottomMoreFragment: H5CommonDialogFragment? = HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment
        val bundle = Bundle()
        bundle.putString("mUrl", currentUrl)
        bundle.putString("position", "bottom")
        bundle.putInt("type", 2)
        bottomMoreFragment?.arguments = bundle
        bottomMoreFragment?.show(childFragmentManager, "roomBottomMoreFragment")
    }

    override fun initData() {
        // Copies the value once, then again on each micChange emission; observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.mCharmRank = seatViewModel.mCharmRank
        seatViewModel.micChange.observe(viewLifecycleOwner) {
            syncCharmRank(this, it)
        }

    }

}
