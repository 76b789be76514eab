/*
 * Shows the users who sent rewards on a chosen day, in one of two modes chosen by whether a
 * LiveDataBean was injected through the router. With a bean, the day list and users are taken from
 * its per-broadcast entries by matching openLiveTm against mDay. Without one, today's date is
 * requested from MineLiveDataModel and the observed result fills the same lists. Both modes clear
 * and refill userList and dayList in place, so the adapter and DayListDialog keep working on the
 * same list objects, and picking a day in the dialog reruns whichever mode is active.
 */
package com.fv.live.mine.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.mine.R
import com.fv.live.mine.bean.LiveDataBean
import com.fv.live.mine.bean.UserListBean
import com.fv.live.mine.databinding.ActivityMineRewardActivityBinding
import com.fv.live.mine.dialog.DayListDialog
import com.fv.live.mine.viewmodel.MineLiveDataModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmField

@Route(path = "/mine/MineLiveRewardListActivity")
class MineLiveRewardListActivity : BaseViewBindingActivity<ActivityMineRewardActivityBinding>() {


    /**
     * Filled by router injection; when non-null, filtering is local and no request is made.
     */
    @Autowired(name = "liveDataBean")
    @JvmField
    var liveDataBean: LiveDataBean? = null

    /**
     * Selected day string, matched against openLiveTm locally or passed to getlivedataReward
     * remotely; in remote mode it is overwritten with today's date.
     */
    @Autowired(name = "mDay")
    @JvmField
    var mDay: String = ""

    /**
     * Backing list of the recycler adapter; only mutated in place, never reassigned.
     */
    private var userList: MutableList<UserListBean> = mutableListOf()
    /**
     * Handed once to dayListDialog, so it is refilled in place rather than replaced.
     */
    private var dayList: MutableList<String> = mutableListOf()
    val dayListDialog = DayListDialog()
    /**
     * Lazy so the ViewModel is only created on first use, after the activity exists.
     */
    private val viewModel: MineLiveDataModel by lazy {
        ViewModelProvider(this).get(MineLiveDataModel::class.java)
    }

    override fun initView() {
        // Sizes the status-bar spacer to full screen width and the system status bar height.
        val statusBarParam = LinearLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = statusBarParam
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })

        bindrecyclerView()

        dayListDialog.setDayList(dayList)
        dayListDialog.setOnDayItemClickListener(object : DayListDialog.OnDayItemClickListener {
            override fun onDayItemClick(day: String) {
                // Stores the pick first, because both filterData and the request read mDay.
                mDay = day
                if (liveDataBean != null) {
                    filterData()
                    binding.tvTime.text = "开播时间：${mDay}"
                } else {
                    viewModel.getlivedataReward(mDay)
                    binding.tvTime.text = "${mDay}"
                }
            }
        })
        binding.tvTime.setOnClickListener {
            Tracker.onClick(it)
            dayListDialog.show(supportFragmentManager, "DayListDialog")
        }
    }

    fun bindrecyclerView() {

        // Binds userList by reference, so later clear/addAll plus notifyDataSetChanged refresh the
        // rows.
        binding.myrcvList.vertical().bindData(
            userList,
            R.layout.item_reward_info
        ) { holder, item, position ->
            holder.getView<HFImageView>(R.id.head).setImageURI(item.picuser)
            val imgleave = holder.getView<HFImageView>(R.id.imgleave)
            ColorfulNickNameShowUtils.showColorfulNickName(
                holder.getView<TextView>(R.id.tv_name),
                item.alias,
                item.cnInfo
            )
            // A num of 300 shows as "300金币".
            holder.getView<TextView>(R.id.tvNum).text =
                "${item.num}金币"
            StyleUtil.setUserLever2(
                imgleave,
                item.uid,
                item.newCoin6rank,
                ""
            )
        }

    }

    /**
     * Requires bindrecyclerView to have run, since it casts the recycler's adapter.
     */
    fun filterData() {

        userList.clear()
        dayList.clear()
        // Rebuilds dayList from every entry, and adds users only from entries whose openLiveTm
        // equals mDay.
        liveDataBean?.list?.forEach { live ->
            dayList.add(live.openLiveTm)
            if (live.openLiveTm == mDay) {
                userList.addAll(live.userList)
                (binding.myrcvList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // Each emission replaces both lists; a null bean leaves them empty.
        viewModel.getLiveDataRewardBean().observe(this) { bean ->
            dayList.clear()
            userList.clear()
            bean?.let { data ->
                data.dayList?.forEach { day ->
                    dayList.add(day.day)
                }
                userList.addAll(data.dayUserList)
                (binding.myrcvList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede initGiftOrReward, which reads liveDataBean and mDay.
        HFRouterManager.getInstance().inject(this)
        initGiftOrReward()
    }

    fun initGiftOrReward() {
        if (liveDataBean != null) {
            binding.viewTitleBar.setTitle("送礼人数")
            binding.tvTime.text = "开播时间：${mDay}"
            filterData()
        } else {
            binding.viewTitleBar.setTitle("直播打赏")
            // Formats the current date as yyyy-MM-dd in the default locale for the first request.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val todayDate = sdf.format(Date())
            mDay = todayDate
            binding.tvTime.text = "${mDay}"
            viewModel.getlivedataReward(mDay)
        }
    }


}
