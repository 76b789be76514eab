/*
 * Shows the top three of a voice PK ranking in three fixed slots and opens a user card when a
 * slot's avatar is tapped. updateList stores the list and fills slots 1 to 3 in list order through
 * bindRankItem. It puts placeholder text into any slot the list does not reach, so a shorter list
 * never leaves an older entry visible. Avatar clicks read the same stored list, check its size and
 * pass the uid to showUserInfoCard. That method either shows a toast or posts a
 * ShowUserInfoCardEvent on HFBus.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.bean.VoicePkRankingBean
import com.fv.live.room.databinding.LayoutRankingListTop3HeaderBinding
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.showColorfulNickName
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.text.DecimalFormat

class VoicePkRankingListTop3HeaderView @JvmOverloads constructor(context: Context, attributes: AttributeSet?, attr: Int = 0) : ConstraintLayout(context, attributes, attr){

    private val binding : LayoutRankingListTop3HeaderBinding // 视图绑定对象

    private val logTag = "RankingListTop3HeaderView" // 日志标签
    init{ // 初始化代码块
        binding = LayoutRankingListTop3HeaderBinding.inflate(LayoutInflater.from(context), this, true) // 初始化视图绑定对象
        bindClickListeners()
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this is still null while
     * the init block above runs; that block only registers listeners, but formatting from init
     * would fail. The pattern groups thousands: 1234567 becomes 1,234,567 with the locale's
     * separator.
     */
    private val numberFormat: DecimalFormat = DecimalFormat("###,###") // 数字格式化工具
    // Top3 数据集合
    private var top3List: List<VoicePkRankingBean>? = null
    // 点击查看资料卡片
    private fun showUserInfoCard(uid:String?){
        // Uids that IdPropertyUtil rejects get a toast and no event.
        if (IdPropertyUtil.isNotClickableWithShowWealth(uid)){
            Toaster.show("该身份不支持查看资料卡")
            return
        }
        HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
    }
    /**
     * 点击监听
     */
    private fun bindClickListeners(){

        binding.ivIcon1.setOnClickListener {
            Tracker.onClick(it)
            // Each handler checks the size before indexing, so a tap on an empty slot cannot go
            // out of bounds.
            top3List ?. takeIf (List<VoicePkRankingBean> :: isNotEmpty) ?. let {
                showUserInfoCard(it[0].uid)
            }

        }

        binding.ivIcon2.setOnClickListener {
            Tracker.onClick(it)
            top3List ?. takeIf { it.size > 1 } ?. let {
                showUserInfoCard(it[1].uid)
            }
        }

        binding.ivIcon3.setOnClickListener {
            Tracker.onClick(it)
            top3List ?. takeIf { it.size > 2 } ?. let {
                showUserInfoCard(it[2].uid)
            }
        }
    }

    /**
     * 重置某个排名的显示
     * @param:position 1~3
     */
    private fun resetRankItem(position: Int){
        // Positions outside 1 to 3 match no branch and change nothing.
        when(position){
            1->{
                binding.tvName1.showColorfulNickName("虚位以待", null)
                binding.ivUserRank1.visibility = View.INVISIBLE
                binding.tvContrinuteValue1.text=""
                binding.ivIcon1.setImageURI("")
            }
            2->{
                binding.tvName2.showColorfulNickName("虚位以待", null)
                binding.ivUserRank2.visibility = View.INVISIBLE
                binding.tvContrinuteValue2.text=""
                binding.ivIcon2.setImageURI("")
            }
            3->{
                binding.tvName3.showColorfulNickName("虚位以待", null)
                binding.ivUserRank3.visibility = View.INVISIBLE
                binding.tvContrinuteValue3.text=""
                binding.ivIcon3.setImageURI("")
            }
        }
    }
    /**
     * 更新某个排名的显示
     * @param:position 1~3
     */
    fun bindRankItem(postion:Int,bean: VoicePkRankingBean){
        HFLog.d( logTag, "---updateItem--" + bean);
        // Positions outside 1 to 3 are ignored, so list entries past the third are never shown.
        when(postion){
            1->{
                binding.ivIcon1.setImageURI(bean.picuser)
                binding.tvName1.showColorfulNickName(bean.alias, bean.cnInfo);
                StyleUtil.setAnchorLevel(binding.ivUserRank1, bean.wealthrank, bean.uid);
                try {
                    // A null num shows 0贡献, and num 12345 shows 12,345贡献. Any exception from the
                    // conversion or formatting is printed and the previous text stays.
                    binding.tvContrinuteValue1.text = numberFormat.format(bean.num?.toLong() ?: 0L) + "贡献";
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            2->{
                binding.ivIcon2.setImageURI(bean.picuser);
                binding.tvName2.showColorfulNickName(bean.alias, bean.cnInfo);
                StyleUtil.setAnchorLevel(binding.ivUserRank2, bean.wealthrank, bean.uid);
                try {
                    binding.tvContrinuteValue2.text = numberFormat.format(bean.num?.toLong() ?: 0L) + "贡献";
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
            3->{
                binding.ivIcon3.setImageURI(bean.picuser);
                binding.tvName3.showColorfulNickName(bean.alias, bean.cnInfo);
                StyleUtil.setAnchorLevel(binding.ivUserRank3, bean.wealthrank, bean.uid);
                try {
                    binding.tvContrinuteValue3.text = numberFormat.format(bean.num?.toLong() ?: 0L) + "贡献";
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
        }
    }

    fun updateList(top3List: List<VoicePkRankingBean>? , showType : Int){
        this.top3List = top3List
        if (top3List.isNullOrEmpty()){
            resetRankItem(1);
            resetRankItem(2);
            resetRankItem(3);
        }else{
            // index+1 turns list order into rank, so index 0 fills slot 1.
            for((index,bean) in top3List.withIndex()){
                bindRankItem(index+1,bean);
            }
            // Slots the new list does not reach are reset. Size 1 resets slots 2 and 3, size 2
            // resets slot 3, and size 3 or more resets none.
            when(top3List.size){
                1->{
                    resetRankItem(2);
                    resetRankItem(3);
                }
                2->{
                    resetRankItem(3);
                }
            }
        }
    }

}
