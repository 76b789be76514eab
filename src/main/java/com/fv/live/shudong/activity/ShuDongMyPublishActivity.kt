package com.fv.live.shudong.activity

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.adapter.ShuDongInteractionAdapter
import com.fv.live.shudong.adapter.ShuDongPostAdapter
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongInteraction
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.bean.ShuDongUnreadChangedEvent
import com.fv.live.shudong.databinding.ActivityShudongMyPublishBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongViewModel
import com.fv.live.shudong.widget.ShuDongAudioPlayer
import com.fv.live.shudong.widget.ShuDongImagePreviewDialog
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

@Route(path = "/shudong/MyPublishActivity")
class ShuDongMyPublishActivity : BaseViewBindingActivity<ActivityShudongMyPublishBinding>() {

    private val posts = mutableListOf<ShuDongPost>()
    private val interactions = mutableListOf<ShuDongInteraction>()
    private var postCursor = ""
    private var interactionCursor = ""
    private var postsHasMore = true
    private var interactionsHasMore = true
    private var isPostsLoading = false
    private var isInteractionsLoading = false
    private var showingPosts = true
    private var lastTabShowPosts: Boolean? = null
    private var interactionsLoaded = false
    private var hasUnread = false
    private var unreadMarkedRead = false
    private var openedDetail = false
    private val viewModel: ShuDongViewModel by lazy {
        ViewModelProvider(this).get(ShuDongViewModel::class.java)
    }
    private val audioPlayer: ShuDongAudioPlayer by lazy {
        ShuDongAudioPlayer(this, onStateChanged = { audioId, state ->
                postAdapter.updatePlayback(audioId, state)
                interactionAdapter.updatePlayback(audioId, state)
            }, onProgressChanged = { audioId, progress ->
                postAdapter.updatePlaybackProgress(audioId, progress.toInt())
                interactionAdapter.updatePlaybackProgress(audioId, progress.toInt())
            }, onError = {
                Toaster.show(getString(R.string.shudong_error_voice_play))
            })
    }

    private val postAdapter by lazy {
        ShuDongPostAdapter(onPostClick = ::openDetail, onAudioClick = { audioPlayer.toggle(it) }, onImageClick = { post, _, position ->
            ShuDongImagePreviewDialog.newInstance(post, position).show(
                supportFragmentManager,
                "ShuDongImagePreviewDialog"
            )
        })
    }

    private val interactionAdapter by lazy {
        ShuDongInteractionAdapter(onInteractionClick = ::openInteraction, onAudioClick = { audioPlayer.toggle(it) })
    }

    override fun initData() {
        viewModel.home.collectWithLifecycle(this, { home ->
            postAdapter.updateDefaultVisibility(home.setting.postVisibility)
            if (!unreadMarkedRead) {
                hasUnread = home.hasUnread
            }
            updateMessageDot()
        })
        viewModel.posts.collectWithLifecycle(this, { (refresh, result) ->
            isPostsLoading = false
            if (showingPosts) {
                binding.refresh.isRefreshing = false
            }
            if (refresh) posts.clear()
            posts.addAll(result.list)
            postCursor = result.nextCursor
            postsHasMore = result.hasMore
            postAdapter.submitList(posts.toList())
            updateEmptyState()
        })

        viewModel.interactions.collectWithLifecycle(this, { (refresh, result) ->
            isInteractionsLoading = false
            interactionsLoaded = true
            if (!showingPosts) {
                binding.refresh.isRefreshing = false
            }
            if (refresh) interactions.clear()
            interactions.addAll(result.list)
            interactionCursor = result.nextCursor
            interactionsHasMore = result.hasMore
            interactionAdapter.submitList(interactions.toList())
            if (refresh) {
                findLatestNewInteractionId(result.list.filter(ShuDongInteraction::isNew))
                    ?.let(viewModel::markInteractionRead)
            }
            updateEmptyState()
        })

        viewModel.interactionRead.collectWithLifecycle(this, { _ ->
            unreadMarkedRead = true
            hasUnread = false
            HFBus.getInstance().postEvent(ShuDongUnreadChangedEvent(false))
            interactions.replaceAll { if (it.isNew) it.copy(isNew = false) else it }
            interactionAdapter.markAllRead()
            updateMessageDot()
        })

        viewModel.event.collectWithLifecycle(this, { event ->
            if (event is ShuDongEvent.Message) {
                isPostsLoading = false
                isInteractionsLoading = false
                binding.refresh.isRefreshing = false
                updateEmptyState()
                Toaster.show(event.text.ifBlank { getString(event.fallbackRes) })
            }
        })
        viewModel.loadHome(reset = true)
        loadPosts(reset = true)
    }

    override fun initView() {
        binding.toolbar.title.setText(R.string.shudong_my_title)
        binding.toolbar.back.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.list.adapter = postAdapter
        binding.refresh.setColorSchemeResources(R.color.shudong_pink)
        binding.refresh.setOnRefreshListener { loadMore(reset = true) }
        binding.list.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
                val totalCount = recyclerView.adapter?.itemCount ?: 0
                val canLoadMore = if (showingPosts) {
                    postsHasMore && !isPostsLoading
                } else {
                    interactionsHasMore && !isInteractionsLoading
                }
                if (dy > 0 && canLoadMore && layoutManager.findLastVisibleItemPosition() >= totalCount - 3) {
                    loadMore(reset = false)
                }
            }
        })
        binding.postsTab.setOnClickListener {
            Tracker.onClick(it)
            switchTab(showPosts = true)
        }
        binding.messageTab.setOnClickListener {
            Tracker.onClick(it)
            switchTab(showPosts = false)
        }
        switchTab(showPosts = true)
    }

    private fun openDetail(post: ShuDongPost) {
        openedDetail = true
        HFRouterManager.getInstance()
            .build("/shudong/DetailActivity")
            .with("postId", post.id)
            .navigation(this)
    }

    private fun openInteraction(item: ShuDongInteraction) {
        if (item.postId.isBlank()) return
        openedDetail = true
        HFRouterManager.getInstance()
            .build("/shudong/DetailActivity")
            .with("postId", item.postId)
            .with("anchorId", item.anchorId)
            .with("targetType", item.targetType)
            .navigation(this)
    }

    private fun loadMore(reset: Boolean) {
        if (showingPosts) {
            loadPosts(reset = reset)
        } else {
            loadInteractions(reset = reset)
        }
    }

    private fun loadPosts(reset: Boolean) {
        if (isPostsLoading || !reset && !postsHasMore) return
        isPostsLoading = true
        viewModel.loadPosts(reset = reset, cursor = postCursor)
    }

    private fun loadInteractions(reset: Boolean) {
        if (isInteractionsLoading || !reset && !interactionsHasMore) return
        isInteractionsLoading = true
        viewModel.loadInteractions(reset = reset, cursor = interactionCursor)
    }

    private fun findLatestNewInteractionId(newItems: List<ShuDongInteraction>): String? {
        return newItems.maxWithOrNull { left, right -> compareIds(left.id, right.id) }?.id
    }

    // Compares numeric id strings of any length: shorter (without leading zeros) is smaller.
    private fun compareIds(left: String, right: String): Int {
        val leftValue = left.trimStart('0').ifEmpty { "0" }
        val rightValue = right.trimStart('0').ifEmpty { "0" }
        return leftValue.length.compareTo(rightValue.length).takeIf { it != 0 }
            ?: leftValue.compareTo(rightValue)
    }

    private fun switchTab(showPosts: Boolean) {
        showingPosts = showPosts
        binding.list.adapter = if (showPosts) postAdapter else interactionAdapter
        binding.refresh.isVisible = true
        binding.postsTab.setTypeface(if (showPosts) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.messageTab.setTypeface(if (showPosts) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
        binding.postsTab.setTextColor(getColor(if (showPosts) R.color.shudong_text_primary else R.color.shudong_text_secondary))
        binding.messageTab.setTextColor(getColor(if (showPosts) R.color.shudong_text_secondary else R.color.shudong_text_primary))
        binding.refresh.isRefreshing = if (showPosts) isPostsLoading else isInteractionsLoading
        if (!showPosts && !interactionsLoaded && !isInteractionsLoading) {
            loadInteractions(reset = true)
        }
        updateMessageDot()
        updateEmptyState()
        if (lastTabShowPosts != showPosts) {
            lastTabShowPosts = showPosts
            if (showPosts) {
                ShuDongStatisticReporter.reportMyPublishPostShow()
            } else {
                ShuDongStatisticReporter.reportMyPublishMessageShow()
            }
        }
    }

    private fun updateEmptyState() {
        val shouldHide = if (showingPosts) {
            isPostsLoading || posts.isNotEmpty()
        } else {
            !interactionsLoaded || isInteractionsLoading || interactions.isNotEmpty()
        }
        binding.empty.isVisible = !shouldHide
        binding.empty.setText(if (showingPosts) R.string.shudong_empty_posts else R.string.shudong_empty_interactions)
    }

    private fun updateMessageDot() {
        binding.messageDot.isVisible = showingPosts && hasUnread
    }

    override fun onStop() {
        audioPlayer.pause()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (openedDetail) {
            openedDetail = false
            loadPosts(reset = true)
        }
    }

    override fun onDestroy() {
        audioPlayer.release()
        super.onDestroy()
    }
}
