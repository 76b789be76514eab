/*
 * Shows the user's room manager list and lets them open an entry or revoke its manager permission.
 * initView creates the adapter, and initData requests the list and attaches click handling.
 * Observers in initViewModel show the count and fill the list, or show an empty view. A revoke is
 * confirmed in a bottom dialog; on success the fragment posts an update event and fetches the list
 * again.
 */
package com.fv.live.mine.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.mine.R
import com.fv.live.mine.adapter.MineManageAdapter
import com.fv.live.mine.bean.MineManagerListBean
import com.fv.live.mine.databinding.FragmentMineManagerBinding
import com.fv.live.mine.viewmodel.MineManagerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

class MineManageFragment : BaseVBVMFragment<FragmentMineManagerBinding, MineManagerViewModel>(){

    private var adapter: MineManageAdapter? =null

    override fun initData() {
        viewModel.getMineManagerList()
        // The listener is attached only if initView has already created the adapter; otherwise the
        // safe call skips it.
        adapter?.setOnItemChildClickListener { _, view, i ->
            val mineManagerListBean: MineManagerListBean? = adapter?.getItem(i)
            when(view.id){
                R.id.item_cl_manage ->{
                    // Entries with is_live equal to 1 open the live room by uid and rid. Any other
                    // value, or a missing item, opens the user profile with the uid, which is null
                    // when the item is missing.
                    if (mineManagerListBean != null && mineManagerListBean.is_live == 1) { //直播间跳转直播间，非直播间跳转个人中心
                        IntentUtils .startRoomWatchActivity(mineManagerListBean.uid, mineManagerListBean.rid)
                    } else {
                        IntentUtils.startUserInfo(mineManagerListBean?.uid)
                    }
                }
                R.id.iv_clear_manage ->{
                    // A revoke needs both an item and a non-null uid; otherwise the tap does
                    // nothing.
                    if(mineManagerListBean!=null){
                        mineManagerListBean.uid?.let {
                            showClearDialog(it)
                        }
                    }
                }
            }
        }
    }

    private fun showEmptyView() {
        val emptyBinding = ViewEmptyBinding.bind(
            LayoutInflater.from(context).inflate(com.hf.baselib.R.layout.view_empty, null)
        )
        emptyBinding.tvEmpty.text = getString(R.string.text_mine_manager_empty)
        val emptyView: View? = emptyBinding.root.rootView
        if (emptyView != null) {
            // The list is cleared first so the adapter shows the empty view, for example after the
            // last manager has been removed.
            adapter?.setList(null)
            adapter?.setEmptyView(emptyView)
        }


    }

    override fun initView() {
        binding.recyclerView.layoutManager= LinearLayoutManager(context)
        adapter = MineManageAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.getMineManagerListSuccess.observe(this){
            // The count text is updated on every response, before the code chooses between filling
            // the list and showing the empty view.
            binding.tvNum.text = getString(R.string.text_mine_manager,it?.count.toString())
            if(!it.list.isNullOrEmpty()){
                adapter?.setList(it.list)
            }else{
                showEmptyView()
            }
        }

        // After a successful revoke, the emitted message is toasted, an UpdateInfoEvent is posted,
        // and the list is fetched again so the removed entry disappears.
        viewModel.clearMineManagerSuccess.observe(this){
            Toaster.showShort(it)
            // 更新用户信息
            HFBus.getInstance().postEvent(UpdateInfoEvent())
            viewModel.getMineManagerList()
        }
    }

    /**
     * 删除弹窗
     */
    private fun showClearDialog(uid:String) {
        val dialog=CommonBottomDialog()
        dialog?.let {
            dialog.setListener(object: CommonBottomDialog.DialogInterface {
                override fun sureOnClick() {
                    // Only confirming in the dialog revokes; the uid is captured from the tapped
                    // item.
                    viewModel.clearMineManager(uid)
                }
            })
            dialog.show(childFragmentManager, "CommonBottomDialog")
            dialog.setTitle("确定删除房管权限吗?")
            dialog.setSure("删除权限?")
        }

    }

}
