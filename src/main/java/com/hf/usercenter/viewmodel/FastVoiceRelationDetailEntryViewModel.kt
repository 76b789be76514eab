/*
 * Loads a relation's config and its detail through two requests and shows the combined outcome as
 * a state flow. load publishes Loading, then each success callback stores its bean and calls
 * emitSuccess, which publishes Success only once both beans are present. Any failure goes through
 * showError, which publishes Error once and blocks later successes. Neither flag is ever reset, so
 * after the first accepted call later load calls return early.
 */
package com.hf.usercenter.viewmodel

import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.bean.FastVoiceRelationConfigBean
import com.hf.usercenter.bean.FastVoiceRelationDetailBean
import com.hf.usercenter.repository.FastVoiceRelationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FastVoiceRelationDetailEntryViewModel : BaseViewModel<FastVoiceRelationRepository>() {

    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Success(
            val config: FastVoiceRelationConfigBean,
            val detail: FastVoiceRelationDetailBean
        ) : State

        data class Error(val message: String?) : State
    }

    override fun createRepository(): FastVoiceRelationRepository = FastVoiceRelationRepository()

    private var config: FastVoiceRelationConfigBean? = null
    private var detail: FastVoiceRelationDetailBean? = null
    private var loading: Boolean = false
    private var failed: Boolean = false

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    private fun showError(message: String?) {
        if (failed) return
        failed = true
        // An empty or null message becomes null, so observers see either real text or null.
        mutableState.value = State.Error(message.orEmpty().ifEmpty { null })
    }

    private fun emitSuccess() {
        // Whichever request finishes second is the one that publishes Success.
        val targetConfig = config ?: return
        val targetDetail = detail ?: return
        mutableState.value = State.Success(targetConfig, targetDetail)
    }

    fun load(relationId: Long) {
        // Non-positive ids leave the state unchanged, for example still Idle on a first call.
        if (relationId <= 0L || loading) return
        loading = true
        mutableState.value = State.Loading

        requestHttp(
            this,
            { repository.getConfig() },
            {
                // Once an error is shown, a late success cannot replace the Error state.
                if (!failed) {
                    config = it
                    emitSuccess()
                }
            },
            { showError(it.message) }
        )

        requestHttp(
            this,
            { repository.getRelationDetail(relationId) },
            {
                if (!failed) {
                    detail = it
                    emitSuccess()
                }
            },
            { showError(it.message) }
        )
    }
}
