/*
 * A bottom-sheet dialog that lists day strings given through setDayList. Tapping a row passes that
 * string to the registered listener and then dismisses the dialog. Call setDayList before the view
 * is built, because initView hands the list reference held at that moment to the adapter.
 */
package com.fv.live.mine.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fv.live.mine.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.databinding.DialogDayListViewBinding
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical

class DayListDialog constructor(): BaseVBBottomDialogFragment<DialogDayListViewBinding>() {
    /**
     * Empty by default, so showing the dialog without setDayList gives an empty list.
     */
    private var dayList: MutableList<String> = ArrayList()

    fun setDayList(dayList: MutableList<String>) {
        this.dayList = dayList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is created, for setStyle to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    override fun initData() {
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(com.hf.baselib.R.color.transparent)


        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Each row's click handler captures that row's own item.
        binding.rcvList.vertical().bindData(dayList, R.layout.item_day_list) { helper, item, _ ->
            helper.getView<TextView>(R.id.tvDay).text = item
            helper.getView<LinearLayout>(R.id.llRoot).setOnClickListener {
                // With no listener registered, a tap only dismisses the dialog.
                listener?.onDayItemClick(item)
                dismiss()
            }
        }
    }

    /**
     * A plain field, so it is lost if the fragment is recreated and must be set again.
     */
    private var listener: OnDayItemClickListener? = null


    public fun setOnDayItemClickListener(listener: OnDayItemClickListener) {
        this.listener = listener
    }

    interface OnDayItemClickListener {
        fun onDayItemClick(day: String)
    }
}
