/*
 * Stateless helpers. Results are wrapped into one-element lists and errors into three-element
 * lists. deepEquals and deepHash compare arrays, lists and maps by content, so data classes
 * holding them behave as values.
 */
package com.fv.live.flutter.pigeon

import android.util.Log

/**
 * Helpers shared by the pigeon APIs and data classes of this package: reply wrapping, connection
 * errors and content equality for the message types.
 */
internal object PigeonUtils {

  fun createConnectionError(channelName: String): FlutterError {
    return FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
  }

  /**
   * Success reply: the result alone in a one-element list, null included.
   */
  fun wrapResult(result: Any?): List<Any?> {
    return listOf(result)
  }

  /**
   * Error reply with three elements. A FlutterError gives its code, message and details, and any
   * other exception gives its simple class name, its toString, and its cause plus stack trace.
   */
  fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is FlutterError) {
      listOf(
        exception.code,
        exception.message,
        exception.details
      )
    } else {
      listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
      )
    }
  }

  fun deepEquals(a: Any?, b: Any?): Boolean {
    // Arrays are compared by content because == on arrays compares identity; a pair of unlike
    // types falls through to ==.
    if (a is ByteArray && b is ByteArray) {
      return a.contentEquals(b)
    }
    if (a is IntArray && b is IntArray) {
      return a.contentEquals(b)
    }
    if (a is LongArray && b is LongArray) {
      return a.contentEquals(b)
    }
    if (a is DoubleArray && b is DoubleArray) {
      return a.contentEquals(b)
    }
    if (a is Array<*> && b is Array<*>) {
      return a.size == b.size &&
          a.indices.all { deepEquals(a[it], b[it]) }
    }
    if (a is List<*> && b is List<*>) {
      return a.size == b.size &&
          a.indices.all { deepEquals(a[it], b[it]) }
    }
    if (a is Map<*, *> && b is Map<*, *>) {
      // Equal sizes plus every key of a being present in b with a deep-equal value mean the maps
      // match; containsKey separates a missing key from a key mapped to null.
      return a.size == b.size && a.all {
          (b as Map<Any?, Any?>).containsKey(it.key) &&
          deepEquals(it.value, b[it.key])
      }
    }
    // Anything else, including two nulls, uses Kotlin ==.
    return a == b
  }

  /**
   * Agrees with deepEquals: values it calls equal hash alike, as with two IntArrays holding the
   * same numbers.
   */
  fun deepHash(value: Any?): Int {
    return when (value) {
      null -> 0
      is ByteArray -> value.contentHashCode()
      is IntArray -> value.contentHashCode()
      is LongArray -> value.contentHashCode()
      is DoubleArray -> value.contentHashCode()
      is Array<*> -> value.fold(1) { result, item -> 31 * result + deepHash(item) }
      is List<*> -> value.fold(1) { result, item -> 31 * result + deepHash(item) }
      // Entry hashes are summed, so the result does not depend on the map's iteration order.
      is Map<*, *> -> value.entries.sumOf { deepHash(it.key) xor deepHash(it.value) }
      else -> value.hashCode()
    }
  }
}
