/*
 * Shows the radio room's online mic users as a list and lets the viewer act on each row. initData
 * observes the view model's onLineMicListLD. Each update records the host row, sorts the list and
 * passes it to a single-type MultiItemTypeAdapter built in setupAdapter. When a row is bound,
 * isRoomManager and the recorded host decide whether its call-down and mute buttons show. Clicks
 * on those buttons go out through voiceCloseLD or an HFBus SendVoiceChangeSoundEvent.
 */
package com.fv.live.room.fragment.radio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.databinding.PhoneFragmentRadioOnlineLayoutBinding
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.viewmodel.RadioCallSequenceViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.base.adapter.ItemViewDelegate
import io.rong.imkit.base.adapter.MultiItemTypeAdapter
import io.rong.imkit.base.adapter.ViewHolder

class RadioOnlineFragment : BaseVBVMFragment<PhoneFragmentRadioOnlineLayoutBinding, RadioCallSequenceViewModel>() {

    /**
     * This is lateinit and is created only in setupAdapter, so initView must run before any list
     * update reaches updateOnlineMicList.
     */
    private lateinit var adapter: MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean>

    /**
     * Holds the row whose seat is "99" from the latest list, or null if that list has none;
     * convert reads it to decide who may operate every row.
     */
    private var compere:RadioMICListBean.RadioMICContentBean? = null

    override fun requireParentViewModel(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): RadioOnlineFragment {
            return RadioOnlineFragment()
        }
    }

    override fun initData() {
        HFLog.d(TAG, "initData , parentFragment:$parentFragment, list:${viewModel.onLineMicListLD.value}")
        viewModel.onLineMicListLD.observe(viewLifecycleOwner) { list ->
            updateOnlineMicList(list)
        }
    }

    private fun updateOnlineMicList(list: List<RadioMICListBean.RadioMICContentBean>) {
        HFLog.d(TAG, "onLineMicListLD:$list")
        // The host is picked before setData, so rows bound from the new list check permissions
        // against the current host and not a stale one.
        compere = list.firstOrNull { it.seat == "99" }
        // False sorts before true. With login uid "5" and rows (uid 7, seat 3), (uid 8, seat 99),
        // (uid 5, seat 1), the keys give uid 5, then uid 8, then uid 7. A seat that is null or not
        // numeric gets 999 and so sorts after the numbered seats.
        val onlineMicList = list
            .sortedWith(
                compareBy(
                    { it.uid != UserInfoUtils.getLoginUid() },//自己排在最前面
                    { it.seat != "99" },//主持排序前面
                    { it.seat?.toIntOrNull() ?: 999 }
                )
            )
        adapter.setData(onlineMicList)
        // The empty view is driven by the sorted list, so an empty update hides the rows and shows
        // the placeholder.
        binding.recyclerViewEmpty.visibility = if (onlineMicList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun initView() {
        setupAdapter()
    }

    override fun onResume() {
        super.onResume()
        HFLog.d(TAG, "onResume")
    }

    private fun setupAdapter() {
        adapter = MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean>()
        adapter.apply {
            addItemViewDelegate( object :ItemViewDelegate<RadioMICListBean.RadioMICContentBean>() {
                override fun isForViewType(
                    item: RadioMICListBean.RadioMICContentBean?,
                    position: Int
                ): Boolean {
                    // Every item uses this one layout, whatever its content.
                    return true
                }

                override fun getItemViewLayoutId(): Int =
                    R.layout.radio_online_layout

                override fun convert(
                    holder: ViewHolder?,
                    bean: RadioMICListBean.RadioMICContentBean?,
                    position: Int
                ) {
                    val ivCallDown = holder?.getView<TextView>(R.id.iv_call_down)?.apply {
                        setOnClickListener {
                            Tracker.onClick(it)
                            // The row's bean is only handed to voiceCloseLD; whatever observes
                            // that value carries out the call-down.
                            viewModel.voiceCloseLD.postValue(bean)
                        }
                    }
                    val ivCallVoice = holder?.getView<TextView>(R.id.iv_call_voice)?.apply {
                        // A sound of "0" shows "开麦", and any other value, null included, shows
                        // "静音". A click sends the opposite: "0" becomes "1", and anything else
                        // becomes "0".
                        text = if ("0" == bean?.sound) "开麦" else "静音"
                        setOnClickListener {
                            Tracker.onClick(it)
                            val sound = if ("0" == bean?.sound) "1" else "0"
                            HFBus.getInstance().postEvent(
                                SendVoiceChangeSoundEvent(
                                    bean?.seat,
                                    sound,
                                    bean?.uid,
                                    bean?.picuser,
                                    bean?.alias ?: ""
                                )
                            )
                        }
                    }

                    val isMyself = bean?.uid?.let {
                        it == UserInfoUtils.getLoginUid()
                    }
                    val isCompere = bean?.seat?.let {
                        it == "99"
                    }
                    HFLog.d(TAG, "${bean?.alias} -- ${bean?.seat}: isMyself:$isMyself, isCompere:$isCompere")
                    //房间管理员或自己是主持时可以操作所有人，否则只能操作自己
                    when(viewModel.isRoomManager || (compere?.uid != null && compere?.uid == UserInfoUtils.getLoginUid())) {
                        true->{
                            ivCallDown?.visibility = View.VISIBLE
                            ivCallVoice?.visibility = View.VISIBLE
                        }
                        else->{
                            // isMyself is null when the bean or its uid is null, and then the row
                            // counts as not the user's own.
                            ivCallDown?.visibility = if (isMyself == true) View.VISIBLE else View.GONE
                            ivCallVoice?.visibility = if (isMyself == true) View.VISIBLE else View.GONE
                        }
                    }

                    holder?.getView<TextView>(R.id.tv_name)?.apply {
                        text = "${bean?.alias ?: ""}"
                    }
                    holder?.getView<HFImageView>(R.id.iv_head)?.apply {
                        setImageURI("${bean?.picuser ?: ""}")
                    }
                    holder?.getView<TextView>(R.id.tv_rank_mine)?.apply {
                        // Self is checked before host, so a user who is both shows "我".
                        if(isMyself == true) {
                            visibility = View.VISIBLE
                            text = "我"
                        } else if(isCompere == true) {
                            visibility = View.VISIBLE
                            text = "主持"
                        } else
                            visibility = View.GONE
                    }
                    holder?.getView<TextView>(R.id.tv_rank_other)?.apply {
                        // Only rows that are neither self nor host show a seat label: "88" shows
                        // "老板", and any other seat shows its raw value.
                        if(isMyself == true || isCompere == true)
                            visibility = View.GONE
                        else {
                            visibility = View.VISIBLE
                            when(bean?.seat) {
                                "88" -> {
                                    text = "老板"
                                }
                                else -> {
                                    text = bean?.seat
                                }
                            }
                        }
                    }
                }
            })
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }
}
