/*
 * Searches for users by the ID typed into the search box and lists the matches. Each listed user
 * who is not yet a friend can be sent a friend request. The flow runs through MsgViewModel.
 * search() calls getAddFrendList. The imSearFriendBean observer refills resultList in place and
 * refreshes the adapter. Add buttons call addFriendSend, whose success and error LiveData are
 * shown as toasts. initView must run before initData, because the observer casts the adapter that
 * initView attaches.
 */
package com.fv.live.msg.activity

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.databinding.ActivityAddFriednBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.imageload.HFImageView
import com.hjq.toast.Toaster

/**
 * 添加朋友：按 ID 搜索用户并发送好友申请
 */
@Route(path = "/msg/AddFriendActivity")
class AddFriendActivity : BaseViewBindingActivity<ActivityAddFriednBinding>() {

    /**
     * Created on first access and tied to this activity, so the row click handlers and the
     * observers share one MsgViewModel.
     */
    val viewModel: MsgViewModel by lazy { ViewModelProvider(this).get(MsgViewModel::class.java) }

    /** Search results; refilled in place, because the adapter is bound to this list. */
    private val resultList: MutableList<FrienListdBean> = mutableListOf()

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        // Makes the placeholder view as wide as the screen and as tall as the system status bar.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.titlebarDefault.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.titlebarDefault.title.text = "添加朋友"
        binding.recyclerView.vertical().bindData<FrienListdBean>(
            resultList,
            R.layout.item_add_friend
        ) { holder, model, _ ->
            ColorfulNickNameShowUtils.showColorfulNickName(
                holder.getView<TextView>(R.id.tv_name),
                model.alias ?: "",
                model.cnInfo
            )
            // A null rid shows "ID：" with nothing after it.
            holder.setText(R.id.tvRid, "ID：" + (model.rid ?: ""))
            holder.getView<HFImageView>(R.id.head).setImageURI(model.picuser)
            val btn = holder.getView<TextView>(R.id.tv_btn)
            // A user who is already a friend cannot be asked again.
            if (model.isFriend == 1) {
                btn.text = "已添加"
                btn.isEnabled = false
            } else {
                btn.text = "添加"
                btn.isEnabled = true
            }
            btn.setOnClickListener {
                Tracker.onClick(it)
                // A row with a null uid does nothing when tapped; the result comes back through
                // the addFriendSend observers.
                model.uid?.let { uid -> viewModel.addFriendSend(uid) }
            }
        }
        binding.editSearchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                true
            } else {
                false
            }
        }
        binding.imgSearchIcon.setOnClickListener {
            Tracker.onClick(it)
            search()
        }
        binding.imgSearchCancelX.setOnClickListener {
            Tracker.onClick(it)
            // Only the input is cleared, and the last results stay listed.
            binding.editSearchText.setText("")
        }
    }

    override fun initData() {
        // getAddFrendList posts its result to imSearFriendBean.
        viewModel.imSearFriendBean.observe(this) { list ->
            resultList.clear()
            // A null list empties the results, which then triggers the "not found" toast below.
            list?.let { resultList.addAll(it) }
            (binding.recyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            if (resultList.isEmpty()) {
                Toaster.show("未找到该用户")
            }
        }
        viewModel.addFriendSend.observe(this) {
            // An empty or null reply counts as success and shows the default text; any other text
            // is shown as is.
            Toaster.show(if (it.isNullOrEmpty()) "好友申请已发送" else it)
        }
        viewModel.addFriendSendError.observe(this) {
            Toaster.show(it)
        }
    }

    private fun search() {
        // Input is trimmed, so "  " becomes "" and sends no request.
        val rid = binding.editSearchText.text?.toString()?.trim() ?: ""
        if (rid.isEmpty()) {
            return
        }
        viewModel.getAddFrendList(rid)
    }
}
