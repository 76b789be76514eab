/*
 * Extends Flutter's StandardMessageCodec with type ids 129 to 141 for this package's enums and
 * data classes. Writing emits the id byte before the value's payload. Reading dispatches on that
 * byte to rebuild the object, and any other id falls back to the standard codec. Both sides of the
 * channel must agree on each type's id and payload.
 */
package com.fv.live.flutter.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The codec of the fvlive_flutter pigeon APIs: enums travel as their raw int, data classes as
 * their toList() list, each behind its own type id.
 */
open class HostMessageCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      // An enum id reads its int back as a Number; a null value, or an int no entry has, becomes
      // null rather than an error.
      129.toByte() -> (readValue(buffer) as Number?)?.let { AboutAction.ofRaw(it.toInt()) }
      130.toByte() -> (readValue(buffer) as Number?)?.let { HostEnvironment.ofRaw(it.toInt()) }
      131.toByte() -> (readValue(buffer) as Number?)?.let { FlutterPageResultStatus.ofRaw(it.toInt()) }
      132.toByte() -> (readValue(buffer) as Number?)?.let { FlutterApmErrorSource.ofRaw(it.toInt()) }
      133.toByte() -> (readValue(buffer) as Number?)?.let { NativeRouteAction.ofRaw(it.toInt()) }
      // A data class id expects a list; as? turns anything else into null, and fromList rebuilds
      // the object from the list's elements.
      134.toByte() -> (readValue(buffer) as? List<Any?>)?.let { AppInfo.fromList(it) }
      135.toByte() -> (readValue(buffer) as? List<Any?>)?.let { HostUserSnapshot.fromList(it) }
      136.toByte() -> (readValue(buffer) as? List<Any?>)?.let { HostBootstrapContext.fromList(it) }
      137.toByte() -> (readValue(buffer) as? List<Any?>)?.let { HostNetworkContext.fromList(it) }
      138.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FlutterAnalyticsEvent.fromList(it) }
      139.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FlutterApmError.fromList(it) }
      140.toByte() -> (readValue(buffer) as? List<Any?>)?.let { NativeRouteRequest.fromList(it) }
      141.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FlutterPageResult.fromList(it) }
      else -> super.readValueOfType(type, buffer)
    }
  }

  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    when (value) {
      is AboutAction -> {
        // This id byte is what readValueOfType switches on, so each write branch must use the same
        // number as its read branch.
        stream.write(129)
        // The standard codec encodes the int, and it comes back as a Number, hence the toInt on
        // the read side.
        writeValue(stream, value.raw)
      }
      is HostEnvironment -> {
        stream.write(130)
        writeValue(stream, value.raw)
      }
      is FlutterPageResultStatus -> {
        stream.write(131)
        writeValue(stream, value.raw)
      }
      is FlutterApmErrorSource -> {
        stream.write(132)
        writeValue(stream, value.raw)
      }
      is NativeRouteAction -> {
        stream.write(133)
        writeValue(stream, value.raw)
      }
      is AppInfo -> {
        stream.write(134)
        // writeValue is applied again to the list, so nested enums and data classes inside it get
        // their own ids.
        writeValue(stream, value.toList())
      }
      is HostUserSnapshot -> {
        stream.write(135)
        writeValue(stream, value.toList())
      }
      is HostBootstrapContext -> {
        stream.write(136)
        writeValue(stream, value.toList())
      }
      is HostNetworkContext -> {
        stream.write(137)
        writeValue(stream, value.toList())
      }
      is FlutterAnalyticsEvent -> {
        stream.write(138)
        writeValue(stream, value.toList())
      }
      is FlutterApmError -> {
        stream.write(139)
        writeValue(stream, value.toList())
      }
      is NativeRouteRequest -> {
        stream.write(140)
        writeValue(stream, value.toList())
      }
      is FlutterPageResult -> {
        stream.write(141)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
