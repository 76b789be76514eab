/*
 * Calls Dart from the host to report a changed user. onSessionChanged sends the snapshot over a
 * suffixed channel and suspends the caller until Dart replies.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FvLiveSessionApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by FvLiveSessionApi. */
    val codec: MessageCodec<Any?> by lazy {
      HostMessageCodec()
    }
  }
  suspend fun onSessionChanged(userArg: HostUserSnapshot) {
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.fvlive_flutter.FvLiveSessionApi.onSessionChanged$separatedMessageChannelSuffix"
    return suspendCancellableCoroutine { continuation ->
      val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
      // A reply list with more than one element is read as an error, with its code, message and
      // details at indices 0, 1 and 2. A shorter list resumes normally. Any non-list reply, such
      // as null, becomes a connection error that names the channel.
      channel.send(listOf(userArg)) {
        if (it is List<*>) {
          if (it.size > 1) {
            continuation.resumeWithException(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
          } else {
            continuation.resume(Unit)
          }
        } else {
          continuation.resumeWithException(PigeonUtils.createConnectionError(channelName))
        } 
      }
    }
  }
}
