/*
 * Shows a drop-down popup that lists time filter options and reports the chosen one. The
 * constructor inflates the layout, sizes the window and wires up the RecyclerView adapter. Callers
 * then supply options through setFilterData and a callback through setFollowFilterSelectListener.
 * Tapping an option passes its day and time to the callback and closes the popup. The adapter
 * highlights the option whose day matches AppConstants.currentTimeFilter.
 */
package com.fv.live.mine.popupwindow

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
import com.fv.live.mine.R
import com.fv.live.mine.bean.BillTimeFilterListBean
import com.fv.live.mine.databinding.PopupBillTimeFilterBinding
import com.fv.live.mine.impl.FilterSelectListener
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.utils.DensityUtil

class BillTimeFilterPopup(val context: Context) : PopupWindow() {

    private var binding: PopupBillTimeFilterBinding? = null

    private var filterAdapter: FollowFilterAdapter<Any>? = null


    private var listener: FilterSelectListener? = null

    var rootView: View? = null

    init {
        binding = PopupBillTimeFilterBinding.inflate(LayoutInflater.from(context), null,false)
        contentView = binding?.root
        rootView =contentView
        // With focusable and outside touchable both on and a background drawable set, a tap
        // outside the popup dismisses it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtil.dip2px(100f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        initRecyclerView()
        bindListeners()
    }

    private fun initRecyclerView() {
        binding?.rvBillTimeFilter?.layoutManager = LinearLayoutManager(context)
        binding?.rvBillTimeFilter?.setHasFixedSize(true)
        filterAdapter = FollowFilterAdapter()
        binding?.rvBillTimeFilter?.adapter = filterAdapter
    }

    private fun bindListeners() {
        // The callback fires only when both the day and the time of the tapped item are non-null.
        // The popup is dismissed in every case, including when no listener is set.
        filterAdapter?.setOnItemClickListener { _, view, i ->
            val day = filterAdapter?.data?.get(i)?.day
            if (day != null) {
                val time = filterAdapter?.data?.get(i)?.time
                if (time != null) {
                    listener?.onFilterSelect(day, time)
                }
            }
            dismiss()
        }
    }


    fun setFilterData(filterList: List<BillTimeFilterListBean>) {
        // Replaces the whole option list. Highlighting reads currentTimeFilter only when each row
        // is bound, so a change to that value shows only after the rows are rebound.
        filterAdapter?.setList(filterList)
    }

    /**
     * 设置弹窗回调
     */
    fun setFollowFilterSelectListener(filterSelectListener: FilterSelectListener?) {
        this.listener = filterSelectListener
    }


    class FollowFilterAdapter<T>() : BaseQuickAdapter<BillTimeFilterListBean, BaseViewHolder>(R.layout.item_popup_bill_time_filter) {
        override fun convert(holder: BaseViewHolder, item: BillTimeFilterListBean) {
            holder.setText(R.id.tv_filter_text, item.day)
            // This popup never writes currentTimeFilter, so a selection is highlighted only after
            // the caller updates that value.
            if (item.day == AppConstants.currentTimeFilter) {
                holder.setTextColor(R.id.tv_filter_text, context?.getColor(R.color.color_DD4B52)!!)
            }else{
                holder.setTextColor(R.id.tv_filter_text, context?.getColor(R.color.color_8D5F0A)!!)
            }

        }
    }


}
