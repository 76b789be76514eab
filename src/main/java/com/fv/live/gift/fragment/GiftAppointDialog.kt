/*
 * Shows a bottom-sheet list of gift recipients passed in before display, lets the user toggle each
 * row or all rows at once, and on confirm hands the selected uids to a listener and closes. The
 * caller must supply the list through setRoomGiftSendList before initData runs. Selection is
 * stored in each bean's isSelected flag, so the caller's objects are changed in place. Row taps,
 * the all-check icon and the confirm button all read that same list. A null or empty list makes
 * the dialog log an error and dismiss itself.
 */
package com.fv.live.gift.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.gift.R
import com.fv.live.gift.databinding.DialogGiftBoxSelectReceiveBinding
import com.fv.live.gift.viewmodel.GiftViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.RoomGiftSendListBean
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/gift/GiftAppointDialog")
class GiftAppointDialog : BaseVBVMBottomDialogFragment<DialogGiftBoxSelectReceiveBinding, GiftViewModel>() {

    /**
     * Shared by all three click handlers; each handler reads it again when it fires, so replacing
     * the list later changes what they act on.
     */
    private var roomGiftSendList: MutableList<RoomGiftSendListBean>? = null
    private var giftSelectedListener: OnGiftSelectedListener? = null


    @SuppressLint("SuspiciousIndentation")
    override fun initData() {
        roomGiftSendList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.rvReceive.vertical().run {
                // Each row's check icon follows isSelected only at bind time, so every toggle
                // below must notify the adapter for the icon to repaint.
                bindData(roomGiftSendList ?: ArrayList(), R.layout.item_receive_user) { holder: BaseViewHolder, t: RoomGiftSendListBean, i: Int ->
                    holder.setText(R.id.tv_user_name, t.name)
                    val avatarView = holder.getView<HFImageView>(R.id.iv_user_avatar)
                    avatarView.setImageURI(t.pic)
                    // The avatar has its own click listener, so tapping it posts a user-card event
                    // with the uid and does not toggle selection.
                    avatarView.setOnClickListener {
                        HFBus.getInstance().postEvent(ShowUserInfoCardEvent(t.uid))
                    }
                    holder.setText(R.id.tv_check_str, t.seat)
                    holder.setText(R.id.tv_user_rid, "ID：${t.rid}")
                    holder.setVisible(R.id.group_check,true)
                    holder.getView<ImageView>(R.id.iv_all_check).setImageResource(
                        if (t.isSelected) R.drawable.icon_gift_receive_checked else R.drawable.icon_gift_receive_check
                    )
                }
            }

            (binding.rvReceive.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, position ->
                val item = roomGiftSendList?.getOrNull(position)
                if (item == null) {
                    HFLog.e(TAG, "Invalid position: $position")
                    return@setOnItemClickListener
                }
                // After flipping the row, the header icon is worked out again: with 3 rows and 2
                // selected, selecting the third makes all() true and the icon shows checked.
                item.isSelected = !item.isSelected
                (binding.rvReceive.adapter as HfBaseAdapter<*, *>).notifyItemChanged(position)
                val allSelected = roomGiftSendList?.all { it.isSelected } == true
                binding.ivAllCheck.setImageResource(
                    if (allSelected) R.drawable.icon_gift_receive_checked else R.drawable.icon_gift_receive_check
                )
            }

            binding.groupBottom.visibility = View.VISIBLE
            // Sets the header icon for selections that already exist when the dialog opens.
            val isAllSelected = roomGiftSendList?.all { it.isSelected } == true
            binding.ivAllCheck.setImageResource(if (isAllSelected) R.drawable.icon_gift_receive_checked else R.drawable.icon_gift_receive_check)
            binding.ivAllCheck.setOnClickListener {
                // Select-all inverts the current state: if every row is selected, all rows are
                // cleared; otherwise, for example with 1 of 3 selected, all three become selected.
                // The icon is set from the old value, inverted.
                val isAllSelected = roomGiftSendList?.all { it.isSelected } ?: false
                roomGiftSendList?.forEach { it.isSelected = !isAllSelected }
                (binding.rvReceive.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
               binding.ivAllCheck.setImageResource(
                    if (isAllSelected) R.drawable.icon_gift_receive_check else R.drawable.icon_gift_receive_checked
                )
            }

            binding.tvOk.setOnClickListener {
                // Collects uids in list order. With nothing selected, the listener is still
                // called, with an empty list, before the dialog closes.
                val selectUser = roomGiftSendList?.filter { it.isSelected }?.map { it.uid } ?: listOf()
                val uidList: ArrayList<String> = ArrayList()
                uidList.addAll(selectUser)
                giftSelectedListener?.onGiftSelected(uidList)
                dismiss()
            }

        } ?: run {
            HFLog.e(TAG, "roomGiftSendList is null or empty")
            dismiss()
        }
    }

    override fun initView() {
        // Clears the background of the view that hosts the root, so only the layout's own drawing
        // shows.
        binding.root.parent.apply {
            (this as? View)?.setBackgroundResource(com.hf.baselib.R.color.transparent)
        }
        setStyle(0, com.hf.baselib.R.style.bottomDialogStyle)
    }

    fun getRoomGiftSendList(): MutableList<RoomGiftSendListBean>? {
        return roomGiftSendList
    }

    fun setRoomGiftSendList(roomGiftSendList: MutableList<RoomGiftSendListBean>?) {
        this.roomGiftSendList = roomGiftSendList
    }

    fun setOnGiftSelectedListener(listener: OnGiftSelectedListener) {
        this.giftSelectedListener = listener
    }

    interface OnGiftSelectedListener {
        fun onGiftSelected(selectUidList: ArrayList<String>)
    }

    companion object {
        const val TAG = "GiftBoxDialogFragment"
    }
}
