/*
 * Shows a paged list of PK users loaded through PkViewModel.getPkList with 0 as its second
 * argument, with pull-to-refresh and load-more. initView builds the adapter, then registers the
 * listeners and the pkList observer, and initData asks for the first page. Each pkList result goes
 * through handlePkList. A result for page 1 replaces friendList, a result for a later page is
 * appended, and an empty result steps pageIndex back and shows the empty view. Tapping a child
 * view in a row passes that row's uid, rid, alias and picuser to the listener set through
 * setOnInvitePkListener.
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
import com.fv.live.pk.databinding.FragmentPkFriendsBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout

class PkFriendsFragment : BaseVBVMFragment<FragmentPkFriendsBinding, PkViewModel>() {

    private var adapter: PKFriendsListAdapter? = null
    /**
     * Created on the first non-empty result and holds every loaded page in order; it is the list
     * handed to the adapter.
     */
    private var friendList: MutableList<PkUserInfoBean>? = null
    /**
     * Stays null until setOnInvitePkListener is called; while it is null, row clicks do nothing.
     */
    private var invitePkListener: OnClickInvitePKListener? = null
    //页码
    private var pageIndex = 1

    companion object{
        val TAG: String = "PkFriendsFragment"
    }
    override fun initView() {

        // The adapter is only created while the fragment has an activity; otherwise it stays null
        // and every later adapter?. call is skipped.
        activity?.apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = PKFriendsListAdapter()
            binding.recyclerView.adapter = adapter
        }

        // Must run after the adapter is created, because setListeners registers the child-click
        // listener on it.
        setListeners()
        observeViewModel()
    }

    private fun setListeners(){
        adapter?.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onItemChildClick(adapter, view, i)
        })

        binding.refreshLayout.setOnRefreshListener { it -> onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener({ it -> onLoadMore(it) })
    }

    //列表子项点击，发起 pk 邀请
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // i indexes adapter.data, so the clicked row maps straight to its bean.
        val item = adapter.data[i] as PkUserInfoBean
        invitePkListener?.apply {
            onClickInvitePk(item.uid, item.rid, item.alias, item.picuser)
        }
    }

    //下拉刷新
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator is closed at once rather than when the response arrives.
        binding.refreshLayout.finishRefresh()
        // Setting pageIndex back to 1 makes handlePkList clear friendList before adding the new
        // rows.
        pageIndex = 1
        viewModel.getPkList(pageIndex, 0)
    }

    //上拉加载数据
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request; an empty page then steps it back. E.g. pages 1
        // and 2 loaded, page 3 empty, so pageIndex becomes 2.
        pageIndex++
        viewModel.getPkList(pageIndex, 0)
    }

    //监听请求返回结果
    private fun observeViewModel(){
        // The observer is bound to this fragment's lifecycle, and every emission goes through
        // handlePkList.
        viewModel.pkList.observe(this){ it ->
            handlePkList(it)
        }
    }

    //处理 pk 好友列表
    private fun handlePkList(mList: PKSelectUserBean) {
        if (mList.list?.isNotEmpty() == true){
            if (friendList == null) friendList = ArrayList()
            // For example, a refresh after three pages were loaded clears all three, so only the
            // new first page remains.
            if (pageIndex == 1) friendList?.clear()

            mList.list?.apply {
                friendList?.addAll(this)
            }
            binding?.refreshLayout?.finishLoadMore()

            // The whole accumulated list is passed each time, not only the new page.
            adapter?.setList(friendList)
        }else{
            // A null or empty page steps paging back to the last loaded page and shows the empty
            // view; rows already in the adapter are not removed here.
            if (pageIndex > 1) pageIndex--
            binding?.refreshLayout?.finishLoadMore()
            showEmptyView()
        }
    }
    //展示空布局
    private fun showEmptyView(){
        // A new empty view is inflated with no parent on every call and set on the adapter.
        activity?.apply {
            val emptyBinding = ViewEmptyBinding.bind(LayoutInflater.from(this).inflate(R.layout.view_empty, null))
            emptyBinding.tvEmpty.text = getString(com.fv.live.pk.R.string.pk_friend_list_empty)
            emptyBinding.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }

    override fun initData() {
        // pageIndex is still 1 here, so the first load is page 1.
        viewModel.getPkList(pageIndex, 0)
    }

    /**
     * This is an instance method, so it needs an existing fragment; it returns a new one with no
     * arguments.
     */
    fun newInstance(): PkFriendsFragment{
        return PkFriendsFragment()
    }

    fun setOnInvitePkListener(onInvitePkListener: OnClickInvitePKListener) {
        this.invitePkListener = onInvitePkListener
    }
}
