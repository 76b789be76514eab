/*
 * Receives Flutter-side errors from Dart for the host's error reporting. setUp registers a handler
 * that casts the first message element to the error type, hands it to reportFlutterError and
 * answers with [null]. Calling setUp again with a null api detaches the handler from the same
 * suffixed channel.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Pigeon contracts between the Flutter host side and the Dart side of plugin. */
interface FvLiveApmApi {
  fun reportFlutterError(error: FlutterApmError)

  companion object {
    /** The codec used by FvLiveApmApi. */
    val codec: MessageCodec<Any?> by lazy {
      HostMessageCodec()
    }
    /** Sets up an instance of `FvLiveApmApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FvLiveApmApi?, messageChannelSuffix: String = "") {
      // For example, suffix "main" makes the channel name end in "reportFlutterError.main".
      val separatedMessageChannelSuffix = if (messageChannelSuffix.length > 0) ".$messageChannelSuffix" else ""
      run {
        val pigeonVarChannel = BasicMessageChannel(
          binaryMessenger, 
          "dev.flutter.pigeon.fvlive_flutter.FvLiveApmApi.reportFlutterError$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          pigeonVarChannel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // This cast runs before the try, so only exceptions thrown by reportFlutterError
            // become error replies.
            val errorArg = args[0] as FlutterApmError
            var wrapped: List<Any?>
            try {
              api.reportFlutterError(errorArg)
              wrapped = listOf<Any?>(
                null
              )
            } catch (exception: Throwable) {
              // A failure while reporting is returned to Dart as an error reply rather than
              // propagated.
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
