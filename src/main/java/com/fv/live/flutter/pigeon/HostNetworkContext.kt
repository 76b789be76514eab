/*
 * Carries the host's network settings: base URL, user agent, referer, project, build number, two
 * flags, and an optional user id and encpass. It also converts them to and from the nine-entry
 * positional list used on the channel. fromList and toList share one index order, so a field added
 * or moved in one must be matched in the other. userId and encpass default to null, yet the list
 * must still hold all nine slots. equals and hashCode compare and hash every field through
 * PigeonUtils helpers, in declaration order.
 */
package com.fv.live.flutter.pigeon


data class HostNetworkContext(
  val baseUrl: String,
  val userAgent: String,
  val referer: String,
  val project: String,
  val buildNumber: String,
  val isNewDuoDuo: Boolean,
  val encodeParameters: Boolean,
  val userId: String? = null,
  val encpass: String? = null,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): HostNetworkContext {
      val baseUrl = pigeonVar_list[0] as String
      val userAgent = pigeonVar_list[1] as String
      val referer = pigeonVar_list[2] as String
      val project = pigeonVar_list[3] as String
      val buildNumber = pigeonVar_list[4] as String
      // The two flags must arrive as real Booleans; a null or any other type makes the cast throw.
      val isNewDuoDuo = pigeonVar_list[5] as Boolean
      val encodeParameters = pigeonVar_list[6] as Boolean
      // The nullable cast lets null through but still throws for a non-String value, and a list
      // shorter than nine entries throws on the index.
      val userId = pigeonVar_list[7] as String?
      val encpass = pigeonVar_list[8] as String?
      return HostNetworkContext(baseUrl, userAgent, referer, project, buildNumber, isNewDuoDuo, encodeParameters, userId, encpass)
    }
  }
  fun toList(): List<Any?> {
    // Nulls are written as explicit entries, so the list always has nine elements and fromList can
    // read by index.
    return listOf(
      baseUrl,
      userAgent,
      referer,
      project,
      buildNumber,
      isNewDuoDuo,
      encodeParameters,
      userId,
      encpass,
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
    val that = other as HostNetworkContext
    return PigeonUtils.deepEquals(baseUrl, that.baseUrl) &&
      PigeonUtils.deepEquals(userAgent, that.userAgent) &&
      PigeonUtils.deepEquals(referer, that.referer) &&
      PigeonUtils.deepEquals(project, that.project) &&
      PigeonUtils.deepEquals(buildNumber, that.buildNumber) &&
      PigeonUtils.deepEquals(isNewDuoDuo, that.isNewDuoDuo) &&
      PigeonUtils.deepEquals(encodeParameters, that.encodeParameters) &&
      PigeonUtils.deepEquals(userId, that.userId) &&
      PigeonUtils.deepEquals(encpass, that.encpass)
  }

  override fun hashCode(): Int {
    // Each field is folded in with a factor of 31 after the class hash, in the same order equals
    // checks them.
    var result = javaClass.hashCode()
    result = 31 * result + PigeonUtils.deepHash(baseUrl)
    result = 31 * result + PigeonUtils.deepHash(userAgent)
    result = 31 * result + PigeonUtils.deepHash(referer)
    result = 31 * result + PigeonUtils.deepHash(project)
    result = 31 * result + PigeonUtils.deepHash(buildNumber)
    result = 31 * result + PigeonUtils.deepHash(isNewDuoDuo)
    result = 31 * result + PigeonUtils.deepHash(encodeParameters)
    result = 31 * result + PigeonUtils.deepHash(userId)
    result = 31 * result + PigeonUtils.deepHash(encpass)
    return result
  }
}
