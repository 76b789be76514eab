/*
 * Shows a small popup listing gift send quantities. The list is built once, when the popup is
 * created, so it reflects whatever gift FastGiftConfigHelper reports as selected at that moment.
 * Its order is fixed: a custom-quantity row first, then an optional all-in row parsed from the
 * gift's allInText, then preset counts sorted highest first, with a built-in set used when the
 * gift has none. Tapping a row either posts a GiftNumInputEvent on HFBus (custom) or reports a
 * number to the listener registered through setOnGiftNumberSelectListener. The popup then
 * dismisses itself.
 */
package com.fv.live.gift.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.gift.R
import com.fv.live.gift.bean.GiftSendNumBean
import com.fv.live.gift.databinding.PopupGiftSelectNumberBinding
import com.fv.live.gift.event.GiftNumInputEvent
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.gift.impl.GiftNumberSelectListener
import com.hf.baselib.utils.DensityUtil
import com.hf.sdk.func.communication.bus.HFBus

@SuppressLint("InflateParams")
class GiftSelectNumberPopup(val context: Context) : PopupWindow() {

    private val binding: PopupGiftSelectNumberBinding =
        PopupGiftSelectNumberBinding.inflate(LayoutInflater.from(context), null, false)

    private var numberAdapter: GiftNumberAdapter? = null
    private var numberSelectListener: GiftNumberSelectListener? = null

    var rootView: View? = null


    init {
        contentView = binding.root
        rootView = contentView
        // Focusable plus outside-touchable, together with the non-null background below, lets a
        // tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is fixed at 136dp, converted to pixels; the height follows the list.
        width = DensityUtil.dip2px(136f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        initRecyclerView()
        setItemClickListener()
    }


    /**
     * 获取送礼数量列表
     */
    private fun getGiftNumList(): MutableList<GiftSendNumBean> {
        val dataList = mutableListOf<GiftSendNumBean>()

        dataList.add(
            GiftSendNumBean(
                explain = "自定义数量",
                isDiy = true
            )
        )

        val selectedGiftBean = FastGiftConfigHelper.getSelectedGiftBean()
        //全场剩余
        selectedGiftBean?.allInText?.takeIf { it.isNotEmpty() }?.split("|")?.let {
            if (it.size >= 2) {
                dataList.add(
                    GiftSendNumBean(
                        num = it[0],
                        explain = it[1],
                        isAllIn = true
                    )
                )
            }

        }

        var sendNumList = selectedGiftBean?.sendNumList

        // The built-in presets apply both when the gift has no sendNumList and when that list is
        // empty.
        if (sendNumList.isNullOrEmpty()) {
            //如果为空 使用默认数据
            sendNumList = mutableListOf(
                GiftSendNumBean("1", explain = "一心一意"),
                GiftSendNumBean("10", explain = "十全十美"),
                GiftSendNumBean("50", font = "#FF64E0", explain = "威武霸气"),
                GiftSendNumBean("520", font = "#D2A6FF", explain = "我爱你"),
                GiftSendNumBean("1314", font = "#ACD5FF", explain = "一生一世"),
                GiftSendNumBean("3344", font = "#B5FFDB", explain = "生生世世"),
            )
        }

        // Sorting parses num as an int, highest first, so 50, 3344 and 1314 become 3344, 1314, 50.
        // A null or non-numeric num counts as 0 and sinks to the end. The sort returns a new list
        // and leaves the gift's own list unchanged.
        dataList.addAll(sendNumList.sortedByDescending { it.num?.toIntOrNull() ?: 0 })
        return dataList
    }


    private fun initRecyclerView() {
        binding.rvNumberSelect.layoutManager = LinearLayoutManager(context)
        binding.rvNumberSelect.setHasFixedSize(true)
        numberAdapter = GiftNumberAdapter(getGiftNumList())
        binding.rvNumberSelect.adapter = numberAdapter
        // Hides the input field and the extra view, so the popup shows only the list.
        binding.etGiftNum.visibility = ViewGroup.GONE
        binding.view.visibility = ViewGroup.GONE
    }


    private fun setItemClickListener() {
        // The position indexes the adapter data, whose order is the one built in getGiftNumList.
        numberAdapter?.setOnItemClickListener { _, _, position ->
            val bean = numberAdapter?.data?.get(position)
            bean?.let {
                if (it.isDiy) {
                    //自定义数量赠送
                    HFBus.getInstance().postEvent(GiftNumInputEvent())
                } else {
                    if (it.isAllIn) {
                        //全场数量
                        numberSelectListener?.onNumberSelect("-1")
                    } else {
                        it.num?.let { num ->
                            //选择数量
                            numberSelectListener?.onNumberSelect(num)
                        }
                    }
                }
                // Every tapped row closes the popup, including the custom row after its event is
                // posted.
                dismiss()
            }
        }
    }


    /**
     * The listener is read at click time; passing null stops delivery of selections.
     */
    fun setOnGiftNumberSelectListener(selectListener: GiftNumberSelectListener?) {
        this.numberSelectListener = selectListener
    }


    /**
     * 礼物数量适配器
     */
    class GiftNumberAdapter(sendNumberList: MutableList<GiftSendNumBean>) :
        BaseQuickAdapter<GiftSendNumBean, BaseViewHolder>(
            R.layout.item_popup_gift_number_select,
            sendNumberList
        ) {
        /**
         * Row holders are reused, so each branch sets both the number's visibility and its text.
         * Otherwise a custom row could show a stale number, or a number row could stay hidden.
         */
        override fun convert(holder: BaseViewHolder, item: GiftSendNumBean) {
            if (item.isDiy) {
                holder.setText(R.id.tv_gift_num, "")
                holder.setGone(R.id.tv_gift_num, true)
                holder.setText(R.id.tv_gift_text, item.explain)
                holder.setTextColor(R.id.tv_gift_text, Color.WHITE)
            } else {
                holder.setText(R.id.tv_gift_num, item.num)
                holder.setGone(R.id.tv_gift_num, false)
                // The number colour comes from font, or "#ff4d78" when font is null or empty.
                holder.setTextColor(R.id.tv_gift_num, Color.parseColor(item.font?.takeIf { it.isNotEmpty() } ?: "#ff4d78"))
                holder.setText(R.id.tv_gift_text, item.explain)
            }

        }
    }



}
