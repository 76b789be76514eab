/*
 * Bottom-sheet dialog that lists a room's audience and refreshes it on socket pushes. initView
 * builds the adapter, requests the list once, then subscribes to command 413. Each push requests
 * the list again, and the observers set up in initData feed each result into the adapter with a
 * diff update, or an empty list on error. ruid is read at every request, so it should be set
 * before the view is created.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.room.R
import com.fv.live.room.adapter.RoomFansListAdapter
import com.fv.live.room.bean.RoomFansBean
import com.fv.live.room.databinding.FragmentRoomAudienceBinding
import com.fv.live.room.flyscreen.rank413Bean
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.UrlStrs
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomAudienceListFragment :
    BaseVBVMBottomDialogFragment<FragmentRoomAudienceBinding, RoomInfoViewModel>() {
    /**
     * Room id passed as is to both fan-list requests below; it may be null.
     */
    var ruid: String? = null
    /**
     * Null until initView runs; the observers use safe calls, so an update that arrives earlier is
     * skipped.
     */
    var adapter: RoomFansListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置样式
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    override fun initData() {
        viewModel.fansList.observe(this) {
            // A null content or null all field passes a null list to setDiffNewData.
            adapter?.setDiffNewData(it.content?.all?.toMutableList())
        }
        viewModel.fansListError.observe(this) {
            // On failure the list is cleared rather than left showing old entries.
            adapter?.setDiffNewData(mutableListOf())
        }
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.ivTip.setOnClickListener {
            dismiss()
            var url: String? = GetAppInfoRepository.getAppConfigInfo()?.rankTipsUrl
            // Falls back to the built-in audience description URL when the app config is missing
            // or its rankTipsUrl is null or empty.
            if (TextUtils.isEmpty(url)) {
                url = UrlStrs.AUDIENCE_LIST_DESC
            }
            HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(url))
        }
        adapter = RoomFansListAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = linearLayoutManager
        binding.recyclerview.adapter = adapter
        // The lambda's adapter parameter shadows the field; the cast assumes every row holds a
        // RoomFansBean.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as RoomFansBean
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(item.uid))
        }
        // The initial load passes the current time in milliseconds as the second argument; later
        // pushes supply their own value.
        viewModel.getFansList(ruid, System.currentTimeMillis().toString())
        // Decoding runs on computation threads and the request on the main thread; bindLifecycle
        // ties disposal of the subscription to the fragment's lifecycle.
        TcpPipeBus.getInstance().toObservable(413, rank413Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                HFLog.dToFile("roomListUser", "----413房间用户----${it}")

                // Uses the push content as the second argument, or the current time when content
                // is null.
                viewModel.getFansList(ruid, it.content ?: System.currentTimeMillis().toString())
            }, ErrorLogConsumer)
    }

    companion object {
        const val TAG = "RoomAudienceListFragment"
    }
}
