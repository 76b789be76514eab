/*
 * Shows a list of help entries read from the data_list string-array resource. Tapping an entry of
 * type "2" opens the user agreement and type "3" opens the privacy page in a web screen; other
 * types do nothing. The close button finishes the page.
 */
package com.hf.login.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.login.bean.HelpBean
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityLoginHelpBinding
import com.hf.usercenter.databinding.ItemHelpBinding

@Route(path = "/login/LoginHelpActivity")
class LoginHelpActivity : BaseViewBindingActivity<ActivityLoginHelpBinding>() {

    //列表数据
    val helpList = mutableListOf<HelpBean>()

    override fun initData() {
        val data = resources.getStringArray(R.array.data_list)

        for (s in data) {
            // Each item needs a comma. The first two parts become HelpBean's two arguments, for
            // example "a,b" gives HelpBean("a","b") and "a,b,c" drops "c". An item with no comma
            // throws.
            val split = s.split(",")
            helpList.add(HelpBean(split[0], split[1]))
        }

        // Runs after helpList is filled; the adapter is given this same list.
        initRecView()
    }

    override fun initView() {

        binding.ivCloseBtn.setOnClickListener { view: View ->
            val activity = this@LoginHelpActivity
            Tracker.onClick(view)
            activity.finish()
        }

    }

    /**
     * 列表
     */
    fun initRecView() {
        binding.recyclerView.vertical().bindData<HelpBean>(helpList, R.layout.item_help) { holder, item, i ->
            val itemBinding: ItemHelpBinding = ItemHelpBinding.bind(holder.itemView)
            itemBinding.tvHelp.text = item.hlpeName
        }
        (binding.recyclerView.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, i ->
            val activity = this@LoginHelpActivity
            val type = activity.helpList[i].type
            // Entries with a null type are ignored.
            if (type != null) {
                activity.openActivity(type)
            }
        }
    }

    fun openActivity(Type: String) {
        if (Type == "2") {
            val title = getString(R.string.user_agreement_text)
            startWebPage(title, UrlStrs.URL_USER_AGREEMENT)
        } else if (Type == "3") {
            val title = getString(R.string.user_privacy_text)
            startWebPage(title, UrlStrs.URL_USER_PRIVICY)
        }
    }

    private fun startWebPage(title: String, url: String) {
        // Prevents starting the web page from a page that is closing.
        if (isFinishing || isDestroyed) {
            return
        }
        IntentUtils.startEventActivity(url, title)
    }
}
