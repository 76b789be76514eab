/*
 * Runs a single-user search for a PK invite and hands the chosen user to a listener. Edits to the
 * text, the IME search action and the cancel tap each send a key to viewModel.pkSearchUser. The
 * view model answers through pkSearchUserListSuccess, whose tuserInfo becomes the only entry of
 * resultList, or an empty view when it is null. Tapping a child view in a row hides the keyboard
 * and passes that row's uid, rid, alias and picuser to invitePkListener.
 */
package com.fv.live.pk.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.pk.adapter.PKFriendsListAdapter
import com.fv.live.pk.bean.PkUserInfoBean
import com.fv.live.pk.callback.OnClickInvitePKListener
import com.fv.live.pk.databinding.FragmentPkSearchBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.databinding.ViewEmptyBinding

class PkSearchFragment:BaseVBVMFragment<FragmentPkSearchBinding,PkViewModel>() {
    /**
     * While null, a row tap only hides the keyboard and nothing is forwarded.
     */
    var invitePkListener:OnClickInvitePKListener? = null
    @get:JvmName("resultListValue")
    private val resultList by lazy { createResultList() }
    private var adapter:PKFriendsListAdapter? = null
    override fun initView() {
        // Fetched once here and used by both showSoftInput and hideSoftInput.
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity?.let {
            // The adapter is only created while an activity is attached, so every adapter?. call
            // below is skipped if it stays null.
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            adapter = PKFriendsListAdapter()
            binding.recyclerView.adapter = adapter
        }
        // Must run after the adapter is assigned, because initListeners attaches the row click
        // listener to that adapter.
        initListeners() //设置点击监听
        observeViewModel() //订阅监听
    }

    /**
     * 订阅监听
     */
    private fun observeViewModel() {
        viewModel.pkSearchUserListSuccess.observe(this) {
            // No match: the list is emptied and the empty view is shown, but the RecyclerView's
            // visibility is not changed here.
            if (it.tuserInfo == null) {
                getResultList().clear()
                adapter?.setList(getResultList())
                showEmptyView()
            } else {
                // The list is cleared before the add, so it never holds more than one user.
                updateSearchVisibility()
                getResultList().apply {
                    this.clear()
                    it.tuserInfo?.let { it1 -> add(it1) }
                }
                adapter?.setList(getResultList())
            }
        }

        viewModel.pkSearchUserListError.observe(this) {
            // An error hides the list but leaves the previous rows in the adapter.
            binding.recyclerView.visibility = View.INVISIBLE
        }
    }

    private fun createResultList(): MutableList<PkUserInfoBean> = mutableListOf()

    private fun initListeners() {
        //点击取消
        binding.tvCancelSearch.setOnClickListener {
            searchUser()
        }
        //点击清空
        binding.ivClearSearch.setOnClickListener {
            binding.ivClearSearch.visibility = View.GONE
            clearSearchText()
            showSoftInput()
        }

        // Only IME_ACTION_SEARCH starts a search, and returning false lets the editor's default
        // handling continue.
        binding.edittext.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                searchUser()
            }
            return@setOnEditorActionListener false
        }
        binding.edittext.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so "  ab " is sent as "ab". Clearing the field also fires this and
                // sends an empty key.
                val key = s?.trim().toString()
                updateSearchVisibility()
                viewModel.pkSearchUser(key)
            }

        })

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            hideSoftInput()
            // The position indexes the adapter's data, which is resultList, so position is 0 for
            // the single result.
            val bean = adapter.data[position] as PkUserInfoBean
            invitePkListener?.onClickInvitePk(bean.uid,bean.rid,bean.alias,bean.picuser)
        }
    }

    private fun clearSearchText(){
        binding.edittext.setText("")
        binding.edittext.isCursorVisible = true
        binding.edittext.requestFocus()
    }



    private fun showEmptyView() {
        activity?.let {
            // A new empty view is inflated without a parent on each call.
            val emptyViewBinding = ViewEmptyBinding.bind(LayoutInflater.from(it).inflate(R.layout.view_empty, null))
            emptyViewBinding.tvEmpty.text = getString(com.fv.live.pk.R.string.pk_search_friend_list_empty)
            adapter?.setEmptyView(emptyViewBinding.root.rootView)
        }

    }

    private var inputMethodManager: InputMethodManager? = null

    private fun showSoftInput() {
        binding.edittext.requestFocus()
        inputMethodManager?.showSoftInput(binding.edittext, 0);
    }


    private fun hideSoftInput() {
        // The cursor stays hidden until clearSearchText turns it back on.
        binding.edittext.isCursorVisible = false
        inputMethodManager?.hideSoftInputFromWindow(binding.edittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
    }


    override fun initData() {
    }

    fun setOnInvitePkListener(onInvitePkListener: OnClickInvitePKListener){
        this.invitePkListener = onInvitePkListener
    }



    fun searchUser(){
        // Unlike the text watcher, this key is sent untrimmed.
        val key = binding.edittext.text.toString()
        updateSearchVisibility()
        viewModel.pkSearchUser(key)
    }

    /**
     * 根据EditText状态调整搜索栏状态
     */
    fun updateSearchVisibility(){
        // Text made only of whitespace counts as empty, so the clear icon and the list are both
        // hidden.
        if (binding.edittext.text?.trim().toString().isEmpty()){
            binding.ivClearSearch.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.INVISIBLE
        }else{
            binding.ivClearSearch.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
    companion object {
        val TAG: String = "PkRecordsFragment"
    }


    fun getResultList()  = resultList

    fun newInstance() = PkSearchFragment()
}
