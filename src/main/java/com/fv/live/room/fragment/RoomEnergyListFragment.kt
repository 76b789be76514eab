/*
 * Shows one list of AudienceBean rows for a room, chosen by the routed type argument. Type 1 loads
 * the room energy list and type 2 the fans rank, both through RoomInfoViewModel, whose energyList
 * LiveData fills the adapter. Tapping a row posts a ShowUserInfoCardEvent with that row's uid.
 */
package com.fv.live.room.fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.adapter.RoomEnergyListAdapter
import com.fv.live.room.databinding.FragmentRoomEnergyListBinding
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.jvm.JvmField

@Route(path = "/room/RoomEnergyListFragment")
class RoomEnergyListFragment : BaseVBVMFragment<FragmentRoomEnergyListBinding, RoomInfoViewModel>() {

    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    @JvmField
    @Autowired(name = "ruid")
    var ruid: String = ""

    var adapter: RoomEnergyListAdapter? = null

    override fun initData() {
        // The same energyList feeds both types. A null list is passed on to the adapter as null.
        viewModel.energyList.observe(this, EnergyListObserver {
            adapter?.setNewInstance(it?.toMutableList())
        })
    }

    override fun initView() {
        // Injection must run first, so that type and ruid hold the routed values before the
        // adapter and the request read them.
        HFRouterManager.getInstance().inject(this)
        adapter = RoomEnergyListAdapter(type)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as AudienceBean
            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.uid))
        }
        // Any other type, including the default 0, starts no request, so the list stays empty.
        when (type) {
            1 -> {
                viewModel.getRoomEnergyList(ruid)
            }
            2 -> {
                viewModel.getMyFansRank(ruid)
            }
        }
    }
}
