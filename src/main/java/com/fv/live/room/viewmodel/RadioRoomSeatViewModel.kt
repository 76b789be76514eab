package com.fv.live.room.viewmodel

import androidx.lifecycle.ViewModel
import com.fv.live.room.R
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.functions.Consumer

/**
 * 展示语音房内座位的 ViewModel
 */
class RadioRoomSeatViewModel : ViewModel() {

    /**
     * Nested objects are not inner classes, yet they can still read this companion's TAG. That is
     * why the consumers share one log tag.
     */
    companion object {
        private const val TAG = "RadioRoomSeatViewModel"
    }

    private fun onPkTokenError(t: HFHttpException) {
        Toaster.show(t.message)
    }

    /**
     * Stateless singleton, so one instance can serve any number of subscriptions. Every response
     * is logged, but a toast appears only for a failure with a non-empty msg. A success or a
     * failure without text stays silent.
     */
    object ResponseToastConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
            if (!response.isSucceed && !response.msg.isNullOrEmpty()) {
                Toaster.show(response.msg)
            }
        }
    }

    /**
     * As an onError handler this only logs at debug level, so the error ends here and is not
     * rethrown. The Throwable consumers below behave the same way.
     */
    object ThrowableLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ThrowableDebugConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object VoiceGameProgressLogConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "getVoiceGameProgress response:$response")
        }
    }

    object VoiceGameProgressErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "getVoiceGameProgress throwable:$throwable")
        }
    }

    /**
     * Writes to the standard error stream instead of HFLog, so these traces carry no TAG.
     */
    object ThrowableStackTraceConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Logs only msg, not the whole response, unlike the other response loggers.
     */
    object VoiceListLogConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "----getVoiceList---" + response.msg)
        }
    }

    object ResponseLogConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableWarnConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseDebugConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableReportConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseTraceConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseInfoConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableInfoConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseNoticeConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableNoticeConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    /**
     * Failure with no server text falls back to the seat-taken string. Otherwise the server's msg
     * is shown as given.
     */
    object InviteSeatResponseConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
            val msg = response.msg
            if (response.isSucceed) {
                Toaster.show(R.string.invite_seat_agree_success)
            } else if (msg.isNullOrEmpty()) {
                Toaster.show(R.string.invite_seat_taken)
            } else {
                Toaster.show(msg)
            }
        }
    }

    object ThrowableTraceLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseAuditConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableAuditConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ThrowableWarningConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ResponseMonitorConsumer : Consumer<TcpResponse> {
        override fun accept(response: TcpResponse) {
            HFLog.d(TAG, "response:$response")
        }
    }

    object ThrowableMonitorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }

    object ThrowableAlertConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            HFLog.d(TAG, "throwable:$throwable")
        }
    }


    /**
     * Inside this object these names resolve to the nested copies, not to the same-named consumers
     * declared above.
     */
    private object ResponseHandlers {
        object ResponseToastConsumer : Consumer<TcpResponse> {
            override fun accept(response: TcpResponse) {
                HFLog.d(TAG, "response:$response")
                if (!response.isSucceed && !response.msg.isNullOrEmpty()) {
                    Toaster.show(response.msg)
                }
            }
        }

        object ThrowableLogConsumer : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                HFLog.d(TAG, "throwable:$throwable")
            }
        }

    }
}
