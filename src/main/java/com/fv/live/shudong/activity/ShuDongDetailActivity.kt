/*
 * Shows one ShuDong post by postId in a single RecyclerView that chains three adapters: the post,
 * a section header with the summon button and delete hint, and the reply list, with a reply box
 * below. The ViewModel does all network work. This activity sends requests and collects the
 * ViewModel's flows in initData, keeping the root replies with their paging flags in rootReplies
 * and each root's loaded children in children. Almost every change ends in renderReplies, which
 * rebuilds the reply items and then the header. AI replies join the list as a local placeholder
 * while Xiaoting generates, as merged first-turn replies, and as conversation messages shown under
 * their AI reply. Polling is driven through the ViewModel from renderDetail and stopped in
 * onDestroy.
 */
package com.fv.live.shudong.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.adapter.ShuDongDetailSectionAdapter
import com.fv.live.shudong.adapter.ShuDongPostAdapter
import com.fv.live.shudong.adapter.ShuDongReplyAdapter
import com.fv.live.shudong.adapter.ShuDongReplyItem
import com.fv.live.shudong.bean.ShuDongAiConversationPageResult
import com.fv.live.shudong.bean.ShuDongAiMessage
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongPostDetail
import com.fv.live.shudong.bean.ShuDongReply
import com.fv.live.shudong.bean.ShuDongReplyPageResult
import com.fv.live.shudong.bean.ShuDongSetting
import com.fv.live.shudong.bean.ShuDongSummonResult
import com.fv.live.shudong.databinding.ActivityShudongDetailBinding
import com.fv.live.shudong.databinding.DialogShudongReplyActionsBinding
import com.fv.live.shudong.databinding.PopupShudongPostActionsBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongViewModel
import com.fv.live.shudong.widget.ShuDongAudioPlayer
import com.fv.live.shudong.widget.ShuDongImagePreviewDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselibcore.kvstore.HFKVStore
import com.hjq.toast.Toaster

/**
 * 树洞帖子详情：帖子本身、回复分区头（召唤小听）、嵌套回复和 AI 对话，底部回复输入框。
 */
@Route(path = "/shudong/DetailActivity")
class ShuDongDetailActivity : BaseViewBindingActivity<ActivityShudongDetailBinding>() {

    /**
     * Set by the ARouter inject call in initView; initData closes the activity when it is blank.
     */
    @Autowired(name = "postId")
    @JvmField
    var postId: String = ""

    private val viewModel: ShuDongViewModel by lazy {
        ViewModelProvider(this).get(ShuDongViewModel::class.java)
    }

    /**
     * Latest detail that was rendered; while it is null the post menu, the reaction handler and
     * the privacy result all do nothing.
     */
    private var detail: ShuDongPostDetail? = null
    /**
     * Starts as a default ShuDongSetting until the home flow emits, and summonXiaoting reads the
     * birthday from it.
     */
    private var setting = ShuDongSetting()
    /**
     * Makes reportDetailShow fire for the first rendered detail only, not on every reload or local
     * patch.
     */
    private var detailReported = false

    /** 一级回复，按服务端顺序；渲染时生成中的 AI 回复排在最前。 */
    private val rootReplies = mutableListOf<ShuDongReply>()
    /**
     * Cursor for the next root page; it is sent only on non-refresh loads.
     */
    private var rootCursor = ""
    /**
     * False when the server reports no more pages or returns a blank cursor, so the scroll
     * listener stops paging.
     */
    private var rootHasMore = false
    /**
     * Set by loadRootReplies and cleared only by onReplyPage or onReplyLoadFailed for ROOT_ID; it
     * stops the scroll listener from requesting the same page twice.
     */
    private var rootLoading = false

    /** 每条一级回复展开后加载到的子回复（普通回复楼中楼，或 AI 回复的对话消息）。 */
    private val children = mutableMapOf<String, ChildState>()

    /** 当前回复的对象；null 表示回复帖子本身。 */
    private var replyTarget: ShuDongReply? = null

    /**
     * The hasMore default of true makes an untouched root count as still having children to fetch,
     * and loading blocks toggleChildren until the page or its failure arrives.
     */
    private data class ChildState(
        val list: List<ShuDongReply> = emptyList(),
        val cursor: String = "",
        val hasMore: Boolean = true,
        val expanded: Boolean = false,
        val loading: Boolean = false,
    )

    /**
     * A hug toggles the reaction only when post.canReact allows it, and passes the current
     * hasReacted value along with the post id.
     */
    private val postAdapter: ShuDongPostAdapter by lazy {
        ShuDongPostAdapter(
            onPostClick = {},
            onAudioClick = { audioPlayer.toggle(it) },
            onImageClick = { post, _, position ->
                ShuDongImagePreviewDialog.newInstance(post, position)
                    .show(supportFragmentManager, "ShuDongImagePreviewDialog")
            },
            onHugClick = { post ->
                if (post.canReact) viewModel.toggleReaction(TARGET_TYPE_POST, post.id, post.hasReacted)
            },
        )
    }

    /**
     * Created on first use; playback state and progress go to postAdapter, and any playback
     * failure shows a toast.
     */
    private val audioPlayer: ShuDongAudioPlayer by lazy {
        ShuDongAudioPlayer(
            this,
            ShuDongDetailActivityAudioPlayerUpdatePlayback(postAdapter),
            ShuDongDetailActivityAudioPlayerUpdatePlaybackProgress(postAdapter),
        ) { Toaster.show(R.string.shudong_error_voice_play) }
    }

    private val sectionAdapter: ShuDongDetailSectionAdapter by lazy {
        // Closing the delete hint stores a flag in HFKVStore, which renderSection reads to keep
        // the hint hidden from then on.
        ShuDongDetailSectionAdapter(onSummonClick = ::summonXiaoting, onDeleteHintClose = {
            HFKVStore.put(KEY_DELETE_HINT_CLOSED, true)
        })
    }

    /**
     * The three handler objects are built with this activity; beginReplyTo, toggleChildren and
     * showReplyActions are public, which lets code outside this class call them.
     */
    private val replyAdapter: ShuDongReplyAdapter by lazy {
        ShuDongReplyAdapter(
            ShuDongDetailActivityBeginReplyTo(this),
            ShuDongDetailActivityToggleChildren(this),
            ShuDongDetailActivityShowReplyActions(this),
        )
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. Only RESULT_OK is
     * handled; a missing extra falls back to the current mode, and the ViewModel is called only if
     * the visibility actually changed.
     */
    private val privacyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val current = detail?.post?.visibilityMode ?: return@registerForActivityResult
        val visibility = result.data?.getIntExtra(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, current) ?: current
        if (visibility != current) viewModel.applyPostVisibility(postId, visibility)
    }

    override fun initView() {
        // Must run before anything reads postId, which initData does.
        ARouter.getInstance().inject(this)
        binding.toolbar.title.setText(R.string.shudong_detail_title_default)
        binding.toolbar.back.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        // Stays hidden until renderDetail shows it for posts the user can delete.
        binding.toolbar.more.isVisible = false
        binding.toolbar.more.setOnClickListener {
            Tracker.onClick(it)
            showPostActions()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = ConcatAdapter(postAdapter, sectionAdapter, replyAdapter)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val total = recyclerView.adapter?.itemCount ?: 0
                // Pages only on downward scrolls near the end. For example, with 20 items in total
                // and item 17 as the last one visible, 17 >= 20 - 3 and the next page loads.
                if (dy > 0 && rootHasMore && !rootLoading && layoutManager.findLastVisibleItemPosition() >= total - 3) {
                    loadRootReplies(refresh = false)
                }
            }
        })
        binding.refresh.setColorSchemeResources(R.color.shudong_pink)
        binding.refresh.setOnRefreshListener { reload() }
        // The scrim is shown only while the editor has focus; tapping it drops the reply target
        // and hides the keyboard.
        binding.keyboardScrim.isVisible = false
        binding.keyboardScrim.setOnClickListener {
            Tracker.onClick(it)
            clearReplyTarget()
        }
        binding.replyEditor.setOnFocusChangeListener { _, hasFocus -> binding.keyboardScrim.isVisible = hasFocus }
        binding.sendReply.setOnClickListener {
            Tracker.onClick(it)
            sendReply()
        }
        renderReplyHint()
    }

    override fun initData() {
        // All collectors are registered before the blank postId check, so the activity subscribes
        // even when it is about to finish.
        viewModel.postDetail.collectWithLifecycle(this) { renderDetail(it) }
        viewModel.home.collectWithLifecycle(this) { setting = it.setting }
        viewModel.replyPages.collectWithLifecycle(this) { onReplyPage(it) }
        viewModel.replyLoadFailed.collectWithLifecycle(this) { rootId -> onReplyLoadFailed(rootId) }
        viewModel.aiConversationPages.collectWithLifecycle(this) { onAiConversationPage(it) }
        viewModel.aiConversationLoadFailed.collectWithLifecycle(this) { rootId -> onReplyLoadFailed(rootId) }
        viewModel.initialAiReplies.collectWithLifecycle(this) { mergeRootReplies(it) }
        // A parentId of "0" means a top-level reply, so only the root list is refreshed. Otherwise
        // the owning root is found, marked expanded, its children are reloaded from the first page
        // and the roots are refreshed. The detail is also reloaded, because its displayReplyCount
        // feeds the header.
        viewModel.replyAdded.collectWithLifecycle(this) { added ->
            Toaster.show(R.string.shudong_reply_sent)
            onReplySent()
            if (added.parentId == "0") {
                loadRootReplies(refresh = true)
            } else {
                val rootId = rootIdOf(added.parentId)
                children[rootId] = (children[rootId] ?: ChildState()).copy(expanded = true)
                viewModel.loadReplies(postId, rootId, true, null)
                loadRootReplies(refresh = true)
            }
            viewModel.loadPostDetail(postId)
        }
        // A result with a blank rootId is dropped silently, with no toast and no reset of the
        // editor. Otherwise the root is marked expanded so its conversation shows, without
        // reloading anything.
        viewModel.aiReplySubmitted.collectWithLifecycle(this) { submitted ->
            if (submitted.rootId.isBlank()) return@collectWithLifecycle
            Toaster.show(R.string.shudong_reply_sent)
            onReplySent()
            children[submitted.rootId] = (children[submitted.rootId] ?: ChildState()).copy(expanded = true)
            renderReplies()
        }
        // The deleted id may be a root or a nested reply, so it is removed from rootReplies, its
        // own child state is dropped, and it is filtered out of every loaded child list.
        viewModel.replyDeleted.collectWithLifecycle(this) { result ->
            Toaster.show(R.string.shudong_reply_delete_success)
            rootReplies.removeAll { it.id == result.replyId }
            children.remove(result.replyId)
            children.keys.toList().forEach { key ->
                val state = children[key] ?: return@forEach
                children[key] = state.copy(list = state.list.filterNot { it.id == result.replyId })
            }
            renderReplies()
            viewModel.loadPostDetail(postId)
        }
        // Only reactions on this post count, and a change that matches the current state is
        // skipped so the count is not applied twice. For example, with hasReacted false, a count
        // of 5 and active true, the count becomes 6; a count never drops below 0.
        viewModel.reactionChanged.collectWithLifecycle(this) { changed ->
            val current = detail ?: return@collectWithLifecycle
            if (changed.targetType != TARGET_TYPE_POST || changed.targetId != current.post.id) return@collectWithLifecycle
            if (current.post.hasReacted == changed.active) return@collectWithLifecycle
            val count = (current.post.reactionCount + if (changed.active) 1 else -1).coerceAtLeast(0)
            renderDetail(current.copy(post = current.post.copy(hasReacted = changed.active, reactionCount = count)))
        }
        // The toast shows even when no detail is loaded yet, but the local patch needs one.
        viewModel.postVisibilityApplied.collectWithLifecycle(this) { result ->
            Toaster.show(if (result.reviewing) R.string.shudong_post_visibility_reviewing else R.string.shudong_privacy_saved)
            val current = detail ?: return@collectWithLifecycle
            renderDetail(current.copy(post = current.post.copy(visibilityMode = result.visibilityMode)))
        }
        viewModel.postDeleted.collectWithLifecycle(this) {
            Toaster.show(R.string.shudong_post_delete_success)
            finish()
        }
        viewModel.xiaotingSummoning.collectWithLifecycle(this, SummoningCollector(sectionAdapter))
        viewModel.xiaotingSummoned.collectWithLifecycle(this) { result ->
            Toaster.show(result.message.ifBlank { getString(R.string.shudong_summon_success) })
        }
        viewModel.xiaotingReplyGenerating.collectWithLifecycle(this) { showXiaotingGenerating(it) }
        // When polling finishes, the detail and the root list are reloaded, and the refresh clears
        // the local generating placeholder.
        viewModel.xiaotingPollingFinished.collectWithLifecycle(this) {
            viewModel.loadPostDetail(postId)
            loadRootReplies(refresh = true)
        }
        // Any Message event stops the refresh spinner and re-enables the send button. Blank text
        // falls back to fallbackRes when it is non-zero, and nothing is shown if both are empty.
        viewModel.event.collectWithLifecycle(this) { event ->
            if (event is ShuDongEvent.Message) {
                binding.refresh.isRefreshing = false
                binding.sendReply.isEnabled = true
                val text = event.text.ifBlank { if (event.fallbackRes != 0) getString(event.fallbackRes) else "" }
                if (text.isNotBlank()) Toaster.show(text)
            }
        }
        if (postId.isBlank()) {
            finish()
            return
        }
        // The home load is silent and supplies the setting that summonXiaoting needs.
        viewModel.loadHome(silent = true)
        reload()
    }

    private fun reload() {
        binding.refresh.isRefreshing = true
        viewModel.loadPostDetail(postId)
        loadRootReplies(refresh = true)
    }

    private fun loadRootReplies(refresh: Boolean) {
        // A refresh skips the rootLoading guard, so pull-to-refresh always sends a request even
        // while a page is in flight.
        if (rootLoading && !refresh) return
        rootLoading = true
        // The cursor is null on refresh, so the server starts from the first page.
        viewModel.loadReplies(postId, ROOT_ID, refresh, rootCursor.takeIf { !refresh })
    }

    /**
     * Also runs on the locally patched copies from the reaction and visibility handlers, and each
     * call re-evaluates both polling loops.
     */
    private fun renderDetail(value: ShuDongPostDetail) {
        detail = value
        binding.refresh.isRefreshing = false
        if (!detailReported) {
            detailReported = true
            ShuDongStatisticReporter.reportDetailShow(value.author.uid, postId)
        }
        postAdapter.submitList(listOf(value.displayPost))
        binding.toolbar.more.isVisible = value.post.canDelete
        // Xiaoting polling follows the detail's own generating flag, while initial AI polling gets
        // the set of AI roles whose conversations are still generating.
        viewModel.updateXiaotingPolling(postId, value.isXiaotingGenerating())
        val generatingRoles = value.aiConversations.filter { it.status == AI_STATUS_GENERATING }.map { it.aiRole }.toSet()
        viewModel.updateInitialAiPolling(postId, generatingRoles)
        renderSection()
    }

    private fun renderSection() {
        val current = detail
        // The delete hint needs both the stored flag to be unset and at least one deletable root
        // reply.
        val showDeleteHint = !HFKVStore.getBool(KEY_DELETE_HINT_CLOSED, false) &&
            rootReplies.any { it.canDelete }
        // The empty state shows only when the detail has loaded, no root page is pending, and
        // there are no root replies. Summoning is offered only on the user's own post when
        // canViewAi is set.
        sectionAdapter.update(
            replyCount = current?.post?.displayReplyCount ?: 0,
            canSummon = current != null && current.author.isSelf && current.post.canViewAi,
            summoned = current?.hasSummonedXiaoting == true,
            empty = current != null && !rootLoading && rootReplies.isEmpty(),
            showDeleteHint = showDeleteHint,
        )
    }

    private fun onReplyPage(result: ShuDongReplyPageResult) {
        if (result.rootId == ROOT_ID) {
            rootLoading = false
            binding.refresh.isRefreshing = false
            if (result.refresh) {
                // Clearing on refresh also drops the local placeholder.
                rootReplies.clear()
                // 本地占位的生成中回复在刷新后由服务端数据取代。
            }
            // Entries are deduplicated by stableKey, so overlapping pages do not add the same
            // reply twice.
            val known = rootReplies.map { it.stableKey }.toMutableSet()
            result.page.list.forEach { if (known.add(it.stableKey)) rootReplies.add(it) }
            rootCursor = result.page.nextCursor
            rootHasMore = result.page.hasMore && result.page.nextCursor.isNotBlank()
        } else {
            val state = children[result.rootId] ?: ChildState()
            // A refresh replaces the child list; a later page appends only ids not already
            // present.
            val merged = if (result.refresh) result.page.list else state.list + result.page.list.filter { new ->
                state.list.none { it.id == new.id }
            }
            children[result.rootId] = state.copy(
                list = merged,
                cursor = result.page.nextCursor,
                hasMore = result.page.hasMore && result.page.nextCursor.isNotBlank(),
                expanded = true,
                loading = false,
            )
        }
        renderReplies()
    }

    /**
     * A failure keeps whatever was already loaded and only clears the loading flags, so the user
     * can try again.
     */
    private fun onReplyLoadFailed(rootId: String) {
        if (rootId == ROOT_ID) {
            rootLoading = false
            binding.refresh.isRefreshing = false
        } else {
            children[rootId]?.let { children[rootId] = it.copy(loading = false) }
        }
        renderReplies()
    }

    /** AI 对话消息作为该 AI 回复下的子回复显示。 */
    private fun onAiConversationPage(result: ShuDongAiConversationPageResult) {
        // A page for a root that is no longer listed, for example one that was deleted, is
        // ignored.
        val root = rootReplies.firstOrNull { it.id == result.rootId } ?: return
        val messages = result.page.list.map { it.toReply(root) }
        val state = children[result.rootId] ?: ChildState()
        // Refresh and polling pages (updatePaging false) are merged by id, so a message whose
        // content changed replaces the old copy. A normal page appends only new ids. Both are
        // sorted by createdAt.
        val merged = if (result.refresh || !result.updatePaging) {
            // 轮询结果是对话的最新一页：按 id 更新已有消息，追加新的。
            val byId = (if (result.refresh) emptyList() else state.list).associateBy { it.id }.toMutableMap()
            messages.forEach { byId[it.id] = it }
            byId.values.sortedBy { it.createdAt }
        } else {
            (state.list + messages.filter { new -> state.list.none { it.id == new.id } }).sortedBy { it.createdAt }
        }
        // Polling pages leave the cursor and hasMore alone, so polling does not disturb paging.
        children[result.rootId] = state.copy(
            list = merged,
            cursor = if (result.updatePaging) result.page.nextCursor else state.cursor,
            hasMore = if (result.updatePaging) result.page.hasMore && result.page.nextCursor.isNotBlank() else state.hasMore,
            expanded = true,
            loading = false,
        )
        // 对话状态变化（生成完成）同步到一级回复上。
        val index = rootReplies.indexOf(root)
        // The root's status is updated only when the conversation id is known and the status
        // differs.
        if (index >= 0 && root.conversationStatus != result.page.conversation.status && result.page.conversation.id.isNotBlank()) {
            rootReplies[index] = root.copy(conversationStatus = result.page.conversation.status)
        }
        renderReplies()
    }

    /**
     * AI messages get uid "0" and user messages get the post author's uid. An AI message with
     * blank content is marked AI_STATUS_GENERATING, and every message takes canContinueAi and
     * aiRole from its root.
     */
    private fun ShuDongAiMessage.toReply(root: ShuDongReply): ShuDongReply = ShuDongReply(
        id = id,
        postId = postId,
        postUid = postUid,
        uid = if (senderType == SENDER_AI) "0" else postUid,
        rootId = root.id,
        parentId = parentMessageId,
        senderType = senderType,
        content = content,
        auditStatus = auditStatus,
        status = status,
        createdAt = createdAt,
        canContinueAi = root.canContinueAi,
        conversationId = conversationId,
        aiRole = root.aiRole,
        conversationStatus = if (senderType == SENDER_AI && content.isBlank()) AI_STATUS_GENERATING else 0,
        turnNo = turnNo,
    )

    /** 首轮 AI 回复生成完成后并入一级回复，取代同一对话的占位。 */
    private fun mergeRootReplies(done: List<ShuDongReply>) {
        if (done.isEmpty()) return
        done.forEach { reply ->
            val index = rootReplies.indexOfFirst { it.stableKey == reply.stableKey || (it.localGenerating && it.aiRole == reply.aiRole) }
            if (index >= 0) rootReplies[index] = reply else rootReplies.add(0, reply)
        }
        renderReplies()
    }

    /** 召唤成功、小听还在生成：先放一条本地的「思考中」回复。 */
    private fun showXiaotingGenerating(result: ShuDongSummonResult) {
        // Only one Xiaoting generating entry at a time. The placeholder id is "local:" followed by
        // the conversationId, or by the postId when the conversationId is blank, and its
        // localGenerating flag keeps it out of reply actions and hasAiThread.
        if (rootReplies.any { it.aiRole == AI_ROLE_XIAOTING && it.isAiGenerating }) return
        val placeholder = ShuDongReply(
            id = "local:${result.conversationId.ifBlank { result.postId }}",
            postId = postId,
            senderType = SENDER_AI,
            conversationId = result.conversationId,
            aiRole = AI_ROLE_XIAOTING,
            conversationStatus = AI_STATUS_GENERATING,
        ).apply { localGenerating = true }
        rootReplies.add(0, placeholder)
        renderReplies()
    }

    private fun renderReplies() {
        val items = rootReplies
            .sortedWith(ShuDongDetailActivityRenderRepliesComparator())
            .map { reply ->
                val state = children[reply.id]
                val expanded = state?.expanded == true
                // An expanded root shows its loaded children; a collapsed one shows the server
                // preview.
                val shown = if (expanded) state!!.list else reply.childPreview
                // Once children are loaded, the local hasMore decides. Before that, server hints
                // decide: for example, childReplyCount 5 with 2 previews means there is more. An
                // AI thread also counts as more.
                val moreOnServer = if (state != null && state.list.isNotEmpty()) state.hasMore else
                    reply.hasMoreChildren || reply.childReplyCount > reply.childPreview.size || hasAiThread(reply)
                ShuDongReplyItem(
                    reply = reply,
                    children = shown,
                    expanded = expanded,
                    canExpand = moreOnServer || (expanded && shown.isNotEmpty()),
                    hasMoreChildren = moreOnServer,
                    loadingChildren = state?.loading == true,
                )
            }
        replyAdapter.submitList(items)
        renderSection()
    }

    /**
     * True for a real AI reply whose conversationId is set and whose turnNo is above 1.
     */
    private fun hasAiThread(reply: ShuDongReply): Boolean =
        reply.isAi && !reply.localGenerating && reply.conversationId.isNotBlank() && reply.turnNo > 1

    /**
     * Searches the roots, then the root previews, then the loaded child lists. An id found nowhere
     * is returned unchanged.
     */
    private fun rootIdOf(replyId: String): String {
        if (rootReplies.any { it.id == replyId }) return replyId
        rootReplies.forEach { root ->
            if (root.childPreview.any { it.id == replyId }) return root.id
        }
        children.forEach { (rootId, state) -> if (state.list.any { it.id == replyId }) return rootId }
        return replyId
    }

    fun beginReplyTo(reply: ShuDongReply) {
        // An AI reply that is still generating cannot be a reply target.
        if (reply.isAiGenerating) return
        replyTarget = reply
        renderReplyHint()
        binding.replyEditor.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.replyEditor, InputMethodManager.SHOW_IMPLICIT)
    }

    fun toggleChildren(reply: ShuDongReply) {
        val state = children[reply.id] ?: ChildState()
        // Taps are ignored while a load is in flight. An expanded root with nothing more to fetch
        // collapses.
        if (state.loading) return
        if (state.expanded && !state.hasMore) {
            children[reply.id] = state.copy(expanded = false)
            renderReplies()
            return
        }
        // A collapsed root, or one with no loaded children, loads from the first page. For
        // example, the first tap on a root sends refresh=true with a null cursor, and later taps
        // send the saved cursor. An AI reply with a conversationId loads its conversation instead
        // of nested replies.
        val refresh = !state.expanded || state.list.isEmpty()
        children[reply.id] = state.copy(loading = true)
        renderReplies()
        if (reply.isAi && reply.conversationId.isNotBlank()) {
            viewModel.loadAiConversation(reply.id, reply.conversationId, refresh, state.cursor.takeIf { !refresh })
        } else {
            viewModel.loadReplies(postId, reply.id, refresh, state.cursor.takeIf { !refresh })
        }
    }

    /**
     * Returns whether the action sheet was shown. It is skipped for replies the user cannot
     * delete, replies with a blank id, and local placeholders.
     */
    fun showReplyActions(reply: ShuDongReply): Boolean {
        if (!reply.canDelete || reply.id.isBlank() || reply.localGenerating) return false
        val dialog = BottomSheetDialog(this)
        val actions = DialogShudongReplyActionsBinding.inflate(LayoutInflater.from(this))
        actions.deleteReply.setOnClickListener {
            Tracker.onClick(it)
            dialog.dismiss()
            AlertDialog.Builder(this)
                .setMessage(R.string.shudong_reply_delete_confirm)
                .setNegativeButton(R.string.shudong_cancel, null)
                .setPositiveButton(R.string.shudong_reply_delete) { _, _ -> viewModel.deleteReply(reply.id) }
                .show()
        }
        actions.cancel.setOnClickListener {
            Tracker.onClick(it)
            dialog.dismiss()
        }
        dialog.setContentView(actions.root)
        dialog.show()
        return true
    }

    private fun showPostActions() {
        val current = detail ?: return
        val actions = PopupShudongPostActionsBinding.inflate(LayoutInflater.from(this))
        val popup = PopupWindow(
            actions.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The delete entry and its divider are hidden when the post cannot be deleted; the privacy
        // entry is always shown.
        actions.deletePost.isVisible = current.post.canDelete
        actions.deleteDivider.isVisible = current.post.canDelete
        actions.privacy.setOnClickListener {
            Tracker.onClick(it)
            popup.dismiss()
            privacyLauncher.launch(
                Intent(this, ShuDongPrivacyActivity::class.java)
                    .putExtra(ShuDongPrivacyActivity.EXTRA_SINGLE_POST_MODE, true)
                    .putExtra(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, current.post.visibilityMode)
                    .putExtra(ShuDongPrivacyActivity.EXTRA_REPLY_VISIBILITY, current.post.replyVisibility)
            )
        }
        actions.deletePost.setOnClickListener {
            Tracker.onClick(it)
            popup.dismiss()
            AlertDialog.Builder(this)
                .setMessage(R.string.shudong_post_delete_confirm)
                .setNegativeButton(R.string.shudong_cancel, null)
                .setPositiveButton(R.string.shudong_post_delete_action) { _, _ -> viewModel.deletePost(postId) }
                .show()
        }
        popup.showAsDropDown(binding.toolbar.more, 0, 0, Gravity.END)
    }

    private fun summonXiaoting() {
        ShuDongStatisticReporter.reportSummonXiaotingClick()
        // Uses the birthday from the home setting, which stays at the default ShuDongSetting
        // values until the home flow has emitted.
        viewModel.summonXiaoting(postId, setting.birthdayYear, setting.birthdayMonth, setting.birthdayDay)
    }

    private fun sendReply() {
        val content = binding.replyEditor.text?.toString().orEmpty().trim()
        if (content.isEmpty()) return
        val target = replyTarget
        // A reply goes into the AI conversation when the target has a conversationId and is either
        // an AI reply or allows continuing the AI. Otherwise it is a normal reply to the target,
        // or to the post when there is no target.
        val started = if (target != null && target.conversationId.isNotBlank() && (target.isAi || target.canContinueAi)) {
            // A root target (rootId "0" or blank) uses its own id, and a child uses its rootId.
            // For example, a child with rootId "r1" resolves to "r1" before rootIdOf checks it.
            val rootId = if (target.rootId == ROOT_ID || target.rootId.isBlank()) target.id else target.rootId
            viewModel.replyAiConversation(rootIdOf(rootId), target.conversationId, content)
        } else {
            viewModel.addReply(postId, target?.id ?: ROOT_ID, content)
        }
        // The button is disabled only when the ViewModel reports that the request started.
        // onReplySent or a Message event turns it back on.
        if (started) binding.sendReply.isEnabled = false
    }

    private fun onReplySent() {
        binding.sendReply.isEnabled = true
        binding.replyEditor.setText("")
        clearReplyTarget()
    }

    /**
     * Resets the reply hint to the post, drops focus, hides the scrim and hides the keyboard.
     */
    private fun clearReplyTarget() {
        replyTarget = null
        renderReplyHint()
        binding.replyEditor.clearFocus()
        binding.keyboardScrim.isVisible = false
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.replyEditor.windowToken, 0)
    }

    private fun renderReplyHint() {
        val target = replyTarget
        binding.replyEditor.hint = if (target == null) {
            getString(R.string.shudong_reply_input_hint)
        } else {
            // A blank display name falls back to Xiaoting's name for AI senders and to the
            // anonymous label otherwise.
            val name = target.displayName.ifBlank {
                getString(if (target.senderType == SENDER_AI) R.string.shudong_xiaoting_name else R.string.shudong_anonymous_user)
            }
            "${getString(R.string.shudong_reply_to_hint)} $name"
        }
    }

    override fun onStop() {
        // Playback pauses whenever the activity is no longer visible.
        audioPlayer.pause()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the player and stops all three polling loops in the ViewModel before the
        // activity goes away.
        audioPlayer.release()
        viewModel.stopXiaotingPolling()
        viewModel.stopInitialAiPolling()
        viewModel.stopAiConversationPolling()
        super.onDestroy()
    }

    private companion object {
        /**
         * "0" is both the root-list id sent to loadReplies and the parent id of a reply to the
         * post itself.
         */
        const val ROOT_ID = "0"
        const val TARGET_TYPE_POST = 1
        const val SENDER_AI = 2
        const val AI_ROLE_XIAOTING = 2
        const val AI_STATUS_GENERATING = 2
        const val KEY_DELETE_HINT_CLOSED = "shudong_reply_delete_hint_closed"
    }
}
