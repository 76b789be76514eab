/*
 * Shows the top three entries of a ranking list in three fixed slots, each with an avatar, a
 * styled nickname, a rank badge and a formatted contribution or charm value. updateList stores the
 * list and fills the slots in list order through updateItem. Any slot the list does not reach is
 * reset to a placeholder. Avatar clicks read the stored list to find the uid for that slot and,
 * unless the identity check rejects it, post an event asking for the user info card.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.LayoutRankingListTop3HeaderBinding
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.socketcore.chatcore.ChatStyleUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.text.DecimalFormat

class RankingListTop3HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding: LayoutRankingListTop3HeaderBinding =
        LayoutRankingListTop3HeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private val tag = "RankingListTop3HeaderView"
    /**
     * Last list passed to updateList; click handlers read it at click time, so a click before any
     * update, or after an empty one, does nothing.
     */
    private var top3List: List<AudienceBean>? = null
    /**
     * Groups thousands with commas, for example 1234567 formats as "1,234,567".
     */
    private val numberFormat = DecimalFormat("###,###")
    
    init {
        // Listeners are set once; because they look up top3List when clicked, later updates need
        // no rebinding.
        bindClickListeners()
    }
    
    private fun bindClickListeners() {
        binding.ivIcon1.setOnClickListener {
            Tracker.onClick(it)
            if (top3List.isNullOrEmpty().not()) {
                // A null uid falls back to an empty string before the identity check in
                // showUserCard.
                showUserCard(top3List?.get(0)?.uid ?: "")
            }
        }
        
        binding.ivIcon2.setOnClickListener {
            Tracker.onClick(it)
            // Slot 2 responds only when the list has at least two entries; slot 3 below needs at
            // least three.
            if (top3List.isNullOrEmpty().not() && top3List!!.size > 1) {
                showUserCard(top3List?.get(1)?.uid ?: "")
            }
        }
        
        binding.ivIcon3.setOnClickListener {
            Tracker.onClick(it)
            if (top3List.isNullOrEmpty().not() && top3List!!.size > 2) {
                showUserCard(top3List?.get(2)?.uid ?: "")
            }
        }
    }
    
    /**
     * 显示用户卡片
     */
    private fun showUserCard(uid: String) {
        HFLog.d(tag, "dealClick : $uid")
        // Identities rejected by this check get a toast, and no event is posted.
        if (IdPropertyUtil.isNotClickableWithShowWealth(uid)) {
            Toaster.show("该身份不支持查看资料卡")
            return
        }
        // The card itself is shown by whatever subscribes to this event on the bus.
        HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
    }

    /**
     * 检查用户卡片是否可点击
     */
    private fun checkUserCardClickable(info: UserInfoBean?) {
        // Unlike showUserCard, this only shows the toast and posts nothing; it runs as the
        // callback handed to setNickName3 for each slot.
        val uid = info?.nickType?.uid
        if (IdPropertyUtil.isNotClickableWithShowWealth(uid)) {
            Toaster.show("该身份不支持查看资料卡")
        }
    }
    
    /**
     * 重置槽位
     */
    private fun resetSlot(position: Int) {
        // Positions outside 1..3 are ignored. An emptied slot shows the placeholder name and
        // clears the value text, the avatar and the rank badge.
        when (position) {
            1 -> {
                binding.tvName1.setText("虚位以待")
                binding.tvContrinuteValue1.setText("")
                binding.ivIcon1.setImageURI("")
                binding.ivUserRank1.setImageURI("")
            }
            2 -> {
                binding.tvName2.setText("虚位以待")
                binding.tvContrinuteValue2.setText("")
                binding.ivIcon2.setImageURI("")
                binding.ivUserRank2.setImageURI("")
            }
            3 -> {
                binding.tvName3.setText("虚位以待")
                binding.tvContrinuteValue3.setText("")
                binding.ivIcon3.setImageURI("")
                binding.ivUserRank3.setImageURI("")
            }
        }
    }
    
    /**
     * 更新单个项目
     */
    fun updateItem(
        postion: Int,
        bean: AudienceBean,
        showType: Int,
    ) {
        // showType 1 labels values as charm; any other value labels them as contribution.
        val unitStr = if (showType == 1) {
            "魅力"
        } else {
            "贡献"
        }
        HFLog.d(tag, "---updateItem--$bean")
        // Positions outside 1..3 match no branch and leave the view unchanged, which is what
        // happens to a fourth or later item from updateList.
        if (postion == 1) {
            binding.ivIcon1.setImageURI(bean.picuser)
            // setNickName3 gets the target TextView and a callback; here the callback only runs
            // the identity check on the UserInfoBean it passes back.
            binding.tvName1.setText(
                ChatStyleUtils.setNickName3(
                    bean.uname!!,
                    bean.nickType, true, false, bean.cnInfo,
                    binding.tvName1
                ) {
                    checkUserCardClickable(it)
                }
            )
            // The last argument is true only when isSupMystery is exactly "1"; any other value,
            // including null, gives false.
            StyleUtil.setUserLever2(
                binding.ivUserRank1,
                bean.uid,
                bean.newCoin6rank,
                bean.newCoin6pic,
                null,
                bean.isSupMystery == "1"
            )
            try {
                // contribution takes priority and money is used only when contribution is null; if
                // both are null the previous value text stays.
                var level = bean.contribution
                if (level == null) {
                    level = bean.money
                }
                if (level != null) {
                    // Example: level 25000 with showType 1 shows "25,000" followed by the charm
                    // label.
                    binding.tvContrinuteValue1.setText("" + numberFormat.format(level.toLong()) + unitStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (postion == 2) {
            binding.ivIcon2.setImageURI(bean.picuser)
            binding.tvName2.setText(
                ChatStyleUtils.setNickName3(
                    bean.uname!!,
                    bean.nickType, true, false, bean.cnInfo,
                    binding.tvName2
                ) {
                    checkUserCardClickable(it)
                }
            )
            StyleUtil.setUserLever2(
                binding.ivUserRank2,
                bean.uid,
                bean.newCoin6rank,
                bean.newCoin6pic,
                null,
                bean.isSupMystery == "1"
            )
            try {
                var level = bean.contribution
                if (level == null) {
                    level = bean.money
                }
                if (level != null) {
                    binding.tvContrinuteValue2.setText("" + numberFormat.format(level.toLong()) + unitStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (postion == 3) {
            binding.ivIcon3.setImageURI(bean.picuser)
            binding.tvName3.setText(
                ChatStyleUtils.setNickName3(
                    bean.uname!!,
                    bean.nickType, true, false, bean.cnInfo,
                    binding.tvName3
                ) {
                    checkUserCardClickable(it)
                }
            )
            StyleUtil.setUserLever2(
                binding.ivUserRank3,
                bean.uid,
                bean.newCoin6rank,
                bean.newCoin6pic,
                null,
                bean.isSupMystery == "1"
            )
            try {
                var level = bean.contribution
                if (level == null) {
                    level = bean.money
                }
                if (level != null) {
                    binding.tvContrinuteValue3.setText("" + numberFormat.format(level.toLong()) + unitStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 更新列表
     */
    fun updateList(top3List: List<AudienceBean>?, showType: Int) {
        this.top3List = top3List
        
        // Null and empty lists both clear all three slots.
        if (top3List.isNullOrEmpty()) {
            resetSlot(1)
            resetSlot(2)
            resetSlot(3)
        } else {
            var i = 0
            // Items are numbered from 1 in list order.
            for (item in top3List) {
                updateItem(i + 1, item, showType)
                i++
            }
            // i counts the items handled: one item clears slots 2 and 3, two clears slot 3, and
            // three or more clears nothing, so slots left from a longer earlier list are emptied.
            if (i == 1) {
                resetSlot(2)
                resetSlot(3)
            } else if (i == 2) {
                resetSlot(3)
            }
        }
    }
}
