/*
 * Binds a host-side about API to two Flutter message channels, one that fetches the app icon and
 * one that runs an about action. setUp builds each channel name from a fixed prefix plus an
 * optional suffix. It installs handlers that call the api and reply with a wrapped result or a
 * wrapped error, and passing a null api removes them.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

interface FvLiveAboutApi {
  fun getAppIcon(): ByteArray?
  fun openAboutAction(action: AboutAction)

  companion object {
    /** The codec used by FvLiveAboutApi. */
    val codec: MessageCodec<Any?> by lazy {
      HostMessageCodec()
    }
    /** Sets up an instance of `FvLiveAboutApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FvLiveAboutApi?, messageChannelSuffix: String = "") {
      // An empty suffix adds nothing, while a suffix of main turns getAppIcon into
      // getAppIcon.main.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.fvlive_flutter.FvLiveAboutApi.getAppIcon$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            var wrapped: List<Any?>
            try {
              wrapped = PigeonUtils.wrapResult(api.getAppIcon())
            } catch (exception: Throwable) {
              wrapped = PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.fvlive_flutter.FvLiveAboutApi.openAboutAction$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val actionArg = args[0] as AboutAction
            var wrapped: List<Any?>
            try {
              api.openAboutAction(actionArg)
              wrapped = PigeonUtils.wrapResult(null)
            } catch (exception: Throwable) {
              wrapped = PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
