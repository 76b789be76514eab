/*
 * Shows a two-column grid of rooms for the game id passed in the intent, refreshed by pulling
 * down. initView reads the extras, builds the adapter over the shared items list and wires refresh
 * to the view model. initData subscribes to the view model's list and error flows, then issues the
 * first request. Each list emission replaces items wholesale, and both collectors toggle the empty
 * view from what items then holds.
 */
package com.fv.live.room.activity

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.api.HomeRoomItemBean
import com.fv.live.room.databinding.ActivityGameHallBinding
import com.fv.live.room.fragment.HomeRoomItemDelegate
import com.fv.live.room.viewmodel.GameHallViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.MultiItemTypeAdapterV2
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Game hall: the voice rooms playing one game (key is the game id), two cards a row, pull to
 * refresh. Opened from the home banner with "type" and "key".
 */
@Route(path = "/room/GameHallActivity")
class GameHallActivity : BaseViewBindingActivity<ActivityGameHallBinding>() {

    /** Route params: "type" of the game and "key", the game id the rooms are filtered by. */
    var type: String? = ""
    var key: String? = ""

    /**
     * The adapter holds this same instance; the list collector clears and refills it in place, so
     * reassigning it would leave the adapter showing the old list.
     */
    private val items: MutableList<HomeRoomItemBean> = mutableListOf()

    private lateinit var adapter: MultiItemTypeAdapterV2<HomeRoomItemBean>

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so it survives
     * configuration changes.
     */
    private val viewModel: GameHallViewModel by lazy {
        ViewModelProvider(this)[GameHallViewModel::class.java]
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the request never gets null from the intent.
        type = intent.getStringExtra("type") ?: ""
        key = intent.getStringExtra("key") ?: ""
        binding.tvTitle.text = "游戏大厅"
        binding.tvBack.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
        adapter = MultiItemTypeAdapterV2<HomeRoomItemBean>(this, items).apply {
            // View type 0 is the only delegate, so every row is a room card; a tap opens that room
            // by uid and rid.
            addItemViewDelegate(0, HomeRoomItemDelegate("游戏大厅") { item ->
                IntentUtils.startRoomWatchActivity(item.uid, item.rid, "游戏大厅")
            })
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = GridLayoutManager(this, 2)
        val edgeMargin = DensityUtil.dip2px(14f)
        val innerMargin = DensityUtil.dip2px(5f)
        val verticalMargin = DensityUtil.dip2px(10f)
        // Even positions sit in the left column and odd ones in the right, so the outer side gets
        // 14dp and the inner side 5dp. Example: position 3 is odd, giving 5dp on the left and 14dp
        // on the right, with 10dp below.
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position % 2 == 0) {
                    outRect.set(edgeMargin, 0, innerMargin, verticalMargin)
                } else {
                    outRect.set(innerMargin, 0, edgeMargin, verticalMargin)
                }
            }
        })
        binding.refreshHeader.setEnableLastTime(false)
        binding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            // Refresh re-requests with the same key; load-more is off, so the list is only ever
            // replaced, never appended.
            setOnRefreshListener {
                viewModel.getGameRoomList(key)
            }
        }
    }

    override fun initData() {
        viewModel.roomListFlow.collectWithLifecycle(this, object : FlowCollector<List<HomeRoomItemBean>> {
            override suspend fun emit(value: List<HomeRoomItemBean>) {
                // Ends the header animation whether the data came from a pull or from the first
                // load.
                binding.smartRefreshLayout.finishRefresh()
                items.clear()
                items.addAll(value)
                adapter.notifyDataSetChanged()
                binding.layoutEmpty.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        })
        viewModel.errorFlow.collectWithLifecycle(this, object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // On error the old rows stay and the refresh is marked failed; the empty view
                // appears only if nothing was loaded before.
                binding.smartRefreshLayout.finishRefresh(false)
                binding.layoutEmpty.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        })
        // The first request is made only after both collectors are attached.
        viewModel.getGameRoomList(key)
    }
}
