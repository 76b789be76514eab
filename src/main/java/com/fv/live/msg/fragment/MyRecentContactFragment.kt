/*
 * Lists recent conversation partners as share targets for a live room, reusing the same layout and
 * adapter as the follow list but in mode 0. initView wires the list, the refresh listeners and a
 * bus subscription. initData requests the anchor info, observes the contact LiveData and loads the
 * conversations. Each result replaces the adapter contents through updateRecentContact. Clicking
 * an item opens a confirm dialog whose share button hands the room to the contact's uid through
 * the view model.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.msg.adapter.ShareSelectorAdapter
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.databinding.FragmentMyContactBinding
import com.fv.live.msg.dialog.ShareConfirmDialog
import com.fv.live.msg.event.ShareItemClickEvent
import com.fv.live.msg.viewmodel.MyRecentContactViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.CollectionUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MyRecentContactFragment : BaseVBVMFragment<FragmentMyContactBinding, MyRecentContactViewModel>() {

    private var arg_ruid: String? = ""
    private var shareAdapter: ShareSelectorAdapter? = null

    companion object {
        const val TAG = "MyRecentContactFragment"
        fun newInstance(ruid: String?): MyRecentContactFragment {
            val fragment = MyRecentContactFragment()
            val args = Bundle()
            args.putString("ruid", ruid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        arg_ruid = arguments?.getString("ruid", "")
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // Mode 0 pairs with the showType 0 filter in register.
        shareAdapter = ShareSelectorAdapter(0)
        binding.recyclerview.adapter = shareAdapter
        register()

        // 下拉刷新加载状态监听
        binding.refreshLayout.setOnRefreshListener {

            // There is no paging here, so refresh and load-more both reload the whole conversation
            // list, and the result replaces what is shown.
            viewModel.getConversationList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getConversationList()
        }
    }

    private fun register() {
        HFBus.getInstance().register(getTAG(), ShareItemClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe { event: ShareItemClickEvent ->
                if (event.showType != 0) {
                    return@subscribe
                }
                updateShareItem(event.selector)
            }
    }

    override fun initData() {
        viewModel.getRoomAnchorInfo(arg_ruid)
        viewModel.getMyContactListLiveData().observe(viewLifecycleOwner) {
            updateRecentContact(it)
        }
        viewModel.getConversationList()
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
        // The anchor info is fetched when the dialog opens; a missing uid on either side is sent
        // as an empty string.
        itemBean.shareRoomInfo = viewModel.getAnchorUserInfo()
        val confirmDialog = ShareConfirmDialog(context, itemBean, object : ShareConfirmDialog.ShareConfirmDialogListener {
            override fun OnCancelClick() {
            }

            override fun OnShareClick() {
                viewModel.shareToIm("shareLiveRoom",itemBean.uid?:"",itemBean.shareRoomInfo?.uid?:"")
            }
        })
        confirmDialog.show()
    }

    fun updateRecentContact(listPersons: List<ShareSelectorPersonBean>?) {
        // Both indicators are finished on every result, whichever gesture started the load.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // An empty result shows the placeholder; otherwise the new list fully replaces the adapter
        // contents.
        if (CollectionUtils.isEmpty(listPersons)) {
            showNoData()
        }else{
            binding.tvEmpty.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
            shareAdapter?.setList(listPersons)
        }
    }

    private fun showNoData() {
        binding.tvEmpty.text = "暂无最近联系人"
        binding.tvEmpty.visibility = View.VISIBLE
        // GONE removes the list from layout, unlike the INVISIBLE used in the follow list.
        binding.recyclerview.visibility = View.GONE
    }

}
