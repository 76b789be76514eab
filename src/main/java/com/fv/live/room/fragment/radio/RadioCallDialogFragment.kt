package com.fv.live.room.fragment.radio

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.bean.RadioCallNavigator
import com.fv.live.room.databinding.FragmentRadioCallLayoutBinding
import com.fv.live.room.fragment.radio.adapter.RadioCallPagerAdapter
import com.fv.live.room.viewmodel.RadioCallSequenceViewModel
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 电台麦序：底部栏的连麦按钮打开。两页（申请、在线）共用本弹窗的 [RadioCallSequenceViewModel]；
 * 房主/管理在申请页同意或拒绝、在线页抱下麦，经电台面板的 [RadioRoomSeatViewModel] 发到房间 socket，
 * 麦序（905）变化时两页随之刷新。听众用顶部按钮申请上麦或取消申请，设置按钮打开连麦设置。
 */
class RadioCallDialogFragment : BaseVBVMDialogFragment<FragmentRadioCallLayoutBinding, RadioCallSequenceViewModel>() {

    private val seatViewModel: RadioRoomSeatViewModel by lazy {
        ViewModelProvider(requireParentFragment())[RadioRoomSeatViewModel::class.java]
    }

    private val pages = listOf(
        RadioCallNavigator("申请", RadioCallNavigator.KEY_APPLYFOR),
        RadioCallNavigator("在线", RadioCallNavigator.KEY_ONLINE)
    )

    override fun initView() {
        viewModel.ruid = seatViewModel.ruid
        viewModel.isRoomManager = seatViewModel.canManageMicSeat()
        viewModel.onLineMicListLD.value = ArrayList(seatViewModel.onlineMICList)
        binding.viewpager.adapter = RadioCallPagerAdapter(this, pages)
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = pages.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = pages[index].title
                    selectedColor = Color.WHITE
                    normalColor = Color.parseColor("#B3FFFFFF")
                    setOnClickListener {
                        Tracker.onClick(it)
                        binding.viewpager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context)
        }
        binding.magicIndicator.navigator = navigator
        binding.magicIndicator.bindViewPager2(binding.viewpager)
        binding.callSetup.visibility = if (viewModel.isRoomManager) android.view.View.VISIBLE else android.view.View.GONE
        binding.callSetup.setOnClickListener {
            Tracker.onClick(it)
            RadioCallSettingDialogFragment().show(requireParentFragment().childFragmentManager, "RadioCallSettingDialogFragment")
        }
        binding.titleApplyForButton.setOnClickListener {
            Tracker.onClick(it)
            if (seatViewModel.isMyselfOnApply()) {
                seatViewModel.sendVoiceRefuseCommand(UserInfoUtils.getLoginUid())
            } else if (!seatViewModel.isMyselfOnMic()) {
                seatViewModel.sendVoiceRequest()
            }
        }
        showApplyButton()
    }

    override fun initData() {
        seatViewModel.micList.observe(viewLifecycleOwner) {
            viewModel.onLineMicListLD.value = ArrayList(seatViewModel.onlineMICList)
            viewModel.updateApplyList.value = true
            showApplyButton()
        }
        viewModel.agreeConnectLD.observe(viewLifecycleOwner) { seatViewModel.sendVoiceAgreeCommand(it.uid) }
        viewModel.refuseConnectLD.observe(viewLifecycleOwner) { seatViewModel.sendVoiceRefuseCommand(it.uid) }
        viewModel.voiceCloseLD.observe(viewLifecycleOwner) { seatViewModel.sendVoiceClose(it.uid, it.seat) }
    }

    /** A bottom sheet as wide as the screen, 375dp high, like the seat settings. */
    override fun setLayout() {
        val window = dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        window.attributes = window.attributes.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = DensityUtil.dip2px(375f)
        }
    }

        private fun showApplyButton() {
        binding.titleApplyForButton.text = when {
            viewModel.isRoomManager -> "连麦申请"
            seatViewModel.isMyselfOnMic() -> "已在麦上"
            seatViewModel.isMyselfOnApply() -> "取消申请"
            else -> "申请上麦"
        }
    }
}
