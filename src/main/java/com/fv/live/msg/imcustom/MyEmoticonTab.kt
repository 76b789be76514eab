/*
 * Supplies one emoticon tab for the RongCloud IM extension panel: a seven-column grid of pictures
 * from HfPhoneEmotionParser group "1", plus a delete button. Taps do not edit any text directly.
 * Instead they publish a value through the editInfo LiveData, which getEditInfo exposes. An
 * emotion tap posts that emotion's text, and the delete button posts the DELETE string, so an
 * observer can tell the two apart only by value. Each obtainTabPager call inflates a new pager,
 * and its click listeners write back to this same tab instance.
 */
package com.fv.live.msg.imcustom

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.msg.R
import com.hf.baselib.bean.HfEmotionShowInfo
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.utils.HfPhoneEmotionParser
import com.hf.imageload.HFImageView
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab

class MyEmoticonTab : IEmoticonTab {
    @JvmField
    val editInfo: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * This is the sentinel value that the delete button posts. It is a var, so changing it changes
     * what observers must compare against.
     */
    var DELETE: String = "delete"

    override fun getEditInfo(): LiveData<String>? {
        return editInfo
    }

    override fun onTableSelected(position: Int) {

    }

    override fun obtainTabDrawable(context: Context): Drawable {
        return context.resources.getDrawable(R.drawable.empty_list, null)
    }

    /**
     * Inflates the pager, binds the group "1" list to the grid and then attaches the item and
     * delete handlers. The cast to HfBaseAdapter assumes bindData installed that adapter type; if
     * it did not, the cast throws ClassCastException.
     */
    override fun obtainTabPager(context: Context, parent: ViewGroup): View {
        val layout =
            LayoutInflater.from(context).inflate(R.layout.hf_rong_view_emoji, parent, false)
        val ivDelete = layout.findViewById<ImageView>(R.id.iv_delete)
        // The click lambda below captures this same list, so an adapter position indexes the list
        // the grid was bound with.
        val groupEmotionList = HfPhoneEmotionParser.getInstance().getGroupEmotionList("1")
        val rvEmoji: RecyclerView = layout.findViewById(R.id.rv_emoji)
        rvEmoji
            .vertical(7, false)
            .bindData<HfEmotionShowInfo>(groupEmotionList, R.layout.item_hf_rong_emoji) { holder, item, position ->
                bindEmotionImage(holder, item, position)
            }
        (rvEmoji.adapter as HfBaseAdapter<*, *>)
            .setOnItemClickListener { adapter, view, position ->
                onEmotionClick(
                    groupEmotionList,
                    this,
                    adapter,
                    view,
                    position,
                )
            }
        ivDelete.setOnClickListener { onDeleteClick(this, it) }
        return layout
    }

    override fun obtainTabTitle(context: Context): String {
        return "表情"
    }

    companion object {
        /**
         * 绑表情图
         * @param helper
         * @param emotionShowInfo
         * @param position
         */
        @JvmStatic
        private fun bindEmotionImage(
            helper: BaseViewHolder,
            emotionShowInfo: HfEmotionShowInfo?,
            position: Int,
        ) {
            (helper.getView<HFImageView>(R.id.iv_emotion)).setImageURI(emotionShowInfo?.picUrl)
        }

        /**
         * 表情点击
         * @param adapter
         * @param view
         * @param position
         */
        @JvmStatic
        private fun onEmotionClick(
            groupEmotionList: List<HfEmotionShowInfo>,
            emoticonTab: MyEmoticonTab,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The position comes from the adapter bound to this list, so the lookup matches the
            // tapped cell. The safe call on the element lets a null entry post null.
            val emotionShowInfo = groupEmotionList[position]
            emoticonTab.editInfo.value = emotionShowInfo?.text
        }

        /**
         * 删除点击
         * @param emoticonTab
         * @param view
         */
        @JvmStatic
        private fun onDeleteClick(emoticonTab: MyEmoticonTab, view: View?) {
            // The view is handed to the applog click tracker before editInfo changes.
            Tracker.onClick(view)
            emoticonTab.editInfo.value = emoticonTab.DELETE
        }
    }
}
