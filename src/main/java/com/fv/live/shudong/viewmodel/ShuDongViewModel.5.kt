package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.InspirationConfig
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongHome
import com.fv.live.shudong.bean.ShuDongInteractionPage
import com.fv.live.shudong.bean.ShuDongPostDetail
import com.fv.live.shudong.bean.ShuDongPostPage
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {
    var counter: Int = 0
    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped,
     * and emit waits for the active collectors.
     */
    val homeFlow = MutableSharedFlow<ShuDongHome>()
    val inspirationFlow = MutableSharedFlow<InspirationConfig>()
    val mutableFlow = MutableSharedFlow<Any?>()
    /**
     * Exposes mutableFlow read-only, so callers cannot emit into it.
     */
    val readOnlyFlow: SharedFlow<Any?> = mutableFlow.asSharedFlow()
    val secondMutableFlow = MutableSharedFlow<Any?>()
    val secondReadOnlyFlow: SharedFlow<Any?> = secondMutableFlow.asSharedFlow()
    /**
     * The Boolean is the refresh flag of the request, so a collector can tell a restarted list
     * from a following page.
     */
    val postsFlow = MutableSharedFlow<Pair<Boolean, ShuDongPostPage>>()
    val interactionsFlow = MutableSharedFlow<Pair<Boolean, ShuDongInteractionPage>>()
    val postDetailFlow = MutableSharedFlow<ShuDongPostDetail>()
    val eventFlow = MutableSharedFlow<ShuDongEvent>()

    companion object

    fun loadHome(silent: Boolean, refresh: Boolean) {
        launchRequest(
            { repository.getHome(refresh) },
            { home -> homeFlow.emit(home) },
            { exception ->
                // A silent reload reports no error to the user
                if (!silent) {
                    // A null errorMessage becomes an empty string, and the string resource names
                    // which load failed.
                    eventFlow.emit(
                        ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_home)
                    )
                }
            }
        )
    }

    fun loadInspiration() {
        // Unlike the other loads here, no error handler is passed.
        launchRequest(
            { repository.getInspirationConfig() },
            { config -> inspirationFlow.emit(config) }
        )
    }

    /**
     * The cursor is used only when refresh is false.
     */
    fun loadInteractions(refresh: Boolean, cursor: String?) {
        requestHttp(
            // A refresh starts again from the first page
            { repository.getInteractions(if (refresh) null else cursor) },
            { page -> interactionsFlow.emit(refresh to page) },
            { exception ->
                eventFlow.emit(
                    ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_interactions)
                )
            }
        )
    }

    fun loadPostDetail(postId: String) {
        requestHttp(
            { repository.getPostDetail(postId) },
            { detail -> postDetailFlow.emit(detail) },
            { exception ->
                eventFlow.emit(
                    ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_detail)
                )
            }
        )
    }

    /**
     * The cursor is used only when refresh is false.
     */
    fun loadPosts(refresh: Boolean, cursor: String?) {
        requestHttp(
            // A refresh starts again from the first page
            { repository.getMyPosts(if (refresh) null else cursor) },
            { page -> postsFlow.emit(refresh to page) },
            { exception ->
                eventFlow.emit(
                    ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_posts)
                )
            }
        )
    }
}
