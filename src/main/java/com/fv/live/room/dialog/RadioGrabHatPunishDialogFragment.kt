/*
 * Shows a full-screen, transparent dialog with the result of a grab-hat round. It shows the top
 * contributor's and the hat king's avatars, the hat image, a congratulation line, and up to two
 * more contributor lines. The dialog closes itself ten seconds after initView, or earlier when the
 * close button is tapped. The result bean comes in through the constructor, and showWinnerInfo
 * reads it, formatting names and amounts with bindRankText and getContributionNum. The window is
 * set to full-screen, zero padding and a transparent background in both onCreateView and
 * setLayout.
 */
package com.fv.live.room.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioGrabHatPunishBean
import com.fv.live.room.databinding.DialogGrabHatFinishBinding
import com.fv.live.room.viewmodel.RadioGrabHatGameViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UrlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RadioGrabHatPunishDialogFragment(private val punishBean: RadioGrabHatPunishBean) :
    BaseVBVMDialogFragment<DialogGrabHatFinishBinding, RadioGrabHatGameViewModel>(),
    View.OnClickListener {
   //缩略贡献数额
    private fun getContributionNum(num: String): String {
        var numStr = num
        if (num.matches("\\d+".toRegex())) {
            val nowScoreNum = numStr.toInt()
            if (nowScoreNum >= 10000) {
                val n1 = nowScoreNum / 10000
                val n2 = nowScoreNum % 10000 / 1000
                numStr = String.format("%s.%s万", n1, n2)
            }
        } else {
            numStr = "0"
        }
        return numStr
    }

    override fun initData() {
    }

    override fun initView() {
        binding.ivDialogTitle.setImageURI(UrlUtils.getStaticDrawablePath("grab_hat_bg_title.png"))
        binding.ivClose.setOnClickListener(this)
        showWinnerInfo()
        startCountdown()
    }

    /**
     * Nicknames longer than 8 characters are cut to 8 plus "...", and the contribution goes
     * through getContributionNum before being placed into the line.
     */
    private fun bindRankText(rankBean: RadioGrabHatPunishBean.ContentBean.InnerContentBean.RankListBean, view: TextView) {
        var nickName = rankBean.alias
        if (nickName != null) {
            if (nickName.length > 8) {
                nickName = nickName.substring(0, 8) + "..."
            }
        }
        val contributionNumStr: String? = rankBean.contribution
        val bzNum = if (contributionNumStr != null) {
            getContributionNum(contributionNumStr)
        } else null
        view.text = "$nickName" + "贡献" + bzNum + "缘分值"
    }

    private fun showWinnerInfo() {
        // If content, the rank list or hatKing is missing, or the list is empty, the method
        // returns without touching any view, so the layout's defaults stay as they are.
        if (punishBean.content?.content != null) {
            // 主要数据结构
            val zhonContent: RadioGrabHatPunishBean.ContentBean.InnerContentBean? = punishBean.content?.content
            val rankList: List<RadioGrabHatPunishBean.ContentBean.InnerContentBean.RankListBean>? = zhonContent?.rankList
            val hatKing: RadioGrabHatPunishBean.ContentBean.InnerContentBean.HatKingBean? = zhonContent?.hatKing
            if (rankList == null || rankList.size <= 0 || hatKing == null) return
            //头像和帽子
            binding.ivHatKingHeadLeft.setImageURI(rankList[0].picuser)
            binding.ivHatKingHeadRight.setImageURI(hatKing.picuser)
            binding.ivHatKingHatImg.setImageURI(hatKing.hat)
            // The left name comes from the first rank entry and the right name from hatKing. Both
            // are cut to 4 characters plus "...", which is shorter than the 8-character limit in
            // bindRankText.
            var nickNameLeft = rankList[0].alias
            var nickNameRight = hatKing.alias
            //匹配文字
            if (!TextUtils.isEmpty(nickNameLeft)) {
                if (nickNameLeft != null) {
                    if (nickNameLeft.length > 4) {
                        nickNameLeft = nickNameLeft.substring(0, 4) + "..."
                    }
                }
            }
            if (!TextUtils.isEmpty(nickNameRight)) {
                if (nickNameRight != null) {
                    if (nickNameRight.length > 4) {
                        nickNameRight = nickNameRight.substring(0, 4) + "..."
                    }
                }
            }
            binding.tvCongratulations.text = "恭喜" + nickNameLeft + "为" + nickNameRight + "抢到帽子!"
            val contributionNumStr: String? = rankList[0].contribution
            val bzNum = contributionNumStr?.let { getContributionNum(it) }
            binding.tvContributionValue.text = "本场贡献" + bzNum + "缘分值"
            // A size of 1 hides the thanks and both extra lines, 2 shows only the second line, and
            // 3 or more shows the second and third. Entries beyond index 2 are never shown.
            if (rankList.size == 1) {
                binding.tvSpecialThanks.visibility = View.GONE
                binding.tvSecondContributionInfo.visibility = View.GONE
                binding.tvThirdContributionInfo.visibility = View.GONE
            } else if (rankList.size == 2) {
                binding.tvSpecialThanks.visibility = View.VISIBLE
                binding.tvSecondContributionInfo.visibility = View.VISIBLE
                binding.tvThirdContributionInfo.visibility = View.GONE
                val contributionSecond = rankList[1]
                bindRankText(contributionSecond, binding.tvSecondContributionInfo)
            } else if (rankList.size >= 3) {
                binding.tvSpecialThanks.visibility = View.VISIBLE
                binding.tvSecondContributionInfo.visibility = View.VISIBLE
                binding.tvThirdContributionInfo.visibility = View.VISIBLE
                val contributionSecond = rankList[1]
                bindRankText(contributionSecond, binding.tvSecondContributionInfo)
                val contributionThird = rankList[2]
                bindRankText(contributionThird, binding.tvThirdContributionInfo)
            }
        }
    }

    // 开始倒计时
    private fun startCountdown() {
        // Runs ten one-second delays and then closes the dialog. The coroutine lives in the
        // fragment's lifecycleScope, so it is cancelled if the fragment is destroyed first.
        // dismissAllowingStateLoss lets the close go ahead even after state has been saved.
        lifecycleScope.launch(Dispatchers.Main) {
            var seconds = 10
            while (seconds > 0) {
                delay(1000)
                seconds--
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onClick(v: View) {
        // The click is reported to the AppLog tracker before the close check.
        Tracker.onClick(v)
        if (v.id == R.id.iv_close) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.hf.baselib.R.style.translucent_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is configured before super inflates the content, because requestFeature has
        // to be called before content is added to the window.
        dialog?.let {
            val window = it.window
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.decorView.setPadding(0, 0, 0, 0)
                val attributes = window.attributes
                attributes.gravity = Gravity.CENTER_VERTICAL
                attributes.width = DensityUtil.getScreenWidth()
                attributes.height = DensityUtil.getScreenHeight()
                window.attributes = attributes
                // 设置背景为透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reapplies the same sizing, zero padding and transparent background as onCreateView, leaving
     * out requestFeature, which can no longer be called once content exists.
     */
    override fun setLayout() {
        dialog?.let {
            val window = it.window
            if (window != null) {
                window.decorView.setPadding(0, 0, 0, 0)
                val attributes = window.attributes
                attributes.gravity = Gravity.CENTER_VERTICAL
                attributes.width = DensityUtil.getScreenWidth()
                attributes.height = DensityUtil.getScreenHeight()
                window.attributes = attributes
                // 设置背景为透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
