/*
 * Shows a vertical list of search suggestions with the typed keyword highlighted in each title,
 * and reports the tapped row's title to a listener. The init block inflates the layout into this
 * view and builds the RecyclerView adapter, keeping the same adapter in a field. Callers pass the
 * keyword and results together through setFuzzySearchList and register a callback through
 * setItemClickListener. The adapter reads the keyword and the listener from state held here each
 * time a row is bound or clicked.
 */
package com.fv.live.search.weight

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.search.R
import com.fv.live.search.bean.SearchResultListBean
import com.fv.live.search.databinding.ViewSearchFuzzyBinding

class FuzzySearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewSearchFuzzyBinding

    /**
     * This is the same instance as the RecyclerView's adapter. It is assigned inside
     * initRecyclerView during init, so it is ready before any public method can run.
     */
    private lateinit var adapter: FuzzySearchAdapter<SearchResultListBean>

    private var listener: ItemClickListener? = null

    init {
        binding = ViewSearchFuzzyBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvFuzzy.layoutManager = LinearLayoutManager(context)
        with(binding.rvFuzzy) {
            setHasFixedSize(true)
            adapter =
                FuzzySearchAdapter<SearchResultListBean>().apply {
                    this@FuzzySearchView.adapter = this
                }
        }
    }

    fun setFuzzySearchList(kwd: String, fuzzyList: List<SearchResultListBean>) {
        // Set the keyword before the list: setList rebinds the rows and convert reads searchKwd
        // during that bind, so the reverse order would highlight with the previous keyword.
        adapter.setSearchKwd(kwd)
        adapter.setList(fuzzyList)
    }

    inner class FuzzySearchAdapter<T> :
        BaseQuickAdapter<SearchResultListBean, BaseViewHolder>(R.layout.item_search_fuzzy) {

        private var searchKwd = ""

        override fun convert(holder: BaseViewHolder, item: SearchResultListBean) {
            val title = item.title ?: ""
            val style = SpannableStringBuilder(title)
            // Skipping an empty keyword also keeps the loop finite, because fromIndex advances by
            // the keyword length on each pass.
            if (!TextUtils.isEmpty(searchKwd)) {
                var fromIndex = 0

                // Highlight every occurrence of the keyword in the title
                while (title?.indexOf(searchKwd, fromIndex) != -1) {
                    // Matches are case-sensitive and do not overlap. For the title "abcab" and
                    // keyword "ab", spans cover 0–2 and 3–5, then indexOf from 5 returns -1 and
                    // the loop ends.
                    val index = title?.indexOf(searchKwd, fromIndex)!!
                    val foregroundColorSpan =
                        ForegroundColorSpan(context.resources.getColor(com.hf.baselib.R.color.color_ffb200))

                    style.setSpan(
                        foregroundColorSpan,
                        index,
                        index + searchKwd.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    fromIndex = index + searchKwd.length
                }
            }

            holder.setText(R.id.atv_content, style)
            // The click listener is replaced on every bind so it captures this row's item. Rows
            // with a null title, or taps before a listener is set, report nothing.
            holder.itemView.setOnClickListener {
                Tracker.onClick(it)
                item.title?.let { clickedTitle ->
                    this@FuzzySearchView.listener?.onClick(clickedTitle)
                }
            }

        }

        fun setSearchKwd(kwd: String) {
            searchKwd = kwd
        }

    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.listener = itemClickListener
    }

    interface ItemClickListener {
        fun onClick(searchKwd: String)
    }
}
