/*
 * Lists the user's fans as selectable share targets and pages through them with pull-to-refresh
 * and load-more, keeping every loaded row in fans. The view model's list LiveData drives
 * showFansPage, which replaces or appends rows depending on pageNo and toggles load-more against
 * totalPage. Share selections arrive as ShareItemClickEvent on the bus; the fragment then opens a
 * confirm dialog and, on confirm, asks the view model to share the anchor's live room to that fan
 * by IM.
 */
package com.fv.live.msg.fragment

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
import com.fv.live.msg.viewmodel.MyFansViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class MyFansFragment : BaseVBVMFragment<FragmentMyContactBinding, MyFansViewModel>() {

    private var adapter: ShareSelectorAdapter? = null
    private var ruid: String? = ""
    private var pageNo = 1
    private val fans = arrayListOf<ShareSelectorPersonBean>()

    override fun initView() {
        // Bundle.getString with a default yields an empty string when newInstance stored a null
        // ruid; ruid is null only when the fragment has no arguments.
        ruid = arguments?.getString("ruid", "")
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        adapter = ShareSelectorAdapter(2)
        binding.recyclerview.adapter = adapter
        subscribeShareEvents()
        // The spinner is closed at once and page 1 is requested again; showFansPage then clears
        // the old rows because pageNo is 1.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh()
            pageNo = 1
            viewModel.getMyFansList(pageNo)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // pageNo advances before the request, so showFansPage treats the reply as that page
            // and appends it.
            pageNo++
            viewModel.getMyFansList(pageNo)
        }
    }

    override fun initData() {
        viewModel.getRoomAnchorInfo(ruid)
        viewModel.myFansListLiveData.observe(viewLifecycleOwner) {
            showFansPage(it)
        }
        viewModel.getMyFansList(pageNo)
    }

    private fun subscribeShareEvents() {
        HFBus.getInstance()
            .register("MyRecentContactFragment", ShareItemClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe(Consumer { event ->
                if (event.showType != 2) return@Consumer
                onShareSelected(event.selector)
            })
    }

    private fun onShareSelected(selector: ShareSelectorPersonBean?) {
        if (selector == null || isActivityDestroy()) return
        showShareDialog(selector)
    }

    private fun showShareDialog(selector: ShareSelectorPersonBean) {
        // anchorUserInfo is read when the dialog opens; if it or its uid is null, orEmpty sends an
        // empty room uid.
        selector.shareRoomInfo = viewModel.anchorUserInfo
        val dialog = ShareConfirmDialog(context, selector, object : ShareConfirmDialog.ShareConfirmDialogListener {
            override fun OnCancelClick() {
                // 不需要处理逻辑
            }

            override fun OnShareClick() {
                viewModel.shareToIm(
                    "shareLiveRoom",
                    selector.uid.orEmpty(),
                    selector.shareRoomInfo?.uid.orEmpty()
                )
            }
        })
        dialog.show()
    }

    private fun showFansPage(myFollowBean: MyFollowBean?) {
        // A null response shows the empty view and leaves fans unchanged.
        if (myFollowBean == null) {
            showEmptyView()
            return
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Example: page 1 with 20 rows leaves 20; page 2 with 20 more makes 40, and setList always
        // receives the whole accumulated list.
        if (pageNo == 1) fans.clear()
        fans.addAll(toSelectorBeans(myFollowBean.list))
        if (fans.isNullOrEmpty()) {
            showEmptyView()
        } else {
            showList()
            adapter?.setList(fans)
        }
        // Load-more is disabled only when the current page equals totalPage exactly; otherwise it
        // is re-enabled, which also undoes an earlier disable after a refresh.
        if (pageNo == myFollowBean.totalPage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun toSelectorBeans(list: List<MyFollowListBean>?): List<ShareSelectorPersonBean> {
        // Only picture, uid and alias are copied into each selector bean; shareRoomInfo is filled
        // later in showShareDialog.
        if (list.isNullOrEmpty()) return arrayListOf()
        val result = arrayListOf<ShareSelectorPersonBean>()
        list.forEach {
            val bean = ShareSelectorPersonBean().apply {
                picuser = it.picuser
                uid = it.uid
                alias = it.alias
            }
            result.add(bean)
        }
        return result
    }

    private fun showList() {
        binding.tvEmpty.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        binding.tvEmpty.text = "暂无粉丝"
        binding.tvEmpty.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
    }

    companion object {
        const val TAG = "MyFollowFragment"

        fun newInstance(ruid: String?): MyFansFragment {
            val fragment = MyFansFragment()
            val args = Bundle()
            args.putString("ruid", ruid)
            fragment.arguments = args
            return fragment
        }
    }
}
