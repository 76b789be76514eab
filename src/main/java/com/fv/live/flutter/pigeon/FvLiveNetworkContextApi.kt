/*
 * Lets Dart ask the host for network context and report an expired session. setUp registers two
 * channels that share one suffix and codec. getNetworkContext takes the string in the first
 * message element and replies with the returned context, while onSessionExpired ignores the
 * message body and replies with [null]. Both handlers turn any Throwable from the api into an
 * error reply, and a null api detaches both.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Pigeon contracts between the Flutter host side and the Dart side of plugin. */
interface FvLiveNetworkContextApi {
  fun getNetworkContext(padApi: String): HostNetworkContext
  fun onSessionExpired()

  companion object {
    /** The codec used by FvLiveNetworkContextApi. */
    val codec: MessageCodec<Any?> by lazy {
      HostMessageCodec()
    }
    /** Sets up an instance of `FvLiveNetworkContextApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FvLiveNetworkContextApi?, messageChannelSuffix: String = "") {
      // Suffix "v2" makes the names end in "getNetworkContext.v2" and "onSessionExpired.v2".
      val separatedMessageChannelSuffix = if (messageChannelSuffix.length > 0) ".$messageChannelSuffix" else ""
      run {
        val pigeonVarChannel = BasicMessageChannel(
          binaryMessenger, 
          "dev.flutter.pigeon.fvlive_flutter.FvLiveNetworkContextApi.getNetworkContext$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          pigeonVarChannel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // This cast throws before the try if Dart sends anything other than a string,
            // including null.
            val padApiArg = args[0] as String
            var wrapped: List<Any?>
            try {
              // The returned context is the sole list element, which marks the reply as a success.
              wrapped = listOf<Any?>(
                api.getNetworkContext(padApiArg)
              )
            } catch (exception: Throwable) {
              wrapped = PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          pigeonVarChannel.setMessageHandler(null)
        }
      }
      run {
        val pigeonVarChannel = BasicMessageChannel(
          binaryMessenger, 
          "dev.flutter.pigeon.fvlive_flutter.FvLiveNetworkContextApi.onSessionExpired$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          // No arguments are expected, so the message is ignored.
          pigeonVarChannel.setMessageHandler { _, reply ->
            var wrapped: List<Any?>
            try {
              api.onSessionExpired()
              wrapped = listOf<Any?>(
                null
              )
            } catch (exception: Throwable) {
              // A failure while handling the expiry is sent back as an error reply.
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
