/*
 * Shows a small pop-up menu of moderation actions for a user info card. The caller passes state
 * through setInfoCardAuthData, which rebuilds the label list in refreshMenu and pushes it, with
 * the anchor style flag, into the nested adapter. A tap on a row hands that row's label to the
 * registered InfoCardAuthListener and closes the pop-up. Since init only sets up an empty list,
 * setInfoCardAuthData must be called before the pop-up is shown, or it opens with no rows.
 */
package com.fv.live.infocard.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.infocard.R
import com.fv.live.infocard.databinding.PopupInfoCardAuthBinding
import com.fv.live.infocard.impl.InfoCardAuthListener
import com.fv.live.infocard.right.IdentityEnum
import com.hf.baselib.utils.DensityUtil

class InfoCardAuthPopup(var context: Context) : PopupWindow() {

    private var binding: PopupInfoCardAuthBinding? =null
    var rootView: View? = null
    private var roomManager = false
    private var muteFlag = 0
    private var uType: String = ""
    private var roomPrivilege = 0
    private var anchor = false
    private var black = false

    private var listener : InfoCardAuthListener? =null

    private var adapter: InfoCardAuthAdapter<Any>? = null

    init {
        binding = PopupInfoCardAuthBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding?.root
        rootView = contentView
        isFocusable = true
        isOutsideTouchable = true
        //点击外边可消失
        setBackgroundDrawable(ColorDrawable(0x00000000))
        //宽
        width = DensityUtil.dip2px(80f)
        //高
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setupRecyclerView()
        bindItemClick()
    }

    /**
     * Room-manager rows come first: an admin toggle, kick, then a mute toggle; a block toggle
     * always ends the list. Example: roomManager true, roomPrivilege equal to RoomManagerIdentity,
     * muteFlag 0 and black false give four rows: cancel admin, kick, unmute, block. With
     * roomManager false only the block row remains.
     */
    private fun refreshMenu() {
        binding?.let {
            it.clInfoCardAuth.setBackgroundResource(if (anchor) R.drawable.icon_anchor_info_auth else R.drawable.bg_info_card_auth)
        }
        val authTexts = arrayListOf<String>()

        if (roomManager) {
            if (roomPrivilege == IdentityEnum.RoomAdminIdentity.identityValue || roomPrivilege == IdentityEnum.LondlordIdentity.identityValue) {
                authTexts.add("取消管理")
            } else if (roomPrivilege == IdentityEnum.RoomManagerIdentity.identityValue) {
                authTexts.add("取消管理")
            } else {
                authTexts.add("添加管理")
            }
            authTexts.add("踢人")

            // A nonzero flag shows the mute label and zero shows the unmute label.
            if (muteFlag != 0) {
                authTexts.add("禁言")
            } else {
                authTexts.add("解除禁言")
            }
        }

        if (black) {
            authTexts.add("取消拉黑")
        } else {
            authTexts.add("拉黑")
        }

        // The anchor flag is set before setList so that the rebind triggered by the new list
        // already uses the matching colour and divider visibility.
        adapter?.setAnchorData(anchor)
        adapter?.setList(authTexts)
    }

    private fun setupRecyclerView() {
        binding?.rvInfoCardAuth?.layoutManager = LinearLayoutManager(context)
        binding?.rvInfoCardAuth?.setHasFixedSize(true)
        adapter = InfoCardAuthAdapter()
        binding?.rvInfoCardAuth?.adapter = adapter

    }

    /**
     * The label is passed as both type and title, so listeners must match on these exact menu
     * strings; the pop-up closes after every tap, even when the item is null.
     */
    private fun bindItemClick() {
        adapter?.setOnItemClickListener { adapter, _, position ->
            val adapterData: List<*> = adapter.data
            val content = adapterData[position] as String?
            if (content != null) {
                listener?.onInfoCardAuthSelect(content, content)
            }
            dismiss()
        }
    }

    /**
     * Stores all flags, with uFlag becoming the mute flag, and rebuilds the menu at once.
     */
    fun setInfoCardAuthData(roomManager: Boolean, isAnchor: Boolean, isBlack: Boolean, roomPrivilege: Int, uFlag: Int, uType: String) {
        this.roomManager = roomManager
        this.muteFlag = uFlag
        this.uType = uType
        this.roomPrivilege = roomPrivilege
        this.anchor = isAnchor
        this.black = isBlack
        refreshMenu()
    }

    fun setInfoCardAuthListener(infoCardAuthListener: InfoCardAuthListener?) {
        listener = infoCardAuthListener
    }

    /**
     * In anchor mode each row gets the anchor text colour and its divider line is hidden.
     */
    class InfoCardAuthAdapter<T> : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_popup_info_card_auth
    ) {
        private var anchor = false

        @SuppressLint("ResourceAsColor")
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_info_card_auth, item)
            holder.setTextColor(
                R.id.tv_info_card_auth,
                if (anchor) context.getColor(R.color.color_0A868D) else context.getColor(R.color.color_8D5F0A)
            )
            holder.setGone(R.id.view_info_card_auth_line, anchor)
        }

        fun setAnchorData(isAnchor: Boolean) {
            this.anchor = isAnchor
        }
    }

}
