/*
 * Shows a dropdown of follow filters that is 100 dp wide. The constructor inflates the layout,
 * makes the popup focusable and closes it on an outside touch over a transparent background, then
 * attaches a vertical list adapter and its click handler. setFilterData replaces the listed items.
 * A click reports the item's type and s_title to the listener given to
 * setFollowFilterSelectListener and then closes the popup.
 */
package com.fv.live.follow.popupwindow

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
import com.fv.live.follow.R
import com.fv.live.follow.bean.FollowFilterBean
import com.fv.live.follow.databinding.PopupFollowFilterBinding
import com.fv.live.follow.impl.FollowFilterSelectListener
import com.hf.baselib.utils.DensityUtil

class FollowFilterPopup(val context: Context) : PopupWindow() {

    private var binding: PopupFollowFilterBinding? = null
    /**
     * The type parameter is not used by FollowFilterAdapter; its items are always
     * FollowFilterBean.
     */
    private var adapter: FollowFilterAdapter<Any?>? = null
    private var selectListener: FollowFilterSelectListener? = null
    var rootView: View? = null

    init {
        binding = PopupFollowFilterBinding.inflate(LayoutInflater.from(context), null, false)

        setContentView(binding?.root)
        rootView=contentView
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtil.dip2px(100f) // 设置宽度
        height = ViewGroup.LayoutParams.WRAP_CONTENT// 设置高度

        // 初始化RecyclerView和Adapter
        initRecyclerView()
        bindItemClickListener()
    }

    private fun initRecyclerView() {
        binding?.rvFollowFilter?.layoutManager = LinearLayoutManager(context)
        binding?.rvFollowFilter?.setHasFixedSize(true)

        // 初始化泛型为Any?的Adapter
        adapter = FollowFilterAdapter()
        binding?.rvFollowFilter?.adapter = adapter
    }

    private fun bindItemClickListener() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            // 获取直播类型
            val type: String? = this@FollowFilterPopup.adapter?.data?.get(position)?.type
            val title: String? = this@FollowFilterPopup.adapter?.data?.get(position)?.s_title
            // An item missing either type or s_title triggers no callback, but the popup still
            // closes.
            if (type != null && title != null) {
                selectListener?.onFilterSelect(type, title)
            }
            // 关闭筛选框
            dismiss()
        }
    }

    /**
     * setList replaces the current items instead of adding to them, so the whole set of filters
     * has to be passed on each call.
     */
    fun setFilterData(filterList: List<FollowFilterBean>) {
        adapter?.setList(filterList)
    }

    /**
     * Passing null removes the listener, so a click then only closes the popup.
     */
    fun setFollowFilterSelectListener(followFilterSelectListener: FollowFilterSelectListener?) {
        this.selectListener = followFilterSelectListener
    }

    class FollowFilterAdapter<T> : BaseQuickAdapter<FollowFilterBean, BaseViewHolder>(
        R.layout.item_popup_follow_filter) {
        override fun convert(holder: BaseViewHolder, item: FollowFilterBean) {
            // Each row shows title, while a click reports s_title, so the text shown and the value
            // reported can differ.
            holder.setText(R.id.tv_follow_filter_text, item.title)
        }
    }
}
