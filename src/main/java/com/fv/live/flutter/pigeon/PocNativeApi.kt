/*
 * Lets the Flutter side call three host methods (app info, open a native page, close the page)
 * through message channels. setUp registers one BasicMessageChannel per method, named by a fixed
 * prefix, the method name and an optional suffix. Each handler calls the matching api method and
 * replies with the list built by PigeonUtils.wrapResult, or by wrapError if the call throws. A
 * null api clears the handlers on all three channels. All three channels share the codec, which is
 * created lazily.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Calls from the Flutter pages into the host app: app info, opening a native page, closing. */
interface PocNativeApi {
  fun getAppInfo(): AppInfo
  fun openNativePage()
  fun closePage()

  companion object {
    /** The codec used by PocNativeApi. */
    val codec: MessageCodec<Any?> by lazy {
      // Built on first access and then reused by every channel set up here.
      HostMessageCodec()
    }
    /** Sets up an instance of `PocNativeApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: PocNativeApi?, messageChannelSuffix: String = "") {
      // For example, suffix "main" makes each channel name end in ".main"; an empty suffix leaves
      // the names unchanged.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.fvlive_flutter.PocNativeApi.getAppInfo$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              // Any Throwable is caught, so the Flutter caller always gets a reply instead of an
              // unanswered message.
              PigeonUtils.wrapResult(api.getAppInfo())
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // With no api, this channel's handler is removed.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.fvlive_flutter.PocNativeApi.openNativePage$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              api.openNativePage()
              // Methods with no return value reply with a wrapped null.
              PigeonUtils.wrapResult(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.fvlive_flutter.PocNativeApi.closePage$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              api.closePage()
              PigeonUtils.wrapResult(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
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
