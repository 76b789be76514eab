/*
 * Drives a search screen: text typed into the field is trimmed and sent to the result view model
 * for keyword suggestions. Each response either fills the suggestion list or, when
 * suppressFuzzySearch is set, runs a full search at once. A full search saves the raw field text
 * to history, swaps the container from history to results and sends a statistic. Picking a
 * suggestion or receiving a SearchEvent sets the flag before writing the keyword into the field,
 * so the lookup that follows ends in a search.
 */
package com.fv.live.search.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.search.R
import com.fv.live.search.bean.SearchResultBean
import com.fv.live.search.databinding.ActivitySearchBinding
import com.fv.live.search.event.SearchEvent
import com.fv.live.search.fragment.SearchHistoryFragment
import com.fv.live.search.fragment.SearchResultFragment
import com.fv.live.search.viewmodel.SearchHistoryViewModel
import com.fv.live.search.viewmodel.SearchResultViewModel
import com.fv.live.search.weight.FuzzySearchView
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.SwitchMessageTabEvent
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/search/SearchActivity")
class SearchActivity : BaseViewBindingActivity<ActivitySearchBinding>() {

    companion object {
        val TAG = "SearchActivity"
    }

    /**
     * Both view models are scoped to this activity through ViewModelProvider(this) and are created
     * on first use.
     */
    val resultViewModel by lazy {
        ViewModelProvider(this).get(SearchResultViewModel::class.java)
    }
    val historyViewModel by lazy {
        ViewModelProvider(this).get(SearchHistoryViewModel::class.java)
    }
    private var inputMethodManager: InputMethodManager? = null
    private var query: String? = null
    /**
     * Set just before the field text is changed by code, so the next key response calls
     * performSearch instead of showing suggestions. Each path that searches directly clears it.
     */
    private var suppressFuzzySearch = false
    /**
     * Set at the end of initView and read in onDestroy to measure time spent on the page.
     */
    private var startTime = 0L

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        showHistoryFragment()
        initListener()
        registerSearchBusEvents()
        startTime = System.currentTimeMillis()
    }

    override fun initData() {
        // Every key response overwrites query before the flag is checked, with null if the bean or
        // its q is null.
        resultViewModel.searchKeySuccess.observe(this, Observer { searchResultBean ->
            query = searchResultBean?.q
            if (suppressFuzzySearch) {
                suppressFuzzySearch = false
                performSearch()
                return@Observer
            }
            searchResultBean?.let { showFuzzyResults(it) }
        })
        resultViewModel.searchError.observe(this, Observer {
            // A failed key lookup hides stale suggestions and drops a pending search flag.
            suppressFuzzySearch = false
            binding.viewFuzzySearch.visibility = View.GONE
        })
    }

    private fun registerSearchBusEvents() {
        // The flag is set before fillSearchText, so the lookup started by setText ends in a search
        // for the event's keyword.
        HFBus.getInstance()
            .register(TAG, SearchEvent::class.java, this) { event ->
                suppressFuzzySearch = true
                hideSoftInput()
                event?.searchKwd?.let { fillSearchText(it) }
            }
        HFBus.getInstance()
            .register(TAG, SwitchMessageTabEvent::class.java, this) { finish() }
    }

    private fun initListener() {
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Runs on every edit, including setText from fillSearchText and clearEditText, so
                // each keystroke or change made by code starts one key lookup.
                editable?.trim().toString().let {
                    updateClearButton(it)
                    resultViewModel.getSearchKwd(it)
                }
            }
        })

        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.tvSearch.setOnClickListener {
            Tracker.onClick(it)
            // Clearing the flag keeps a later key response from starting a second search.
            suppressFuzzySearch = false
            performSearch()
            hideSoftInput()
        }
        binding.ivClearSearch.setOnClickListener {
            Tracker.onClick(it)
            binding.ivClearSearch.visibility = View.GONE
            binding.viewFuzzySearch.visibility = View.GONE
            showHistoryFragment()
            // setText("") re-enters the watcher, which calls updateClearButton with an empty
            // string and replaces the history fragment again.
            clearEditText()
            showKeyboard()
        }
        binding.viewEtBg.setOnClickListener {
            Tracker.onClick(it)
            showKeyboard()
        }
        binding.edittext.setOnClickListener {
            Tracker.onClick(it)
            binding.edittext.isCursorVisible = true
        }
        binding.edittext.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    suppressFuzzySearch = false
                    performSearch()
                    hideSoftInput()
                    true
                }
                else -> false
            }
        }
        binding.viewFuzzySearch.setItemClickListener(object :
            FuzzySearchView.ItemClickListener {
            override fun onClick(searchKwd: String) {
                // Setting the flag first means the lookup started by fillSearchText ends in
                // performSearch with this keyword.
                suppressFuzzySearch = true
                fillSearchText(searchKwd)
                hideSoftInput()
                historyViewModel.addLocalSearch(searchKwd)
            }
        })
    }

    private fun hideSoftInput() {
        binding.edittext.isCursorVisible = false
        inputMethodManager?.hideSoftInputFromWindow(binding.edittext.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showHistoryFragment() {
        // A new SearchHistoryFragment replaces whatever the container holds on every call, so
        // history is rebuilt rather than reused.
        showFragment(SearchHistoryFragment())
    }

    fun showFragment(fragment: Fragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(
            R.id.fl_container, fragment
        )
        //状态保存后也允许提交
        beginTransaction.commitAllowingStateLoss()

    }

    fun updateClearButton(editString: String?) {
        // The watcher passes trimmed text, so a field holding only spaces also counts as empty and
        // brings history back.
        if (editString.isNullOrEmpty()) {
            // GONE, as on clear: the word laid on the button goes with it.
            binding.ivClearSearch.visibility = View.GONE
            showHistoryFragment()
        } else {
            binding.ivClearSearch.visibility = View.VISIBLE
        }
    }

    fun performSearch(): Boolean {
        binding.viewFuzzySearch.visibility = View.GONE
        // The history entry and the result page both use the raw field text.
        val key = binding.edittext.text.toString()
        // An empty field returns false without touching query, history or the container.
        if (TextUtils.isEmpty(key)) {
            return false
        }
        query = key
        // A failure while saving history is printed and ignored, so the result page still opens.
        try {
            historyViewModel.addLocalSearch(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showResultFragment()
        return true
    }


    fun fillSearchText(searchKwd: String?) {
        if (searchKwd != null) {
            // setText fires the TextWatcher, which starts the key lookup. setSelection then puts
            // the cursor after the last character.
            binding.edittext.setText(searchKwd)
            binding.edittext.setSelection(searchKwd.length)
        }
    }

    fun clearEditText() {
        binding.edittext.setText("")
        binding.edittext.isCursorVisible = true
        binding.edittext.requestFocus()
    }

    fun showFuzzyResults(searchResultBean: SearchResultBean?) {
        // A null bean, a null list and an empty list all hide the suggestion view.
        if (searchResultBean?.list.isNullOrEmpty()) {
            binding.viewFuzzySearch.visibility = View.GONE
        } else {
            binding.viewFuzzySearch.visibility = View.VISIBLE
            searchResultBean?.list?.let {
                binding.viewFuzzySearch.setFuzzySearchList(searchResultBean?.q.toString(), it)
            }
        }
    }

    fun showResultFragment() {
        // The query comes from a key response or a search. Until one sets it, no result page opens
        // and no statistic is sent.
        if (query != null) {
            V6StatisticProxy.sendV6StatisticsEvent(
                HomePageStatisticEvents.searchExecuteEvent(query!!)
            )
            // newInstance is called on a fresh instance and may return null. In that case the
            // container keeps its current fragment.
            SearchResultFragment().newInstance(query!!)?.let { showFragment(it) }
        }
    }

    private fun showKeyboard() {
        binding.edittext.isCursorVisible = true
        binding.edittext.requestFocus()
        // Flag 0 asks for the keyboard without forcing it. Focus is requested first because the
        // input method attaches to the focused view.
        inputMethodManager?.showSoftInput(binding.edittext, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        val endTime = System.currentTimeMillis()
        // Integer division drops the fraction. For example, 12,750 ms on the page gives 12
        // seconds.
        val pageTime = (endTime - startTime) / 1000
        // An empty string is sent when no key response or search ever set the query.
        V6StatisticProxy.sendV6StatisticsEvent(
            HomePageStatisticEvents.searchExitEvent(
                query ?: "",
                pageTime.toString()
            )
        )
    }
}
