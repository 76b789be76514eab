/*
 * Receives two navigation calls from Dart: opening a native route, and closing the current Flutter
 * route with a result. setUp registers one channel per method, and both share the same suffix and
 * codec. Each handler casts the first message element to the request or result type, calls the api
 * and replies with [null] on success. A null api clears both handlers.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

interface FvLiveNavigationApi {
  fun openNativeRoute(request: NativeRouteRequest)
  fun closeFlutterRoute(result: FlutterPageResult)

  companion object {
    /** The codec used by FvLiveNavigationApi. */
    val codec: MessageCodec<Any?> by lazy {
      // NativeRouteRequest and FlutterPageResult must be types this codec can encode. Dart must use
      // the matching codec.
      HostMessageCodec()
    }
    /** Sets up an instance of `FvLiveNavigationApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FvLiveNavigationApi?, messageChannelSuffix: String = "") {
      // With suffix "tab2", the two channel names end in "openNativeRoute.tab2" and
      // "closeFlutterRoute.tab2".
      val separatedMessageChannelSuffix = if (messageChannelSuffix.length > 0) ".$messageChannelSuffix" else ""
      run {
        val pigeonVarChannel = BasicMessageChannel(
          binaryMessenger, 
          "dev.flutter.pigeon.fvlive_flutter.FvLiveNavigationApi.openNativeRoute$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          pigeonVarChannel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The cast runs before the try, so a message of another type fails here and is not
            // turned into an error reply.
            val requestArg = args[0] as NativeRouteRequest
            var wrapped: List<Any?>
            try {
              api.openNativeRoute(requestArg)
              wrapped = listOf<Any?>(
                null
              )
            } catch (exception: Throwable) {
              // An exception thrown while opening the route reaches Dart as an error reply.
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
          "dev.flutter.pigeon.fvlive_flutter.FvLiveNavigationApi.closeFlutterRoute$separatedMessageChannelSuffix", 
          codec
        )
        if (api != null) {
          pigeonVarChannel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Like the open handler, this reads only the first list element.
            val resultArg = args[0] as FlutterPageResult
            var wrapped: List<Any?>
            try {
              api.closeFlutterRoute(resultArg)
              wrapped = listOf<Any?>(
                null
              )
            } catch (exception: Throwable) {
              // A Throwable from closeFlutterRoute is returned to Dart through the reply instead
              // of propagating.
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
