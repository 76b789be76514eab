/*
 * Bottom bar of the gift panel: it shows the send quantity, coin balance, recharge and send
 * buttons and an anonymous toggle. Quantity and anonymous choices are broadcast as HFBus events
 * rather than returned to a caller. Number selection runs popup, then onNumberSelect, then
 * changeGiftSendNum, which posts the event. The host wires recharge and reads the send and appoint
 * views through the accessors.
 */
package com.fv.live.gift.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents

import com.bytedance.applog.tracker.Tracker
import com.fv.live.gift.databinding.ViewGiftBottomSendBinding
import com.fv.live.gift.event.GiftBoxSelectAnonymousEvent
import com.fv.live.gift.event.GiftBoxSelectNumberEvent
import com.fv.live.gift.impl.GiftNumberSelectListener
import com.fv.live.gift.popupwindow.GiftSelectNumberPopup
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus

import java.util.ArrayList

class GiftBottomSendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GiftNumberSelectListener {

    /**
     * Nullable, so every access below goes through safe calls and does nothing if the binding is
     * absent.
     */
    private var binding: ViewGiftBottomSendBinding? = null
    
    // 匿名状态
    var anonymous: Boolean = false
        private set

    // 数字选择弹窗懒加载
    private val numberPopupLazy = lazy {
        GiftSelectNumberPopup(context)
    }

    private val giftSelectNumberPopup: GiftSelectNumberPopup
        get() = numberPopupLazy.value

    init {
        // Inflating with attach set to true makes the layout a child of this ConstraintLayout; it
        // must run before setupListeners, which reads the binding.
        binding = ViewGiftBottomSendBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        setupListeners()
    }

    private fun initViews() {
    }

    private fun setupListeners() {
        // 选择数量点击事件
        binding?.tvGiftSendNum?.setOnClickListener {
            Tracker.onClick(it)
            showNumberPopup()
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.giftBoxNumDiyClickEvent())
        }
        
        // 匿名赠送点击事件
        binding?.llAnonyous?.setOnClickListener {
            Tracker.onClick(it)
            // The new state is copied to tvAnonymous's selected flag and into the event, so after
            // one click false becomes true on both.
            anonymous = !anonymous
            binding?.tvAnonymous?.isSelected = anonymous
            val anonymousEvent = GiftBoxSelectAnonymousEvent().apply {
                isAnonymous = anonymous
            }
            HFBus.getInstance().postEvent(anonymousEvent)
        }
        
        // 隐藏匿名入口
        binding?.llAnonyous?.visibility = View.INVISIBLE
    }
    
    fun showNumberPopup() {
        // A fresh popup is built on each call and registered with this view, so a pick reaches
        // onNumberSelect.
        GiftSelectNumberPopup(context).apply {
            setOnGiftNumberSelectListener(this@GiftBottomSendView)
            val loc = IntArray(2)
            binding?.tvGiftSendNum?.getLocationOnScreen(loc)
            // Measuring first gives a height before showing; the y offset is the button's screen
            // top minus that height minus 3dp, placing the popup above the button.
            rootView?.measure(0, 0)
            showAtLocation(binding?.tvGiftSendNum, 0x35,
                DensityUtil.dip2px(13f), loc[1] - rootView?.measuredHeight!! - DensityUtil.dip2px(3f))
        }
    }
    
    override fun onNumberSelect(number: String) {
        changeGiftSendNum(number)
    }
    
    fun changeGiftSendNum(number: String) {
        val selectEvent = GiftBoxSelectNumberEvent().apply {
            this.number = number
            // "-1" marks all-in; the label then keeps its previous text, though the event is still
            // posted.
            isAllIn = number == "-1"
        }
        if (selectEvent.isAllIn == false) {
            binding?.tvGiftSendNum?.text = number
        }
        HFBus.getInstance().postEvent(selectEvent)
    }
    
    /**
     * Only updates the label; unlike changeGiftSendNum, no event is posted.
     */
    fun setGiftSendNum(number: String) {
        binding?.tvGiftSendNum?.text = number
    }

    /**
     * 设置赠送用户
     */
    fun setGiftSendUser(picList: ArrayList<String>) {
    }

    /**
     * 设置充值点击事件
     */
    fun setRechargeClickListener(listener: OnClickListener) {
        binding?.tvRecharge?.setOnClickListener(listener)
    }

    /**
     * 更新礼物币
     */
    fun updateGiftCoin(coin: String?) {
        // A null coin leaves the stored balance untouched while the label shows "0".
        coin?.let { UserInfoUtils.updateUserCoin6(it) }
        binding?.tvCoin?.post {
            binding?.tvCoin?.text = coin?.let { CharacterUtils.formatStringWithComma(it) } ?: "0"
        }
    }

    /**
     * 获取礼物赠送按钮
     */
    fun getGiftSendView(): TextView? = binding?.tvGiftSend

    /**
     * 获取指定赠送用户视图
     */
    fun getGiftSendUserView(): LinearLayout? = binding?.llAppoint
}
