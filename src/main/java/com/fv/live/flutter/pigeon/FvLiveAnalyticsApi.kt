/*
 * Lets Dart send analytics events to the host. setUp binds one message channel to trackEvent,
 * decodes each message with the shared codec, passes its first element on as the event, and
 * replies with a one-element list. A null api removes the handler, and a nonempty suffix gives
 * each instance its own channel on one messenger.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Pigeon contracts between the Flutter host side and the Dart side of plugin.
 */
interface FvLiveAnalyticsApi {
  fun trackEvent(event: FlutterAnalyticsEvent)

  companion object {
    /** The codec used by FvLiveAnalyticsApi. */
    val codec: MessageCodec<Any?> by lazy {
      // Built once on first access and reused by every channel this companion creates.
      HostMessageCodec()
    }
    /** Sets up an instance of `FvLiveAnalyticsApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FvLiveAnalyticsApi?, messageChannelSuffix: String = "") {
      // A suffix of "a" gives a name ending in "trackEvent.a", while an empty suffix adds nothing.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.length > 0) ".$messageChannelSuffix" else ""
      run {
        val pigeonVarChannel = BasicMessageChannel(
          binaryMessenger, 
          "dev.flutter.pigeon.fvlive_flutter.FvLiveAnalyticsApi.trackEvent$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          pigeonVarChannel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val eventArg = args[0] as FlutterAnalyticsEvent
            var wrapped: List<Any?>
            try {
              api.trackEvent(eventArg)
              wrapped = listOf<Any?>(
                null
              )
            } catch (exception: Throwable) {
              // Any Throwable from trackEvent goes back to Dart as an error reply instead of
              // leaving the handler.
              wrapped = PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          pigeonVarChannel.setMessageHandler(null)
        }
      }
    }
  }
}
