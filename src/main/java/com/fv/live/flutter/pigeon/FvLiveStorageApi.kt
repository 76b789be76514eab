/*
 * Connects storage calls made from Dart to a host-side implementation of this interface, through
 * four Flutter message channels. setUp opens one BasicMessageChannel per operation. All four use
 * the lazily created shared codec. When setUp gets an api, each channel is given a handler that
 * unpacks the positional argument list, calls the matching api method and replies. When setUp gets
 * null, it removes all four handlers. Success replies are one-element lists; any Throwable from
 * the api call is passed to PigeonUtils.wrapError, and its result is sent as the reply instead.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

@Suppress("UNCHECKED_CAST", "Unused")
interface FvLiveStorageApi {
  fun readValue(key: String): String?
  fun writeValue(key: String, value: String)
  fun removeValue(key: String)
  fun clearValues(prefix: String)

  companion object {
    // Created on first access and then shared by every channel that setUp opens, so the Dart side
    // must encode messages with a matching codec.
    val codec: MessageCodec<Any?> by lazy { HostMessageCodec() }

    @JvmOverloads
    fun setUp(
      binaryMessenger: BinaryMessenger,
      api: FvLiveStorageApi?,
      messageChannelSuffix: String = "",
    ) {
      // With the suffix "main", the read channel name ends in ".readValue.main"; with an empty
      // suffix the base names are used unchanged, so separate suffixes let several instances
      // register on one messenger.
      val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      // The four blocks are independent, and each replaces whatever handler was on its channel
      // before, so calling setUp again with a new api, or with null, rebinds or detaches all of
      // them.
      BasicMessageChannel<Any?>(
        binaryMessenger,
        "dev.flutter.pigeon.fvlive_flutter.FvLiveStorageApi.readValue$suffix",
        codec
      ).also { channel ->
        if (api != null) channel.setMessageHandler { message, reply -> handleReadValue(api, message, reply) } else channel.setMessageHandler(null)
      }

      BasicMessageChannel<Any?>(
        binaryMessenger,
        "dev.flutter.pigeon.fvlive_flutter.FvLiveStorageApi.writeValue$suffix",
        codec
      ).also { channel ->
        if (api != null) channel.setMessageHandler { message, reply -> handleWriteValue(api, message, reply) } else channel.setMessageHandler(null)
      }

      BasicMessageChannel<Any?>(
        binaryMessenger,
        "dev.flutter.pigeon.fvlive_flutter.FvLiveStorageApi.removeValue$suffix",
        codec
      ).also { channel ->
        if (api != null) channel.setMessageHandler { message, reply -> handleRemoveValue(api, message, reply) } else channel.setMessageHandler(null)
      }

      BasicMessageChannel<Any?>(
        binaryMessenger,
        "dev.flutter.pigeon.fvlive_flutter.FvLiveStorageApi.clearValues$suffix",
        codec
      ).also { channel ->
        if (api != null) channel.setMessageHandler { message, reply -> handleClearValues(api, message, reply) } else channel.setMessageHandler(null)
      }
    }

    private fun handleReadValue(api: FvLiveStorageApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
      // The casts run before the try, so a message that is not a list or lacks a String at index 0
      // throws out of the handler instead of going through wrapError.
      val args = message as List<Any?>
      val keyArg = args[0] as String
      // A success reply is always a one-element list, so a missing value is sent as listOf(null).
      // Any Throwable, including Errors, goes through PigeonUtils.wrapError.
      val wrapped = try { listOf(api.readValue(keyArg)) } catch (exception: Throwable) { PigeonUtils.wrapError(exception) }
      reply.reply(wrapped)
    }

    private fun handleWriteValue(api: FvLiveStorageApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
      val args = message as List<Any?>
      val keyArg = args[0] as String
      val valueArg = args[1] as String
      // writeValue returns nothing, so the handler replies with listOf(null) to keep the
      // one-element success shape the read handler also uses.
      val wrapped = try { api.writeValue(keyArg, valueArg); listOf<Nothing?>(null) } catch (exception: Throwable) { PigeonUtils.wrapError(exception) }
      reply.reply(wrapped)
    }

    private fun handleRemoveValue(api: FvLiveStorageApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
      val args = message as List<Any?>
      val keyArg = args[0] as String
      val wrapped = try { api.removeValue(keyArg); listOf<Nothing?>(null) } catch (exception: Throwable) { PigeonUtils.wrapError(exception) }
      reply.reply(wrapped)
    }

    private fun handleClearValues(api: FvLiveStorageApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
      val args = message as List<Any?>
      val prefixArg = args[0] as String
      // The prefix is passed to the api unchanged; which keys it matches is decided by the
      // implementation.
      val wrapped = try { api.clearValues(prefixArg); listOf<Nothing?>(null) } catch (exception: Throwable) { PigeonUtils.wrapError(exception) }
      reply.reply(wrapped)
    }
  }
}
