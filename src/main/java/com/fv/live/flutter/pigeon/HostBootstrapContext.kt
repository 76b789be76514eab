/*
 * Carries the startup context that the host shares with Flutter: protocol version, platform, app
 * version, build number, environment and user snapshot. It also converts that context to and from
 * the positional list form used on the channel. fromList reads six entries by fixed index and
 * toList writes them in the same order, so the two must change together. equals and hashCode
 * replace the data-class versions, comparing and hashing each field through PigeonUtils helpers.
 */
package com.fv.live.flutter.pigeon


data class HostBootstrapContext(
  val protocolVersion: Long,
  val platform: String,
  val appVersion: String,
  val buildNumber: String,
  val environment: HostEnvironment,
  val user: HostUserSnapshot,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): HostBootstrapContext {
      // Each cast throws if the list has fewer than six entries or an entry has another type; the
      // version must arrive as a Long.
      val protocolVersion = pigeonVar_list[0] as Long
      val platform = pigeonVar_list[1] as String
      val appVersion = pigeonVar_list[2] as String
      val buildNumber = pigeonVar_list[3] as String
      // environment and user must already be decoded objects here, not nested lists.
      val environment = pigeonVar_list[4] as HostEnvironment
      val user = pigeonVar_list[5] as HostUserSnapshot
      return HostBootstrapContext(protocolVersion, platform, appVersion, buildNumber, environment, user)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      protocolVersion,
      platform,
      appVersion,
      buildNumber,
      environment,
      user,
    )
  }

  override fun equals(other: Any?): Boolean {
    // An exact class match is required, so an instance of a subclass never equals this one.
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as HostBootstrapContext
    return PigeonUtils.deepEquals(protocolVersion, that.protocolVersion) &&
      PigeonUtils.deepEquals(platform, that.platform) &&
      PigeonUtils.deepEquals(appVersion, that.appVersion) &&
      PigeonUtils.deepEquals(buildNumber, that.buildNumber) &&
      PigeonUtils.deepEquals(environment, that.environment) &&
      PigeonUtils.deepEquals(user, that.user)
  }

  override fun hashCode(): Int {
    // Seeding with the class hash and folding each field in with a factor of 31, in equals order,
    // makes equal objects hash alike.
    var result = javaClass.hashCode()
    result = 31 * result + PigeonUtils.deepHash(protocolVersion)
    result = 31 * result + PigeonUtils.deepHash(platform)
    result = 31 * result + PigeonUtils.deepHash(appVersion)
    result = 31 * result + PigeonUtils.deepHash(buildNumber)
    result = 31 * result + PigeonUtils.deepHash(environment)
    result = 31 * result + PigeonUtils.deepHash(user)
    return result
  }
}
