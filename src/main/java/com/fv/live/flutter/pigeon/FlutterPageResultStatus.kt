/*
 * Outcome of a Flutter page, carried as its int; ofRaw maps an unknown int to null.
 */
package com.fv.live.flutter.pigeon

/** Flutter 页面返回状态 */
enum class FlutterPageResultStatus(val raw: Int) {
  SUCCESS(0),
  CANCELLED(1),
  FAILED(2);

  companion object {
    fun ofRaw(raw: Int): FlutterPageResultStatus? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
