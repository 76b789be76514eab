/*
 * Shows PK help rows for one side, chosen by the position argument. initData does nothing, so no
 * request is sent until PkViewModel's pkHelpListType emits. handleHelpType then picks the request
 * from the type and the position. Type "1" calls getSinglePkHelpList, and any other type calls
 * getManyPkHelpList. Only singlePkHelpSuccess is observed here. Its results replace the shown rows
 * through handleSingleHelp, or bring up the empty view when the list is empty.
 */
package com.fv.live.pk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fv.live.pk.adapter.PKHelpAdapter
import com.fv.live.pk.bean.PKHelpTypeBean
import com.fv.live.pk.bean.PkUserInfoBean
import com.fv.live.pk.bean.SinglePKHelpBean
import com.fv.live.pk.databinding.FragmentPkHelpBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

class PkHelpFragment : BaseVBVMFragment<FragmentPkHelpBinding, PkViewModel>() {

    private var adapter: PKHelpAdapter?= null
    private var helpList: MutableList<PkUserInfoBean>?= null

    /**
     * Read from the "position" argument, and it is 0 when that key is absent. The value 1 picks
     * tuid or the false flag, and any other value picks hostUid or the true flag.
     */
    var position: Int = 0

    companion object{
        val TAG: String = "PkHelpFragment"
    }

    override fun initData() {
    }

    override fun initView() {
        // The argument is read in initView, so the bundle set in newInstance has to be in place
        // before the view is built.
        arguments?.apply {
            position = getInt("position")
        }

        // Without an activity the adapter stays null, so no click listener is registered and
        // setList is skipped.
        activity?.apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = PKHelpAdapter()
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

    //列表子项点击监听
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.data[i] as PkUserInfoBean
    }

    private fun observeViewModel(){
        // Both observers use this fragment's lifecycle, and a type emission leads to a request
        // whose result arrives on singlePkHelpSuccess.
        viewModel.pkHelpListType.observe(this){
            handleHelpType(it)
        }
        viewModel.singlePkHelpSuccess.observe(this){
            handleSingleHelp(it)
        }
    }

    //处理 pk 的 type
    private fun handleHelpType(it: PKHelpTypeBean){
        // The type is compared as the string "1", and every other value takes the multi-user
        // branch.
        when(it.type){
            "1"->{//单人
                if (position == 1){
                    // For example, with type "1" and position 1 the request is
                    // getSinglePkHelpList(initUid, tuid).
                    viewModel.getSinglePkHelpList(it.initUid, it.tuid)
                }else{
                    viewModel.getSinglePkHelpList(it.initUid, it.hostUid)
                }
            }
            else->{//多人
                if (position == 1){
                    // For position 1 the flag is false, and for any other position it is true.
                    // hostUid and initUid are passed the same way in both cases.
                    viewModel.getManyPkHelpList(it.hostUid, false, it.initUid)
                }else{
                    viewModel.getManyPkHelpList(it.hostUid, true, it.initUid)
                }
            }
        }
    }

    //处理 单人 pk 数据
    private fun handleSingleHelp(it: SinglePKHelpBean){
        if (it.list?.isNotEmpty() == true){
            // Each new result replaces the rows already shown.
            if (helpList == null) helpList = ArrayList()
            helpList?.clear()

            it.list?.apply {
                helpList?.addAll(this)
            }
            adapter?.setList(helpList)
        }else{
            // A null or empty list only shows the empty view; helpList and the adapter keep their
            // earlier rows.
            showEmptyView()
        }
    }
    //展示空布局
    private fun showEmptyView(){
        // A new empty view is inflated on each call and set on the adapter.
        activity?.apply {
            val emptyBinding = ViewEmptyBinding.bind(LayoutInflater.from(this).inflate(R.layout.view_empty, null))
            emptyBinding.tvEmpty.text = getString(com.fv.live.pk.R.string.pk_friend_list_empty)
            emptyBinding.root?.rootView?.let { adapter?.setEmptyView(it) }
        }
    }

    /**
     * Stores position in the arguments under "position", the key that initView reads.
     */
    fun newInstance(position: Int): PkHelpFragment{
        val fg = PkHelpFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fg.arguments = bundle
        return fg
    }

    override fun isParentActivity(): Boolean {
        return true
    }
}
