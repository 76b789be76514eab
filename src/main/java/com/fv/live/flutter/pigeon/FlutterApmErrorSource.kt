/*
 * Where a reported Flutter error came from, carried as its int; unknown ints give null from ofRaw.
 */
package com.fv.live.flutter.pigeon

/** Flutter 错误来源 */
enum class FlutterApmErrorSource(val raw: Int) {
  FLUTTER_ERROR(0),
  PLATFORM_DISPATCHER(1),
  ZONE(2);

  companion object {
    fun ofRaw(raw: Int): FlutterApmErrorSource? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
