/*
 * Bottom dialog where the user picks a location for a dynamic, either from the province list
 * loaded from the server or from a short row of recent local records. initData asks
 * LocalLocationViewModel for the stored records first. Only when they arrive does it request the
 * server list, so mTempLocation is already filled before the province observer checks whether it
 * is empty. A pick is passed to the listener set through setClickListener and then closes the
 * dialog. A pick from the server list is also saved as a local record.
 */
package com.fv.live.dynamics.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.dynamics.adapter.DynamicLocationAdapter
import com.fv.live.dynamics.adapter.DynamicLocationLocalAdapter
import com.fv.live.dynamics.databinding.DialogDynamicAddLocationBinding
import com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel
import com.fv.live.dynamics.viewmodel.LocalLocationViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.kvstore.HFKVStore

class DynamicAddLocationDialog :
    BaseVBVMBottomDialogFragment<DialogDynamicAddLocationBinding, DynamicsCreateViewModel>() {

    interface DialogClickInterface {
        fun itemOnClick(location: String)
    }

    /**
     * Stays null until setClickListener is called, and picks are dropped while it is null.
     */
    private var clickListener: DialogClickInterface? = null
    private var locationAdapter: DynamicLocationAdapter? = null
    private var localLocationAdapter: DynamicLocationLocalAdapter? = null
    /**
     * Created lazily on first use and scoped to this fragment by ViewModelProvider(this).
     */
    private val localViewModelLazy: Lazy<LocalLocationViewModel> = lazy { createLocalViewModel() }
    private fun createLocalViewModel(): LocalLocationViewModel {
        return ViewModelProvider(this).get(LocalLocationViewModel::class.java)
    }

    private var mTempLocation: MutableList<String> = arrayListOf()

    override fun initData() {
        getLocalViewModel().getLocalRecord()
        viewModel.getLocationLiveData.observe(this) {
            it.provinceList?.takeIf { list -> list.isNotEmpty() }?.let { it1 ->
                locationAdapter?.setList(it1)
                // Seeds records only when none were stored. For example, 5 provinces with no
                // records keeps the first 3 and 2 provinces keeps both, and the result is saved as
                // JSON under "local_location".
                if (mTempLocation.isEmpty()) {
                    // Keep at most the first three provinces as local records
                    val end = if (it1.size >= 3) 3 else it1.size
                    for (i in 0 until end) {
                        mTempLocation.add(it1[i])
                    }
                    HFKVStore.put("local_location", JsonParseUtils.obj2Json(mTempLocation))
                    localLocationAdapter?.setList(mTempLocation)
                }
            }
        }

        getLocalViewModel().getGetLocationResultList().observe(this) {
            // The cast does not copy, so mTempLocation becomes the emitted list itself.
            mTempLocation = it as MutableList<String>
            viewModel.getLocation()
            localLocationAdapter?.setList(it)
        }
    }

    override fun initView() {
        (binding?.root?.parent as View).setBackgroundResource(R.color.transparent)
        locationAdapter = DynamicLocationAdapter()
        localLocationAdapter = DynamicLocationLocalAdapter()
        binding?.run {
            recyclerviewLocal.layoutManager = LinearLayoutManager(
                recyclerviewLocal.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerviewLocal.adapter = localLocationAdapter

            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
            recyclerview.adapter = locationAdapter

            locationAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
                val location = baseQuickAdapter.data[i] as String
                getLocalViewModel().addLocalLocation(location)
                clickListener?.itemOnClick(location)
                dismiss()
            }

            localLocationAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
                val location = baseQuickAdapter.data[i] as String
                clickListener?.itemOnClick(location)
                dismiss()
            }

            imageClose.setOnClickListener {
                Tracker.onClick(it)
                dismiss()
            }

            tvNoLocation.setOnClickListener {
                Tracker.onClick(it)
                // An empty string tells the listener that no location was chosen.
                clickListener?.itemOnClick("")
                dismiss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    fun setClickListener(mOnClickListener: DialogClickInterface) {
        clickListener = mOnClickListener
    }

    private fun getLocalViewModel(): LocalLocationViewModel {
        return localViewModelLazy.value
    }

}
