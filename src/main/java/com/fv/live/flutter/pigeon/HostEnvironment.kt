/*
 * Host environment carried as its int; ofRaw returns null when no entry matches.
 */
package com.fv.live.flutter.pigeon

/** 宿主运行环境 */
enum class HostEnvironment(val raw: Int) {
  DEVELOPMENT(0),
  PRODUCTION(1);

  companion object {
    fun ofRaw(raw: Int): HostEnvironment? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
