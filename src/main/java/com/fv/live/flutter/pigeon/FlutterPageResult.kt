package com.fv.live.flutter.pigeon

import pigeonutils.EqualityHelper

/** Flutter 主动返回结果 */
data class FlutterPageResult(
  val route: String,
  val status: FlutterPageResultStatus,
  val requestId: String? = null,
  val data: Map<String, String>? = null,
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FlutterPageResult {
      val route = pigeonVar_list[0] as String
      // The element must arrive already decoded as FlutterPageResultStatus.
      val status = pigeonVar_list[1] as FlutterPageResultStatus
      // requestId and data may be null, but the list must still hold all four slots.
      val requestId = pigeonVar_list[2] as String?
      val data = pigeonVar_list[3] as Map<String, String>?
      return FlutterPageResult(route, status, requestId, data)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      route,
      status,
      requestId,
      data,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other == null || other.javaClass != FlutterPageResult::class.java) {
      return false
    }
    if (this === other) {
      return true
    }
    val that = other as FlutterPageResult
    // This class uses EqualityHelper, not EqualityHelper2. hashCode uses the same helper, so equal
    // objects still hash equally.
    return EqualityHelper.deepEquals(route, that.route) &&
      EqualityHelper.deepEquals(status, that.status) &&
      EqualityHelper.deepEquals(requestId, that.requestId) &&
      EqualityHelper.deepEquals(data, that.data)
  }

  override fun hashCode(): Int {
    // The field order in this chain changes the hash value, so it must match the order used in
    // equals.
    var result = FlutterPageResult::class.java.hashCode()
    result = 31 * result + EqualityHelper.deepHash(route)
    result = 31 * result + EqualityHelper.deepHash(status)
    result = 31 * result + EqualityHelper.deepHash(requestId)
    result = 31 * result + EqualityHelper.deepHash(data)
    return result
  }
}
