/*
 * Shows the international area codes passed in the serialized "codeList" extra, ordered by the
 * Latin initial letter of each title. A letter header appears on the first row of each initial
 * group, and the other rows show a divider instead. Tapping a row returns that bean as
 * "selectedArea" with RESULT_OK and closes the screen.
 */
package com.hf.login.activity

import android.content.Intent
import android.icu.text.Transliterator
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.login.bean.InternationalBean
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityChoseAreaCodeBinding
import com.hf.usercenter.databinding.SortAdapterItemBinding
import java.util.Locale

class LoginChoseAreaActivity : BaseViewBindingActivity<ActivityChoseAreaCodeBinding>() {
    var codeList: ArrayList<InternationalBean> = ArrayList()

    override fun initView() {
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
    }

    /**
     * android.icu.text.Transliterator requires API 29, so this method is marked as needing Q.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initData() {
        codeList.clear()
        codeList = intent.getSerializableExtra("codeList") as ArrayList<InternationalBean>
        // Transliterates the title to Latin, strips combining marks, keeps the first character,
        // uppercases it and removes non-letters. For example, "Åland" becomes "A". An empty title
        // leaves pinyin null.
        codeList.forEach { it?.pinyin =
                Transliterator.getInstance("Han-Latin; NFD; [:Nonspacing Mark:] Remove; NFC")
                    .transliterate(it.title).firstOrNull()
                    ?.toString()?.uppercase()?.replace("[^a-zA-Z]".toRegex(), "")
        }
        if (codeList.size > 1){
            // Kotlin's sortBy is stable and puts null keys first, so titles that share an initial
            // keep their incoming order.
            codeList.sortBy { it.pinyin?.uppercase() }
        }
        initRecView()
    }

    fun initRecView() {
        binding.recyclerView.vertical().bindData(codeList, R.layout.sort_adapter_item) { holder, item, pos ->
            val binding = SortAdapterItemBinding.bind(holder.itemView)
            val catalog = binding.catalog
            val tvCode = binding.tvCode
            binding.title.text = item.title.toString()
            tvCode.text = "+${item.code}"
            catalog.text = item.pinyin
            val section = getSectionForPosition(pos)
            // A row shows the header only if it is the first index with its initial. For A, A, B,
            // rows 0 and 2 get headers and row 1 gets a line.
            if (pos == getPositionForSection(section)) {
                catalog.visibility = View.VISIBLE
                binding.viewLine.visibility = View.GONE
            } else {
                catalog.visibility = View.GONE
                binding.viewLine.visibility = View.VISIBLE
            }
        }
        (binding.recyclerView.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
            val bean: InternationalBean = codeList[position]
            val data = Intent()
            data.putExtra("selectedArea", bean)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    fun getSectionForPosition(position: Int): Int {
        // Requires a non-null, non-empty pinyin, and returns the code of its first character.
        return codeList[position].pinyin!![0].code
    }

    /**
     * Scans linearly for the first row whose initial has this code, and returns -1 if no row
     * matches.
     */
    fun getPositionForSection(section: Int): Int {
        for (i in codeList.indices) {
            val sortStr = codeList[i].pinyin!!.uppercase(Locale.getDefault())
            val firstChar = sortStr[0]
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

}
