/*
 * Shows the people the user follows as a paged, pull-to-refresh list, from which one is picked to
 * receive a share of the current live room. initView sets up the list, the refresh controls and
 * the event-bus subscription. initData then requests the anchor info, observes the follow-list
 * LiveData and asks for page one. Each response goes through updateFollowList, which converts the
 * entries with transList and adds them to dataList, clearing it first for page one. A matching bus
 * click opens a confirm dialog whose share button sends the room to the chosen uid.
 */
package com.fv.live.msg.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.msg.adapter.ShareSelectorAdapter
import com.fv.live.msg.bean.MyFollowBean
import com.fv.live.msg.bean.MyFollowListBean
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.databinding.FragmentMyContactBinding
import com.fv.live.msg.dialog.ShareConfirmDialog
import com.fv.live.msg.event.ShareItemClickEvent
import com.fv.live.msg.viewmodel.MyFollowViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MyFollowFragment : BaseVBVMFragment<FragmentMyContactBinding, MyFollowViewModel>() {

    /**
     * Read from the "ruid" argument in initView; initData passes it to the anchor-info request.
     */
    private var arg_ruid: String? = ""
    private var shareAdapter: ShareSelectorAdapter? = null
    /**
     * Page of the latest request: both refresh listeners change it before calling the view model,
     * and updateFollowList reads it when the response arrives to decide whether to clear or
     * append.
     */
    private var currentPage: Int = 1
    /**
     * Rows gathered across all loaded pages; the whole list is handed to the adapter after each
     * response.
     */
    private val dataList: MutableList<ShareSelectorPersonBean> = mutableListOf<ShareSelectorPersonBean>()

    companion object {
        const val TAG = "MyFollowFragment"

        fun newInstance(ruid: String?): MyFollowFragment {
            val fragment = MyFollowFragment()
            val args = Bundle()
            args.putString("ruid", ruid)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        arg_ruid = arguments?.getString("ruid", "")
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        shareAdapter = ShareSelectorAdapter(1)
        binding.recyclerview.adapter = shareAdapter
        register()

        // 下拉刷新加载状态监听
        binding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is closed at once, and resetting to page 1 makes the next
            // response replace dataList rather than append to it.
            binding.refreshLayout.finishRefresh()
            currentPage = 1
            viewModel.getMyFollowList(currentPage)
        }

        // The page is incremented before the request, so successive load-mores ask for pages 2, 3
        // and so on.
        binding.refreshLayout.setOnLoadMoreListener { currentPage++
            viewModel.getMyFollowList(currentPage) }
    }

    private fun register() {
        // Subscribes under MyRecentContactFragment's tag and acts only on events whose showType is
        // 1, the mode this fragment's adapter is built with.
        HFBus.getInstance().register(MyRecentContactFragment.TAG, ShareItemClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe { event: ShareItemClickEvent ->
                if (event.showType != 1) {
                    return@subscribe
                }
                updateShareItem(event.selector)
            }
    }

    override fun initData() {
        viewModel.getRoomAnchorInfo(arg_ruid)
        viewModel.myFollowListLiveData.observe(viewLifecycleOwner) {
            updateFollowList(it)
        }
        viewModel.getMyFollowList(currentPage)
    }

    private fun updateShareItem(itemBean: ShareSelectorPersonBean?) {
        itemBean?.let {
            if (isActivityDestroy()) {
                return
            }
            showShareConfirm(it)
        }
    }

    private fun showShareConfirm(itemBean: ShareSelectorPersonBean) {
        // The anchor info is attached when the dialog opens, so a share sends whatever anchor data
        // the view model holds at that moment; a missing uid is sent as an empty string.
        itemBean.shareRoomInfo = viewModel.anchorUserInfo
        val confirmDialog = ShareConfirmDialog(context, itemBean, object : ShareConfirmDialog.ShareConfirmDialogListener {
            override fun OnCancelClick() {
            }

            override fun OnShareClick() {
                viewModel.shareToIm("shareLiveRoom",itemBean.uid?:"",itemBean.shareRoomInfo?.uid?:"")
            }
        })
        confirmDialog.show()
    }

    private fun updateFollowList(myFollowList: MyFollowBean?) {
        // A null response shows the placeholder and returns early, before the refresh and
        // load-more indicators are finished.
        if(myFollowList == null){
            showNoData()
            return
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if(currentPage == 1){
            dataList.clear()
        }
        var templist = transList(myFollowList.list)
        dataList.addAll(templist)
        if(dataList.isNotEmpty()) {
            initNormal()
            shareAdapter?.setList(dataList)
        }else{
            showNoData()
        }
        //没有更多了
        if (currentPage == myFollowList.totalPage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }

    }

    private fun transList(list: List<MyFollowListBean>?):List<ShareSelectorPersonBean>{
        // A null or empty source list yields an empty list, so dataList stays unchanged for that
        // page.
        if(!list.isNullOrEmpty()) {
            var tempList = mutableListOf<ShareSelectorPersonBean>()
            list.forEach {
                val bean = ShareSelectorPersonBean()
                bean.picuser = it.picuser
                bean.uid = it.uid
                bean.alias = it.alias
                tempList.add(bean)
            }
            return tempList
        }else{
            return mutableListOf()
        }
    }

    private fun initNormal() {
        binding.tvEmpty.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
    }

    private fun showNoData() {
        binding.tvEmpty.text = "暂无关注的人"
        binding.tvEmpty.visibility = View.VISIBLE
        // INVISIBLE keeps the list's layout space while the placeholder text is shown.
        binding.recyclerview.visibility = View.INVISIBLE
    }

}
