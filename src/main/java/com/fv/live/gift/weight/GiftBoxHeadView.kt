/*
 * Draws the gift panel's wealth-level header: level icon, coins still needed for the next level,
 * and a progress bar. updateUpgradeInfo stores the bean, redraws, and may post a
 * RefreshUserInfoEvent on HFBus when the rank differs from the logged-in user's cached rank.
 * refreshUserInfo redraws from the stored bean. The bar's scale comes from newCoinstep of the
 * cached login user, so stale user info changes the percentage.
 */
package com.fv.live.gift.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fv.live.gift.bean.UserUpgradeInfoBean
import com.fv.live.gift.databinding.GiftBoxHeadViewBinding
import com.hf.baselib.event.RefreshUserInfoEvent
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

import java.text.DecimalFormat

import kotlin.math.ceil

class GiftBoxHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: GiftBoxHeadViewBinding
    private var upgradeInfo: UserUpgradeInfoBean? = null
    /**
     * Rank for which an event was last posted; stops repeated events for the same rank while the
     * cached user info is still stale.
     */
    private var lastCoinRank: Long? = null

    init {
        binding = GiftBoxHeadViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
        loadLoginUserInfo()
    }

    private fun loadLoginUserInfo(){
        UserInfoUtils.getLoginUserBean()?.let {
            val coinRank=it.newCoin6rank
            val uid=it.id
        }
    }

    private fun setupViews() {
        // Starts empty with a zero bar until the first update arrives.
        binding.tvDistanceNextUpgrade.text = ""
        binding.pbLevel.progress = 0
    }

    fun updateUpgradeInfo(userWealth: UserUpgradeInfoBean) {
        upgradeInfo = userWealth
        updateProgress(userWealth)
        notifyRankChanged(userWealth)
    }

    fun refreshUserInfo() {
        // Does nothing before updateUpgradeInfo has stored a bean.
        upgradeInfo?.let {
            updateProgress(it)
        }
    }

    fun setOnLevelPrivilegeClickListener(listener: OnClickListener) {
        binding.tvLevelPrivilege.setOnClickListener(listener)
    }

    fun updateProgress(userWealth: UserUpgradeInfoBean) {
        showLevelIcon(userWealth)
        // Zero or negative coins remaining is treated as max level, with a full bar.
        if (userWealth.newCoin6Late <= 0L) {
            binding.tvDistanceNextUpgrade.text = "已满级"
            binding.pbLevel.progress = 100
        } else {
            // Groups thousands, for example 1234567 becomes 1,234,567.
            val decimalFormat = DecimalFormat("###,###")
            binding.tvDistanceNextUpgrade.text =
                "距升级还需${decimalFormat.format(userWealth.newCoin6Late)}币"
            val nextLevelStep = UserInfoUtils.getLoginUserBean()?.newCoinstep?.toLong() ?: 0L
            // A zero or missing step returns early so there is no division by zero; the text is
            // updated but the bar keeps its old value.
            if (nextLevelStep == 0L) return
            HFLog.d(
                "updateUpgradeInfo",
                " newCoin6Late: ${userWealth.newCoin6Late} nextLevelStep : $nextLevelStep"
            )
            // Percentage done, rounded up: 300 left of 1000 gives 70, and 333 left gives 67. When
            // more is left than the step, the result is negative and coerceIn clamps it to 0.
            val process =
                ceil((100 * (1 - userWealth.newCoin6Late.toDouble() / nextLevelStep.toDouble()))).toInt()
            binding.pbLevel.progress = process.coerceIn(0, 100)
        }
    }

    fun showLevelIcon(userWealth: UserUpgradeInfoBean) {
        StyleUtil.setUserLever2(
            binding.ivLevel,
            UserInfoUtils.getLoginUid(),
            "${userWealth.newCoin6rank}",
            userWealth.newCoin6pic ?: ""
        )
    }

    fun notifyRankChanged(userWealth: UserUpgradeInfoBean) {
        val newCoin6rank = userWealth.newCoin6rank
        // The cached rank is a string, so the Long rank is compared through toString.
        if (UserInfoUtils.getLoginUserBean()?.newCoin6rank != newCoin6rank.toString()) {
            if (lastCoinRank == null || lastCoinRank!! != newCoin6rank) {
                lastCoinRank = newCoin6rank
                HFBus.getInstance().postEvent(RefreshUserInfoEvent())
            }
        }
    }

}
