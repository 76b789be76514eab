/*
 * Shows the user's level, progress percentage and task list from ShuDongViewModel. The loading,
 * list and empty views are derived from both the load state and whether the adapter holds items.
 * Tasks load once in initData and again on every later resume. The empty view doubles as a retry
 * button, which acts only in the ERROR state.
 */
package com.fv.live.shudong.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.adapter.ShuDongTaskAdapter
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.databinding.ActivityShudongTaskBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongTaskLoadState
import com.fv.live.shudong.viewmodel.ShuDongViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hjq.toast.Toaster

@Route(path = "/shudong/TaskActivity")
class ShuDongTaskActivity : BaseViewBindingActivity<ActivityShudongTaskBinding>() {

    private val viewModel: ShuDongViewModel by lazy {
        ViewModelProvider(this).get(ShuDongViewModel::class.java)
    }

    private val adapter = ShuDongTaskAdapter()

    /**
     * Skips the reload on the first onResume, because initData has already started one.
     */
    private var hasResumed = false

    override fun initView() {
        ShuDongStatisticReporter.reportTaskShow()
        binding.toolbar.title.setText(R.string.shudong_task_title)
        binding.toolbar.back.setOnClickListener { onBackClick(it) }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.empty.setOnClickListener { onRetryClick(it) }
    }

    override fun initData() {
        viewModel.tasks.collectWithLifecycle(this) { levelTaskData ->
            binding.level.text = getString(R.string.shudong_level_format, levelTaskData.level)
            binding.progress.progress = levelTaskData.progress
            binding.progressText.text = getString(R.string.shudong_progress_percent, levelTaskData.progress)
            // The callback runs once the new list is applied, so renderLoadState sees the updated
            // itemCount.
            adapter.submitList(levelTaskData.tasks) {
                renderLoadState(viewModel.taskLoadState.value)
            }
        }
        viewModel.taskLoadState.collectWithLifecycle(this) {
            renderLoadState(it)
        }
        viewModel.event.collectWithLifecycle(this) {
            if (it is ShuDongEvent.Message) Toaster.show(it.text.ifBlank { getString(it.fallbackRes) })
        }
        viewModel.loadTasks()
    }

    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            viewModel.loadTasks()
        }
        hasResumed = true
    }

    /** 返回上一页 */
    fun onBackClick(view: View) {
        Tracker.onClick(view)
        finish()
    }

    /** 加载失败时重新加载任务列表 */
    fun onRetryClick(view: View) {
        Tracker.onClick(view)
        // Taps are ignored in the other states, including EMPTY, where the same view shows the
        // empty message.
        if (viewModel.taskLoadState.value == ShuDongTaskLoadState.ERROR) viewModel.loadTasks()
    }

    /**
     * Existing tasks stay visible during a reload or after a failed one. For example, LOADING with
     * items hides the spinner and shows the list, and ERROR with no items shows the empty view
     * with the load-failed text.
     */
    private fun renderLoadState(state: ShuDongTaskLoadState) {
        val hasTasks = adapter.itemCount > 0
        binding.loading.isVisible = state == ShuDongTaskLoadState.LOADING && !hasTasks
        binding.list.isVisible = hasTasks
        binding.empty.isVisible = state == ShuDongTaskLoadState.EMPTY || (state == ShuDongTaskLoadState.ERROR && !hasTasks)
        binding.empty.setText(
            if (state == ShuDongTaskLoadState.ERROR) R.string.shudong_task_load_failed
            else R.string.shudong_empty_tasks
        )
    }

}
