/*
 * Lists blocked users and unblocks one when its delete button is tapped. The list comes from
 * viewModel.imBlackList; a tap stores the row position and uid, then calls imBlack with "del".
 * When imBlack emits, the stored position is removed and the emitted value is shown as a toast, so
 * the position must still name the tapped row at that point.
 */
package com.fv.live.msg.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fv.live.msg.R
import com.fv.live.msg.adapter.AddFriendAdapter
import com.fv.live.msg.bean.BlackBean
import com.fv.live.msg.databinding.FragmentBlacklistBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hjq.toast.Toaster

@Route(path = "/msg/BlacklistFragment")
class BlackListFragment : BaseVBVMFragment<FragmentBlacklistBinding,MsgViewModel>() {

    var adapter:AddFriendAdapter?=null

    var currentUid: String? = ""

    /**
     * -1 until the first tap; read later by the imBlack observer.
     */
    var currentPos = -1

    override fun initData() {

    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = AddFriendAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        adapter?.addChildClickViewIds(R.id.tv_delete)
        //点击删除 解除屏蔽
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                currentPos = position
                currentUid = (adapter.data[position] as BlackBean).uid
                currentUid?.let { viewModel.imBlack("del", it) }
            }
        })
        viewModel.imBlackList(1, 1)
        viewModel.imBlackList.observe(this){
            adapter?.setList(it.list)
            // An empty result replaces the rows with the black_list_empty layout.
            if (adapter?.data?.size == 0){
                adapter?.setEmptyView(R.layout.black_list_empty)
            }
        }
        viewModel.imBlack.observe(this){
            adapter?.removeAt(currentPos)
            // Removing the last row shows the same empty layout as an empty first load.
            if (adapter?.data?.size == 0){
                adapter?.setEmptyView(R.layout.black_list_empty)
            }
            Toaster.show(it)
        }
    }

}
