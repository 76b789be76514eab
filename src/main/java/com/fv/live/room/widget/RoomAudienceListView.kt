/*
 * Shows a horizontal strip of up to 30 audience entries next to a total-count label, and opens a
 * shared RoomAudienceListFragment when either is tapped. Each constructor inflates the layout and
 * binds the two lateinit views before wiring the count click. initAdapter must run before
 * updateItems, because updateItems skips the update while adapter is null. Bus events registered
 * on attach dismiss the same fragment instance that showAudienceList creates and reuses.
 */
package com.fv.live.room.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.room.R
import com.fv.live.room.adapter.AudienceListAdapter
import com.fv.live.room.fragment.RoomAudienceListFragment
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.HorizontalRecyclerview
import com.hf.sdk.func.communication.bus.HFBus

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 送礼中排行和观众列表
 */
class RoomAudienceListView : RelativeLayout {
    /**
     * The views must be bound before setupClickListeners, which reads audienceNumView; in the
     * other order, the lateinit access throws.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.send_gift_list_view, this).apply {
            recyclerView = findViewById(R.id.rv_ranking_list)
            audienceNumView = findViewById(R.id.all_audience_num)
        }
        setupClickListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.send_gift_list_view, this).apply {
            recyclerView = findViewById(R.id.rv_ranking_list)
            audienceNumView = findViewById(R.id.all_audience_num)
        }
        setupClickListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.send_gift_list_view, this).apply {
            recyclerView = findViewById(R.id.rv_ranking_list)
            audienceNumView = findViewById(R.id.all_audience_num)
        }
        setupClickListeners()
    }

    lateinit var recyclerView: HorizontalRecyclerview
    lateinit var audienceNumView: TextView
    var adapter: AudienceListAdapter? = null
    var ruid:String?=""

    /**
     * Parses the count with toInt, so text that is not a number throws. At 10000 or more, the
     * count is shown in units of 10000, rounded down to one decimal place, with a "w" suffix. For
     * example, 12345 becomes 1.2345, which prints as "1.2w", and 10000 prints as "1w".
     */
    fun formatAudienceNum(audienceNum: String): String {
        val num = audienceNum.toInt()

        return if (num >= 10000) {
            val df = DecimalFormat()
            df.maximumFractionDigits = 1
            df.groupingSize = 0
            df.roundingMode = RoundingMode.FLOOR
            df.format(num / 10000.0) + "w"
        } else {
            num.toString()
        }
    }

    /**
     * Runs on every attach and registers under the same tag with this view as the owner. Either
     * event closes the audience list fragment if one has been created.
     */
    fun registerBusEvents() {
        // 弹出@输入框或私信弹窗时，关闭观众列表弹窗
        HFBus.getInstance()
            .register("RoomAudienceListView", ShowAtInputDialogEvent::class.java, this) {
                fragment?.dismiss()
            }

        HFBus.getInstance().register("RoomAudienceListView",ShowPrivateMsgDialogEvent::class.java,this){
            fragment?.dismiss()
        }
    }

    fun setupClickListeners() {
        // 观众数量点击
        audienceNumView.setOnClickListener {
            Tracker.onClick(it)
            showAudienceList()
        }
    }

    /**
     * 初始化在线观众列表
     */
    fun initAdapter(ruid:String?){
        // The ID is kept so that each later showAudienceList call passes it to the fragment.
        this.ruid = ruid
        adapter = AudienceListAdapter()
        //在线观众列表
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        // 取消 item 变更动画
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Tapping any entry opens the same full list that the count label opens.
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 观众列表
                showAudienceList()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerBusEvents()
    }

    /**
     * 显示观众列表
     */
    fun showAudienceList() {
        // Nothing opens unless the login check passes. The view's context must be a
        // FragmentActivity, or the cast throws.
        if (UserInfoUtils.isLoginWithTips(true)) {
            // The one fragment instance is created lazily and reused, and its ruid is refreshed on
            // each show.
            if (null == fragment)
                fragment = RoomAudienceListFragment()
            fragment?.ruid = ruid
            fragment?.show((context as FragmentActivity).supportFragmentManager, "RoomAudienceListFragment")

        }
    }

    /**
     * 更新总人数
     */
    fun updateAudienceNum(num: String?) {
        // A null or empty count is shown as "0".
        val audienceNum =
            if (TextUtils.isEmpty(num))
                "0"
            else
                num!!
        audienceNumView.text = formatAudienceNum(audienceNum)
    }

    /**
     * 更新排行
     */
    fun updateItems(list: List<AudienceBean>) {
        // Only the first 30 entries are handed to the adapter.
        val dataList =
        if (list.size > 30)
            list.subList(0, 30)
        else
            list
        adapter?.setList(dataList)
    }

    /**
     * Shared by showAudienceList and the bus callbacks; it stays null until the list is first
     * shown.
     */
    var fragment: RoomAudienceListFragment?=null
}
