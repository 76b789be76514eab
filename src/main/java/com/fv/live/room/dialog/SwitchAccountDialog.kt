/*
 * A bottom-sheet dialog that lists the stored login accounts and lets the user switch to one,
 * remove one or add one. initView loads the account list and current account id from
 * UserInfoUtils, inflates the add-account footer and wires the manage and back buttons. initData
 * then binds the rows, so it depends on initView having filled myList, currentAccountId and
 * footerView first. Tapping a row reports the account's ticket and id through callback, unless it
 * is the current account. The manage toggle swaps non-current rows to a delete icon and hides the
 * footer while deleting.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.room.R
import com.fv.live.room.databinding.DialogSwitchAccountBinding
import com.fv.live.room.viewmodel.LiveRoomTimeViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.baselib.recyclerview.vertical

/**
 * 切换账号
 */
class SwitchAccountDialog : BaseVBVMBottomDialogFragment<DialogSwitchAccountBinding, LiveRoomTimeViewModel>() {
    /**
     * initView replaces this with the stored accounts, and deletions remove entries from this same
     * list the adapter shows.
     */
    var myList = ArrayList<AcountUserBean>()
    /**
     * Set by the caller. When it is null, tapping an account only dismisses.
     */
    var callback: onSwitchAcountDialogListener? = null
    /**
     * Compared with each row's id to pick the current-account marker.
     */
    var currentAccountId: String = ""
    /**
     * Resolved through the router when the dialog object is constructed.
     */
    val userInfoService: UserInfoService = HFRouterManager.getInstance().navigation(UserInfoService::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    /**
     * Receives the ticket and id of the chosen account.
     */
    interface onSwitchAcountDialogListener {
        fun onResult(ticket: String, id: String)
    }

    override fun initData() {
        // Binds myList as it stands after initView reassigns it. A later reassignment would not
        // reach the adapter.
        binding.rvAccount.vertical().bindData(myList, R.layout.item_my_account) { holder, t, i ->
            val ivStatus = holder.getView<HFImageView>(R.id.iv_status)
            holder.getView<TextView>(R.id.tv_name).text = t.alias
            holder.getView<TextView>(R.id.tvRid).text = "ID：" + t.rid
            holder.getView<HFImageView>(R.id.head).setImageURI(t.picuser)
            HFLog.d("TAG====",t.picuser)

            // isSelected is true only on the row of the current account.
            ivStatus.isSelected = (t.id == currentAccountId)
            if (currentAccountId == t.id) {
                ivStatus.setImageResource(R.drawable.icon_current_account)
                ivStatus.contentDescription = "当前"
                ivStatus.visibility = View.VISIBLE
            } else {
                // Non-current rows show the delete icon only in manage mode. Otherwise the icon is
                // GONE, so the delete click below cannot fire.
                if (isManager) {
                    ivStatus.setImageResource(R.drawable.icon_delete_account)
                    ivStatus.contentDescription = "删除"
                    ivStatus.visibility = View.VISIBLE
                } else {
                    ivStatus.visibility = View.GONE
                }
            }
            ivStatus.setOnClickListener {
                //不是当前账户，才能进行删除操作
                if (currentAccountId != t.id) {
                    userInfoService.removeLoginUserAcount(t.id!!)
                    // The row is removed locally after the service call, and notifyDataSetChanged
                    // then redraws the whole list.
                    myList.remove(t)
                    (binding.rvAccount.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                }
            }
            //点击切换账号
            holder.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
                if (currentAccountId != t.id) {
                    // Choosing the current account skips the callback, but the dialog still
                    // dismisses.
                    callback?.onResult(t.ticket!!, t.id!!)
                }
                dismiss()
            }
        }
        // The footer is attached once here in normal mode. After that, the manage toggle removes
        // and re-adds it.
        footerView?.let {
            (binding.rvAccount.adapter as HfBaseAdapter<*, *>).addFooterView(it)
        }
        // The footer opens the phone-number login page with false, then closes this dialog.
        footerView?.setOnClickListener {
            PageJumpUtil.showPhoneNumLoginPage(false)
            dismiss()
        }
    }

    /**
     * false means normal mode: the footer is shown and only the current-account marker is visible.
     */
    var isManager: Boolean = false
    var footerView: View? = null
    /**
     * In manage mode the label reads "完成" and the footer is removed, and leaving restores "管理" and
     * the footer. The final notifyDataSetChanged rebinds every row so icons follow the new
     * isManager value.
     */
    fun initSetClickListener() {
        binding.tvManage.setOnClickListener {
            if (isManager) {
                isManager = false
                binding.tvManage.text = "管理"
                footerView?.let {
                    (binding.rvAccount.adapter as HfBaseAdapter<*, *>).addFooterView(it)
                }
            } else {
                isManager = true
                binding.tvManage.text = "完成"
                footerView?.let {
                    (binding.rvAccount.adapter as HfBaseAdapter<*, *>).removeFooterView(it)
                }
            }
            (binding.rvAccount.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
        binding.back.setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        // The style is also set in onCreate, which is what affects dialog creation.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)

        // The stored list must be an ArrayList, or this cast throws ClassCastException.
        myList = UserInfoUtils.getLoginUserAcount() as ArrayList<AcountUserBean>
        // A logged-in user with an id must exist here, or the !! throws NullPointerException.
        currentAccountId = UserInfoUtils.getLoginUserBean()?.id!!
        // The footer view is inflated once here and reused each time it is added back.
        footerView = View.inflate(context, R.layout.item_account_food, null)
        initSetClickListener()
    }
}
