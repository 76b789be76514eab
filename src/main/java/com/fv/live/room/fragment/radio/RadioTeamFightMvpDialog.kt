/*
 * Shows the team-fight MVP popup for a given winning side and MVP data, and closes itself.
 * initView fills a full-width banner whose image depends on win. It loads the MVP avatar, name and
 * a styled spend line, then wires the close button. It ends by starting a coroutine that dismisses
 * the dialog after ten one-second delays. setLayout makes the window transparent, screen-wide and
 * centred.
 */
package com.fv.live.room.fragment.radio

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.fv.live.room.bean.TeamFightMvpBean
import com.fv.live.room.databinding.DialogRadioTeamFightMvpBinding
import com.fv.live.room.viewmodel.RadioTeamFightViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  组队PK Mvp 弹框
 */
class RadioTeamFightMvpDialog(val win: String, val mvp: TeamFightMvpBean) :
    BaseVBVMDialogFragment<DialogRadioTeamFightMvpBinding, RadioTeamFightViewModel>() {

    companion object {}

    override fun initData() {
    }

    override fun initView() {
        binding.ivTeamFightMvpBg.layoutParams.width = DensityUtil.getScreenWidth()
        binding.ivTeamFightMvpBg.layoutParams.height = DensityUtil.dip2px(220f)
        // Only the exact value "left" picks the left image; every other win value uses the default
        // banner.
        binding.ivTeamFightMvpBg.setImageURI(UrlUtils.getStaticDrawablePath(if ("left" == win) "bg_radio_team_fight_left_mvp.png" else "bg_radio_team_fight_mvp.png"))
        binding.ivTeamFightMvpIconBorder.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_team_fight_head_border.png"))
        binding.ivTeamFightMvpIcon.setImageURI(mvp.picuser)
        binding.tvTeamFightMvpAlias.text = "恭喜 ${mvp.alias} 成为本场MVP"
        // Index 5 is just past the five-character prefix "本场消费：", and length - 1 leaves out the
        // final "币". With integral 120 the text has 10 characters, so indices 5 to 9 ("120 ") turn
        // white and 17sp.
        SpannableStringBuilder("本场消费：${mvp.integral} 币").let {
            it.setSpan(ForegroundColorSpan(Color.WHITE), 5, it.toString().length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(17f)),5,it.toString().length - 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTeamFightConsume.text = it
        }

        // singleClick is tied to the view lifecycle, so the close handler stops with the view.
        binding.ivTeamFightClose.singleClick(viewLifecycleOwner){
            dismiss()
        }
        startCountdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature must be requested before the base class sets any content, so it comes
        // before super.onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setLayout() {
        super.setLayout()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = DensityUtil.getScreenWidth()
            attributes.gravity = Gravity.CENTER
        }
    }

    /**
     * 自动消失
     */
    private fun startCountdown() {
        // Because the job runs in the fragment's lifecycleScope, it is cancelled if the fragment
        // is destroyed before the time runs out. dismissAllowingStateLoss still closes the dialog
        // if the state has already been saved.
        lifecycleScope.launch(Dispatchers.Main) {
            repeat(10) {
                delay(1000L)
            }
            dismissAllowingStateLoss()
        }

    }

}
