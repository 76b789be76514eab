/*
 * Shows a horizontal list of gift receivers, lets the user select them one at a time or all at
 * once, and reports the selected uids to a listener. roomGiftSendList is the one list used by the
 * adapter, the click handlers and updateReceiverListData, and each item's isSelected flag holds
 * the selection. Every selection change passes through updateSelectState. That method recomputes
 * isAllSelect, relabels and fades the select-all button, refreshes the list and sends the uids out
 * through notifySelectedUids. updateReceiverListData changes the list's contents in place and
 * never reassigns the field.
 */
package com.fv.live.gift.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.fv.live.gift.R
import com.fv.live.gift.databinding.GiftBoxReceiverViewBinding
import com.hf.baselib.bean.RoomGiftSendListBean
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.imageload.HFImageView

class GiftBoxReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0
) : ConstraintLayout(context, attrs, defStyleAttr){
    val binding = GiftBoxReceiverViewBinding.inflate(LayoutInflater.from(context), this, true)
    var roomGiftSendList: MutableList<RoomGiftSendListBean> = ArrayList()
    var onGiftSelectedListener : OnGiftSelectedListener? = null
    /**
     * Reset by updateSelectState after each change; the select-all click reads it to decide
     * whether to clear or fill the selection.
     */
    var isAllSelect = false

    init {
        initView()
    }

    private fun initView(){
        // Seats "0" and "88" get a fixed label in tv_compere. Any other seat shows its own text in
        // tv_position, which is hidden when that text is empty. Selected items get the highlight
        // background and a visible iv_select.
        binding.recyclerview.horizontal().bindData(roomGiftSendList, R.layout.item_receive_user_v2){ holder, t, i ->
            holder.getView<HFImageView>(R.id.iv_user_avatar).setImageURI(t.pic)
            val isHost = t.seat == "0"//主持
            val isBoss = t.seat == "88"//老板
            val isSelected = t.isSelected

            val tvPosition = holder.getView<TextView>(R.id.tv_position)
            val tvCompere = holder.getView<TextView>(R.id.tv_compere)

            when {
                isHost -> {
                    tvCompere.text = "主持"
                    tvCompere.visibility = View.VISIBLE
                    tvPosition.visibility = View.GONE

                    when {
                        isSelected -> tvCompere.setBackgroundResource(com.hf.baselib.R.drawable.shape_ff4d78_radius13)
                        else -> tvCompere.setBackgroundResource(com.hf.baselib.R.drawable.shape_4c4c6b_radius13)
                    }
                }
                isBoss -> {
                    tvCompere.text = "老板"
                    tvCompere.visibility = View.VISIBLE
                    tvPosition.visibility = View.GONE

                    when {
                        isSelected -> tvCompere.setBackgroundResource(com.hf.baselib.R.drawable.shape_ff4d78_radius13)
                        else -> tvCompere.setBackgroundResource(com.hf.baselib.R.drawable.shape_4c4c6b_radius13)
                    }
                }
                else -> {
                    tvCompere.visibility = View.GONE
                    tvPosition.text = t.seat
                    tvPosition.visibility = if (t.seat.isNotEmpty()) View.VISIBLE else View.GONE

                    when {
                        isSelected -> tvPosition.setBackgroundResource(com.hf.baselib.R.drawable.shape_ff4d78_circle)
                        else -> tvPosition.setBackgroundResource(com.hf.baselib.R.drawable.shape_4c4c6b_circle)
                    }
                }
            }
            holder.getView<View>(R.id.iv_select).visibility = if (isSelected) VISIBLE else GONE
        }
        (binding.recyclerview.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, i ->
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.giftBoxSeatClickEvent())
            // Flips only the clicked item. With three items, two already selected, clicking the
            // third makes updateSelectState switch the button to its cancel label.
            roomGiftSendList[i].isSelected = !roomGiftSendList[i].isSelected
            (binding.recyclerview.adapter as HfBaseAdapter<*, *>).notifyItemChanged(i)
            updateSelectState()
        }

        binding.tvSelectAll.setOnClickListener {
            // Only a full selection is cleared; an empty or partial selection becomes a full one.
            if (isAllSelect) {
                roomGiftSendList.forEach { it.isSelected = false }
            } else {
                roomGiftSendList.forEach { it.isSelected = true }
            }
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.giftBoxAllClickEvent())
            updateSelectState()
            (binding.recyclerview.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
    }

    fun updateSelectState(){
        // all returns true on an empty list, so an empty list counts as fully selected and shows
        // the cancel label.
        isAllSelect = roomGiftSendList.all { it.isSelected }
        binding.tvSelectAll.text = if (isAllSelect) "取消" else "全选"
        updateSelectAllText()
        (binding.recyclerview.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        notifySelectedUids()
    }

    fun updateSelectAllText(){
        val str = if (isAllSelect) "取消" else "全选"
        binding.tvSelectAll.text = str

        binding.tvSelectAll.run {
            // Fades to 0.3 over 100 ms, then back to full alpha over 200 ms in
            // showSelectAllAnimation. A new call starts a fresh animation on the same view.
            animate().alpha(0.3f).setDuration(100).withEndAction { showSelectAllAnimation() }.start()
        }
    }

    private fun showSelectAllAnimation() {
        binding.tvSelectAll.run {
            animate().alpha(1f).setDuration(200).start()
        }
    }

    fun notifySelectedUids(){
        // Uids are collected in list order. The listener gets an empty list when nothing is
        // selected, and nothing is sent when no listener is set.
        val selectedUids = arrayListOf<String>()
        roomGiftSendList.forEach {
            if (it.isSelected){
                selectedUids.add(it.uid)
            }
        }
        onGiftSelectedListener?.onGiftSelected(selectedUids)
    }

    interface OnGiftSelectedListener{
        fun onGiftSelected(selectUidList: ArrayList<String>)
    }

    fun updateReceiverListData(roomGiftSendList:List<RoomGiftSendListBean>?,toUid:String?,toPic:String?) {
        // A toUid missing from a non-null list replaces the list with one entry built from toUid
        // and toPic. This path shows the view before returning, as the list then holds that
        // entry.
        if (!toUid.isNullOrEmpty() && roomGiftSendList != null && roomGiftSendList.none { it.uid == toUid }) {
            this.roomGiftSendList.clear()
            this.roomGiftSendList.add(
                RoomGiftSendListBean("", toPic.orEmpty(), toUid,"",  "", true)
            )
            updateSelectState()
            visibility = VISIBLE
            return
        }

        // Covers a null list, an empty toUid and a toUid already in the list. The given items keep
        // their own isSelected flags, and a null or empty list hides the view.
        this.roomGiftSendList.clear()
        this.roomGiftSendList.addAll(roomGiftSendList.orEmpty())
        updateSelectState()
        visibility = if (this.roomGiftSendList.isEmpty()) GONE else VISIBLE
    }
}
