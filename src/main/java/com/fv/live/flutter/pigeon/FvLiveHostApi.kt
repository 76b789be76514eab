/*
 * Answers Dart's request for the host bootstrap context. setUp installs a handler that ignores the
 * message body, calls getBootstrapContext and replies with a list holding the result, which the
 * shared codec must be able to encode. A null api clears the handler.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

interface FvLiveHostApi {
  fun getBootstrapContext(): HostBootstrapContext

  companion object {
    /** The codec used by FvLiveHostApi. */
    val codec: MessageCodec<Any?> by lazy {
      HostMessageCodec()
    }
    /** Sets up an instance of `FvLiveHostApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FvLiveHostApi?, messageChannelSuffix: String = "") {
      val separatedMessageChannelSuffix = if (messageChannelSuffix.length > 0) ".$messageChannelSuffix" else ""
      run {
        val pigeonVarChannel = BasicMessageChannel(
          binaryMessenger, 
          "dev.flutter.pigeon.fvlive_flutter.FvLiveHostApi.getBootstrapContext$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          // The call takes no arguments, so the incoming message is never read.
          pigeonVarChannel.setMessageHandler { _, reply ->
            var wrapped: List<Any?>
            try {
              wrapped = listOf<Any?>(
                api.getBootstrapContext()
              )
            } catch (exception: Throwable) {
              // A failure in getBootstrapContext yields an error reply in place of the one-element
              // result list.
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
