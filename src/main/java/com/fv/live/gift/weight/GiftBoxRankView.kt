/*
 * Shows a user's rank badge and the progress toward the next rank. Construction inflates the
 * binding and fetches the logged-in user and a level service through the router. setUserLever
 * looks up the level for the rank bean, sizes and loads the rank and star images, then passes the
 * late bean to setUserLeverProgress. That method fills the progress bar, the tip text and the
 * break button style. If no level service was found, setUserLever returns before changing any
 * view.
 */
package com.fv.live.gift.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.gift.R
import com.fv.live.gift.databinding.ViewGiftBoxRankBinding
import com.hf.baselib.bean.Coin6LateBean
import com.hf.baselib.bean.Coin6RankBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.bean.UserLevel
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.router.UserLevelService
import com.hf.routerlib.facade.HFRouterManager

class GiftBoxRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: ViewGiftBoxRankBinding? = null
    private var loginUser:UserBean?=null
    private var userLevelService: UserLevelService? = null
    init {
       binding= ViewGiftBoxRankBinding.inflate(LayoutInflater.from(context),this,true)
        loginUser =
            HFRouterManager.getInstance()
                .navigation(UserInfoService::class.java).getLoginUserBean()
        userLevelService =
        HFRouterManager.getInstance().navigation(UserLevelService::class.java)
        initView()
        initListener()
    }

    private fun initView(){

    }

    private fun initListener(){

    }

    /**
     * The bar's max is need and its progress is need minus diff, so need 100 and diff 30 give 70
     * of 100. When diff is 0 the bar is full and tvRankBreak gets the send-style background and
     * colour; any other diff gets the muted style.
     */
    private fun setUserLeverProgress(coin6LateBean: Coin6LateBean?){
        binding?.pbRank?.max = coin6LateBean?.need!!
        binding?.pbRank?.progress = coin6LateBean?.need!!-coin6LateBean?.diff!!
        binding?.tvRankTip?.text = "距升级还需要"+ coin6LateBean?.diff!!+"修为"
        if (coin6LateBean?.diff==0){
            binding?.tvRankBreak?.setBackgroundResource(R.drawable.shape_gift_send_bg)
            binding?.tvRankBreak?.setTextColor(context.getColor(R.color.color_9E5915))
        }else{
            binding?.tvRankBreak?.setBackgroundResource(R.drawable.shape_rank_break_bg)
            binding?.tvRankBreak?.setTextColor(context.getColor(R.color.color_66ffffff))

        }

    }

    fun setUserLever(coin6RankBean:Coin6RankBean, coin6LateBean: Coin6LateBean){
        // 设置等级
        var userLevelService = userLevelService?:return
        var info : UserLevel? = userLevelService?.getUserLevel(coin6RankBean!!.rank,3)
        // With a null level the images keep whatever they showed before, but the progress part
        // below still runs.
        if (info != null) {
            var params = binding?.ivRank?.layoutParams
            params?.width = info.rankPicWidth
            params?.height = info.rankPicHeight
            binding?.ivRank?.layoutParams = params
            binding?.ivRank?.setImageURI(info.rpic)

            // With no star picture the steps image is hidden instead of keeping an image from an
            // earlier call.
            if (info.spic.isNullOrEmpty()){
                binding?.ivRankSteps?.visibility = GONE
            } else {
                binding?.ivRankSteps?.visibility = VISIBLE
                params = binding?.ivRankSteps?.layoutParams
                params?.width = info.starPicWidth
                params?.height = info.starPicHeight
                binding?.ivRankSteps?.layoutParams = params
                binding?.ivRankSteps?.setImageURI(info.spic)
            }
        }
        setUserLeverProgress(coin6LateBean)
    }
}
