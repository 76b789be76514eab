/*
 * Shows a new-message counter that scrolls the chat when tapped. Each constructor inflates the
 * layout and attaches this view as the click listener of the counter text. A tap is first reported
 * to Tracker and then posts ChatScrollToBottomEvent on HFBus for any subscriber. setViewData
 * drives both the counter's visibility and its label from a count.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.event.ChatScrollToBottomEvent
import com.hf.sdk.func.communication.bus.HFBus

class NewNewsAlertView : LinearLayout, View.OnClickListener {

    var contentView: View? = null
    var newsLayoutView: TextView? = null

    constructor(context: Context?) : super(context) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.new_news_alart_view, this)
        newsLayoutView = contentView?.findViewById(R.id.new_news_layout)
        newsLayoutView?.setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.new_news_alart_view, this)
        newsLayoutView = contentView?.findViewById(R.id.new_news_layout)
        newsLayoutView?.setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.new_news_alart_view, this)
        newsLayoutView = contentView?.findViewById(R.id.new_news_layout)
        newsLayoutView?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // click tracking
        Tracker.onClick(v)
        when (v.id) {
            // Only new_news_layout gets this listener, so this is the only branch that is reached.
            R.id.new_news_layout -> {
                HFBus.getInstance().postEvent(ChatScrollToBottomEvent())
            }
        }
    }

    fun setViewData(newCount: Int) {
        var text = (newCount).toString() + "新消息"
        // A count of zero or less hides the counter. Counts above 99 are capped in the label: 150
        // shows "99+" plus the suffix, while 7 shows "7" plus the suffix.
        if (newCount > 0) {
            newsLayoutView?.visibility = View.VISIBLE
            if (newCount > 99) {
                text = "99+新消息"
            }
        } else {
            newsLayoutView?.visibility = View.GONE
        }
        // The text is set even when the counter is hidden, so it already holds the latest count
        // when it appears again.
        newsLayoutView?.text = text
    }


}
