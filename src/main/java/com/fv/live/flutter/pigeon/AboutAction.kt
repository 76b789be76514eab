/*
 * Entries of the about page, each with a fixed int for the Flutter channel; ofRaw returns null for
 * any other int.
 */
package com.fv.live.flutter.pigeon

/** 关于页的条目 */
enum class AboutAction(val raw: Int) {
  USER_AGREEMENT(0),
  PRIVACY_AGREEMENT(1),
  CIVILIZATION_CONVENTION(2),
  MANAGEMENT_RULES(3),
  CONTENT_RULES(4),
  COPYRIGHT_PROTECTION(5),
  REPORTING_GUIDE(6),
  CUSTOMER_SERVICE(7),
  INFORMATION_COLLECTION(8),
  APP_RATING(9);

  companion object {
    fun ofRaw(raw: Int): AboutAction? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
