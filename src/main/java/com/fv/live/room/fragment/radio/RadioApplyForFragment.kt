/*
 * Lists the users waiting to voice-connect, plus the current user's own waiting entry. initData
 * observes applyVoiceListLD, which fills the adapter or shows the empty view. It refetches through
 * getApplyVoiceListInfo once at start and again whenever updateApplyList emits. Each row shows
 * rank, avatar, name, a new tag and elapsed time. For room managers, a row's agree and refuse
 * buttons post its item to agreeConnectLD or refuseConnectLD for the view model to act on.
 */
package com.fv.live.room.fragment.radio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.MyselfBean
import com.fv.live.room.bean.UserCallItemBean
import com.fv.live.room.databinding.PhoneFragmentRadioApplyingLayoutBinding
import com.fv.live.room.viewmodel.RadioCallSequenceViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.imageload.HFImageView
import io.rong.imkit.base.adapter.ItemViewDelegate
import io.rong.imkit.base.adapter.MultiItemTypeAdapter
import io.rong.imkit.base.adapter.ViewHolder

class RadioApplyForFragment :
    BaseVBVMFragment<PhoneFragmentRadioApplyingLayoutBinding, RadioCallSequenceViewModel>() {

    /**
     * Assigned in setupAdapter from initView. The list observer in initData writes into it, so it
     * must exist before the first list arrives.
     */
    lateinit var adapter: MultiItemTypeAdapter<UserCallItemBean>

    companion object {
        fun newInstance(): RadioApplyForFragment {
            return RadioApplyForFragment()
        }
    }
    override fun requireParentViewModel(): Boolean {
        return true
    }


    override fun initData() {
        viewModel.applyVoiceListLD.observe(viewLifecycleOwner, RadioApplyForObserver { info->
            var size = if (info.list != null) info.list!!.size else 0
            if (size > 0) {
                adapter.setData(info.list!!)
                binding.recyclerViewEmpty.visibility = View.GONE
            } else {
                adapter.setData(ArrayList())
                binding.recyclerViewEmpty.visibility = View.VISIBLE
            }
            bindMyInfo(info.my)
        })
        // Any emission only triggers a refetch; the value itself is ignored.
        viewModel.updateApplyList.observe(viewLifecycleOwner, RadioApplyForObserver {
            viewModel.getApplyVoiceListInfo()
        })
        viewModel.getApplyVoiceListInfo()
    }

    override fun initView() {
        setupAdapter()
    }

    private fun bindMyInfo(my: MyselfBean?) {
        // The bottom bar stays hidden unless the user's own entry has a non-empty alias.
        if (my == null || my.alias == null || my.alias!!.isEmpty()) {
            binding.bottomView.visibility = View.GONE
            return
        }else {
            binding.bottomView.visibility = View.VISIBLE
        }
        binding.ivHead.setImageURI(my.picuser)
        binding.tvName.text = my.alias
        // Waiting time is currTm minus tm, in seconds. For example, 1000 and 700 give 300, shown
        // as 已等待5分钟. If either value is missing, the text is cleared.
        if (my.currTm != null && my.tm != null) {
            binding.tvTime.text =
                "已等待" + getChineseHourFromSecond(my.currTm!!.toLong() - my.tm!!.toLong())
        } else {
            binding.tvTime.text = ""
        }

    }

    private fun setupAdapter() {
        adapter = MultiItemTypeAdapter()
        adapter.addItemViewDelegate(object :ItemViewDelegate<UserCallItemBean>() {
            override fun getItemViewLayoutId()= R.layout.radio_apply_for_layout
            override fun isForViewType(item: UserCallItemBean?, position: Int) = true
            override fun convert(holder: ViewHolder?, data: UserCallItemBean?, position: Int) {

                // Listeners are set on every bind and capture this row's data. postValue hands the
                // item to the view model's LiveData instead of acting here.
                holder?.getView<TextView>(R.id.iv_call_refuse)?.setOnClickListener {
                    Tracker.onClick(it)
                    if(data!=null) {
                        viewModel.refuseConnectLD.postValue(data)
                    }
                }
                holder?.getView<TextView>(R.id.iv_call_agree)?.setOnClickListener {
                    Tracker.onClick(it)
                    if (data != null) {
                        viewModel.agreeConnectLD.postValue(data)
                    }
                }
                // Agree and refuse are visible only when viewModel.isRoomManager is true at bind
                // time.
                if(viewModel.isRoomManager) {
                    holder?.getView<TextView>(R.id.iv_call_refuse)?.visibility = View.VISIBLE
                    holder?.getView<TextView>(R.id.iv_call_agree)?.visibility = View.VISIBLE
                } else {
                    holder?.getView<TextView>(R.id.iv_call_refuse)?.visibility = View.GONE
                    holder?.getView<TextView>(R.id.iv_call_agree)?.visibility = View.GONE
                }
                holder?.getView<TextView>(R.id.tv_name)
                    ?.setText(data?.alias ?: "")
                holder?.getView<HFImageView>(R.id.iv_head)
                    ?.setImageURI(data?.picuser ?: "")
                // Rank is the adapter position plus one, so the first row shows 1.
                holder?.getView<TextView>(R.id.tv_rank_num)?.let {
                    it.text = "${position + 1}"
                    it.visibility = View.VISIBLE
                }
                holder?.getView<ImageView>(R.id.new_icon_tag)?.apply {
                    val v = data?.isNew ?: 0
                    visibility = if(v == "1") View.VISIBLE else View.GONE
                }
                holder?.getView<TextView>(R.id.tv_time)?.let {
                    if(data != null) {
                        // Shows elapsed time with a 前 suffix. If either timestamp is missing, the
                        // text is left as it was.
                        if (data.currTm != null && data.tm != null) {
                            it.text =
                                "${getChineseHourFromSecond(data.currTm!!.toLong() - data.tm!!.toLong())}前"
                        }
                    }
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * A non-positive difference gives 0秒. Otherwise whole minutes come from integer division, so
     * 125 gives 2分钟 and 59 gives 0分钟.
     */
    fun getChineseHourFromSecond(time: Long): String {
        return if (time <= 0) {
            "0秒"
        } else {
            val min = (time / 60).toInt()
            if (min < 10) "${min}分钟"
            else if (min == 10) "${min}分钟"
            else "${min}分钟"
        }
    }
}
