/*
 * Holds the app platform, version and optional user id. It converts them to and from the
 * positional list used on the message channel. fromList and toList share one field order, and
 * equals and hashCode both go field by field through PigeonUtils.
 */
package com.fv.live.flutter.pigeon


data class AppInfo(
  val platform: String,
  val appVersion: String,
  val userId: String? = null,
) {
  companion object {
    /**
     * Reads positions 0 to 2, so a shorter list or a wrong type throws, while a null at index 2
     * gives a null userId.
     */
    fun fromList(pigeonVar_list: List<Any?>): AppInfo {
      val platform = pigeonVar_list[0] as String
      val appVersion = pigeonVar_list[1] as String
      val userId = pigeonVar_list[2] as String?
      return AppInfo(platform, appVersion, userId)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      platform,
      appVersion,
      userId,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != AppInfo::class.java) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as AppInfo
    return PigeonUtils.deepEquals(platform, that.platform) &&
      PigeonUtils.deepEquals(appVersion, that.appVersion) &&
      PigeonUtils.deepEquals(userId, that.userId)
  }

  override fun hashCode(): Int {
    var result = AppInfo::class.java.hashCode()
    result = 31 * result + PigeonUtils.deepHash(platform)
    result = 31 * result + PigeonUtils.deepHash(appVersion)
    result = 31 * result + PigeonUtils.deepHash(userId)
    return result
  }
}
