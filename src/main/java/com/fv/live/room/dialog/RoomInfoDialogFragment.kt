/*
 * Shows a bottom sheet with a live room's name, cover, announcement and host details, all read
 * back from fragment arguments that newInstance packs into a Bundle. initView fills the views and
 * wires the clicks: copying the host ID, posting a user-card event on the bus, and asking the view
 * model to follow the host. onStart then fixes the sheet at 421dp, expanded and not draggable.
 * initData listens for followSuccess to hide the follow area and post an UpdateFollowEvent for the
 * same host uid.
 */
package com.fv.live.room.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.FragmentRoomInfoDialogBinding
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

/**
 * 直播间信息弹窗
 **/
class RoomInfoDialogFragment :
    BaseVBVMBottomDialogFragment<FragmentRoomInfoDialogBinding, RoomInfoViewModel>() {

    companion object {
        const val TAG = "RoomInfoDialogFragment"

        /**
         * Arguments go into a Bundle rather than fields, so the fragment can rebuild them when it
         * is recreated. isFav is the only Int; the value 1 counts as already following.
         */
        fun newInstance(
            roomName: String,   // 直播间名称
            ownerId: String,    // 主播ID
            ownerName: String,  // 主播昵称
            ownerAvatar: String,// 主播头像
            ownerUid: String,   // 主播uid
            roomCover: String,  // 直播间封面
            announcement: String,// 直播间公告
            isFav: Int
        ): RoomInfoDialogFragment {
            val dialog = RoomInfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("room_name", roomName)
            bundle.putString("owner_id", ownerId)
            bundle.putString("owner_name", ownerName)
            bundle.putString("owner_avatar", ownerAvatar)
            bundle.putString("owner_uid", ownerUid)
            bundle.putString("room_cover", roomCover)
            bundle.putString("announcement", announcement)
            bundle.putInt("is_fav", isFav)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Every getter falls back to an empty string (or 0 for the follow flag), so a missing argument
     * shows as blank text rather than null.
     */
    private fun getRoomName() = arguments?.getString("room_name") ?: ""

    // 公告
    private fun getAnnouncement() = arguments?.getString("announcement") ?: ""

    // 房间封面
    private fun getRoomCover() = arguments?.getString("room_cover") ?: ""

    // 主播ID
    private fun getOwnerId() = arguments?.getString("owner_id") ?: ""

    // 主播昵称
    private fun getOwnerName() = arguments?.getString("owner_name") ?: ""

    // 主播头像
    private fun getOwnerAvatar() = arguments?.getString("owner_avatar") ?: ""

    // 主播UID
    private fun getOwnerUid() = arguments?.getString("owner_uid") ?: ""

    // 用户是否关注该主播
    private fun getFavFlag() = arguments?.getInt("is_fav", 0) ?: 0

    override fun initView() {
        // Clears the sheet container's default background so the layout's own shape shows through;
        // the cast yields null if the dialog is not a BottomSheetDialog.
        val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.tvRoomName.text = getRoomName()
        // The ID is prefixed with a full-width colon; clicking this text or the copy icon copies
        // only the bare ID.
        binding.tvOwnerId.text = "ID：${getOwnerId()}"
        binding.tvOwnerName.text = getOwnerName()
        binding.ivRoomCover.setImageURI(getRoomCover())
        binding.ivOwnerAvatar.setImageURI(getOwnerAvatar())
        // An empty announcement is replaced by a placeholder text.
        binding.tvAnnouncement.text = getAnnouncement().let {
            if (it.isEmpty()) "暂无公告" else it
        }
        // The follow area is hidden when the user already follows the host or is the host; for
        // example, isFav 0 with a uid that differs from the login uid leaves it visible.
        binding.llFollowArea.isVisible = !(getFavFlag() == 1 || getOwnerUid() == UserInfoUtils.getLoginUid())

        binding.ivCopyId.setOnClickListener {
            Tracker.onClick(it)
            copyToClipboard(getOwnerId())
        }
        binding.tvOwnerId.setOnClickListener {
            Tracker.onClick(it)
            copyToClipboard(getOwnerId())
        }
        binding.llOwnerInfo.setOnClickListener {
            Tracker.onClick(it)
            // An empty host uid, such as a missing argument, sends no event, and so does the
            // follow click below.
            if (getOwnerUid().isNotEmpty()) {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(getOwnerUid()))
            }
        }
        binding.tvFollow.setOnClickListener {
            Tracker.onClick(it)
            if (getOwnerUid().isNotEmpty()) {
                viewModel.followAnchor(getOwnerUid())
            }
        }
    }

    /**
     * The sheet's size and behavior are set here, once the dialog's container exists.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // Returns early if the dialog is not a BottomSheetDialog or has no sheet container.
        bottomSheet ?: return
        // 设置容器高度
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = DensityUtil.dip2px(421f)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // 设置容器最大高度
        behavior.maxHeight = DensityUtil.dip2px(421f)
        // 跳过折叠状态
        behavior.skipCollapsed = true
        // With skipCollapsed and dragging disabled, the sheet stays fully expanded at 421dp and
        // cannot be dragged.
        behavior.isDraggable = false
        // 设置弹窗展开状态，STATE_COLLAPSED 折叠，STATE_EXPANDED 展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initData() {
        // Collection is tied to the view lifecycle, and each success emission repeats the toast,
        // the hiding and the bus event.
        viewModel.followSuccess.collectWithLifecycle(viewLifecycleOwner) {
            Toaster.showShort("关注成功~")
            binding.llFollowArea.isVisible = false
            // 通知外界关注成功
            HFBus.getInstance().postEvent(UpdateFollowEvent(getOwnerUid(), true))
        }
    }

    /**
     * Copies the value as plain text labelled room_owner_id, then shows a confirmation toast.
     */
    private fun copyToClipboard(value: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("room_owner_id", value)
        clipboard?.setPrimaryClip(clip)
        Toaster.showShort("复制成功~")
    }
}
