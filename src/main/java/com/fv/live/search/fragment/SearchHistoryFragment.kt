/*
 * Shows the search start screen: past searches as tappable tags, a horizontal row of recommended
 * anchors, and an AI hot-word section that appears only when the server turns it on. initView sets
 * up the anchor list and the delete button. initData registers the observers, then asks
 * resultViewModel for AI and guess data. onResume reloads local history each time the screen comes
 * back to the front. Tapping a history tag posts a SearchEvent with that keyword on HFBus, tapping
 * an anchor opens that anchor's room, and AI tags or the AI icon open a bottom H5 dialog.
 */
package com.fv.live.search.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.search.R
import com.fv.live.search.adapter.SearchRecommendAdapter
import com.fv.live.search.bean.SearchAiInfo
import com.fv.live.search.bean.SearchHistoryListBean
import com.fv.live.search.bean.SearchRecommendAnchorBean
import com.fv.live.search.databinding.FragmentSearchHistoryBinding
import com.fv.live.search.event.SearchEvent
import com.fv.live.search.viewmodel.SearchHistoryViewModel
import com.fv.live.search.viewmodel.SearchResultViewModel
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.flowlayout.FlowLayout
import com.hf.baselib.widget.flowlayout.TagAdapter
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

class SearchHistoryFragment : BaseVBVMFragment<FragmentSearchHistoryBinding, SearchHistoryViewModel>() {

    private var searchAdapter: SearchRecommendAdapter? = null
    private var dialogFragment: H5CommonDialogFragment? = null
    /**
     * Built on first use, in initData, through a ViewModelProvider scoped to this fragment; it is
     * separate from the fragment's own viewModel, which serves local history.
     */
    private val resultViewModel: SearchResultViewModel by lazy { createResultViewModel() }
    /**
     * Holds the last non-empty history list shown; an empty or null result hides the group but
     * leaves this list unchanged.
     */
    private var localRecords: List<SearchHistoryListBean> = mutableListOf()


    private fun createResultViewModel(): SearchResultViewModel {
        return ViewModelProvider(this).get(SearchResultViewModel::class.java)
    }


    override fun initView() {
        initRecommendList()
        initDeleteListener()
    }

    override fun initData() {
        // Observers are set up first; the two requests below then deliver their results through
        // those LiveData.
        observeLiveData()
        resultViewModel.getSearchAi()
        resultViewModel.getSearchGuess()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tags show records that changed while the fragment was not
        // in front.
        viewModel.getLocalData()
    }

    private fun initDeleteListener() {
        binding.ivDelHistory.setOnClickListener {
            Tracker.onClick(it)
            // Nothing in the view is changed here; the screen only updates if searchResultList
            // emits again.
            viewModel.deleteLocalRecord()
        }
    }

    //初始化推荐列表
    private fun initRecommendList() {
        binding.listRect.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        searchAdapter = SearchRecommendAdapter()
        binding.listRect.adapter = searchAdapter
        // isActivityDestroy stops a room activity from being started from a destroyed host; the
        // tapped anchor's uid and rid are passed with the source label "搜索历史".
        searchAdapter?.setOnItemClickListener { _, _, position ->
            if (!isActivityDestroy()) {
                val anchorData = searchAdapter?.getItem(position)
                IntentUtils.startRoomWatchActivity(anchorData?.uid, anchorData?.rid, "搜索历史")
            }

        }
    }

    private fun observeLiveData() {
        // Null emissions are skipped, so the history group keeps whatever state it had before.
        viewModel.searchResultList.observe(this) {
            it?.let { showLocalRecords(it) }
        }
        resultViewModel.searchRecListLiveData.observe(viewLifecycleOwner) {
            showRecommendAnchors(it)
        }
        resultViewModel.searchAiSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                // The AI section is shown only when aiSearch equals 1; if list or aiSearchUrl is
                // null, the section still becomes visible but gets no tags and no click handler.
                if (it.aiSearch != null && it.aiSearch == 1) {
                    binding.clSearchAi.visibility = View.VISIBLE
                    val list = it.list
                    if (list != null) {
                        it.aiSearchUrl?.let {
                            showAiSearch(it, list)
                        }
                    }
                }
            }

        }

    }

    private fun postSearchEvent(title: String) {
        HFBus.getInstance().postEvent(SearchEvent(title))
    }

    private fun showLocalRecords(searchLocalBeans: List<SearchHistoryListBean>?) {
        // A null or empty list hides the whole history group.
        if (!CollectionUtils.isEmpty(searchLocalBeans)) {
            binding.groupSearchHistory.visibility = View.VISIBLE
            localRecords = searchLocalBeans!!
            refreshHistoryFlow()
        } else {
            binding.groupSearchHistory.visibility = View.GONE
        }
    }

    /**
     * 设置热门推荐
     */
    private fun showRecommendAnchors(anchorBeans: List<SearchRecommendAnchorBean>?) {
        // The title and the list are always shown or hidden together; a null or empty list hides
        // both.
        if (anchorBeans != null && anchorBeans.isNotEmpty()) {
            binding.tvRecommendAnchor.visibility = View.VISIBLE
            binding.listRect.visibility = View.VISIBLE

            searchAdapter?.setList(anchorBeans)
        } else {
            binding.tvRecommendAnchor.visibility = View.GONE
            binding.listRect.visibility = View.GONE
        }
    }

    /**
     * Each hot word becomes a tag that opens url with "&msg=" and the URL-encoded word appended,
     * so the word "a b" gives url + "&msg=a%20b"; the icon opens url unchanged.
     */
    private fun showAiSearch(url: String, list: MutableList<SearchAiInfo>) {
        val layoutInflater = LayoutInflater.from(activity)
        //添加Ai热词列表
        binding.tagSearchAi.adapter = object : TagAdapter<SearchAiInfo>(list) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                searchLocalBean: SearchAiInfo?
            ): View {
                val view = layoutInflater.inflate(
                    R.layout.item_search_history,
                    parent, false
                ) as TextView
                view.text = searchLocalBean?.msg
                view.setOnClickListener {
                    Tracker.onClick(it)
                    openWebDialog(url + "&msg=" + Uri.encode(searchLocalBean?.msg ?: ""))
                }
                return view
            }
        }
        //打开Ai对话框
        binding.ivSearchAi.setOnClickListener {
            Tracker.onClick(it)
            openWebDialog(url)
        }
    }

    /**
     * The dialog is fetched from the router once and then reused; each call replaces its arguments
     * (url, bottom position, type 2) before showing it under the tag "roomBottomMoreFragment".
     */
    fun openWebDialog(url:String){
        if (dialogFragment == null) {
            dialogFragment =
                HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment?
        }
        val bundle = Bundle()
        bundle.putString("mUrl", url)
        bundle.putString("position", "bottom")
        bundle.putInt("type", 2)
        dialogFragment?.setArguments(bundle)
        dialogFragment?.show(
            parentFragmentManager,
            "roomBottomMoreFragment"
        )
    }

    /**
     * Replaces the flow adapter with one built from localRecords; a tag click reads the keyword
     * from localRecords by position when it is clicked, not when the tag is built.
     */
    private fun refreshHistoryFlow() {
        val layoutInflater = LayoutInflater.from(activity)
        //添加列表
        binding.searchRecords.adapter = object : TagAdapter<SearchHistoryListBean>(localRecords) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                searchLocalBean: SearchHistoryListBean?
            ): View {
                val view = layoutInflater.inflate(
                    R.layout.item_search_history,
                    parent, false
                ) as TextView
                view.text = searchLocalBean?.searchKwd
                view.setOnClickListener {
                    Tracker.onClick(it)
                    if (!CollectionUtils.isEmpty(localRecords)) {
                        if (localRecords.size >= position) {
                            postSearchEvent(localRecords[position].searchKwd!!)
                        }
                    }
                }
                return view
            }
        }
    }
}
