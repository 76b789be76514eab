/*
 * Loads an author's profile feed in pages and publishes results through three hot shared flows.
 * loadFirstPage fetches the profile home bundle, and loadNextPage fetches further posts for a
 * cursor taken from earlier results. Each emits to its own flow, while failures of either go to
 * the event flow.
 */
package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongPostPage
import com.fv.live.shudong.bean.ShuDongProfileHome
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShuDongProfileViewModel : BaseViewModel<ShuDongRepository>() {
    /**
     * These flows have no replay or buffer, so emit waits for active collectors, and a value
     * emitted while nothing is collecting is lost.
     */
    private val firstPageFlow = MutableSharedFlow<ShuDongProfileHome>()
    val firstPage: SharedFlow<ShuDongProfileHome> = firstPageFlow.asSharedFlow()

    private val nextPageFlow = MutableSharedFlow<ShuDongPostPage>()
    val nextPage: SharedFlow<ShuDongPostPage> = nextPageFlow.asSharedFlow()

    private val eventFlow = MutableSharedFlow<ShuDongEvent.Message>()
    val event: SharedFlow<ShuDongEvent.Message> = eventFlow.asSharedFlow()

    override fun createRepository(): ShuDongRepository {
        return ShuDongRepository()
    }

    fun loadFirstPage(authorUid: String) {
        requestHttp(
            request = { repository.getProfileHome(authorUid) },
            success = { firstPageFlow.emit(it) },
            onError = { eventFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_posts)) }
        )
    }

    fun loadNextPage(authorUid: String, cursor: String) {
        requestHttp(
            request = { repository.getUserPosts(authorUid, cursor) },
            success = { nextPageFlow.emit(it) },
            onError = { eventFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_posts)) }
        )
    }
}
