/*
 * Lists incoming friend requests and lets the user accept or refuse each pending one. initData
 * registers the observers, then asks MsgViewModel.addFriendList for the data. The addFriendList
 * LiveData refills applyList in place and refreshes the adapter. Each answer goes through
 * addApplyFriend. Its result is shown as a toast and then starts a fresh load of the list.
 * initView must run first, because the observer casts the adapter it attaches.
 */
package com.fv.live.msg.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.databinding.ActivityFriendNotifBinding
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
 * 新朋友：好友申请列表，可同意或拒绝
 */
@Route(path = "/msg/FriendNotifActivity")
class FriendNotifActivity : BaseViewBindingActivity<ActivityFriendNotifBinding>() {

    /**
     * Created lazily and tied to this activity, so the row buttons and the observers use the same
     * MsgViewModel.
     */
    val viewModel: MsgViewModel by lazy { ViewModelProvider(this).get(MsgViewModel::class.java) }

    /** Requests shown; refilled in place, because the adapter is bound to this list. */
    private val applyList: MutableList<FrienListdBean> = mutableListOf()

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.titlebarDefault.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.titlebarDefault.title.text = "新朋友"
        // The adapter holds applyList by reference, so every change to it needs
        // notifyDataSetChanged.
        binding.recyclerView.vertical().bindData<FrienListdBean>(
            applyList,
            R.layout.item_notify_friend
        ) { holder, model, _ ->
            ColorfulNickNameShowUtils.showColorfulNickName(
                holder.getView<TextView>(R.id.tv_name),
                model.alias ?: "",
                model.cnInfo
            )
            holder.setText(R.id.tvRid, "ID：" + (model.rid ?: ""))
            holder.getView<HFImageView>(R.id.head).setImageURI(model.picuser)
            val agree = holder.getView<TextView>(R.id.tv_btn)
            val refuse = holder.getView<TextView>(R.id.tv_refuse)
            // An accepted or refused (type 2) request only shows its state.
            if (model.isFriend == 1 || model.type == 2) {
                // isFriend 1 wins, so a request with isFriend 1 and type 2 reads "已添加"; "已拒绝"
                // needs type 2 with isFriend not 1.
                agree.text = if (model.isFriend == 1) "已添加" else "已拒绝"
                agree.isEnabled = false
                refuse.visibility = View.GONE
            } else {
                agree.text = "同意"
                agree.isEnabled = true
                refuse.visibility = View.VISIBLE
            }
            agree.setOnClickListener {
                Tracker.onClick(it)
                // The answer is sent as the string "agree" or "refuse"; a null uid sends nothing.
                model.uid?.let { uid -> viewModel.addApplyFriend(uid, "agree") }
            }
            refuse.setOnClickListener {
                Tracker.onClick(it)
                model.uid?.let { uid -> viewModel.addApplyFriend(uid, "refuse") }
            }
        }
    }

    override fun initData() {
        viewModel.addFriendList.observe(this) { bean ->
            applyList.clear()
            // A null reply or a null list empties the screen.
            bean?.list?.let { applyList.addAll(it) }
            (binding.recyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
        // The list is reloaded after each answer, so the row shows the new state.
        viewModel.addFriendApply.observe(this) {
            Toaster.show(it)
            viewModel.addFriendList()
        }
        // The first load starts after both observers are registered.
        viewModel.addFriendList()
    }
}
