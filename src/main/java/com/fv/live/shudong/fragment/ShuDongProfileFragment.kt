/*
 * Shows one author's posts as a paged, pull-to-refresh list with inline voice playback and image
 * preview. initView wires up the list, refresh and empty views, and initViewModel's collectors
 * apply the view model's firstPage, nextPage and event results. All load paths share the loading
 * flag, so only one request runs at a time, and nextCursor and hasMore from the last response gate
 * further paging.
 */
package com.fv.live.shudong.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.adapter.ShuDongProfilePostAdapter
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.bean.ShuDongProfileEmptyState
import com.fv.live.shudong.databinding.FragmentShudongProfileBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongProfileViewModel
import com.fv.live.shudong.widget.ShuDongAudioPlayer
import com.fv.live.shudong.widget.ShuDongImagePreviewDialog
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.DensityUtil
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

@Route(path = "/shudong/ProfileFragment")
class ShuDongProfileFragment : BaseVBVMFragment<FragmentShudongProfileBinding, ShuDongProfileViewModel>() {
    /**
     * HFRouterManager.inject in initView fills this from the route arguments; while it is blank,
     * loadFirstPage never requests anything.
     */
    @Autowired(name = "authorUid")
    @JvmField
    var authorUid: String = ""

    /**
     * Cursor and more-flag come from the latest page; loadNextPage does nothing unless hasMore is
     * true and the cursor is non-blank.
     */
    private var nextCursor = ""
    private var hasMore = false
    /**
     * Set when a request starts and cleared by every result or error collector, so scroll,
     * refresh, empty-tap and resume loads never overlap.
     */
    private var loading = false

    private val posts = mutableListOf<ShuDongPost>()
    /**
     * Set by openDetail and consumed in onResume to reload after the detail screen closes.
     */
    private var reloadOnResume = false
    private val postAdapter by lazy {
        ShuDongProfilePostAdapter(
            onClick = ::openDetail,
            togglePlayback = { audioPlayer.toggle(it) },
            openPreview = { post ->
                if (post.imageUrls.isEmpty()) {
                    // A post without images opens the detail screen instead of an empty preview.
                    openDetail(post)
                } else {
                    ShuDongImagePreviewDialog.newInstance(post)
                        .show(childFragmentManager, "ShuDongImagePreviewDialog")
                }
            },
        )
    }
    /**
     * Created lazily on the first toggle, pause or release; its callbacks push playback state and
     * progress for each post id into the adapter.
     */
    private val audioPlayer: ShuDongAudioPlayer by lazy {
        ShuDongAudioPlayer(
            context = requireContext(),
            onStateChanged = { postId, state -> postAdapter.updatePlayback(postId, state) },
            onProgressChanged = { postId, durationMs -> postAdapter.updatePlaybackProgress(postId, durationMs) },
            onError = { Toaster.show(R.string.shudong_error_voice_play) },
        )
    }

    private fun openDetail(post: ShuDongPost) {
        reloadOnResume = true
        HFRouterManager.getInstance().build("/shudong/DetailActivity")
            .with("postId", post.id)
            .navigation(context)
    }

    override fun initView() {
        HFRouterManager.getInstance().inject(this)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = postAdapter
        binding.refresh.setColorSchemeResources(R.color.shudong_primary)
        binding.refresh.setOnRefreshListener { loadFirstPage() }
        binding.empty.setOnClickListener {
            Tracker.onClick(it)
            // Tapping the empty or error view retries only when nothing is loading and no posts
            // are shown.
            if (!loading && posts.isEmpty()) loadFirstPage()
        }
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging happens only on downward scrolls, only while no request runs, and only
                // while the last response reported more.
                if (dy <= 0 || loading || !hasMore) return
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisible = manager.findLastVisibleItemPosition()
                // Prefetch once the last three items come into view
                if (lastVisible >= postAdapter.itemCount - 3) loadNextPage()
            }
        })
    }

    override fun initData() {
        loadFirstPage()
    }

    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        if (authorUid.isNotBlank()) ShuDongStatisticReporter.reportPersonalTabShow()
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            // This is skipped if a load is already running, because loadFirstPage then returns
            // early.
            loadFirstPage()
        }
    }

    override fun onStop() {
        // Pausing on stop keeps voice audio from playing while the fragment is not visible.
        audioPlayer.pause()
        super.onStop()
    }

    override fun onDestroyView() {
        audioPlayer.release()
        super.onDestroyView()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.firstPage.collectWithLifecycle(viewLifecycleOwner) { home ->
            loading = false
            binding.loading.visibility = View.GONE
            binding.refresh.isRefreshing = false
            posts.clear()
            posts.addAll(home.treeHole.list)
            nextCursor = home.treeHole.nextCursor
            hasMore = home.treeHole.hasMore
            postAdapter.setProfileOwner(home.profile.isSelf)
            // A copy is submitted so that later appends to posts do not change the list the
            // adapter already holds.
            postAdapter.submitList(posts.toList())
            updateEmptyState(home.treeHole.emptyState)
        }
        viewModel.nextPage.collectWithLifecycle(viewLifecycleOwner) { page ->
            loading = false
            posts.addAll(page.list)
            nextCursor = page.nextCursor
            hasMore = page.hasMore
            postAdapter.submitList(posts.toList())
            // A pull-to-refresh that arrived while this page was loading runs now.
            if (binding.refresh.isRefreshing) loadFirstPage()
        }
        viewModel.event.collectWithLifecycle(viewLifecycleOwner) { event ->
            loading = false
            binding.loading.visibility = View.GONE
            binding.refresh.isRefreshing = false
            // The error view appears only when there is nothing else to keep on screen; with posts
            // loaded, only the toast appears.
            if (posts.isEmpty()) showPostsError()
            Toaster.show(event.text.ifBlank { getString(event.fallbackRes) })
        }
    }

    private fun loadFirstPage() {
        if (loading || authorUid.isBlank()) return
        loading = true
        // The centre loading view shows only for a non-refresh load with no posts; a
        // pull-to-refresh keeps its own spinner instead.
        if (!binding.refresh.isRefreshing) binding.loading.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        viewModel.loadFirstPage(authorUid)
    }

    private fun loadNextPage() {
        // This also returns while a first-page load runs, so a refresh and a next page never race.
        if (loading || !hasMore || nextCursor.isBlank()) return
        loading = true
        viewModel.loadNextPage(authorUid, nextCursor)
    }

    private fun updateEmptyState(state: ShuDongProfileEmptyState) {
        // The empty view needs both no posts and state.shouldShow; the list hides whenever posts
        // is empty.
        val empty = posts.isEmpty() && state.shouldShow
        binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (posts.isEmpty()) View.GONE else View.VISIBLE
        if (!empty) return
        binding.emptyText.text = state.text.ifBlank { getString(R.string.shudong_profile_empty_default) }
        binding.emptyImage.setImageResource(
            if (state.usesLockIcon) com.fv.live.shudong.R.drawable.shudong_profile_mutual_required
            else com.fv.live.shudong.R.drawable.shudong_profile_empty
        )
        // The lock icon uses 77dp with a 9dp text margin; the plain empty icon uses 123dp with no
        // margin.
        val size = DensityUtil.dip2px(if (state.usesLockIcon) 77f else 123f)
        binding.emptyImage.layoutParams = binding.emptyImage.layoutParams.apply {
            width = size
            height = size
        }
        (binding.emptyText.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DensityUtil.dip2px(if (state.usesLockIcon) 9f else 0f)
    }

    /**
     * Reuses the empty view with the error text and the plain 123dp icon; the text's top margin
     * keeps whatever updateEmptyState last set.
     */
    private fun showPostsError() {
        binding.list.visibility = View.GONE
        binding.empty.visibility = View.VISIBLE
        binding.emptyImage.setImageResource(com.fv.live.shudong.R.drawable.shudong_profile_empty)
        binding.emptyImage.layoutParams = binding.emptyImage.layoutParams.apply {
            width = DensityUtil.dip2px(123f)
            height = DensityUtil.dip2px(123f)
        }
        binding.emptyText.text = getString(R.string.shudong_error_posts)
    }
}
