/*
 * Carries the user's login state and optional user id, converting them to and from a two-entry
 * list. equals and hashCode go through PigeonUtils helpers, checking the class first.
 */
package com.fv.live.flutter.pigeon


data class HostUserSnapshot(
  val isLoggedIn: Boolean,
  val userId: String? = null,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): HostUserSnapshot {
      val isLoggedIn = pigeonVar_list[0] as Boolean
      // A null userId passes the cast, but the list must still have a second entry.
      val userId = pigeonVar_list[1] as String?
      return HostUserSnapshot(isLoggedIn, userId)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      isLoggedIn,
      userId,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != javaClass) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as HostUserSnapshot
    return PigeonUtils.deepEquals(isLoggedIn, that.isLoggedIn) &&
      PigeonUtils.deepEquals(userId, that.userId)
  }

  override fun hashCode(): Int {
    // Same scheme as the other records: the class hash first, then each field times 31.
    var result = javaClass.hashCode()
    result = 31 * result + PigeonUtils.deepHash(isLoggedIn)
    result = 31 * result + PigeonUtils.deepHash(userId)
    return result
  }
}
