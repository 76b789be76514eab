/*
 * Native pages Flutter may request, by int; only 0 has an entry, so ofRaw returns null for any
 * other int.
 */
package com.fv.live.flutter.pigeon

/** Flutter 请求打开的原生页面 */
enum class NativeRouteAction(val raw: Int) {
  POC_NATIVE_PAGE(0);

  companion object {
    fun ofRaw(raw: Int): NativeRouteAction? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
