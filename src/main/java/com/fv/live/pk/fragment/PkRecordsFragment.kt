/*
 * Shows a list of PK users loaded through PkViewModel.getPkList with 1 as its second argument, and
 * lets a row start an invite. initView builds the adapter, registers the row click and observes
 * pkList, and initData asks for pageIndex 1. No refresh or load-more listener is set, so pageIndex
 * stays 1 and each non-empty result replaces recordList. A tapped row passes its uid, rid, alias
 * and picuser to the listener from setOnInvitePkListener.
 */
package com.fv.live.pk.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fv.live.pk.adapter.PKFriendsListAdapter
import com.fv.live.pk.bean.PKSelectUserBean
import com.fv.live.pk.bean.PkUserInfoBean
import com.fv.live.pk.callback.OnClickInvitePKListener
import com.fv.live.pk.databinding.FragmentPkRecordBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

class PkRecordsFragment : BaseVBVMFragment<FragmentPkRecordBinding, PkViewModel>() {

    private var adapter: PKFriendsListAdapter? = null
    private var recordList: MutableList<PkUserInfoBean>? = null
    /**
     * Stays null until setOnInvitePkListener is called; while it is null, row clicks do nothing.
     */
    private var invitePkListener: OnClickInvitePKListener? = null
    /**
     * Nothing here increases it, and an empty result sets it back to 1.
     */
    private var pageIndex = 1

    companion object{
        val TAG: String = "PkRecordsFragment"
    }
    override fun initView() {

        activity?.apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = PKFriendsListAdapter()
            binding.recyclerView.adapter = adapter
        }

        setListeners()
        observeViewModel()
    }

    private fun setListeners(){
        adapter?.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onItemChildClick(adapter, view, i)
        })
    }

    //列表子项点击，发起 pk 邀请
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // i indexes adapter.data, so the clicked row maps straight to its bean.
        val item = adapter.data[i] as PkUserInfoBean
        invitePkListener?.apply {
            onClickInvitePk(item.uid, item.rid, item.alias, item.picuser)
        }
    }

    //监听请求返回结果
    private fun observeViewModel(){
        viewModel.pkList.observe(this){ it ->
            handlePkList(it)
        }
    }

    //处理 pk 记录列表
    private fun handlePkList(mList: PKSelectUserBean) {
        if (mList.list?.isNotEmpty() == true){
            if (recordList == null) recordList = ArrayList()
            // Because pageIndex is always 1 here, every non-empty result clears the earlier rows
            // before adding the new ones.
            if (pageIndex == 1) recordList?.clear()

            mList.list?.apply {
                recordList?.addAll(this)
            }
            // Ends any load-more indicator on refreshLayout, in both branches.
            binding?.refreshLayout?.finishLoadMore()

            adapter?.setList(recordList)
        }else{
            // An empty result leaves the adapter's current rows and shows the empty view.
            pageIndex = 1
            binding?.refreshLayout?.finishLoadMore()
            showEmptyView()
        }
    }
    //展示空布局
    private fun showEmptyView(){
        activity?.apply {
            val emptyBinding = ViewEmptyBinding.bind(LayoutInflater.from(this).inflate(R.layout.view_empty, null))
            emptyBinding.tvEmpty.text = getString(com.fv.live.pk.R.string.pk_friend_list_empty)
            emptyBinding.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }

    override fun initData() {
        // Passes 1 as the second argument, where PkFriendsFragment passes 0 to the same method.
        viewModel.getPkList(pageIndex, 1)
    }

    /**
     * This is an instance method; it returns a new fragment with no arguments.
     */
    fun newInstance(): PkRecordsFragment{
        return PkRecordsFragment()
    }

    fun setOnInvitePkListener(onInvitePkListener: OnClickInvitePKListener) {
        this.invitePkListener = onInvitePkListener
    }
}
